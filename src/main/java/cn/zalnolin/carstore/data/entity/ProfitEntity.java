/*
 * Holds totals of income, pay, profit and sale count, plus a per-member breakdown kept in list;
 * Lombok generates its accessors.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class ProfitEntity {

    private Integer incomeAmount;
    private Integer payAmount;
    private Integer profits;
    private Integer saleNum;
    private List<ListBean> list;

    /**
     * Each entry repeats the same four totals for one member, and adds that member's id, name and
     * a url string.
     */
    @Data
    public static class ListBean {

        private Integer incomeAmount;
        private Integer memberId;
        private String memberName;
        private Integer payAmount;
        private Integer profits;
        private Integer saleNum;
        private String url;
    }
}
