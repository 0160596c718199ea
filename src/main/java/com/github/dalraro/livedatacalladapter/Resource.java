/*
 * Holds either a request's result or its error, and is built only through the two static factories
 * because the constructor is private. error sets only the throwable, and success sets only the
 * data.
 */
package com.github.dalraro.livedatacalladapter;

import javax.annotation.Nullable;

public class Resource<T> {
  private Throwable error;
  private T resource;

  @SuppressWarnings("unused")
  public static <T> Resource error(@Nullable Throwable error) {
    Resource resource = new Resource();
    resource.error = error;
    return resource;
  }

  public static <T> Resource<T> success(@Nullable T data) {
    Resource<T> resource = new Resource<>();
    resource.resource = data;
    return resource;
  }

  private Resource() {
  }

  @SuppressWarnings("unused")
  @Nullable
  public Throwable getError() {
    return error;
  }

  @SuppressWarnings("unused")
  @Nullable
  public T getResource() {
    return resource;
  }

  @SuppressWarnings("unused")
  public boolean isSuccess() {
    // Both conditions are required, so success(null) still reads as not successful.
    return resource != null && error == null;
  }
}
