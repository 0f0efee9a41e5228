/*
 * Lombok-generated accessors for a Boolean success flag, one url and a url list.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

/**
 * description: 上传
 */
@Data
public class UploadEntity {

    private Boolean success;
    private String url;
    private List<String> urls;
}
