/*
 * String constants for socket messages: a type field key, a device name, the ping and pong event
 * names, and response type values.
 */
package com.caldetec.iot.common.net.websocket.socket;

public class SocketConstants {

    public static final String FIELD_TYPE = "type";

    public static final String DEVICE_ANDROID = "android";

    public static final String EVENT_PING = "ping";

    public static final String EVENT_PONG = "pong";

  //响应类型
  public static class ResponseType {

    public static final String RESPONSE_STRING_MESSAGE = "string_message";
    public static final String EVENT_LOGIN = "logOut";
    
  }
}
