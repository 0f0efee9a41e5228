/*
 * Holds a list of CollectionBean records together with three Integer counters named page, size and
 * total. CollectionBean has the same eleven fields as MsgEntity.MessageBean, but the two are
 * separate types and nothing here converts between them. Lombok's @Data supplies equals, hashCode
 * and toString, and the explicit accessors replace the ones it would generate. Unlike MsgEntity,
 * neither class here implements Serializable.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class MsgItemEntity {

    private Integer page;
    private Integer size;
    /**
     * The counters are stored exactly as given. Nothing checks that the list's length matches size
     * or total, and any of the three may be null.
     */
    private Integer total;
    private List<CollectionBean> collection;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference.
     * Changes made to the list from either side therefore show up in this object and in its equals
     * and hashCode results.
     */
    public void setCollection(List<CollectionBean> collection) {
        this.collection = collection;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public List<CollectionBean> getCollection() {
        return collection;
    }

    @Data
    public static class CollectionBean {

        /**
         * bolRead below is a boxed Boolean and may be null, so code that unboxes it as a flag must
         * handle null before testing for read or unread.
         */
        private String bizId;
        /**
         * true 已读   false 未读
         */
        private Boolean bolRead;
        /**
         * 创建时间
         */
        private String createTime;
        private Integer fromUser;
        private String id;
        private String mainId;
        private Integer mainType;
        private String msgContent;
        /**
         * 标题
         */
        private String msgTitle;
        /**
         * msgType, mainType and fromUser are Integer, so a value that was never set stays null
         * rather than defaulting to zero.
         */
        private Integer msgType;
        /**
         * 接收用户id
         */
        private Integer toUser;

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBolRead(Boolean bolRead) {
            this.bolRead = bolRead;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFromUser(Integer fromUser) {
            this.fromUser = fromUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public void setMainType(Integer mainType) {
            this.mainType = mainType;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public void setToUser(Integer toUser) {
            this.toUser = toUser;
        }

        public String getBizId() {
            return bizId;
        }

        public Boolean getBolRead() {
            return bolRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getFromUser() {
            return fromUser;
        }

        public String getId() {
            return id;
        }

        public String getMainId() {
            return mainId;
        }

        public Integer getMainType() {
            return mainType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public Integer getToUser() {
            return toUser;
        }
    }
}
