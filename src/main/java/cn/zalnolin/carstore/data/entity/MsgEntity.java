/*
 * Holds one message record with three top-level values and a nested MessageBean that carries the
 * message's own fields. Lombok's @Data adds equals, hashCode and toString over every field, and
 * because the getters and setters are already written by hand, Lombok does not generate its own.
 * Equality therefore compares mainId, mainType, name and the nested bean, and the bean in turn
 * compares its eleven fields one by one.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgEntity implements Serializable {

    /**
     * Nothing keeps this value or mainType in step with the same-named fields inside message,
     * since each setter writes only its own object.
     */
    private String mainId;
    private Integer mainType;
    /**
     * MessageBean also implements Serializable. Without that, default Java serialization of a
     * MsgEntity whose message is non-null would throw NotSerializableException.
     */
    private MessageBean message;
    private String name;

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainType(Integer mainType) {
        this.mainType = mainType;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainId() {
        return mainId;
    }

    public Integer getMainType() {
        return mainType;
    }

    public MessageBean getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    @Data
    public static class MessageBean implements Serializable{

        private String bizId;
        /**
         * This is a boxed type, so the value can be null, and unboxing it directly, for example as
         * an if condition, throws NullPointerException.
         */
        private Boolean bolRead;
        /**
         * The time is kept as plain text, so comparing two values orders them character by
         * character rather than as times.
         */
        private String createTime;
        private Integer fromUser;
        private String id;
        private String mainId;
        private Integer mainType;
        private String msgContent;
        private String msgTitle;
        private Integer msgType;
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
