package cn.zalnolin.carstore.data.remote;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.AddShopCarEntity;
import cn.zalnolin.carstore.data.entity.AddressEntity;
import cn.zalnolin.carstore.data.entity.AppVersionEntity;
import cn.zalnolin.carstore.data.entity.ApprovaRequest;
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.data.entity.BillAccountEntity;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.BillPermissionEntity;
import cn.zalnolin.carstore.data.entity.BillRemindEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.BillSyncEntity;
import cn.zalnolin.carstore.data.entity.CarBrandDetailEntity;
import cn.zalnolin.carstore.data.entity.CarBrandEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.CarGearEntity;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.CarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;
import cn.zalnolin.carstore.data.entity.CarWarnEntity;
import cn.zalnolin.carstore.data.entity.CarWarnPermissionEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.data.entity.CustomerProgressEntity;
import cn.zalnolin.carstore.data.entity.CustomerStateEntity;
import cn.zalnolin.carstore.data.entity.EditShopEntity;
import cn.zalnolin.carstore.data.entity.FeedbackEntity;
import cn.zalnolin.carstore.data.entity.InviteEntity;
import cn.zalnolin.carstore.data.entity.LogEntity;
import cn.zalnolin.carstore.data.entity.LoginRequest;
import cn.zalnolin.carstore.data.entity.MemberDetailEntity;
import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;
import cn.zalnolin.carstore.data.entity.MemberPermissionEntity;
import cn.zalnolin.carstore.data.entity.MessageEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.MsgEntity;
import cn.zalnolin.carstore.data.entity.MsgItemEntity;
import cn.zalnolin.carstore.data.entity.OpenNoticeEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.PackageEntity;
import cn.zalnolin.carstore.data.entity.ProfitEntity;
import cn.zalnolin.carstore.data.entity.ProtocolEntity;
import cn.zalnolin.carstore.data.entity.SendCarEntity;
import cn.zalnolin.carstore.data.entity.ShopCarEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.data.entity.SmsEntity;
import cn.zalnolin.carstore.data.entity.SoftEntity;
import cn.zalnolin.carstore.data.entity.SoftListEntity;
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreImgEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.data.entity.SystemNoticeEntity;
import cn.zalnolin.carstore.data.entity.TemplateEntity;
import cn.zalnolin.carstore.data.entity.TokenEntity;
import cn.zalnolin.carstore.data.entity.UploadEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.data.entity.UserPackageEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;

import com.caldetec.iot.common.data.entity.DataResponseExt;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Restful API 接口
 */
public interface HttpApi {

    // 获取验证码
    @POST("sms")
    Single<Object> getCode(@Body SmsEntity request);

    // 登陆
    @POST("system/token/sms")
    Single<TokenEntity> loginByCode(@Body LoginRequest request);

    // 获取个人信息
    @GET("users/$self/info")
    Single<UserEntity> getUserInfo(@Header("Authorization") String token);

    // 编辑个人信息
    @PUT("users/$self/info")
    Single<Object> setUserInfo(@Header("Authorization") String token, @Body UserEntity userEntity);

    // 获取单个账本
    @GET("ledgers/current")
    Single<BillEntity.CollectionBean> getCurrentBill(@Header("Authorization") String token);

    // 获取账本列表
    @GET("ledgers/my")
    Single<BillEntity> getBillList(@Header("Authorization") String token);

    // 设置当前账本身份
    @PUT("ledgers/{id}/admin")
    Single<Object> billChangeAdmin(@Header("Authorization") String token, @Path("id") String id, @Body BaseCreateRequest changeAdmin);

    // 编辑账本
    @PUT("ledgers/{id}")
    Single<Object> editBill(@Header("Authorization") String token, @Path("id") String id, @Body BaseCreateRequest bill);

    // 创建账本
    @POST("ledgers")
    Single<Object> createBill(@Header("Authorization") String token, @Body BaseCreateRequest bill);

    // 获取账本成员列表
    @GET("ledger/members/{ledgerId}")
    Single<BillMemberEntity> getMemberList(@Header("Authorization") String token, @Path("ledgerId") String id);

    // 设置审核通过
    @PUT("ledger/members")
    Single<Object> billMemberPass(@Header("Authorization") String token, @Body CheckUserEntity entity);

