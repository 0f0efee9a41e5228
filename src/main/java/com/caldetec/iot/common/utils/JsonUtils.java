/*
 * Provides two static JSON helpers. One pulls a single message out of a nested "error" object, and
 * the other reports whether Gson can parse a string.
 */
package com.caldetec.iot.common.utils;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 取出"error"对象中第一个子对象的第一个值
     */
    public static String getErrorContent(String jsonStr) {
        String error_content = "";
        try {
            JSONObject json2Object = new JSONObject(jsonStr);
            // A missing or non-object "error" throws JSONException, which is caught below, so the
            // method then returns an empty string.
            JSONObject json3Object = json2Object.getJSONObject("error");
            @SuppressWarnings("unchecked")
            Iterator<String> iterator = json3Object.keys();
            while (iterator.hasNext()) {
                // Only the first key under "error" is examined: {"error":{"email":{"taken":"Email
                // in use"}}} yields "Email in use", and if that first value is not an object the
                // result stays empty.
                JSONObject json4Object = json3Object.optJSONObject(String.valueOf(iterator.next()));
                if (json4Object == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Iterator<String> iter = json4Object.keys();
                while (iter.hasNext()) {
                    error_content = json4Object.optString(String.valueOf(iter.next()));
                    break;
                }
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int start = jsonStr.lastIndexOf("=");
        int end = jsonStr.indexOf("}");
        return error_content;
    }

    /**
     * 判断String字符串能否被解析为json isJson;
     */

    public static boolean isJson(String json) {
        boolean isJson = false;
        try {
            Gson gson = new Gson();
            // 传入未知的json字符窜，解析失败时抛出异常
            gson.fromJson(json, Object.class);
            isJson = true;
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }
}
