/*
 * Holds one page of messages with the page number, page size and total count, plus the page's
 * entries, each with creator, time, description and id.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class MessageEntity {

    private Integer page;
    private Integer size;
    private Integer total;

    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean {

        private Integer createBy;
        private String createByName;
        private String createTime;
        private String description;
        private String id;
    }
}
