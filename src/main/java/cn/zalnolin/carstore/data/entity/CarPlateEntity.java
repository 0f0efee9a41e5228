/*
 * Holds a province and a city, each by id, name and code, with accessors generated by Lombok's
 * @Data.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CarPlateEntity implements Serializable {
    private String provinceId;
    private String provinceName;
    private String provinceCode;
    private String cityId;
    private String cityName;
    private String cityCode;
}
