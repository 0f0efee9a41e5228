/*
 * Holds the route path strings, one per screen, grouped by section comments into basic pages,
 * customers, queries, bookkeeping, store and class. Every value starts with a slash, its first
 * segment is either app or user, and most end in an Activity name. A constant's section and name
 * prefix do not fix its middle segment: PATH_BILL_CAR_MONEY lives under store, PATH_IMAGE_VIEW
 * under utils, and PATH_CUSTOMER_POOL sits in the bill group. Read the string itself before
 * relying on a grouping.
 */
package com.caldetec.iot.common.data.local;

/**
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant. Java copies the value into every class that reads it, so after a string here changes,
 * each caller must be recompiled or it keeps the old path. No two values are equal, so each
 * constant names a different route. A new constant keeps that only if its string differs from all
 * existing ones.
 */
public class RouterPath {

    // #####################################基础页面 Start#######################

    /**
     * 首页
     */
    public static final String PATH_HOME = "/app/HomeActivity";

    /**
     * 登录页
     */
    public static final String PATH_LOGIN = "/app/LoginActivity";

    /**
     * 扫描登录页
     */
    public static final String PATH_LOGIN_BY_QRCODE = "/app/LoginByQRCodeActivity";

    /**
     * 注册页
     */
    public static final String PATH_REGISTER = "/app/RegisterActivity";


    /**
     * 消息项目页（点击消息项目item跳转的页面）
     */
    public static final String PATH_MESSAGE_DETAIL = "/app/MessageItemActivity";


    /**
     * 自定义数据选择界面 无网络一个选择
     */
    public static final String PATH_SELECT_STRING = "/app/SelectListActivity";


    /**
     * 视频页
     */
    public static final String PATH_VIDEO = "/app/VideoActivity";


    /**
     * 个人信息页
     */
    public static final String PATH_USER = "/app/UserActivity";

    /**
     * 建议反馈
     */
    public static final String PATH_FEEDBACK = "/app/Feedback";

    /**
     * 关于我们
     */
    public static final String PATH_ABOUT = "/app/pager/AboutActivity";
    /**
     * 服务页
     */
    public static final String PATH_ABOUT_CALL = "/app/pager/ServiceActivity";

    /**
     * H5页
     */
    public static final String PATH_CORDOVA = "/app/CordovaActivity";

    /**
     * 本地Web
     */
    public static final String PATH_WEB = "/app/pager/WebActivity";
    // #####################################基础页面 End###########################


    // #####################################客户 Start###########################

    /**
     * 客户列表
     */
    public static final String PATH_CUSTOMER_LIST = "/app/customer/CustomerListActivity";

    /**
     * 创建进度
     */
    public static final String PATH_CUSTOMER_CREATE_PROGRESS = "/app/customer/CreateProgressActivity";

    // #####################################客户 End#################################


    // #####################################查询 Start#############################

    /**
     * VIN查询
     */
    public static final String PATH_FIND_VIN = "/app/find/SearchVinActivity";

    /**
     * 违章查询
     */
    public static final String PATH_FIND_BREAK = "/app/find/SearchBreakActivity";


    /**
     * 贷款查询
     */
    public static final String PATH_FIND_LOAN = "/app/find/LoadActivity";

    // #####################################查询 End###############################


    // #####################################记账 Start#############################

    /**
     * 首页
     */
    public static final String PATH_BILL_MANAGER = "/app/bill/BillManagerActivity";

    /**
     * 小记
     */
    public static final String PATH_BILL_MEMO = "/app/bill/MemoActivity";

    /**
     * 客户地址列表
     */
    public static final String PATH_BILL_ADDRESS = "/app/bill/BillAddressListActivity";

    /**
     * VIN 码确认
     */
    public static final String PATH_VIN_CONFIRM = "/app/bill/VinConfirmActivity";

    /**
     * 新的账单
     */
    public static final String PATH_BILL_CREATE = "/app/bill/BillCreateActivity";

    /**
     * 账单列表
     */
    public static final String PATH_BILL_LIST = "/app/bill/BillListActivity";

    /**
     * 账单列表选择
     */
    public static final String PATH_BILL_SELECT_LIST = "/app/bill/BillSelectListActivity";

    /**
     * 账单消息查看
     */
    public static final String PATH_BILL_NOTICE = "/app/bill/NoticeActivity";

    /**
     * 记账审核
     */
    public static final String PATH_BILL_APPROVAL_SETTING = "/app/bill/BillApprovalSettingActivity";

