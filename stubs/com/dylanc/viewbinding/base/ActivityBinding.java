// Stand-in for com.dylanc.viewbinding (ViewBindingKTX, not served): an activity that holds its ViewBinding.
package com.dylanc.viewbinding.base;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

public interface ActivityBinding<VB extends ViewBinding> {
    VB getBinding();

    /** Inflates the binding the activity's type argument names and sets its root as the content. */
    void setContentViewWithBinding(Activity activity);
}
