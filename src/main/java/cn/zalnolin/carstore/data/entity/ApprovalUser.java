/*
 * Carries an approval type and its list of approver entries as Serializable Lombok beans, so the
 * nested entries can be serialized along with the outer object.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/***
 * 审批人
 */
@Data
public class ApprovalUser implements Serializable {
    /***
     * 审批类型
     */
    private Integer approvalType;
    /***
     * 审批人
     */
    private List<ApprovasBean> approvas;

    @Data
    public static class ApprovasBean implements Serializable {
       private String id;
       private String ledgerId; //账本Id
       private Integer approvaId; //审批人Id
       private Integer approvalId;//审批类型
       private String approvaName;
       private String approvalName;
       private String phone;
       /**
        * Lombok names this primitive boolean's accessors isSelect() and setSelect(), and it
        * defaults to false.
        */
       private boolean isSelect;
       private String payId;
      }
}
