/*
 * Holds monthly car figures: total and average amount, total car count and own car count.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class MonthCarEntity {

    private Number totalAmount;
    private Number avgAmount;
    private Number totalCarNum;
    private Number myCarNum;

    @Override
    public String toString() {
        return "MonthCarEntity{" +
                "totalAmount=" + totalAmount +
                ", avgAmount=" + avgAmount +
                ", totalCarNum=" + totalCarNum +
                ", myCarNum=" + myCarNum +
                '}';
    }
}
