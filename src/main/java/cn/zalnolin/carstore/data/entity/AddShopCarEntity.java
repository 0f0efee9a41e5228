/*
 * Lombok data holder that wraps a list of car id strings.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class AddShopCarEntity {

    private List<String> carIds;

}
