/*
 * One title and value pair, where the value can be any object.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * description: 车型参数的一行（标题、值）
 */
@Data
public class CarDatumItemEntity {
    private String title;
    private Object value;
}
