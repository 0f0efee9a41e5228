/*
 * Pairs a boolean sync flag with a shop id, with Lombok accessors.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class BillSyncEntity {

    private Boolean bolSyncShop;
    private String syncShopId;
}
