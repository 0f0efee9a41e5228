/*
 * Single-method contract with no arguments; T appears in no member.
 */
package com.caldetec.iot.common.base;

/**
 * IO线程执行
 */
public interface IOTask<T> {
     void doOnIOThread();
}