    // 删除账本
    @DELETE("ledgers/{id}")
    Single<Object> deleteBill(@Header("Authorization") String token, @Path("id") String id);

    // 切换账本
    @PUT("ledgers/switch")
    Single<Object> switchBill(@Header("Authorization") String token, @Body ApprovaRequest approvaRequest);

    // 删除成员
    @DELETE("ledger/members/{id}")
    Single<Object> deleteStoreMember(@Header("Authorization") String token, @Path("id") String id);

    // 退出账本
    @DELETE("ledger/members/quit")
    Single<Object> quitBill(@Header("Authorization") String token);

    // 获取成员收支
    @GET("ledger/cars/{id}/member-pay-income")
    Single<MemberMoneyEntity> getMemberMoney(@Header("Authorization") String token, @Path("id") String id);

    // 获取成员收支详情
    @GET("ledger/cars/{id}/member-pay-income/detail")
    Single<MemberDetailEntity> getMemberDetail(@Header("Authorization") String token, @Path("id") String id,
                                               @QueryMap Map<String, Object> query);

    // 邀请账本成员
    @POST("ledger/members")
    Single<Object> inviteBillMember(@Header("Authorization") String token, @Body InviteEntity invite);

    // 邀请账本二维码
    @GET("ledger/members/invite/img")
    Single<UrlEntity> getMemberUrl(@Header("Authorization") String token);

    // 设置账本数据权限
    @PUT("shop/members/bill/permission")
    Single<Object> setMemberPermission(@Header("Authorization") String token, @Body List<MemberPermissionEntity> permissions);

    // 获取车源缺陷信息
    @GET("ledger/car/warn/{lCarId}")
    Single<CarWarnEntity> getCarWarn(@Header("Authorization") String token, @Path("lCarId") String carId);

    // 提交车源缺陷信息
    @POST("ledger/car/warn")
    Single<Object> sendCarWarn(@Header("Authorization") String token, @Body CarWarnEntity warn);

    // 成员设置缺陷信息权限
    @PUT("ledger/members/car/warn/permission")
    Single<Object> setMemberWarn(@Header("Authorization") String token, @Body List<CarWarnPermissionEntity> permissions);

    // 获取收入支出列表
    @GET("pay-income/items")
    Single<List<BillItemEntity>> getBillItemList(@Header("Authorization") String token, @Query("itemType") int type);

    // 获取贷款公司列表
    @GET("ledger/car/loancompany")
    Single<List<BillItemEntity>> getLoanCompanyList(@Header("Authorization") String token);

    // 添加收入支出项目
    @POST
    Single<Object> addBillItem(@Header("Authorization") String token, @Url String url, @Body BillItemEntity itemEntity);

    // 移除支出收入项目
    @DELETE("pay-income/items/car/income/{id}")
    Single<Object> deleteBillItemList(@Header("Authorization") String token, @Path("id") String id);

    // 支出收入新增项目
    @POST("pay-income/items/car/pay")
    Single<Object> addBillPayItem(@Header("Authorization") String token, @Body BillItemEntity itemEntity);

    // 设置收入支出列表排序
    @POST("pay-income/items/car/income/sort")
    Single<Object> setBillItemSort(@Header("Authorization") String token, @Body List<BillItemEntity> billItems);

    // 获取车源列表
    @GET("ledger-car/report/list")
    Single<List<BillCarEntity>> getBillCarList(@Header("Authorization") String token, @QueryMap Map<String, Object> parms);

    // 获取车源列表
    @GET("ledger-car/report/list")
    Single<List<BillCarEntity>> getBillCarList(@Header("Authorization") String token, @Query("ledgerId") String ledgerId, @Query("type") int saleStatus, @QueryMap Map<String, Object> parms);

    // 审核相关
    // 获取审核设置
    @GET("ledger/approva/{id}/approvaltype")
    Single<ApprovalUser> getApprovalUser(@Header("Authorization") String token, @Path("id")String id);

    // 设置审核
    @PUT("ledger/approva/type")
    Single<Object> setApprovalType(@Header("Authorization") String token, @Body ApprovalUser approvalUser);

    // 添加审核人
    @POST("ledger/approva")
    Single<Object> addApprova(@Header("Authorization") String token, @Body ApprovalUser.ApprovasBean approvaRequest);

