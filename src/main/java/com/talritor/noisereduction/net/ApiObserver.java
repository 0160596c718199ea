/*
 * Turns each Resource emitted for one Retrofit call into at most one callback, so subclasses see
 * either a success or a code with a message. onChanged checks the throwable first and the envelope
 * second. A null Resource yields no callback at all.
 */
package com.talritor.noisereduction.net;

import androidx.lifecycle.Observer;

import com.github.dalraro.livedatacalladapter.Resource;

import retrofit2.HttpException;

/**
 * Observes one API call: a success envelope goes to onSuccess; an error code in the envelope, an
 * HTTP error status (its code) or a transport failure (code -1) goes to onFailure.
 */
public abstract class ApiObserver<T> implements Observer<Resource<ApiResponse<T>>> {

    @Override
    public void onChanged(Resource<ApiResponse<T>> resource) {
        if (resource == null) return;
        Throwable error = resource.getError();
        // HttpException must be tested before the general error case, or a 404 status would reach
        // onFailure as -1 instead of 404.
        if (error instanceof HttpException) {
            onFailure(((HttpException) error).code(), error.getMessage());
            return;
        }
        if (error != null) {
            onFailure(-1, error.getMessage());
            return;
        }
        ApiResponse<T> response = resource.getResource();
        if (response == null) {
            onFailure(-1, "empty response");
        } else if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onFailure(int code, String message);
}
