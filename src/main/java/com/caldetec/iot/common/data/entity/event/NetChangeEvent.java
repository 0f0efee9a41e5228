package com.caldetec.iot.common.data.entity.event;

/**
 * 网络状态发生变化
 */
public class NetChangeEvent {
}
