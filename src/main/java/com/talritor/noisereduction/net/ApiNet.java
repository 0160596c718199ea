package com.talritor.noisereduction.net;

import logging.LoggingInterceptor;

import com.github.dalraro.livedatacalladapter.LiveDataCallAdapterFactory;
import com.github.dalraro.livedatacalladapter.LiveDataResponseBodyConverterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import http.HttpClient;
import http.HttpClientBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import runtime.ParcelReader;

public final class ApiNet {
  private static HttpClient httpClient;
  private static ApiService api;
  public static final ApiNet INSTANCE = new ApiNet();

  private ApiNet() {
  }

  private final HttpClient getHttpClient() {
    if (httpClient == null) {
      HttpClientBuilder builder = new HttpClientBuilder();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.connectTimeout(60*1000L, unit);
      builder.readTimeout(60*1000L, unit);
      LoggingInterceptor interceptor = new LoggingInterceptor();
      interceptor.level = 4;
      builder.interceptors.add(interceptor);
      Proxy proxy = Proxy.NO_PROXY;
      // A changed proxy invalidates the cached routes.
      if (!ParcelReader.areEqual(proxy, builder.proxy)) {
        builder.routeCache = null;
      }
      builder.proxy = proxy;
      httpClient = new HttpClient(builder);
    }
    return httpClient;
  }

  private final ApiService getRetrofit() {
    return (api = (ApiService) new Retrofit.Builder()
        .baseUrl("http://www.audio-api.example")
        .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
        .addConverterFactory(LiveDataResponseBodyConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(getHttpClient())
        .build()
        .create(ApiService.class));
  }

  public final ApiService get() {
    return this.getRetrofit();
  }
}
