/*
 * Lombok data holder pairing a String id with a nullable Boolean flag.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CarWarnPermissionEntity {


    private String id;
    private Boolean yes;

}
