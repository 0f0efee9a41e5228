/*
 * Holds a name and an admin id sent together as one request body.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 账本创建、改名、转让管理员的请求体
 */
@Data
public class BaseCreateRequest {
    private String name;
    private Integer adminId;
}
