/*
 * Lombok-generated bean holding one store's record (address, admin and button flags, member count,
 * logo and displayed contact details), with the address nested as its own serializable type.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

@lombok.Data
public class StoreCurrentEntity implements Serializable {
    private AddressBean address;
    private Boolean admin;
    private Integer adminId;

    private Boolean btnAgent;
    private Boolean btnShop;
    private String id;
    private Integer memberNum;

    @lombok.Data
    public static class AddressBean implements Serializable {
        private String address;
        private String id;
        /**
         * Typed as Number, so any numeric subtype fits; callers must convert explicitly.
         */
        private Number latitude;
        private Number longitude;
        private String shopId;
    }

    /**
     * Only field with a default: an empty string rather than null, unlike every boxed field here.
     */
    private String name = "";
    private Boolean openNotice;
    private String shopLogo;
    private String showName;
    private String showPhone;
    private String showWx;
}
