/*
 * Carries one phone number, with Lombok-generated accessors and toString.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class SmsEntity {

    private String phone;
}
