// Stand-in for com.dylanc.viewbinding (ViewBindingKTX, not served): a fragment that holds its ViewBinding.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public interface FragmentBinding<VB extends ViewBinding> {
    VB getBinding();

    /** Inflates the binding the fragment's type argument names and returns its root. */
    View createViewWithBinding(Fragment fragment, LayoutInflater inflater, ViewGroup container);
}
