/*
 * Builds the Retrofit-backed ApiService on which ApiManager makes all its calls. A single
 * OkHttpClient is created lazily and kept in a static field. Every get call then builds a new
 * Retrofit on that client, with LiveData call adaptation and response conversion.
 */
package com.talritor.noisereduction.net;

import com.github.dalraro.livedatacalladapter.LiveDataCallAdapterFactory;
import com.github.dalraro.livedatacalladapter.LiveDataResponseBodyConverterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiNet {
  private static OkHttpClient httpClient;
  private static ApiService api;
  public static final ApiNet INSTANCE = new ApiNet();

  private ApiNet() {
  }

  private final OkHttpClient getHttpClient() {
    // The client is created on the first use and reused afterwards. The check is not synchronized.
    if (httpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Both the connect timeout and the read timeout are 60 000 ms, i.e. 60 seconds.
      builder.connectTimeout(60*1000L, unit);
      builder.readTimeout(60*1000L, unit);
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      // The logging interceptor is installed but set to NONE, so it records nothing until its
      // level is raised.
      interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
      builder.interceptors().add(interceptor);
      Proxy proxy = Proxy.NO_PROXY;
      builder.proxy(proxy);
      httpClient = builder.build();
    }
    return httpClient;
  }

  private final ApiService getRetrofit() {
    // Retrofit tries converter factories in the order they are added, so the LiveData response
    // converter gets the first chance before Gson. Each call stores the new service in api,
    // replacing the previous one.
    return (api = (ApiService) new Retrofit.Builder()
        .baseUrl(baseUrl())
        .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
        .addConverterFactory(LiveDataResponseBodyConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(getHttpClient())
        .build()
        .create(ApiService.class));
  }

  /** The backend's base URL: the system property noisereduction.baseUrl, else the app's own. */
  public static String baseUrl() {
    return System.getProperty("noisereduction.baseUrl", "http://www.audio-api.example");
  }

  /**
   * Every call goes through getRetrofit and returns a newly built service; only the OkHttpClient
   * is shared between calls.
   */
  public final ApiService get() {
    return this.getRetrofit();
  }
}
