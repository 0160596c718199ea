/*
 * A dialog base that inflates its VB binding in the constructor through
 * ViewBindingUtils.inflateWithGeneric and registers the dialog with bindLifecycleOwner. The
 * binding's root becomes the content view, so binding is ready as soon as the constructor returns.
 */
package com.talritor.noisereduction.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.InflaterFunction;

import util.ViewBindingUtils;

public abstract class BaseBindingDialog<VB extends ViewBinding> extends AppCompatDialog {
    public final VB binding;

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        ViewBinding inflated = ViewBindingUtils.inflateWithGeneric(this, new InflaterFunction(layoutInflater, 0));
        ViewBindingUtils.bindLifecycleOwner(inflated, this);
        this.binding =
                (VB) inflated;
        this.setContentView(this.binding.getRoot());
    }
}
