/*
 * Turns every non-successful exchange into an AppException and hands successful JSON bodies back
 * to the caller after reading them. A 200 response with a typed body is read as a string, rejected
 * if it isn't JSON, parsed to check that it isn't JSON null, and then returned with a body rebuilt
 * from the same text. Any other status logs the body, posts LogoutEvent on 401, and throws with
 * the status code, an error message and the raw body.
 */
package com.caldetec.iot.common.data.remote.interceptor;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.caldetec.iot.common.data.entity.BaseEntity;
import com.caldetec.iot.common.data.entity.ErrorResponse;
import com.caldetec.iot.common.data.entity.event.LogoutEvent;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ResponseInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    if (chain == null) {
      throw new AppException(AppException.CODE_REQUEST_UNKNOWN_ERROR, "请求异常");
    }
    // Everything below works on the response coming back from later interceptors or the network.
    Response response = chain.proceed(chain.request());


    //判断状态码，再根据格式进行GSON解析
    int statusCode = response.code();
    if (statusCode == 200) {
      //200的时候便是成功

      if (response.body() != null && response.body()
                                              .contentType() != null) {
        MediaType mediaType = response.body()
                                      .contentType();
        // string() consumes the body stream. The text is wrapped in a new body further down so
        // converters can read it again.
        String content = response.body()
                                 .string();

        //格式非法,以原始内容抛出异常
        if (!JsonUtils.isJson(content)) {
          // For a 200 response that isn't JSON, the status code is 200 and the raw text becomes
          // the exception message.
          throw new AppException(200, content);
        }
        ResponseBody body = ResponseBody.create(mediaType, content);
        Gson gson = new GsonBuilder().create();
        //探测json正确性
        Object o = gson.getAdapter(TypeToken.get(Object.class))
                       .fromJson(content);

        // isJson has already passed, so o can only be null when the body is the JSON literal null.
        if (o == null) {
          //获取错误对象
          gson = new GsonBuilder().create();
          ErrorResponse error = gson.getAdapter(TypeToken.get(ErrorResponse.class))
                                    .fromJson(content);
          // A body of JSON null gives no error object either; it fails like other non-JSON text.
          if (error == null) {
            throw new AppException(200, content);
          }
          LogUtils.e("error_info", error.toString() + "--");
          throw new AppException(error.status, ErrorResponse.getErrorMsg(error));
        }

        if (statusCode != 200) {
          throw new AppException(statusCode,
              response.message());
        }

        // The rebuilt body keeps the original media type, so the Gson converter sees the same
        // content type and text.
        return response.newBuilder()
                       .body(body)
                       .build();
      } else {
        //服务器响应异常
        if (response.body() != null) {
          // A 200 response with no body or no content type closes any body and fails with the code
          // as text, for example message "200".
          response.body()
                  .close();
        }
        throw new AppException(statusCode, statusCode + "");
      }
    } else {

      LogUtils.e("net_error" + statusCode);


      MediaType mediaType = response.body()
                                    .contentType();

      // On 401, LogoutEvent is posted before the body is read, and the exception below is still
      // thrown.
      if (statusCode == 401) {
        EventBus.getDefault()
                .post(new LogoutEvent());
      }

      String content = response.body()
                               .string();
      LogUtils.e("net_error_info" , ""+content);
      ResponseBody.create(mediaType, content);
      Gson gson = new GsonBuilder().create();
      TypeAdapter<BaseEntity> adapter = gson.getAdapter(TypeToken.get(BaseEntity.class));
      // Uses the same 3000-character chunking as ApiClient.logRetrofitBack.
      if (content.length() > 3000) {
        for (int i = 0; i < content.length(); i += 3000) {
          //当前截取的长度<总长度则继续截取最大的长度来打印
          if (i + 3000 < content.length()) {
            Log.i("okHttp", "retrofitBack = " + content.substring(i, i + 3000));
            Log.i("okHttp", "retrofitBack = ");
          } else {
            //当前截取的长度已经超过了总长度则打印出全部信息
            Log.i("okHttp", "retrofitBack = " + content.substring(i, content.length()));
          }
        }
      } else {
        Log.i("okHttp3", "retrofitBack = " + content);
      }
      // When the body isn't JSON, status stays null and the message falls back to
      // response.message().
      BaseEntity status = JsonUtils.isJson(content) ? adapter.fromJson(content) : null;
      // The exception carries the status code, the BaseEntity error text (or the HTTP message) and
      // the raw body.
      throw new AppException(statusCode,
          status != null && status.getError() != null ? status.getError()
                                                              .toString() : response.message(),
          content);
    }
  }
}
