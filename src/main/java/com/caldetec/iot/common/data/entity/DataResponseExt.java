package com.caldetec.iot.common.data.entity;

/**
 * Reply of a file upload: the payload under "data" and extra information under "ext".
 */
public class DataResponseExt<T, E> {

    public T data;

    public E ext;
}
