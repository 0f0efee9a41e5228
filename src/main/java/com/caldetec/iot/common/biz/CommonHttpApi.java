/*
 * Retrofit interface with one endpoint: a form-encoded POST that sends each map entry as one
 * url-encoded field and converts the response body into TokenEntity.
 */
package com.caldetec.iot.common.biz;

import com.caldetec.iot.common.data.entity.TokenEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CommonHttpApi {


    /**
     * Because the path starts with a slash, Retrofit resolves it against the base URL's host and
     * drops any path the base URL has.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/uac/oauth/token")
    Single<TokenEntity> refreshToken(@FieldMap Map<String, String> params);
}
