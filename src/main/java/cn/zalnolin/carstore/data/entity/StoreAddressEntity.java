/*
 * Holds address text and a shop id with Number-typed coordinates, and implements Serializable.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class StoreAddressEntity implements Serializable {

    private String address;
    private String id;
    private Number latitude;
    private Number longitude;
    private String shopId;
}
