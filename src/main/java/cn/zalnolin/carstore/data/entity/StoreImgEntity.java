/*
 * Lombok data bean pairing a store's id and name with a list of its image records.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StoreImgEntity {

    private String id;
    private String name;
    /**
     * Not initialised, so null until set, not an empty list.
     */
    private List<ImagesBean> images;

    @Data
    public static class ImagesBean implements Serializable {

        private String id;
        private String itemId;
        private String itemName;
        private String imgName;
        private String imgUrl;
        /**
         * Boxed, so each of x, y, width and height stays null when unset.
         */
        private Double x;
        private Double y;
        private Double width;
        private Double height;
        private String updateByName;
        private String updateTime;
    }
}
