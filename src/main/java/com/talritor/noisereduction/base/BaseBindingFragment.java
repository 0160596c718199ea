/*
 * A fragment base whose view comes from a FragmentBindingDelegate. onCreateView passes the
 * fragment, inflater and container to the delegate, which returns the view to use, and getBinding
 * reads the binding back from that same delegate.
 */
package com.talritor.noisereduction.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.FragmentBinding;
import com.talritor.noisereduction.view.LoadingDialog;

import com.dylanc.viewbinding.base.FragmentBindingDelegate;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment
        implements FragmentBinding<VB> {
    public final FragmentBindingDelegate bindingDelegate = new FragmentBindingDelegate();
    public LoadingDialog loadingDialog;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // onCreateView is final, so subclasses choose their layout only through the VB type.
        return this.createViewWithBinding(this, inflater, container);
    }

    @Override
    public final VB getBinding() {
        // Unchecked cast: the delegate's binding must be of type VB.
        return (VB) this.bindingDelegate.getBinding();
    }

    @Override
    public final View createViewWithBinding(Fragment fragment, LayoutInflater inflater, ViewGroup container) {
        return this.bindingDelegate.createViewWithBinding(fragment, inflater, container);
    }
}
