/*
 * Lombok @Data holder of a URL with a selection flag.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class ImageDownEntity {
    
    /**
     * Primitive, so it defaults to false; Lombok names its accessors isSelect() and setSelect().
     */
    private boolean isSelect;
    private String url;
}
