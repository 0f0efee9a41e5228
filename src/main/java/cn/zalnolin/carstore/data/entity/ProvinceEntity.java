/*
 * Data holder for a province's code and name, with its list of cities.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class ProvinceEntity {

    private String code;
    private String name;
    private List<CityEntity> cities;
}
