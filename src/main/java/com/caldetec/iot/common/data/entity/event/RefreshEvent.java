/*
 * Event with no data; receivers can tell it apart only by its class.
 */
package com.caldetec.iot.common.data.entity.event;

public class RefreshEvent {

}
