/*
 * Holds income, expense and profit amounts plus a profit type as Lombok-generated Number fields,
 * which accept any numeric subtype or null.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class BillAccountEntity {

    /***
     * 收入金额
     */
    private Number incomeAmount;
    /***
     * 支出金额
     */
    private Number payAmount;
    /***
     * 利润金额
     */
    private Number profitAmount;
    /***
     * 利润类型
     */
    private Number profitType;
}
