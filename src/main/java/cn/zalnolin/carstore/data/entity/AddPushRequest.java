/*
 * Holds a push id and a mobile type, with Lombok-generated accessors.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddPushRequest {
    private String jpushId;
    private Integer mobileType;
}
