/*
 * Serializable holder for a token and a uid whose getters return an empty string in place of null.
 */
package com.caldetec.iot.common.net.websocket.request;

import java.io.Serializable;

public class WsRequest implements Serializable {

  private String token;
  private String uid;

  public String getToken() {
    return token == null ? "" : token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getUid() {
    return uid == null ? "" : uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }
}
