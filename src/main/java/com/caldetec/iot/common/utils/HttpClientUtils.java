package com.caldetec.iot.common.utils;

import android.support.annotation.NonNull;

import com.caldetec.iot.common.data.local.HttpConstant;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests made outside a presenter: a plain GET whose body is wanted as text, and running a
 * Retrofit call from a screen.
 */
public class HttpClientUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(HttpConstant.CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(HttpConstant.READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(HttpConstant.WRITE_TIME_OUT, TimeUnit.SECONDS)
            .build();

    /**
     * GETs the url with the token as Authorization header. The callback runs on OkHttp's worker
     * thread: onSuccess with the body of a 2xx reply, onError with the status line or the failure
     * message otherwise.
     */
    public static void get(String url, String token, OnRequestCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url);
        if (token != null) {
            builder.header("Authorization", token);
        }
        CLIENT.newCall(builder.get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        callBack.onSuccess(body);
                    } else {
                        callBack.onError(response.code() + " " + response.message());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Runs the call on the IO scheduler and hands the result or the error to the consumers on the
     * main thread.
     */
    public static <D> void startTask(@NonNull Single<D> single, Consumer<? super D> onSuccess,
                                     Consumer<? super Throwable> onError) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public interface OnRequestCallBack {
        void onSuccess(String body);

        void onError(String msg);
    }
}