    // 删除审核人
    @DELETE("ledger/approva/{id}")
    Single<Object> deleteApprova(@Header("Authorization") String token, @Path("id")String id);

    // 审核车辆支出
    @PUT("ledger/car/pay/{id}/check")
    Single<Object> billCarCheck(@Header("Authorization") String token, @Path("id")String id,
                                @Body CheckUserEntity entity);

    // 审核账本支出
    @PUT("ledger-pays/{id}/check")
    Single<Object> setUserCheck(@Header("Authorization") String token, @Body CheckUserEntity entity,
                                @Path("id") String id);

    // 获取账本普通交易组成报表
    @GET("pay-income/report/list")
    Single<BillReportListEntity> getReportList(@Header("Authorization") String token, @QueryMap Map<String, Object> params);

    // 获取车辆信息
    @GET("ledger/cars/{id}")
    Single<AddCarInfoEntity> getCar(@Header("Authorization") String token, @Path("id") String lCarId);

    // 删除车辆
    @DELETE("ledger/cars/{id}")
    Single<Object> deleteCar(@Header("Authorization") String token, @Path("id") String id);

    // 获取账本通知
    @GET("ledger/notice/{ledgerId}")
    Single<ShopNoticeEntity> getBillNotice(@Header("Authorization") String token, @Path("ledgerId") String id);

    // 开启账本通知
    @PUT("ledger/notice/{ledgerId}/btn")
    Single<Object> openNotice(@Header("Authorization") String token, @Body OpenNoticeEntity entity,
                              @Path("ledgerId") String id);

    // 发送通知
    @POST
    Single<Object> sendShopNotice(@Header("Authorization") String token, @Url String url, @Body ShopNoticeEntity entity);

    // 获取单车账本备忘录
    @GET("ledger/car/memorandum/{lCarId}")
    Single<AddCarInfoEntity.MemorandumBean> getMemo(@Header("Authorization") String token, @Path("lCarId") String id);

    // 获取车辆日志
    @GET("ledger/car/log/{id}")
    Single<List<LogEntity>> getCarLog(@Header("Authorization") String token, @Path("id") String id);

    // 获取账本车辆归属人信息
    @GET("ledger/car/owner/{lCarId}")
    Single<AddCarInfoEntity.OwnerDTOBean> getOwner(@Header("Authorization") String token, @Path("lCarId") String id);

    // 编辑账本车辆归属人信息
    @PUT("ledger/car/owner/{lCarId}")
    Single<Object> editCarOwner(@Header("Authorization") String token, @Path("lCarId") String id,
                                @Body AddCarInfoEntity.OwnerDTOBean owner);

    // 获取账本车辆合作人列表
    @GET("ledger/car/partners/{lCarId}/list")
    Single<List<CarPartnerEntity>> getCarPartnerList(@Header("Authorization") String token, @Path("lCarId") String id);

    // 获取账本车辆地址列表
    @GET("ledger/car/garages")
    Single<List<AddressEntity>> getAddressList(@Header("Authorization") String token);

    // 获取账本收支列表
    @GET("ledger/car/income/{lCarId}/list")
    Single<List<CarIncomeEntitiy>> getCarIncomeList(@Header("Authorization") String token, @Path("lCarId") String lCarId);

    // 获取账本分账详情
    @GET("ledger/cars/{id}/account")
    Single<BillAccountEntity> getBillAccount(@Header("Authorization") String token, @Path("id") String id);

    // 获取账本支出列表
    @GET("ledger/car/pay/{lCarId}/list")
    Single<List<CarPayEntity>> getCarPayList(@Header("Authorization") String token, @Path("lCarId") String lCarId);

    // 账本编辑车源
    @PUT("ledger/cars/{id}")
    Single<Object> editCar(@Header("Authorization") String token, @Path("id") String id, @Body AddCarInfoEntity entity);

    // 账本添加车源
    @POST("ledger/cars")
    Single<Object> addCard(@Header("Authorization") String token, @Body AddCarInfoEntity entity);

    // 获取品牌
    @GET("car/brands")
    Single<List<CarBrandEntity>> getCarBrands();

