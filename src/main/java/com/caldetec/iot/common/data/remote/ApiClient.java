/*
 * Holds one process-wide Retrofit, built by init from an environment value read from app metadata,
 * plus a list of registered BaseBiz objects that resetBiz re-initializes. init must run before
 * getRetrofit or getBaseUrl return anything but null. Each request passes through
 * RequestInterceptor first and then ResponseInterceptor, so exceptions thrown while handling a
 * response come back up through the request side to the caller.
 */
package com.caldetec.iot.common.data.remote;

import android.content.Context;
import android.util.Log;

import com.caldetec.iot.common.base.BaseBiz;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.data.remote.interceptor.RequestInterceptor;
import com.caldetec.iot.common.data.remote.interceptor.ResponseInterceptor;
import com.caldetec.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
  /**
   * Created eagerly when the class loads; the private constructor stops any other instance from
   * being made.
   */
  private static final ApiClient ourInstance = new ApiClient();
  private Retrofit               mRetrofit;
  private String                 mBaseUrl;

  public static ApiClient getInstance() {
    return ourInstance;
  }

  private ApiClient() {

  }

  private List<BaseBiz> bizList = new ArrayList<>();

  public void init(Context context) {
    String env = CommonUtils.getMeta(context, HttpConstant.HTTP_API_ENV);
    // A dev value selects DevEnv and a release value selects ReleaseEnv; any other value,
    // including an unknown one, falls through to LuckEnv.
    HttpConstant.Env config = HttpConstant.HTTP_API_ENV_DEV.equals(env) ? new HttpConstant.DevEnv()
        : HttpConstant.HTTP_API_ENV_RELEASE.equals(env) ? new HttpConstant.ReleaseEnv() : new HttpConstant.LuckEnv();
    mBaseUrl = config.apiBaseUrl;

    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    // OkHttp runs application interceptors in the order they are added. RequestInterceptor is
    // outermost, and its proceed call enters ResponseInterceptor.
    okBuilder.addInterceptor(new RequestInterceptor(context));
    okBuilder.addInterceptor(new ResponseInterceptor());
    okBuilder.connectTimeout(HttpConstant.CONNECT_TIME_OUT, TimeUnit.SECONDS);
    okBuilder.readTimeout(HttpConstant.READ_TIME_OUT, TimeUnit.SECONDS);
    okBuilder.writeTimeout(HttpConstant.WRITE_TIME_OUT, TimeUnit.SECONDS);
    OkHttpClient okHttpClient = okBuilder.build();

    // Every init call builds a new OkHttp client and Retrofit and replaces the stored ones;
    // registered biz objects are left alone until resetBiz runs.
    mRetrofit = new Retrofit.Builder().baseUrl(mBaseUrl)
                                      .addConverterFactory(GsonConverterFactory.create())
                                      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                      .client(okHttpClient)
                                      .build();
  }

  /**
   * Splits long text because logcat truncates long entries. For example, 7000 characters give
   * chunks 0–3000 and 3000–6000, each followed by an empty marker line, then 6000–7000. Short
   * messages use the "okHttp3" tag instead of "okHttp".
   */
  private static void logRetrofitBack(String message) {
    if (message.length() > 3000) {
      for (int i = 0; i < message.length(); i += 3000) {
        //当前截取的长度<总长度则继续截取最大的长度来打印
        if (i + 3000 < message.length()) {
          Log.i("okHttp", "retrofitBack = " + message.substring(i, i + 3000));
          Log.i("okHttp", "retrofitBack = ");
        } else {
          //当前截取的长度已经超过了总长度则打印出全部信息
          Log.i("okHttp", "retrofitBack = " + message.substring(i, message.length()));
        }
      }
    } else {
      Log.i("okHttp3", "retrofitBack = " + message);
    }
  }

  /**
   * Nothing checks for duplicates, so adding the same biz twice makes resetBiz call its init
   * twice.
   */
  public void addBiz(BaseBiz biz) {
    this.bizList.add(biz);
  }

  /**
   * Calls init on every registered biz, in the order they were added.
   */
  public void resetBiz() {
    for (BaseBiz biz : bizList) {
      biz.init();
    }
  }

  public Retrofit getRetrofit() {
    return mRetrofit;
  }

  public String getBaseUrl() {
    return mBaseUrl;
  }
}
