/*
 * Carries a phone number and an SMS code for logging in.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 手机号+短信验证码登录
 */
@Data
public class LoginRequest {
    private String phone;
    private String code;
}