    // 获取车系
    @GET("car/{carId}/mfrs")
    Single<List<CarBrandStyleEntity>> getCarStyles(@Path("carId") int id);

    // 获取车型
    @GET("car/{carId}/models")
    Single<List<CarBrandDetailEntity>> getCarDetailList(@Path("carId") int id, @QueryMap Map<String, Object> query);

    // OCR识别
    @Multipart
    @POST("car/orc")
    Single<OrcCodeEntity> getCarInfo(@Header("Authorization") String token, @Part("description") RequestBody description,
                                     @Part MultipartBody.Part file);

    // 获取车型信息
    @GET("car/{carId}/infos")
    Single<CarInfoEntity> getCarInfo(@Header("Authorization") String token, @Path("carId") int id);

    // 获取排量和变速箱
    @GET("car/{carId}/displacement/geartype")
    Single<CarGearEntity> getCarGear(@Path("carId") int id);

    // 获取城市车牌
    @GET("car/cityplate")
    Single<CarPlateEntity> getCarPlate(@Header("Authorization") String token, @QueryMap Map<String, Object> query);

    // 获取账本车辆挂靠过户
    @GET("ledger/car/stment/{id}")
    Single<CarStmentEntity> getStmemt(@Header("Authorization") String token, @Path("id") String id);

    // 获取账本车辆收入
    @GET("ledger/car/income/{id}")
    Single<CarIncomeEntitiy> getCarIncome(@Header("Authorization") String token, @Path("id") String id);

    // 账本车辆支出信息
    @GET("ledger/car/pay/{id}")
    Single<CarPayEntity> getCarPay(@Header("Authorization") String token, @Path("id") String id);

    // 管理员创建账本收入项目
    @POST("ledger-incomes")
    Single<Object> createBillIncome(@Header("Authorization") String token, @Body BillIncomeEntity entity);

    // 管理员编辑账本收入项目
    @PUT("ledger-incomes/{id}")
    Single<Object> editBillIncome(@Header("Authorization") String token, @Path("id") String id, @Body BillIncomeEntity entity);

    // 获取账本收入项目
    @GET("ledger-incomes/{id}")
    Single<BillIncomeEntity> getBillIncome(@Header("Authorization") String token, @Path("id") String id);

    // 管理员删除账本收入项目
    @DELETE("ledger-incomes/{id}")
    Single<Object> deleteBillIncome(@Header("Authorization") String token, @Path("id") String id);

    // 管理员创建账本支出项目
    @POST("ledger-pays")
    Single<Object> createBillPay(@Header("Authorization") String token, @Body BillPayEntity entity);

    // 管理员编辑账本支出项目
    @PUT("ledger-pays/{id}")
    Single<Object> editBillPay(@Header("Authorization") String token, @Path("id") String id, @Body BillPayEntity entity);

    // 获取账本支出项目
    @GET("ledger-pays/{id}")
    Single<BillPayEntity> getBillPay(@Header("Authorization") String token, @Path("id") String id);

    // 管理员删除账本支出项目
    @DELETE("ledger-pays/{id}")
    Single<Object> deleteBillPay(@Header("Authorization") String token, @Path("id") String id);

    // 管理员创建车辆收入项目
    @POST("ledger/car/income")
    Single<Object> createCarIncome(@Header("Authorization") String token, @Body CarIncomeEntitiy carIncome);

    // 管理员编辑车辆收入项目
    @PUT("ledger/car/income/{id}")
    Single<Object> editCarIncome(@Header("Authorization") String token, @Path("id") String id, @Body CarIncomeEntitiy carIncome);

    // 管理员删除车辆收入项目
    @DELETE("ledger/car/income/{id}")
    Single<Object> deleteCarIncome(@Header("Authorization") String token, @Path("id") String id);

    // 管理员创建车辆支出项目
    @POST("ledger/car/pay")
    Single<Object> createCarPay(@Header("Authorization") String token, @Body CarPayEntity carPay);

    // 管理员编辑车辆支出项目
    @PUT("ledger/car/pay/{id}")
    Single<Object> editCarPay(@Header("Authorization") String token, @Path("id") String id, @Body CarPayEntity carPay);

    // 管理员删除车辆支出项目
    @DELETE("ledger/car/pay/{id}")
    Single<Object> deleteCarPay(@Header("Authorization") String token, @Path("id") String id);

