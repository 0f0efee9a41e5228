/*
 * Lombok @Data holder of shop settings; its Boolean flags are wrapper types, so unset ones stay
 * null rather than false.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class EditShopEntity {
    
    private String addressId;
    private Boolean btnAgent;
    private Boolean btnShop;
    private String name;
    private Boolean openNotice;
    private String shopLogo;
    private String showName;
    private String showPhone;
    private String showWx;
}
