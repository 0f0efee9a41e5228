/*
 * Lombok @Data holder for one customer follow-up record, with accessors, equals, hashCode and
 * toString generated.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class CustomerProgressEntity {
    
    private Boolean bolNext;
    private String clientId;
    private String description;
    private String followTime;
    private Integer followType;
    private String nextTime;
    private List<String> images;
}