    // 设置账本数据权限
    @PUT
    Single<Object> editBillPermission(@Header("Authorization") String token, @Url String url, @Body List<BillPermissionEntity> list);

    // 编辑合作人
    @PUT("ledger/car/partners/{id}")
    Single<Object> editCarPartner(@Header("Authorization") String token, @Body CarPartnerEntity partnerEntity,
                                  @Path("id") String id);

    // 添加合作人
    @POST("ledger/car/partners")
    Single<Object> addCarPartner(@Header("Authorization") String token, @Body CarPartnerEntity partnerEntity);

    // 添加车辆地址
    @POST("ledger/car/garages")
    Single<Object> addCarAddress(@Header("Authorization") String token, @Body AddressEntity addressEntity);

    // 编辑车辆地址
    @PUT("ledger/car/garages/{id}")
    Single<Object> editBillAddress(@Header("Authorization") String token, @Path("id") String id,
                                   @Body AddressEntity addressEntity);

    // 获取账本交易报表
    @GET("pay-income/report/total/CurrentMonth")
    Single<MonthPayEntity> getMonthPay(@Header("Authorization") String token,
                                       @Query("ledgerId") String ledgerId);

    // 获取账本分润报表
    @GET("ledger-car/report/members-profits")
    Single<ProfitEntity> getProfit(@Header("Authorization") String token,
                                   @Query("ledgerId") String ledgerId);

    // 获取店铺基本信息
    @GET("minshop/my")
    Single<StoreListEntity> getStoreList(@Header("Authorization") String token);

    // 创建店铺基本信息
    @POST("minshop")
    Single<Object> addStore(@Header("Authorization") String token, @Body StoreListEntity.CollectionBean bean);

    // 切换当前店铺
    @PUT("minshop/switch")
    Single<Object> switchStore(@Header("Authorization") String token, @Body StoreCurrentEntity.AddressBean entity);

    // 删除店铺基本信息
    @DELETE("minshop/{id}")
    Single<Object> deleteShop(@Header("Authorization") String token, @Path("id") String id);

    // 获取当前店铺信息
    @GET("minshop/current")
    Single<StoreCurrentEntity> getStoreCurrent(@Header("Authorization") String token);

    // 编辑当前店铺信息
    @PUT("minshop/{id}/{type}")
    Single<Object> editShopManager(@Header("Authorization") String token, @Path("id") String id,
                                   @Path("type") String type, @Body EditShopEntity entity);

    // 编辑当前店铺信息
    @PUT("minshop/{id}/shopaddress")
    Single<Object> editStoreAddress(@Header("Authorization") String token, @Path("id") String id,
                                    @Body EditShopEntity entity);

    // 当前店铺设置管理员
    @PUT("minshop/{id}/admin")
    Single<Object> storeTurnAdmin(@Header("Authorization") String token, @Path("id") String id, @Body StoreCurrentEntity entity);

    // 获取店铺成员列表
    @GET("shop/members")
    Single<StoreMemberEntity> getStoreMember(@Header("Authorization") String token);

    // 审核店铺成员
    @PUT("shop/members")
    Single<Object> memberPass(@Header("Authorization") String token, @Body CheckUserEntity checkUserEntity);

    // 删除店铺成员
    @DELETE("shop/members/{id}")
    Single<Object> deleteShopMember(@Header("Authorization") String token, @Path("id") String id);

    // 退出店铺
    @DELETE("shop/members/quit")
    Single<Object> quitShop(@Header("Authorization") String token);

    // 邀请店铺成员
    @POST("shop/members")
    Single<Object> inviteStoreMember(@Header("Authorization") String token, @Body InviteEntity entity);

    // 得到店铺二维码
    @GET("shop/members/invite/img")
    Single<UrlEntity> getShopCode(@Header("Authorization") String token);

    // 获取店铺易记本
    @GET("shop/softtext/{type}/{id}")
    Single<SoftListEntity> getSoftList(@Header("Authorization") String token, @Path("type") String typeCode,
                                       @Path("id") String category);

    // 发布易记本
    @POST("shop/softtext")
    Single<Object> sendSoft(@Header("Authorization") String token, @Body SoftEntity entity);

