// Stand-in for com.dylanc.viewbinding (ViewBindingKTX, not served): the ActivityBinding an activity delegates to.
package com.dylanc.viewbinding.base;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

public class ActivityBindingDelegate<VB extends ViewBinding> implements ActivityBinding<VB> {
    private VB binding;

    @Override
    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is not inflated yet");
        }
        return binding;
    }

    @Override
    public void setContentViewWithBinding(Activity activity) {
        binding = ViewBindingUtil.inflateWithGeneric(activity, activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
    }
}
