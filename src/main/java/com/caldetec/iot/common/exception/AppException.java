/*
 * Unchecked exception that carries an integer error code and the message text, and optionally the
 * raw response body, so a caller can branch on getCode and look at what was returned.
 */
package com.caldetec.iot.common.exception;

/**
 * 自定义异常
 */
public class AppException extends RuntimeException {

  //没有请求参数
  public static final int CODE_NOT_PARAMETER = 88000;
  //请求没有网络
  public static final int CODE_NONE_NETWORK = 88001;
  //请求未知错误
  public static final int CODE_REQUEST_UNKNOWN_ERROR = 88002;
  //返回体内容错误
  public static final int CODE_RESPONSE_RESULT_ERROR = 88003;
  //Token is Invalid
  public static final int TOKEN_TIME_OUT = 262400;

  private int mCode = 0;
  private String msg = "";
  /**
   * Stays null when the two-argument constructor is used.
   */
  private String response = null;

  public AppException(int code, String detailMessage) {
    super(detailMessage);
    this.mCode = code;
    msg = detailMessage;
  }

  public AppException(int code, String detailMessage, String response) {
    super(detailMessage);
    this.mCode = code;
    msg = detailMessage;
    this.response = response;
  }

  public String getResponse() {
    return this.response;
  }

  public int getCode() {
    return this.mCode;
  }

  public String getMsg() {
    return this.msg;
  }

}