    // 获取地址列表
    @GET("shop/address")
    Single<List<StoreAddressEntity>> getStoreAddressList(@Header("Authorization") String token);

    // 添加地址列表
    @POST("shop/address")
    Single<Object> addStoreAddress(@Header("Authorization") String token, @Body StoreAddressEntity entity);

    // 编辑地址列表
    @PUT("shop/address/{id}")
    Single<Object> editStoreAddress(@Header("Authorization") String token, @Body StoreAddressEntity entity,
                                    @Path("id") String id);

    // 获取新车
    @GET("intranet/new-cars")
    Single<String> getNewCar(@Header("Authorization") String token);

    // 获取店铺通知
    @GET("shop/notice")
    Single<ShopNoticeEntity> getStoreNotice(@Header("Authorization") String token);

    // 获取模板列表
    @GET("template")
    Single<TemplateEntity> getTemplate(@Header("Authorization") String token);

    // 获得当前绑定模板
    @GET("minshop/cars/{carId}/template")
    Single<String> getCarTemplate(@Header("Authorization") String token, @Path("carId") String id);


    // 获取系统公告
    @GET("bulletins")
    Single<SystemNoticeEntity> getSystemNotice(@Header("Authorization") String token);

    // 获取公告消息
    @GET("bulletins")
    Single<MessageEntity> getMessages(@Header("Authorization") String token);

    // 工具箱-对接车源
    @POST("minshop/cars")
    Single<Object> addShopCar(@Header("Authorization") String token, @Body AddShopCarEntity entity);

    // 获取车源列表
    @GET("H5/shop/car-list")
    Single<List<BillCarEntity>> getStoreCarList(@Header("Authorization") String token,
                                                @QueryMap(encoded = true) Map<String,Object> params);

    // 获取车源信息
    @GET("H5/shop/cars/{carId}")
    Single<AddCarInfoEntity> getStoreCar(@Header("Authorization") String token, @Path("carId") String id);

    // 移除店铺车源
    @DELETE("minshop/cars/{carId}/remove")
    Single<Object> deleteShopCar(@Header("Authorization") String token, @Path("carId") String id);

    // 编辑车源信息
    @PUT("minshop/cars")
    Single<Object> editShopCar(@Header("Authorization") String token, @Body ShopCarEntity entity);

    // 提交发送车源
    @PUT("ledger/cars/{id}/send")
    Single<Object> sendCar(@Header("Authorization") String token, @Path("id") String id, @Body SendCarEntity entity);

    // 删除照片
    @DELETE("ledger/car/images/{id}")
    Single<Object> deleteImage(@Header("Authorization") String token, @Path("id") String id);

    // 提交车辆照片
    @POST("ledger/car/images/{lCarId}/{resourcesItem}")
    Single<Object>  postCarImage(@Header("Authorization") String token, @Path("lCarId") String lCarId,
                                 @Path("resourcesItem") int resourcesItem, @Body List files);

    // 创建客户
    @POST("crm/client")
    Single<Object> createCustomer(@Header("Authorization") String token, @Body CustomerEntity entity);

    // 获取客户详情
    @GET("crm/client/{id}")
    Single<CustomerEntity> getCustomer(@Header("Authorization") String token, @Path("id") String id);

    // 获取我的客户
    @GET("crm/client/my")
    Single<List<CustomerEntity>> getMyCustomerList(@Header("Authorization") String token);

    // 获取公共客户
    @GET("crm/client/public")
    Single<List<CustomerEntity>> getCustomerList(@Header("Authorization") String token);

    // 获取失败客户
    @GET("crm/client/fail")
    Single<List<CustomerEntity>> getFailCustomerList(@Header("Authorization") String token);

    // 编辑客户
    @PUT("crm/client/{id}")
    Single<Object> editCustomer(@Header("Authorization") String token, @Path("id") String id,
                                @Body CustomerEntity status);

    // 客户例表状态数量统计
    @GET("crm/client/state")
    Single<CustomerStateEntity> getCustomerState(@Header("Authorization") String token);

    // 添加跟进详情
    @POST("crm/client/follow")
    Single<Object> createCustomerProgress(@Header("Authorization") String token, @Body CustomerProgressEntity entity);

