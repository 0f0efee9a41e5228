/*
 * Holds one page of records: paging counters plus a list of nested items, with Lombok generating
 * accessors, equals, hashCode and toString for both classes.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BillEntity {


    private int size;
    private int page;
    private int total;
    private List<CollectionBean> collection;

    /**
     * Serializable, unlike the enclosing page class.
     */
    @Data
    public static class CollectionBean implements Serializable {

        private String id;
        private String name;
        private Boolean admin;
        private int memberNum;
        private Integer papersRemind;
        private Boolean bolSyncShop;
        private String syncShopId;
        private String syncShopName;

    }

}
