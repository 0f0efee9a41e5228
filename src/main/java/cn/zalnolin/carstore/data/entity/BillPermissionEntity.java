/*
 * Id plus Boolean flags, with accessors, equals, hashCode and toString from Lombok's @Data; an
 * unset flag reads as null, not false.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class BillPermissionEntity {
    private String id;
    private Boolean addBill;
    private Boolean modifyBill;
    private Boolean viewBill;
    private Boolean clivtaTips;
    private Boolean materialTips;
    private Boolean motTips;
    private Boolean addCar;
    private Boolean modifyCar;
    private Boolean profitPermission;
}
