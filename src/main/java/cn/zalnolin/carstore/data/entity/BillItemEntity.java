/*
 * Serializable data holder for one bill item; Lombok generates accessors, equals, hashCode and
 * toString.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillItemEntity implements Serializable {

    private String id;
    private String name;
    private Integer orderNum;
    private Integer itemType;
    private Integer orderSort;

}
