/*
 * A plain data holder for one car record as it is added or edited. It holds scalar fields for
 * identity, condition, dates (kept as strings) and prices (kept as Float). It nests beans for the
 * owner, paper checklist, preparation and memorandum, plus image lists and lists of income,
 * payment and partner entities. It has no behaviour except the PapersDTOBean constructor, which
 * defaults its checklist flags. Lombok @Data supplies every accessor.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AddCarInfoEntity {

    /**
     * 是否保养认领
     */
    private Boolean bolUpkeepClaim;

    /**
     * 是否同步到网销
     */
    private Boolean bolSyncNet;

    /**
     * 车辆品牌车系
     */
    private String brandModel;

    /**
     * 权属
     */
    private String carBelong;
    /**
     * 车况
     */
    private String carCondition;
    /**
     * 车辆id
     */
    private Integer carId;
    /**
     * 车辆简介
     */
    private String carIntroduce;
    /**
     * 车辆所在地
     */
    private String carLocation;
    /**
     * 封面链接
     */
    private String headImgUrl;
    /**
     * 车辆性质
     */
    private String carNature;
    /**
     * 车辆注释
     */
    private String carNotice;
    /**
     * 车辆车牌
     */
    private String carNumber;
    /**
     * 车辆归属地
     */
    private String carLocationZn;
    /**
     * 权属中文
     */
    private String carBelongZn;
    /**
     * 车辆星级
     */
    private Integer carStar;
    /**
     * 车辆标签
     */
    private String carTags;
    /**
     * 车辆收购类型
     */
    private Integer carType;
    /**
     * ci链接
     */
    private String ci;
    /**
     * clivta链接
     */
    private String clivta;
    /**
     * 采集日期
     */
    private String collectDate;
    /**
     * 采集人
     */
    private String collectUser;
    /**
     * 采集id
     */
    private Integer collectUserId;
    /**
     * 发动机/电机编号
     */
    private String engine;
    /**
     * 排放标准（国六）
     */
    private String epa;
    /**
     * 车辆外观颜色
     */
    private String exteriorColor;
    /**
     * 第一次上牌日期
     */
    private String firstLicense;
    /**
     * 保底价
     */
    private Float floorPrice;
    /**
     * 变速箱
     */
    private String gearbox;
    /**
     * 车内饰颜色
     */
    private String innerColor;
    /**
     * 钥匙数量
     */
    private Integer keyNum;
    /**
     * 出厂日期
     */
    private String mfd;
    /**
     * 系统车辆行驶里程
     */
    private Float mileage;
    /**
     * 车主信息
     */
    private OwnerDTOBean ownerDTO;
    /**
     * 证件情况信息
     */
    private PapersDTOBean papersDTO;

    /**
     * This field has the same type as papersDTO but is separate from it. Nothing in this class
     * copies one into the other, so each is read and written on its own. The same holds for
     * prepareDTO and carPrepareVO.
     */
    private PapersDTOBean papers;
    /**
     * 停车场id
     */
    private String parkingId;
    /**
     * 停车场名称
     */
    private String parkingName;
    /**
     * 整备信息
     */
    private PrepareDTOBean prepareDTO;
    /**
     * 车辆整备信息
     */
    private PrepareDTOBean carPrepareVO;
    /**
     * 整备状态
     */
    private Integer prepareStatus;
    /**
     * 车辆销售价
     */
    private Float salePrice;
    /**
     * 进店备注信息
     */
    private String toStoreMsg;
    /**
     * 过户次数
     */
    private Integer transferNum;
    /**
     * 车架号
     */
    private String vinCode;
    /**
     * 年审日期
     */
    private String yearlyCheck;
    /**
     * 车况图片
     */
    private List<ImagesBean> carConditionImages;
    /**
     * 证件图片
     */
    private List<ImagesBean> carPagersImages;
    /**
     * 车辆照片
     */
    private List<ImagesBean> carSelfImages;
    /**
     * ci图片
     */
    private List<String> ciImages;
    /**
     * clivta图片
     */
    private List<String> clivtaImages;
    /**
     * 保养图片
     */
    private List<String> versionImages;
    /**
     * 理赔图片
     */
    private List<String> claimImages;
    /**
     * 理赔案件链接
     */
    private String claimLink;
    /**
     * clivta链接
     */
    private String clivtaLink;
    /**
     * ci链接
     */
    private String ciLink;
    /**
     * 保养链接
     */
    private String versionLink;
    /**
     * 车辆收入信息
     */
    private List<CarIncomeEntitiy> carIncomes;
    /**
     * 车辆支出信息
     */
    private List<CarPayEntity> carPays;
    /**
     * 合伙人信息
     */
    private List<CarPartnerEntity> carPartners;
    /**
     * 车辆备忘录
     */
    private MemorandumBean memorandum;
    /**
     * 车台账信息
     */
    private CarStmentEntity carStment;

    /**
     * The start, middle and end dates are plain strings with no enforced format. lcarId is a
     * String here, while the outer carId is an Integer. Unlike the other Serializable nested
     * beans, this one does not implement Serializable.
     */
    @Data
    public static class PrepareDTOBean {
        /**
         * 结束时间
         */
        private String endDate;
        /**
         * 收车id
         */
        private String lcarId;
        /**
         * 中间时间
         */
        private String middleDate;
        /**
         * 整备人
         */
        private String prepareUser;
        /**
         * 整备人员id
         */
        private Integer prepareUserId;
        /**
         * 开始时间
         */
        private String startDate;

    }

    /**
     * sex is an Integer with no value mapping in this class. A null is possible until it is set.
     */
    @Data
    public static class OwnerDTOBean implements Serializable {
        /**
         * channelId
         */
        private String channelId;
        /**
         * 描述
         */
        private String description;
        /**
         * 姓名
         */
        private String name;
        /**
         * 备注名
         */
        private String nickName;
        /**
         * 电话号码
         */
        private String phone;
        /**
         * 性别
         */
        private Integer sex;
        /**
         * 存公众号二维码
         */
        private String wxCode;
        /**
         * 微信号
         */
        private String wxUrl;
        /**
         * The owner images are bare URL strings, not ImagesBean entries, so they carry no type or
         * sort order.
         */
        private List<String> images;
    }

    /**
     * Twelve Boolean flags record which documents have been received. selectCount and selectNess
     * are primitive ints, so they read as 0 rather than null when never set.
     */
    @Data
    public static class PapersDTOBean implements Serializable {
        /**
         * ci链接
         */
        private String ci;
        /**
         * ci金额
         */
        private Integer ciAmount;
        /**
         * clivta账号
         */
        private String clivta;
        /**
         * 新车指导码
         */
        private String newCar;
        /**
         * 已拿到车辆登记证（签字后车行名字和发票号与车行底单里的一直）
         */
        private Boolean papers_1;
        /**
         * 车钥匙
         */
        private Boolean papers_10;
        /**
         * 车辆使用说明书：
         */
        private Boolean papers_11;
        /**
         * 保险公司的转让登记
         */
        private Boolean papers_12;
        /**
         * 已拿到行驶证正本，行驶证副本照片
         */
        private Boolean papers_2;
        /**
         * 正式购车发票（车维修/保养的发票）
         */
        private Boolean papers_3;
        /**
         * 保险单一正一副
         */
        private Boolean papers_4;
        /**
         * 回厂单和车况表（签字）
         */
        private Boolean papers_5;
        /**
         * 购车发票联（车行底单）
         */
        private Boolean papers_6;
        /**
         * 过户单（签字和车行名字，发票号和车行底单一致）
         */
        private Boolean papers_7;
        /**
         * 交强险和车船税的缴纳证明
         */
        private Boolean papers_8;
        /**
         * 新车上市的合格证
         */
        private Boolean papers_9;
        /**
         * 定期检查指示器编号
         */
        private String regularCode;
        /**
         * 证件登记数量
         */
        private int selectCount;
        /**
         * 是否必填
         */
        private int selectNess;

        /**
         * Every one of the twelve flags starts as false, so a freshly built bean reports each
         * document as not received rather than null. Unboxing a getter result is therefore safe
         * until a setter passes null. This explicit no-arg constructor is the one Lombok leaves in
         * place.
         */
        public PapersDTOBean() {
            papers_1 = false;
            papers_10 = false;
            papers_11 = false;
            papers_12 = false;
            papers_2 = false;
            papers_3 = false;
            papers_4 = false;
            papers_5 = false;
            papers_6 = false;
            papers_7 = false;
            papers_8 = false;
            papers_9 = false;
        }
    }

    /**
     * lcarId is a String, matching PrepareDTOBean rather than the outer Integer carId.
     */
    @Data
    public static class MemorandumBean implements Serializable {
        /**
         * 备忘录备注内容
         */
        private String description;
        /**
         * 车辆id
         */
        private String lcarId;
        /**
         * The memorandum images are plain URL strings with no type or order attached.
         */
        private List<String> images;
    }

    /**
     * This has the same two fields as ImagesBean but lacks sortNum, and it is not Serializable.
     */
    @Data
    public static class CarPagersImagesBean {
        /**
         * 证件类型
         */
        private Integer resourcesType;
        /**
         * 资源链接
         */
        private String resourcesUrl;
    }

    @Data
    public static class CarSelfImagesBean {
        /**
         * 证件类型
         */
        private Integer resourcesType;
        /**
         * 资源链接
         */
        private String resourcesUrl;
    }

    /**
     * This is the element type of the carConditionImages, carPagersImages and carSelfImages lists.
     * sortNum is a nullable Integer, and nothing here sorts by it, so list order is whatever the
     * caller supplies.
     */
    @Data
    public static class ImagesBean implements Serializable {
        /**
         * 资源类型
         */
        private Integer resourcesType;
        /**
         * 资源链接
         */
        private String resourcesUrl;
        /**
         * 图片排序
         */
        private Integer sortNum;
    }
}
