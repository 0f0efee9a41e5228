package com.caldetec.iot.common.data.entity;

/**
 * Error body of a failed request. "error" is whatever JSON the server puts there (usually an
 * object of field to messages, see JsonUtils.getErrorContent), parsed by Gson into maps or
 * strings.
 */
public class BaseEntity {

    private Object error;

    public Object getError() {
        return error;
    }
}
