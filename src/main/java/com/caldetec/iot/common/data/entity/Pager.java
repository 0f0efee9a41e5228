/*
 * Serializable bundle of list-query parameters: page number and page size, plus an optional like
 * filter and a sort field and order. Each constructor sets a subset and leaves the rest at zero or
 * null.
 */
package com.caldetec.iot.common.data.entity;

import java.io.Serializable;

public class Pager implements Serializable {

    public int page;

    public int pageSize;

    public String like;

    public String sortOrder;

    public String sortField;

    public Pager(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public Pager() {
    }

    public Pager(int page, int pageSize, String like) {
        this.page = page;
        this.pageSize = pageSize;
        this.like = like;
    }

    /**
     * Argument order is sortField, then sortOrder. Swapping them still compiles because both are
     * String. With two strings this overload is chosen, so a like filter cannot be passed here.
     */
    public Pager(int page, int pageSize, String sortField, String sortOrder) {
        this.page = page;
        this.pageSize = pageSize;
        this.sortOrder = sortOrder;
        this.sortField = sortField;
    }

    public Pager(int page, int pageSize, String like, String sortField, String sortOrder) {
        this.page = page;
        this.pageSize = pageSize;
        this.like = like;
        this.sortOrder = sortOrder;
        this.sortField = sortField;
    }
}
