// Stand-in for com.dylanc.viewbinding (ViewBindingKTX, not served): the FragmentBinding a fragment delegates to.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public class FragmentBindingDelegate<VB extends ViewBinding> implements FragmentBinding<VB> {
    private VB binding;

    @Override
    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is not inflated yet");
        }
        return binding;
    }

    @Override
    public View createViewWithBinding(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        // Never cleared here; the library's delegate drops it when the fragment's view is
        // destroyed.
        binding = ViewBindingUtil.inflateWithGeneric(fragment, inflater, container, false);
        return binding.getRoot();
    }
}
