/*
 * Eagerly created singleton that builds a CommonHttpApi proxy from ApiClient's Retrofit and
 * exposes token refresh. The constructor builds the proxy once, and init() rebuilds it.
 */
package com.caldetec.iot.common.biz;

import com.caldetec.iot.common.base.BaseBiz;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.remote.ApiClient;

import io.reactivex.Single;

import java.util.HashMap;

public class CommonBiz extends BaseBiz {

    private static final CommonBiz ourInstance = new CommonBiz();

    private CommonHttpApi httpApi;

    private CommonBiz() {
        httpApi = ApiClient.getInstance().getRetrofit().create(CommonHttpApi.class);
    }

    public static CommonBiz getInstance() {
        return ourInstance;
    }

    @Override
    public void init() {
        // Rebuilds the proxy from whatever Retrofit ApiClient returns now. Without this call, a
        // Retrofit replaced after class loading is never used here.
        httpApi = ApiClient.getInstance().getRetrofit().create(CommonHttpApi.class);
    }

    /**
     * The map goes straight to Retrofit as form fields. Retrofit rejects a null key or null value
     * in it.
     */
    public Single<TokenEntity> refresh(HashMap parms) {
        return httpApi.refreshToken(parms);
    }
}
