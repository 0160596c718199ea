/*
 * Picks a Retrofit call adapter for service methods whose declared return type is LiveData. Any
 * other return type gets null, so other factories can handle it. The first type argument decides
 * which adapter is used: a parameterized Response goes to the response adapter, and anything else
 * goes to the body adapter. A raw LiveData, or a raw Response inside LiveData, fails at once with
 * IllegalStateException.
 */
package com.github.dalraro.livedatacalladapter;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
 * 与{@link LiveDataBodyCallAdapter}和{@link LiveDataResponseCallAdapter}协同适配，
 * 将返回类型为LiveData的接口调用交给对应的适配器处理
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
  private LiveDataCallAdapterFactory() {
  }

  @SuppressWarnings("unused")
  public static LiveDataCallAdapterFactory create() {
    return new LiveDataCallAdapterFactory();
  }

  @Override
  public @Nullable
  CallAdapter<?, ?> get(
          Type type,
          Annotation[] annotations,
          Retrofit retrofit
  ) {
    // Returning null tells Retrofit to try the next registered call adapter factory.
    if (CallAdapter.Factory.getRawType(type) != LiveData.class) {
      return null;
    }
    if (!(type instanceof ParameterizedType)) {
      throw new IllegalStateException(
              "Response must be parametrized"
                      + " as LiveData<Resource> or LiveData<? extends Resource>");
    }
    final ParameterizedType parameterizedType = (ParameterizedType) type;
    // getParameterUpperBound resolves wildcards, so LiveData<? extends Foo> yields Foo.
    final Type resourceType = CallAdapter.Factory.getParameterUpperBound(0, parameterizedType);
    if (CallAdapter.Factory.getRawType(resourceType) == Response.class) {
      if (!(resourceType instanceof ParameterizedType)) {
        throw new IllegalStateException("Response must be parametrized"
                + " as LiveData<Response<Resource>> or LiveData<Response<? extends Resource>>");
      }
      // The whole Response<...> type is handed on as the adapter's responseType, not only its
      // inner argument.
      return new LiveDataResponseCallAdapter<>(resourceType);
    }
    // This computes the same upper bound as resourceType, so LiveData<Resource<User>> passes
    // Resource<User>.
    return new LiveDataBodyCallAdapter<>(
            CallAdapter.Factory.getParameterUpperBound(0, parameterizedType));
  }
}
