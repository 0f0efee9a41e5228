/*
 * Groups three Double amounts with an Integer count and month, with Lombok-generated accessors.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SoldMonthEntity {

    private Double amount;
    private Double incomeAmount;
    private Double payAmount;
    private Integer count;
    private Integer month;


}
