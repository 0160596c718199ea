/*
 * Lets Retrofit's body converters see the inner model type when a method's response type is
 * wrapped in Resource or Response<Resource>. It peels off at most one Response layer and one
 * Resource layer. It then asks the next converter factory for the inner type, and other types are
 * passed on unchanged. It delegates through nextResponseBodyConverter with itself as the skip
 * point, so only factories registered after it are consulted.
 */
package com.github.dalraro.livedatacalladapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
 * 将Resource或Response<Resource>类型拆开，交给下一个转换器处理
 */
public final class LiveDataResponseBodyConverterFactory extends Converter.Factory {
  private LiveDataResponseBodyConverterFactory() {
  }

  @SuppressWarnings("unused")
  public static LiveDataResponseBodyConverterFactory create() {
    return new LiveDataResponseBodyConverterFactory();
  }

  @SuppressWarnings("unused")
  public static LiveDataResponseBodyConverterFactory wrap(Converter.Factory factory) {
    return create();
  }

  @Override
  @Nullable
  public Converter<ResponseBody, ?> responseBodyConverter(
          Type type,
          Annotation[] annotations,
          Retrofit retrofit
  ) {
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterizedType = (ParameterizedType) type;
      // Response<Resource<User>> becomes Resource<User> here. Response<User> has a
      // non-parameterized argument, so it stays as it is and falls through to the final
      // delegation.
      if (parameterizedType.getRawType() == Response.class
              && (parameterizedType.getActualTypeArguments()[0]) instanceof ParameterizedType) {
        parameterizedType = (ParameterizedType) parameterizedType.getActualTypeArguments()[0];
      }
      if (parameterizedType.getRawType() == Resource.class) {
        // For Resource<User>, the next converter is asked to parse the body as User.
        return retrofit.nextResponseBodyConverter(
                this,
                parameterizedType.getActualTypeArguments()[0],
                annotations
        );
      }
    }
    // Non-parameterized types and other generics, such as List<User>, reach the next converter as
    // they are.
    return retrofit.nextResponseBodyConverter(this, type, annotations);
  }
}
