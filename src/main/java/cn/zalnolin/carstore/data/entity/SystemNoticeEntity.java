/*
 * Holds one page of system notices: page, size and total describe the page, and collection carries
 * the notices themselves, each a CollectionBean; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for both classes.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

/*******************************************************************************
 * Description: 系统消息数据实体
 *
 ******************************************************************************/
@Data
public class SystemNoticeEntity {

    /**
     * page : 1
     * size : 1
     * total : 1
     * collection : [{"createBy":0,"createByName":"string","createTime":"string","description":"string","id":"string"}]
     */

    private Integer page;
    /**
     * Boxed Integers, so an unset page, size or total stays null rather than 0.
     */
    private Integer size;
    private Integer total;
    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean {
        /**
         * createBy : 0
         * createByName : string
         * createTime : string
         * description : string
         * id : string
         */

        private Integer createBy;
        private String createByName;
        private String createTime;
        private String description;
        private String id;
    }
}
