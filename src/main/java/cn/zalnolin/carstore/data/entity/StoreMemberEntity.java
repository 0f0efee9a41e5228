package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

/*******************************************************************************
 * Description: 店成员数据实体
 *
 ******************************************************************************/
@Data
public class StoreMemberEntity {

    /**
     * page : 1
     * size : 1
     * total : 1
     * collection : [{"addCar":true,"admin":true,"bolPush":true,
     * "bolRank":true,"createTime":"string","hasNotice":true,"id":"string","inviteId":0,"inviteName":"string",
     * "invitePhone":"string","memberId":0,"memberName":"string","memberPhone":"string","memberStatus":0,
     * "opMember":true,"refreshCar":true,"removeCar":true, "shopId":"string"}]
     */

    private Integer page;
    private Integer size;
    private Integer total;
    /**
     * This field has no initializer, so it stays null until set. Check it before iterating.
     */
    private List<CollectionBean> collection;

    @Data
    public static class CollectionBean {

        /**
         * addCar : true
         * admin : true
         * bolPush : true
         * bolRank : true
         * createTime : string
         * hasNotice : true
         * id : string
         * inviteId : 0
         * inviteName : string
         * invitePhone : string
         * memberId : 0
         * memberName : string
         * memberPhone : string
         * memberStatus : 0
         * opMember : true
         * refreshCar : true
         * removeCar : true
         * shopId : string
         */

        private Boolean addCar;
        /**
         * These flags are boxed Boolean, so Lombok names the getters getAdmin and so on, not
         * isAdmin. An unset flag is null, and unboxing it to boolean throws NullPointerException.
         */
        private Boolean admin;
        private Boolean bolPush;
        private Boolean bolRank;
        private String createTime;
        private Boolean hasNotice;
        private String id;
        /**
         * The ids here are Integer while id is a String. An unset number is null, not 0.
         */
        private Integer inviteId;
        private String inviteName;
        private String invitePhone;
        private Integer memberId;
        private String memberName;
        private String memberPhone;
        private Integer memberStatus;
        private Boolean opMember;
        private Boolean refreshCar;
        private Boolean removeCar;
        private String shopId;
    }
}
