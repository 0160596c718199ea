// Stand-in for Matisse's album chooser (com.zhihu.matisse, not served): the album list popup and its adapter.
package com.zhihu.matisse.internal.ui.widget;

import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;

public class AlbumsSpinner {
    public ListPopupWindow popupWindow;
    public CursorAdapter adapter;
}
