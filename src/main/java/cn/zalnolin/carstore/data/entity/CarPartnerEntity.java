/*
 * Serializable record of one partner entry: an amount, bill and pay flags, ids, a name, a list of
 * dated payment detail rows and a list of image strings, with Lombok generating the accessors.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarPartnerEntity implements Serializable {

    /**
     * amount : 0.01
     * bolBill : false
     * bolPay : false
     * description :
     * id :
     * lcarId :
     * ledgerId :
     * partnerId : 0
     * partnerName :
     * detaileds : [{"id":"","leftAmount":0.01,"partnerId":"","payAmount":0.01,"payDate":"2017-05-06","payOrder":0}]
     * images : ["string"]
     */

    private double amount;
    /**
     * These wrapper Booleans can be null, unlike the primitive amount above, which defaults to
     * 0.0.
     */
    private Boolean bolBill;
    private Boolean bolPay;
    private String description;
    private String id;
    private String lcarId;
    private String ledgerId;
    private Integer partnerId;
    private String partnerName;
    private List<DetailedsBean> detaileds;
    private List<String> images;



    @Data
    public static class DetailedsBean implements Serializable {
        /**
         * id :
         * leftAmount : 0.01
         * partnerId :
         * payAmount : 0.01
         * payDate : 2017-05-06
         * payOrder : 0
         */

        private String id;
        /**
         * Because this is typed as Number, readers get whatever numeric subtype was stored and
         * must call doubleValue() or a similar method.
         */
        private Number leftAmount;
        private String partnerId;
        private Number payAmount;
        /**
         * The date is kept as plain text, and this class does no parsing or format check on it.
         */
        private String payDate;
        private Integer payOrder;


    }
}
