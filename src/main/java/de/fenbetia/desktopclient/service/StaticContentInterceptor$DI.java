package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.callback.Callback;
import com.teamdev.jxbrowser.callback.SyncCallback;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Generated component for StaticContentInterceptor.
 */
@Generated("io.avaje.inject.generator")
public final class StaticContentInterceptor$DI {

  /** The generic type SyncCallback&lt;InterceptUrlRequestCallback.Params, InterceptUrlRequestCallback.Response&gt;. */
  public static final Type TYPE_SyncCallbackInterceptUrlRequestCallback_ParamsInterceptUrlRequestCallback_Response = new GenericType<SyncCallback<InterceptUrlRequestCallback.Params, InterceptUrlRequestCallback.Response>>(){}.type();

  /**
   * Create and register the StaticContentInterceptor bean if absent.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(StaticContentInterceptor.class, InterceptUrlRequestCallback.class, TYPE_SyncCallbackInterceptUrlRequestCallback_ParamsInterceptUrlRequestCallback_Response, SyncCallback.class, Callback.class)) {
      StaticContentInterceptor bean = new StaticContentInterceptor();
      builder.register(bean);
    }
  }

}
