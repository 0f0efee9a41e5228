/*
 * Lombok-generated holder for two string lists: displacement values and gear types.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class CarGearEntity {


    private List<String> displacement;
    private List<String> geartype;

}