    // 意见反馈
    @POST("crm/suggest/app")
    Single<Object> feedback(@Header("Authorization") String token, @Body FeedbackEntity entity);

    // 获取模板内容
    @GET("template/{templateId}/transform")
    Single<String> getTemplateContent(@Header("Authorization") String token, @Path("templateId") String id,
                                      @Query("a102") String sendTime, @Query("a103") String carNumber,
                                      @Query("a104") String plateNumber, @Query("a105") String carName,
                                      @Query("a106") String carInfo, @Query("carId") String carId);

    // 批量上传图片
    @Multipart
    @POST("sys/common/uploads")
    Single<UploadEntity> uploadList(@Header("Authorization") String token,
                                    @Part("description") RequestBody description,
                                    @Part List<MultipartBody.Part> files);

    // 上传图片
    @Multipart
    @POST("sys/common/img/upload")
    Single<UploadEntity> upload(@Header("Authorization") String token,
                                    @Part("description") RequestBody description,
                                    @Part MultipartBody.Part file);

    // 上传文件
    @Multipart
    @POST
    Observable<DataResponseExt<String, Object>> uploadFile(@Url String url,
                                                           @Part("description") RequestBody description,
                                                           @Part MultipartBody.Part file);

    // 获取软件版本
    @GET("app/version/android")
    Single<AppVersionEntity> getAppVersion(@Header("Authorization") String token);

    // 版本协议
    @GET("crm/protocol")
    Single<ProtocolEntity> getProtocol(@Header("Authorization") String token);

    // 获得车辆信息
    @GET("ledger/cars/vin/{vinCode}")
    Single<VinCarInfoEntity> getVinCar(@Header("Authorization") String token, @Path("vinCode") String vinCode);

    // 添加推送用户
    @POST("user/mobiles")
    Single<Object> addPushUser(@Header("Authorization") String token, @Body AddPushRequest request);

    // 获得系统消息列表
    @GET("message/index")
    Single<List<MsgEntity>> getMsgList(@Header("Authorization") String token);

    // 获得系统消息详情
    @GET("message/{mainId}")
    Single<MsgItemEntity> getMsgItem(@Header("Authorization") String token, @Path("mainId") String mainId);

    // 获得系统消息详情
    @GET("message/sys")
    Single<MsgItemEntity> getSysMsgItem(@Header("Authorization") String token);

    // 挂靠过户信息
    @POST("ledger/car/stment")
    Single<Object> carStment(@Header("Authorization") String token, @Body CarStmentEntity request);

    // 本月车源
    @GET("ledger-car/report/total")
    Single<MonthCarEntity> getMonthCar(@Header("Authorization") String token, @Query("ledgerId") String ledgerId, @Query("type") int type);

    // 本月车源
    @GET("ledger-car/report/total")
    Single<MonthCarEntity> getMonthSold(@Header("Authorization") String token, @Query("ledgerId") String ledgerId, @Query("type") int type);

    // 获得店铺图片列表
    @GET("extension-img/items/app")
    Single<List<StoreImgEntity>> getStoreImg(@Header("Authorization") String token);

    // 删除店铺图片
    @DELETE("extension-img/items/{id}")
    Single<Object> deleteStoreImg(@Header("Authorization") String token, @Path("id") String id);

    // 获得app套餐
    @GET("app-package/{id}")
    Single<PackageEntity> getPackageById(@Header("Authorization") String token, @Path("id") String id);

    // 获得用户的套餐信息
    @GET("app-package/my/pk")
    Single<UserPackageEntity> getUserPackage(@Header("Authorization") String token);

    // 提醒别人审核
    @PUT("ledgers/{id}/papers/remind")
    Single<Object> billRemind(@Header("Authorization") String token, @Path("id") String id, @Body BillRemindEntity entity);

    // 是否同步账本添加的车源到店铺
    @PUT("ledgers/{id}/bolsyncshop")
    Single<Object> setBoolSyncShop(@Header("Authorization") String token, @Path("id") String id, @Body BillSyncEntity entity);

    // 账本选择同账目店铺
    @PUT("ledgers/{id}/syncshopid")
    Single<Object> setSyncShop(@Header("Authorization") String token, @Path("id") String id, @Body BillSyncEntity entity);
}
