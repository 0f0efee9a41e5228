/*
 * Unchecked exception whose message is always its own class name.
 */
package com.caldetec.iot.common.net.websocket.socket;

public class ManualWsDiagnosisException extends RuntimeException {


  public ManualWsDiagnosisException() {
    super("ManualWsDiagnosisException");
  }
}
