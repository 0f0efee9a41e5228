/*
 * Holds one vehicle's purchase, preparation and sale figures for a bill detail listing. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, and Serializable lets
 * instances be serialized.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 款项明细车辆实体
 */
@Data
public class BillCarEntity implements Serializable {

    private Boolean bolSale;          // 是否车贸费售车
    // 收购基础信息
    private String brandModel;        // 品牌型号
    private String carNumber;         // 车牌号
    private String collectDate;       // 采购日期
    private Integer collectDays;      // 收购天数
    private String collectUser;       // 收购员
    private String engine;            // 发动机型号
    private String epa;               // 排放标准
    private String firstLicense;      // 初上牌时间
    private Number floorPrice;        // 保价
    private String gearbox;           // 变速箱
    private String id;                // 车辆ID
    private String image;             // 车辆图片链接
    private Boolean inCheck;          // 是否在盘库
    /**
     * Number fields accept any numeric subclass, so the generated equals treats an Integer 5 and a
     * Long 5 as different values.
     */
    private Number incomeAmount;
    private Number mileage;           // 公里数
    private Number payAmount;
    private Integer prepareDays;      // 整备天数
    private Integer prepareStatus;    // 整备状态
    private Number saleAmount;        // 售车应收
    /**
     * Dates are kept as plain strings, and nothing here parses or checks their format.
     */
    private String saleDate;
    private Number salePrice;
    private Number profit;            // 利润
    private Number myProfit;          // 我的利润

    private Number unIncomeAmount;
    private Number unPayAmount;
    private Integer brandId;          // 品牌ID
    private Integer carId;

    private Integer carType;


    // 是否选中
    private boolean isSelect;
    // 是否是内网新车
    private boolean isIntranetNew;
    /**
     * A primitive int defaults to 0, unlike the boxed Integer fields, which stay null until set.
     */
    private int stmentType;

    // 首付款
    private Number firstPay;
}
