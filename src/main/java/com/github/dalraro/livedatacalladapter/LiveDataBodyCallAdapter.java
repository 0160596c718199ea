/*
 * Retrofit asks this adapter for the type to convert bodies into, then hands it each Call. adapt
 * enqueues the call and returns a LiveData at once, which gets its single value later from the
 * callback.
 */
package com.github.dalraro.livedatacalladapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Adapts a call to LiveData<Resource<R>>: the parsed body on success, an HttpException for an
 * error status, the failure itself otherwise.
 */
public final class LiveDataBodyCallAdapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {
  private final Type responseType;

  public LiveDataBodyCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override
  public LiveData<Resource<R>> adapt(final Call<R> call) {
    final MutableLiveData<Resource<R>> data = new MutableLiveData<>();
    call.enqueue(new Callback<R>() {
      @Override
      public void onResponse(Call<R> call, Response<R> response) {
        // A cancelled call posts nothing, so the LiveData stays empty for its observers.
        if (call.isCanceled()) {
          return;
        }
        if (response.isSuccessful()) {
          // postValue works from any thread. A success whose body is null, as with status 204,
          // posts a success carrying null.
          data.postValue(Resource.success(response.body()));
        } else {
          data.postValue(Resource.error(new HttpException(response)));
        }
      }

      @Override
      public void onFailure(Call<R> call, Throwable throwable) {
        if (call.isCanceled()) {
          return;
        }
        data.postValue(Resource.error(throwable));
      }
    });
    return data;
  }

  @Override
  public Type responseType() {
    return responseType;
  }
}
