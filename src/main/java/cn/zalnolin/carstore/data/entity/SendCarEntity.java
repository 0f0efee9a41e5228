/*
 * Data holder pairing a string id with an integer type.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class SendCarEntity {

    private String id;
    private Integer type;

}
