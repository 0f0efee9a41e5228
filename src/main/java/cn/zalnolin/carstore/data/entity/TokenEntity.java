/*
 * Serializable holder of token fields with Lombok accessors; expiresIn is typed Object, so it
 * holds whatever value the caller sets.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * description: token
 */
@Data
public class TokenEntity implements Serializable {
    private String accessToken;
    private String tokenType;
    private String refreshToken;
    private Object expiresIn;
    private String expiresTime;
    private String scope;
}
