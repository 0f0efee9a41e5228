/*
 * Lombok @Data holder of six Integer counters; any counter left unset reads as null, not zero.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class CustomerStateEntity {
    
    private Integer lashMonth;
    private Integer lastMonthDeal;
    private Integer thisMonth;
    private Integer thisMonthDeal;
    private Integer today;
    private Integer yesterday;
}
