/*
 * Data holder for car sale fields; both prices are typed as Number, so any numeric wrapper fits.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class ShopCarEntity {
    private Boolean bolUpkeepClaim;
    private String carIntroduce;
    private Number floorPrice;
    private String lcarId;
    private Number salePrice;
    private String toStoreMsg;
    private Integer updateType;

}
