/*
 * Holds a shop notice's text and Boolean flags; Lombok generates accessors, equals and toString.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class ShopNoticeEntity {

    private Boolean bolPublish;
    private Boolean openNotice;
    private String description;
    private String id;
    private String shopId;


}
