/*
 * Lombok data holder for an account's id, name and order number.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class AccountEntity {

    private String id;
    private String name;
    private Integer orderNum;

}
