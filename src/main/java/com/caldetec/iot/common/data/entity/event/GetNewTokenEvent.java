package com.caldetec.iot.common.data.entity.event;

/**
 * 获取最新的access token 完成事件
 */
public class GetNewTokenEvent {
}
