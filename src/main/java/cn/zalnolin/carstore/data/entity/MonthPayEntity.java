/*
 * Holds one month's figures: month number, amount, count, income and pay amounts.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class MonthPayEntity {

    private Number amount;
    private Number count;
    private Number incomeAmount;
    private Integer month;
    private Number payAmount;
}
