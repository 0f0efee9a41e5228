/*
 * Lombok data holder for a String code and name, both null until set.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CityEntity {


    private String code;
    private String name;

}
