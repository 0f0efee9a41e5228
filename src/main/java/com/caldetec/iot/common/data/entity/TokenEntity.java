package com.caldetec.iot.common.data.entity;

import java.io.Serializable;

/**
 * Reply of the OAuth token refresh (POST /uac/oauth/token). Field names follow the JSON keys of
 * that reply; expires_in is in seconds.
 */
public class TokenEntity implements Serializable {

    private String access_token;
    private String refresh_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
