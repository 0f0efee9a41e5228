/*
 * Wraps a list of CollectionBean text entries with page, size and total counters; each entry adds
 * id, shopId and updateTime to the fields of SoftEntity.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SoftListEntity {

    private Integer page;
    private Integer size;
    private Integer total;
    private List<CollectionBean> collection;

    @Data
    @ToString
    public static class CollectionBean {

        private String description;
        private String id;
        private String lcarId;
        private String shopId;
        private Integer textType;
        private String title;
        private String updateTime;

    }
}
