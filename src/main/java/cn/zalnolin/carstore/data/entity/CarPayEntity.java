/*
 * Carries one payment record: check state, amounts, people, images and a list of detail rows.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and the nested row type
 * does the same.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarPayEntity implements Serializable {
    private Boolean bolPay;
    private Boolean bolReimburse;
    private Integer checkBy;
    private String checkByName;
    private String checkRemark;
    private Integer checkStatus;
    private Boolean isFake;
    private String checkTime;
    private Integer createBy;
    private String createByName;
    private String createTime;
    private String description;
    private String id;
    private String lcarId;
    private String ledgerId;
    private String payTypeId;
    private String payTypeName;
    /**
     * Declared as Number, so callers must convert it, for example with doubleValue(), before doing
     * arithmetic.
     */
    private Number unPayAmount;
    private Number handlingFee;
    private List<ApprovalUser.ApprovasBean> selectCheck;
    /**
     * Primitive, so it reads 0.0 when never set, unlike the wrapper fields, which stay null.
     */
    private double totalAmount;
    private List<DetailedsBean> detaileds;
    private List<String> images;
    private List<Integer> checkUser;

    @Data
    public static class DetailedsBean implements Serializable{
        private String id;
        private Double payAmount;
        private String payDate;
        private String payId;
        private Integer payOrder;
        private String payUser;
        private Integer payUserId;
    }
}
