/*
 * Observer base that unwraps each Resource emitted by an ApiService LiveData: a non-null payload
 * goes to callback, otherwise a non-null error goes to onError, and a null Resource or one with
 * neither is ignored.
 */
package com.talritor.noisereduction.net;

import androidx.lifecycle.Observer;

import com.github.dalraro.livedatacalladapter.Resource;

public abstract class BaseObserver<R> implements Observer<Resource<R>> {

    @Override
    public void onChanged(Resource<R> rResource) {
        if (rResource == null) return;
        R data = rResource.getResource();
        // The payload is checked first, so when both are set the error is never reported.
        if (data != null) {
            callback(data);
        } else if (rResource.getError() != null) {
            onError(rResource.getError());
        }
    }

    public abstract void callback(R api);

    /**
     * Errors are ignored here unless a subclass overrides this to handle them.
     */
    public void onError(Throwable error) {

    }
}
