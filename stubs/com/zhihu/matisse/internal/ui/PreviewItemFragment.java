// Stand-in for Matisse's PreviewItemFragment (com.zhihu.matisse, not served): a fragment whose
// preview listener, Y, the code checks.
package com.zhihu.matisse.internal.ui;

import androidx.fragment.app.Fragment;

public class PreviewItemFragment extends Fragment {
    public Object Y;
}
