/*
 * Wraps one url string with Lombok-generated accessors, equals and toString.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: url
 */
@Data
public class UrlEntity {
    private String url;
}
