/*
 * Maps a server error body onto public fields and turns it into a user-facing message. It checks
 * an upload-specific case first, then falls back to the HTTP status.
 */
package com.caldetec.iot.common.data.entity;

public class ErrorResponse {

    public int status;
    public String timestamp;
    public String path;
    public String message;
    public String error;


    /**
     * A null error throws NullPointerException, since its fields are read directly.
     */
    public static String getErrorMsg(ErrorResponse error) {
        //上传文件校验返回的错误信息
        if ("/upload/uploadOaAttachment".equals(error.path) &&
                "wrong file type".equals(error.message)) {
            return "文件格式错误!";
        }
        return getErrorMsg(error.status, error.message);
    }

    /**
     * Statuses 401, 404, 500, 502 and 503 get fixed text. Any other code, such as 400, returns
     * message unchanged, and that may be null.
     */
    public static String getErrorMsg(int code, String message) {
        switch (code) {
            case 404:
                return "请求的地址不存在";
            case 401:
                return "请重新登录";
            case 502:
            case 503:
                return "系统繁忙，请稍后再试！";
            case 500:
                return "服务异常，请稍后再试！";
        }
        return message;
    }
}
