/*
 * Holds one page of bill items: page, size and total counts sit beside the item list, and Lombok
 * generates accessors, equals and hashCode.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BillReportListEntity {

    private Integer page;
    private Integer size;
    private Integer total;
    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean implements Serializable {

        private Integer checkStatus;
        /**
         * Primitive, so an unset id reads as 0 rather than null.
         */
        private long id;
        private String itemName;
        private Integer itemType;
        private String ledgerId;
        private Number payIncomeAmount;
        private String payIncomeDate;
        private String payIncomeMonth;
        private String payIncomeUser;
        private Boolean bolCheckUser;
        private String typeId;
    }
}
