/*
 * Application interceptor that fails fast when the device is offline and adds a JSON Content-Type
 * header to every request whose method isn't GET before passing it on.
 */
package com.caldetec.iot.common.data.remote.interceptor;

import android.content.Context;

import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
  private Context mContext;

  public RequestInterceptor(Context context) {
    this.mContext = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Fails before any network I/O when there is no connection, with CODE_NONE_NETWORK.
    if (!NetUtil.isConnected(mContext)) {
      throw new AppException(AppException.CODE_NONE_NETWORK, "请检查您的网络连接");
    }
    // The connectivity check runs first, so a missing chain while offline is reported as
    // CODE_NONE_NETWORK.
    if (chain == null) {
      throw new AppException(AppException.CODE_REQUEST_UNKNOWN_ERROR, "请求异常");
    }
    Request request = chain.request();
    Request.Builder requestBuild = request.newBuilder();
    //非GET请求才设置Content-Type
    if (!request.method().contains("GET")) {
      // addHeader appends a value, so a request that already has a Content-Type header ends up
      // with two.
      requestBuild.addHeader("Content-Type", "application/json");
    }
    // The request is rebuilt with its original method and body; only the headers may differ.
    return chain.proceed(requestBuild.method(request.method(), request.body()).build());

  }
}
