package com.caldetec.iot.common.data.entity.event;

/**
 * 登出事件
 */
public class LogoutEvent {
}
