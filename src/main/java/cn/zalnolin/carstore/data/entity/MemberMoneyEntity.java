/*
 * Holds member money figures: whole-number income, pay and profit totals for a car id, plus a list
 * of per-member rows.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class MemberMoneyEntity {

    private Integer incomeAmount;
    private String lcarId;
    private Integer payAmount;
    private Integer profitAmount;

    private List<ListBean> list;

    @Data
    public static class ListBean {

        /**
         * Per-member amounts are typed as Number rather than Integer, so these rows can hold
         * fractional values that the totals cannot.
         */
        private Number incomeAmount;
        private Integer memberId;
        private String memberName;
        private Number payAmount;
        private String url;

    }
}
