/*
 * Plain data holder for one income entry; Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class BillIncomeEntity {

    private String collectionDate;
    private String description;
    private String incomeTypeName;

    /**
     * Declared as Number, so any numeric subclass fits.
     */
    private Number incomeAmount;

    private String incomeTypeId;

    private String payeeUser;

    private Integer payeeUserId;

    private List<String> images;

}
