/*
 * Holds a brand's id, initial, logo and name, with Lombok-generated accessors.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class CarBrandEntity {

    private Integer id;
    private String initial;
    private String logo;
    private String name;
}
