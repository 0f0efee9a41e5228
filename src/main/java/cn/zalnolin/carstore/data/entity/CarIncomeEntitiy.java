/*
 * Plain data holder for one income record, with nested holders for detail rows and a buyer's
 * profile. Lombok's @Data generates each class's accessors, equals, hashCode and toString, and
 * every class is Serializable so the whole object graph serializes together.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarIncomeEntitiy implements Serializable {

    /**
     * Boxed, so it may be null and Lombok names the getter getBolIncome, not isBolIncome.
     */
    private Boolean bolIncome;
    private Number createBy;
    private Number unInAmount;
    private Number handlingFee;
    private String createByName;
    private String createTime;
    private String description;
    private Number firstPay;
    private String id;
    private String incomeTypeId;
    private String lcarId;
    private String ledgerId;
    private String loanCompany;
    private String saleDate;
    private String saleUser;
    private Number loanPay;
    private Number saleType;
    private String incomeTypeName;
    private String saleUserId;
    /**
     * Primitive, unlike the Number fields, so it is never null and reads 0.0 until set.
     */
    private float totalAmount;
    /**
     * Both lists hold DetailedsBean, so that class must be Serializable for this one to serialize.
     */
    private List<DetailedsBean> detaileds;
    private List<DetailedsBean> detailed;
    private List<String> images;
    private List<String> follows;

    @Data
    public static class DetailedsBean implements Serializable {
        private String collectionDate;
        private String id;
        private Number incomeAmount;
        private Number otherAmount;
        private Number payeeOrder;
        private String payeeUser;
        private Integer payeeUserId;
    }

    @Data
    public static class BuyerClientBean implements Serializable {
        /**
         * Same type as its holder, so the generated equals, hashCode and toString recurse into it,
         * and a self-reference would overflow the stack.
         */
        private BuyerClientBean buyerClient;
        private String birthday;
        private Boolean bolSaleCar;
        private Integer buyType;
        private Integer carAge;
        private String carNum;
        private String clientId;
        private String fromSrc;
        private String idCard;
        private String introducer;
        private String lcarId;
        private Integer level;
        private String limitDay;
        private Integer maxBudget;
        private Integer minBudget;
        private String name;
        private String phone;
        private Integer sex;
        private String wxImg;
        private String wxNum;
        private List<String> carBrands;
        private List<String> carTypes;
        private List<String> focusPoints;
        private List<String> images;
        private List<String> innerColours;
        private List<String> outColours;
    }

    @Data
    public static class DetailedBean implements Serializable {
        private String collectionDate;
        private Number incomeAmount;
        private Number otherAmount;
        /**
         * Integer here, where DetailedsBean uses Number for the same field.
         */
        private Integer payeeOrder;
        private String payeeUser;
        private Integer payeeUserId;
    }
}