    /**
     * Unlike the entries around it, this path's last segment has no Activity suffix, as with
     * PATH_FEEDBACK and PATH_BILL_MEMBER_INCOME. The string alone therefore gives no class name to
     * search for. It has no description comment, but its section places it among the bookkeeping
     * routes.
     */
    public static final String PATH_BILL_WARN_PERMISSION = "/app/bill/BillWarnPermission";

    /**
     * 添加车辆收入
     */
    public static final String PATH_BILL_CAR_ADD_INCOME = "/app/bill/CreateCarIncomeActivity";
    /**
     * 添加车辆费用
     */
    public static final String PATH_BILL_CAR_ADD_PAY = "/app/bill/CreateCarPayActivity";
    /**
     * 车辆流水
     */
    public static final String PATH_BILL_CAR_RECORD = "/app/bill/CarRecordActivity";
    /**
     * 预警
     */
    public static final String PATH_BILL_CAR_WARN = "/app/bill/BillCarWarnActivity";

    /**
     * 车辆合伙人
     */
    public static final String PATH_BILL_PARTNER_LIST = "/app/bill/CarPartnerListActivity";
    /**
     * 添加车辆合伙人
     */
    public static final String PATH_BILL_CAR_ADD_PARTNER = "/app/bill/CreateCarPartnerActivity";


    /**
     * 测试隐患\维修\回访界面
     */
    public static final String PATH_BILL_REPAIR = "/app/bill/RepairActivity";
    /**
     * 客户池
     */
    public static final String PATH_CUSTOMER_POOL = "/app/bill/CustomerPoolActivity";

    /**
     * 记账提醒 今日送修、归还等
     */
    public static final String PATH_BILL_RECORD = "/app/bill/BillRecordActivity";


    /**
     * 员工管理
     */
    public static final String PATH_BILL_MEMBER = "/app/bill/BillMemberActivity";

    /**
     * 邀请图片显示
     */
    public static final String PATH_IMAGE_INVITE = "/app/bill/CodeImageActivity";

    /**
     * 品牌列表
     */
    public static final String PATH_BILL_ITEM_LIST = "/app/bill/BillItemActivity";

    /**
     * 品牌修改添加
     */
    public static final String PATH_BILL_ITEM_EDIT = "/app/bill/BillItemEditActivity";

    /**
     * 客戶管理
     */
    public static final String PATH_BILL_CUSTOMER_MANAGER = "/app/bill/CustomerManagerActivity";

    /**
     * 客戶更换车辆
     */
    public static final String PATH_BILL_RECORD_CAR = "/app/bill/RecordCarActivity";
    /**
     * 交车
     */
    public static final String PATH_BILL_SEND_LIST = "/app/bill/SendListActivity";
    /**
     * 车贷公司
     */
    public static final String PATH_BILL_LOAN_COMPANY = "/app/bill/LoanCompanyActivity";
    /**
     * 图片
     */
    public static final String PATH_IMAGE_VIEW = "/app/utils/PaperImageActivity";
    /**
     * 添加流水
     */
    public static final String PATH_BILL_MEMBER_INCOME = "/app/bill/billMemberIncome";


    /**
     * 车辆记账首页
     */
    public static final String PATH_BILL_CAR_LIST = "/app/bill/BillCarListActivity";


    /**
     * 对私账单
     */
    public static final String PATH_BILL_MEMBER_DETAIL = "/app/bill/BillMemberDetailActivity";
    /**
     * 昨日逾期未还
     */
    public static final String PATH_BILL_FAIL_CUSTOMER = "/app/bill/FailCustomerListActivity";
    /**
     * 包共享
     */
    public static final String PATH_BILL_CAR_MONEY = "/app/store/CarMoneyActivity";

    /**
     * 看操作记录
     */
    public static final String PATH_BILL_CAR_LOG = "/app/bill/LogActivity";

    /**
     * 驾邦成员选择
     */
    public static final String PATH_BILL_MEMBER_LIST = "/app/bill/BillMemberListActivity";

    /**
     * 驾邦单据编辑
     */
    public static final String PATH_BILL_EDIT_INCOME = "/app/bill/RecordIncomeActivity";

    /**
     * 驾邦单据编辑
     */
    public static final String PATH_BILL_EDIT_PAY = "/app/bill/RecordPayActivity";

    /**
     * 管理员工权限页面
     */
    public static final String PATH_BILL_SETTING_PERMISSION = "/app/bill/BillSettingPermissionActivity";

    // #####################################记账 End###############################


    // #####################################店铺 Start###############################

    /**
     * 广告管理页面
     */
    public static final String PATH_STORE_MANAGER = "/app/store/StoreManagerActivity";

    /**
     * 锁库送库列表
     */
    public static final String PATH_STORE_SALE = "/app/store/StoreSaleActivity";

