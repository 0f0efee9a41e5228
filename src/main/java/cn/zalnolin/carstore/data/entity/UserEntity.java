/*
 * Holds user profile fields with Lombok accessors; times are kept as Strings and ids as nullable
 * Integers, so nothing is parsed here.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 用户
 */
@Data
public class UserEntity {
    private String createTime;
    private Integer creatorId;
    private String headImgUrl;
    private Integer id;
    private Integer modifierId;
    private String name;
    private String phone;
    private Integer sex;
    private Integer tenantId;
    private String type;
    private String updateTime;
    private String username;
}
