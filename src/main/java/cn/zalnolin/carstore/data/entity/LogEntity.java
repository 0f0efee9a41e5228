/*
 * Holds one log record's text fields; Lombok's @Data generates getters, setters, equals, hashCode
 * and toString.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class LogEntity {
    private String createInfo;
    private String description;
    private String isUpdateNew;
    private String itemCode;
    private String itemName;
}
