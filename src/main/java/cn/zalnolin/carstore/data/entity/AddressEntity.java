/*
 * Serializable Lombok data holder for an address string, its id and a sort order.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressEntity implements Serializable {

    /**
     * address : string
     * id : 0
     * orderSort : 0
     */

    private String address;
    private String id;
    private Integer orderSort;
}
