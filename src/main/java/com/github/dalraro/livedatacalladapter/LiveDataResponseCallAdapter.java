/*
 * Turns a Retrofit Call into a LiveData that receives one value when the request finishes. adapt
 * enqueues the call with a callback that holds the same MutableLiveData and returns it at once.
 * Observers therefore see nothing until the callback posts. Transport failures, HTTP error
 * statuses and successes are all posted as Response.success wrapping a Resource, so the outcome
 * lives in the Resource. A cancelled call posts nothing.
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

public final class LiveDataResponseCallAdapter<R>
        implements CallAdapter<R, LiveData<Resource<Response<R>>>> {
  private final Type responseType;

  public LiveDataResponseCallAdapter(Type responseType) {
    this.responseType = responseType;
  }

  @Override
  public LiveData<Resource<Response<R>>> adapt(final Call<R> call) {
    final MutableLiveData data = new MutableLiveData<>();
    // enqueue sends the request asynchronously, so each adapt call starts a new request right
    // away.
    call.enqueue(new LiveDataResponseCallCallback<>(data));
    return data;
  }

  @Override
  public Type responseType() {
    // Retrofit asks the converter to produce this type for the body, for example Response<User> as
    // passed by the factory.
    return responseType;
  }

  public static class LiveDataResponseCallCallback<T> implements Callback<T> {
    private final MutableLiveData<Response<Resource<T>>> liveData;

    public LiveDataResponseCallCallback(MutableLiveData<Response<Resource<T>>> liveData) {
      this.liveData = liveData;
    }

    @Override
    public void onFailure(
            Call<T> call,
            Throwable throwable
    ) {
      // After a cancel, the LiveData is left without a value and observers get no update.
      if (call.isCanceled()) {
        return;
      }
      // postValue delivers on the main thread. The error Resource has a null resource, so its
      // isSuccess is false.
      liveData.postValue(Response.success(Resource.error(throwable)));
    }

    @Override
    public void onResponse(
            Call<T> call,
            retrofit2.Response<T> response
    ) {
      if (call.isCanceled()) {
        return;
      }
      // onResponse also runs for HTTP error statuses; those carry an HttpException that keeps the
      // status, headers and error body, as the body adapter posts them.
      if (!response.isSuccessful()) {
        liveData.postValue(Response.success(Resource.error(new HttpException(response))));
        return;
      }
      // A successful response with a null body, as with status 204, yields a Resource whose
      // isSuccess is false.
      liveData.postValue(Response.success(Resource.success(response.body())));
    }
  }
}
