/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldetec.iot.common.utils;

class HttpUtil {
}
