/*
 * Holds a titled text entry linked by lcarId, with Lombok-generated accessors.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class SoftEntity {

    private String description;
    private String lcarId;
    private Integer textType;
    private String title;
}
