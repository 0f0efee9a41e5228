/*
 * Holds one page of templates in the same shape as the other paged entities: page, size and total
 * describe the page, and collection holds the entries, each a CollectionBean whose templateCode is
 * itself a list of strings; @Data generates getters, setters, equals, hashCode and toString.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

/*******************************************************************************
 * Description: 模板列表数据实体
 *
 ******************************************************************************/
@Data
public class TemplateEntity {

    /**
     * page : 0
     * size : 0
     * total : 0
     * collection : [{"description":"string","id":"string","name":"string","updateBy":0,"updateTime":"string",
     * "templateCode":["string"]}]
     */

    private Integer page;
    private Integer size;
    private Integer total;
    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean {
        /**
         * description : string
         * id : string
         * name : string
         * updateBy : 0
         * updateTime : string
         * templateCode : ["string"]
         */

        private String description;
        private String id;
        private String name;
        private Integer updateBy;
        private String updateTime;
        /**
         * Stays null until set, which is not the same as an empty list.
         */
        private List<String> templateCode;
    }
}
