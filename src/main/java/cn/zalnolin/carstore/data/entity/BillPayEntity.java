/*
 * Plain data holder for a payment record with no logic of its own; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString, and every field is a boxed or reference type,
 * so each may be null.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class BillPayEntity {
    private Boolean bolReimburse;
    private String description;
    private Float payAmount;
    private Integer itemType;
    /**
     * Kept as a String, so no date format is checked here.
     */
    private String payDate;
    private String payTypeId;
    private String payTypeName;
    private String payUser;
    private Integer checkStatus;
    private Integer checkBy;
    private Integer createBy;
    private Boolean bolCheckUser;
    private Integer payUserId;
    private List<Integer> checkUser;
    private List<String> images;
    private List<ApprovalUser.ApprovasBean> selectCheck;
    private String checkRemark;
}
