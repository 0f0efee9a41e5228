/*
 * Holds an id with nullable Boolean flags for adding, refreshing and removing cars and for
 * operating on members.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class MemberPermissionEntity {

    private Boolean addCar;
    private String id;
    private Boolean opMember;
    private Boolean refreshCar;
    private Boolean removeCar;
}
