/*
 * Carries one member's totals and itemised records: incomeAmount and payAmount as Number values
 * beside two lists, both declared with PayDetailBean elements. Lombok's @Data generates the
 * getters, setters and value-based equals, hashCode and toString for the outer class and each
 * nested bean.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MemberDetailEntity {

    private Number incomeAmount;
    private Integer memberId;
    private String memberName;
    private Number payAmount;
    private List<PayDetailBean> incomeDetail;
    private List<PayDetailBean> payDetail;

    @Data
    public static class IncomeDetailBean {

        private Number amount;
        private Boolean bolPayIncome;
        private Boolean bolReimburse;
        /**
         * Here checkStatus is a Boolean, while PayDetailBean stores it as an Integer.
         */
        private Boolean checkStatus;
        private String id;
        private Integer itemType;
        private String lcarId;
        private String ledgerId;
        private Number otherAmount;
        private String payIncomeDate;
        private String typeId;
        private String typeName;
        private String userId;
        private String userName;

    }

    @Data
    public static class PayDetailBean implements Serializable {

        private Number amount;
        private Boolean bolPayIncome;
        private Boolean bolReimburse;
        private Integer checkStatus;
        private String id;
        private Integer itemType;
        private String lcarId;
        private String ledgerId;
        private Double otherAmount;
        private String payIncomeDate;
        private String typeId;
        private String typeName;
        private String userId;
        private String userName;

    }
}
