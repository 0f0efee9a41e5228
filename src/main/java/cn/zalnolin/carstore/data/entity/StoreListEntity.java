/*
 * Holds one page of a paged store listing, with the page position and totals alongside the stores
 * on that page, each store carrying its own address; Lombok generates accessors, equals, hashCode
 * and toString for all three classes.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StoreListEntity {

    private Integer page;
    private Integer size;
    private Integer total;
    /**
     * Each entry nests its address bean.
     */
    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean implements Serializable {

        private AddressBean address;
        private Boolean admin;
        private Integer adminId;
        private Boolean btnAgent;
        private Boolean btnShop;
        private String id;
        private Integer memberNum;
        private String name;
        private Boolean openNotice;
        private String shopLogo;
        private String showName;
        private String showPhone;
        private String showWx;

        @Data
        public static class AddressBean implements Serializable {

            private String address;
            private String id;
            /**
             * Typed as Number, so both coordinates accept integer or decimal values.
             */
            private Number latitude;
            private Number longitude;
            private String shopId;
        }
    }
}
