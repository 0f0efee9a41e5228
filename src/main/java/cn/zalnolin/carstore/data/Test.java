/*
 * Package-private data holder for a payment record with an amount, a description, a partner,
 * images and a list of instalments. Lombok generates accessors, equals, hashCode, toString and a
 * no-argument constructor for both classes.
 */
package cn.zalnolin.carstore.data;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
class Test {

    /**
     * amount : 0
     * description : string
     * lcarId : c2715748-c238-4381-a522-418cbe3c0b4e
     * partnerId : 0
     * partnerName : string
     * detaileds : [{"payAmount":0,"payDate":"2018-01-25","payOrder":1},{"payAmount":0,"payDate":"2018-12-27","payOrder":2}]
     * images : ["customer_d677ebf0-0b03-4e59-8781-5c32f17c8b63_1.jpg","customer_d677ebf0-0b03-4e59-8781-5c32f17c8b63_2.jpg"]
     */

    private Integer amount;
    private String description;
    private String lcarId;
    private Integer partnerId;
    private String partnerName;
    /**
     * Each entry is one instalment. In the sample, payOrder counts up from 1 alongside each
     * payment's date.
     */
    private List<DetailedsBean> detaileds;
    private List<String> images;

    @NoArgsConstructor
    @Data
    public static class DetailedsBean {
        /**
         * payAmount : 0
         * payDate : 2018-01-25
         * payOrder : 1
         */

        private Integer payAmount;
        /**
         * Kept as a plain string, in year-month-day form as in the sample.
         */
        private String payDate;
        private Integer payOrder;
    }
}
