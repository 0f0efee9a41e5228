/*
 * Package-private bean with Lombok-generated accessors for a single Integer field.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 测试
 */
@Data
class TestData {

    private Integer test;
}
