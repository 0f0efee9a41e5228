/*
 * Holds one page of member rows as a plain bean. page, size and total describe the page, and
 * collection carries the CollectionBean rows. Every field has a hand-written getter and setter,
 * and Lombok's @Data skips any accessor that already exists, so here it adds only equals, hashCode
 * and toString. Neither class has logic: values go in through the setters and come back out
 * unchanged through the getters.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BillMemberEntity implements Serializable {

    /**
     * The counters are boxed Integer and start as null; unboxing one that was never set, as in int
     * p = getPage(), throws NullPointerException.
     */
    private Integer page;
    private Integer size;
    private Integer total;
    /**
     * The setter stores the caller's list and the getter hands back that same reference with no
     * copy, so later changes to the list show up in this object and in its equals and hashCode.
     */
    private List<CollectionBean> collection;

    public void setCollection(List<CollectionBean> collection) {
        this.collection = collection;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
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
    public static class CollectionBean implements Serializable {

        /**
         * Each flag is a boxed Boolean with three states: true, false, or null when unset.
         * Boolean.TRUE.equals(getAdmin()) treats null as false, while unboxing a null flag throws.
         */
        private Boolean addBill;
        private Boolean addCar;
        private Boolean admin;
        private Boolean profitPermission;
        private Boolean clivtaTips;
        private Boolean hasNotice;
        /**
         * id is a String while memberId and inviteId are Integer; nothing here links their values
         * to one another.
         */
        private String id;
        private Integer inviteId;
        private String inviteName;
        private String invitePhone;
        private String ledgerId;
        private Boolean materialTips;
        private Integer memberId;
        private String memberName;
        private String memberPhone;
        /**
         * memberStatus takes any Integer, null included, because the class checks no range.
         */
        private Integer memberStatus;
        private Boolean modifyBill;
        private Boolean modifyCar;
        private Boolean motTips;
        private Boolean viewBill;

        /**
         * The setters assign without validation, so null and any value are stored as given.
         */
        public void setAddBill(Boolean addBill) {
            this.addBill = addBill;
        }

        public void setAddCar(Boolean addCar) {
            this.addCar = addCar;
        }

        public void setAdmin(Boolean admin) {
            this.admin = admin;
        }

        public void setClivtaTips(Boolean clivtaTips) {
            this.clivtaTips = clivtaTips;
        }

        public void setHasNotice(Boolean hasNotice) {
            this.hasNotice = hasNotice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviteId(Integer inviteId) {
            this.inviteId = inviteId;
        }

        public void setInviteName(String inviteName) {
            this.inviteName = inviteName;
        }

        public void setInvitePhone(String invitePhone) {
            this.invitePhone = invitePhone;
        }

        public void setLedgerId(String ledgerId) {
            this.ledgerId = ledgerId;
        }

        public void setMaterialTips(Boolean materialTips) {
            this.materialTips = materialTips;
        }

        public void setMemberId(Integer memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setModifyBill(Boolean modifyBill) {
            this.modifyBill = modifyBill;
        }

        public void setModifyCar(Boolean modifyCar) {
            this.modifyCar = modifyCar;
        }

        public void setMotTips(Boolean motTips) {
            this.motTips = motTips;
        }

        public void setProfitPermission(Boolean profitPermission) {
            this.profitPermission = profitPermission;
        }

        public void setViewBill(Boolean viewBill) {
            this.viewBill = viewBill;
        }

        /**
         * The getters return the stored value directly, so a flag that was never set comes back as
         * null, not false.
         */
        public Boolean getAddBill() {
            return addBill;
        }

        public Boolean getAddCar() {
            return addCar;
        }

        public Boolean getAdmin() {
            return admin;
        }

        public Boolean getProfitPermission() {
            return profitPermission;
        }

        public Boolean getClivtaTips() {
            return clivtaTips;
        }

        public Boolean getHasNotice() {
            return hasNotice;
        }

        public String getId() {
            return id;
        }

        public Integer getInviteId() {
            return inviteId;
        }

        public String getInviteName() {
            return inviteName;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public String getLedgerId() {
            return ledgerId;
        }

        public Boolean getMaterialTips() {
            return materialTips;
        }

        public Integer getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public Boolean getModifyBill() {
            return modifyBill;
        }

        public Boolean getModifyCar() {
            return modifyCar;
        }

        public Boolean getMotTips() {
            return motTips;
        }

        /**
         * viewBill is independent of modifyBill and addBill; nothing in this class makes one flag
         * imply another.
         */
        public Boolean getViewBill() {
            return viewBill;
        }
    }
}