    /**
     * 锁库送库预览
     */
    public static final String PATH_STORE_SHARE = "/app/store/StoreShareActivity";
    /**
     * 汽车品牌选择页面
     */
    public static final String PATH_STORE_BRANDS = "/app/store/CarBrandActivity";

    /**
     * 添加车辆页面
     */
    public static final String PATH_STORE_ADD_CAR = "/app/store/AddCarActivity";

    /**
     * 添加车辆配车主页面
     */
    public static final String PATH_STORE_ADD_CAR_OWNER = "/app/store/AddCarOwnerActivity";

    /**
     * 汽车详情页面
     */
    public static final String PATH_STORE_CAR_DETAIL = "/app/store/CarDetailActivity";
    /**
     * 汽车详情页编辑页面
     */
    public static final String PATH_STORE_CAR_INFO = "/app/store/CarInfoActivity";

    /**
     * 软件售后列表界面
     */
    public static final String PATH_STORE_SOLVE = "/app/store/SolveListActivity";

    /**
     * 软件售后列时间选择提示界面
     */
    public static final String PATH_STORE_STMENT = "/app/store/StoreStmentActivity";


    /**
     * 广告素材新建页面
     */
    public static final String PATH_ADD_DATUM = "/app/store/AddDatumActivity";

    /**
     * 记录文字显示界面
     */
    public static final String PATH_STORE_SOFT_TEXT = "/app/store/StoreSoftTextActivity";


    /**
     * 记录列表
     */
    public static final String PATH_STORE_SOFT_LIST = "/app/store/SoftListActivity";

    /**
     * 记录详情展示
     */
    public static final String PATH_STORE_SOFT_DETAIL = "/app/store/SoftDetailActivity";

    /**
     * 地址管理
     */
    public static final String PATH_STORE_ADDRESS = "/app/store/AddressManagerActivity";

    /**
     * 地址编辑页
     */
    public static final String PATH_STORE_ADDRESS_EDIT = "/app/store/AddressEditActivity";

    /**
     * 地址选择地图页
     */
    public static final String PATH_STORE_MAP = "/app/store/StoreMapActivity";

    /**
     * 添加客户
     */
    public static final String PATH_STORE_CUSTOMER_CREATE = "/app/store/CustomerCreateActivity";

    /**
     * 添加想要车辆
     */
    public static final String PATH_STORE_SHOP_ADD_CAR = "/app/store/AddShopCarActivity";

    /**
     * 广告模板预览
     */
    public static final String PATH_STORE_POSTER = "/app/store/PosterPreviewActivity";

    /**
     * 店铺资料添加
     */
    public static final String PATH_STORE_STORE_INVENTORY = "/app/store/InventoryDetailActivity";
    /**
     * 店铺资料
     */
    public static final String PATH_STORE_STORE_INVENTORY_LIST = "/app/store/InventoryListActivity";

    /**
     * 店铺合作商列表
     */
    public static final String PATH_STORE_STORE_LIST = "/app/store/StoreListActivity";
    /**
     * 店铺合作详情
     */
    public static final String PATH_STORE_STORE_COOPERATION_DETAIL = "/app/store/CooperationDetailActivity";
    /**
     * 耗材管理
     */
    public static final String PATH_STORE_STORE_COST_LIST = "/app/store/CostListActivityActivity";
    /**
     * 图片展示
     */
    public static final String PATH_STORE_IMG = "/app/store/StoreImgListActivity";
    /**
     * 分享海报展示
     */
    public static final String PATH_STORE_SHARE_PIC = "/app/store/SharePicActivity";

    /**
     * 图片拍照管理
     */
    public static final String PATH_STORE_PHOTO_MANAGER = "/app/store/PhotoManagerActivity";

    /**
     * 图片下载
     */
    public static final String PATH_DOWNLOAD_IMG = "/app/store/DownloadImageActivity";


    /**
     * 员工管理
     */
    public static final String PATH_STORE_MEMBER = "/app/store/StoreMemberListActivity";

    /**
     * 员工权限
     */
    public static final String PATH_STORE_MEMBER_PERMISSION = "/app/store/StoreMemberPermissionActivity";

    /**
     * 公告
     */
    public static final String PATH_STORE_NOTICE = "/app/store/ShopNoticeActivity";

    // #####################################店铺 End###############################


    // #####################################课堂 Start#############################

    /**
     * 专栏 子项目列表页
     */
    public static final String PATH_CLASS_VIDEO_DETAIL = "/user/ClassVideoDetailActivity";

    // #####################################课堂 End###############################
}
