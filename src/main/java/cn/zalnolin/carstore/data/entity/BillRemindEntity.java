/*
 * Holds one nullable Integer month, with accessors generated by Lombok's @Data.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class BillRemindEntity {
    private Integer month;
}
