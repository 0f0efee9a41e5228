package cn.zalnolin.carstore.biz;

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
import cn.zalnolin.carstore.data.remote.HttpApi;

import com.caldetec.iot.common.base.BaseBiz;
import com.caldetec.iot.common.data.remote.ApiClient;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Singleton that forwards each call to the Retrofit HttpApi proxy and returns its Single
 * unchanged. Nothing here subscribes, so no request is sent until the caller subscribes. The class
 * keeps no token; callers pass one on every call that needs it.
 */
public class UserBiz extends BaseBiz {
    /**
     * Created eagerly when the class loads. The constructor therefore calls
     * ApiClient.getInstance() at that point.
     */
    private static final UserBiz ourInstance = new UserBiz();
    private HttpApi httpApi;

    public static UserBiz getInstance() {
        return ourInstance;
    }

    /**
     * The proxy is also built here, so the instance can be used before init is ever called.
     */
    private UserBiz() {
        httpApi = ApiClient.getInstance().getRetrofit().create(HttpApi.class);
    }

    @Override
    public void init() {
        // Builds the proxy again from whatever Retrofit instance ApiClient returns at this moment.
        // Calls made after init then go through that instance, while Singles obtained earlier keep
        // the proxy they were made from.
        httpApi = ApiClient.getInstance().getRetrofit().create(HttpApi.class);
    }

    /**
     * This call and the next three send no token.
     */
    public Single<List<CarBrandEntity>> getCarBrands() {
        return httpApi.getCarBrands();
    }

    public Single<List<CarBrandStyleEntity>> getBrandStyle(int carBand) {
        return httpApi.getCarStyles(carBand);
    }

    /**
     * The int overload; the File overload below sends an image instead of a model id.
     */
    public Single<CarInfoEntity> getCarInfo(String token, int modelId) {
        return httpApi.getCarInfo(token, modelId);
    }

    /**
     * The raw HashMap is passed as given; no keys are added or checked here.
     */
    public Single<List<CarBrandDetailEntity>> getCarDetailList(int modelId, HashMap map) {
        return httpApi.getCarDetailList(modelId, map);
    }

    public Single<CarGearEntity> getCarGear(int styleId) {
        return httpApi.getCarGear(styleId);
    }

    /**
     * Single-file upload. The file is streamed when the request is written, so it must still exist
     * at subscribe time. Only file.getName() goes out as the filename, without its directory.
     */
    public Single<UploadEntity> upload(String token, File file) {
        //1、创建RequestBody，其中参数1，表示内容类型，参数二为文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        //创建Multipart。其中formData()中的参数需要上传文件的地址，以及接口预留文档中的上传文件的请求参数名称（"file"只是一个实例）
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        //创建另一个 RequestBody (可以是body)，用来表示请求的内容类型为form-data
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "android_App");
        //调用接口 触发网络请求
        return httpApi.upload(token, description, part);
    }

    /**
     * Same multipart layout as upload, but it returns OrcCodeEntity from a different endpoint.
     * Java picks this overload over getCarInfo(String, int) by the second argument's type, so a
     * File argument never reaches the int version.
     */
    public Single<OrcCodeEntity> getCarInfo(String token, File file) {
        //1、创建RequestBody，其中参数1，表示内容类型，参数二为文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        //创建Multipart。其中formData()中的参数需要上传文件的地址，以及接口预留文档中的上传文件的请求参数名称（"file"只是一个实例）
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        //创建另一个 RequestBody (可以是body)，用来表示请求的内容类型为form-data
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "android_App");
        //调用接口 触发网络请求
        return httpApi.getCarInfo(token, description, part);
    }

    /**
     * Sends every path in one multipart request, in list order, with every file under the same
     * part name "file", so the server receives a repeated field rather than numbered ones. The
     * reply is a single UploadEntity for the whole batch.
     */
    public Single<UploadEntity> uploadAll(String token, List<String> paths) {

        // The builder is used only to turn each file into a Part. Only parts() is kept; the
        // boundary and FORM type of the built body are dropped, and the request is put together
        // again from the parts passed below.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file;
        // Each file is read from disk only when the request body is written, not in this loop. A
        // path that is deleted or unreadable by then fails the Single, not this method.
        for (String path : paths) {
            file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        // This is the plain text part sent beside the files, with the same "android_App" value
        // that upload and the File overload of getCarInfo send. It is a different object from the
        // per-file bodies built in the loop.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "android_App");

        // An empty paths list makes OkHttp's build() throw IllegalStateException here,
        // synchronously, before any Single exists, so callers must not pass an empty list. A null
        // element fails earlier, in new File(path).
        List<MultipartBody.Part> parts = builder.build().parts();


        //调用接口 触发网络请求
        return httpApi.uploadList(token, requestBody, parts);

    }

    /**
     * Builds the login body from the two values exactly as given. This method does no checking of
     * its own, so empty or null values are sent as they are.
     */
    public Single<TokenEntity> loginByCode(String phone, String code) {

        LoginRequest request = new LoginRequest();
        request.setCode(code);
        request.setPhone(phone);
        return httpApi.loginByCode(request);
    }

    public Single<Object> getCode(SmsEntity request) {

        return httpApi.getCode(request);
    }

    public Single<UserEntity> getUserInfo(String token) {
        return httpApi.getUserInfo(token);
    }

    public Single<Object> setUserInfo(String token, UserEntity user) {
        return httpApi.setUserInfo(token, user);
    }

    public Single<ProtocolEntity> getProtocol(String token) {
        return httpApi.getProtocol(token);
    }

    public Single<Object> addPushUser(String token, AddPushRequest request) {
        return httpApi.addPushUser(token, request);
    }

    public Single<SystemNoticeEntity> getSystemNotice(String token) {
        return httpApi.getSystemNotice(token);
    }

    public Single<Object> createBill(String token, BaseCreateRequest request) {
        return httpApi.createBill(token, request);
    }


    public Single<MessageEntity> getMessages(String token) {
        return httpApi.getMessages(token);
    }

    public Single<List<MsgEntity>> getMsgList(String token) {
        return httpApi.getMsgList(token);
    }

    public Single<MsgItemEntity> getMsgItem(String token, String xtsh_user_agent_message_id) {
        return httpApi.getMsgItem(token, xtsh_user_agent_message_id);
    }

    /**
     * Takes no token, unlike getMsgItem above, and looks the item up by system_nums alone.
     */
    public Single<MsgItemEntity> getSysMsgItem(String system_nums) {
        return httpApi.getSysMsgItem(system_nums);
    }

    /**
     * 修改帐套
     */
    public Single<Object> editBill(String token, String billId, BaseCreateRequest request) {
        return httpApi.editBill(token, billId, request);
    }

    public Single<Object> billChangeAdmin(String token, String billId, BaseCreateRequest request) {
        return httpApi.billChangeAdmin(token, billId, request);
    }

    public Single<Object> setSyncShop(String token, String billId, BillSyncEntity entity) {
        return httpApi.setSyncShop(token, billId, entity);
    }

    public Single<Object> setBoolSyncShop(String token, String billId, BillSyncEntity entity) {
        return httpApi.setBoolSyncShop(token, billId, entity);
    }

    public Single<BillEntity> getBillList(String token) {
        return httpApi.getBillList(token);
    }

    /**
     * Returns the nested CollectionBean type directly rather than a whole BillEntity.
     */
    public Single<BillEntity.CollectionBean> getCurrentBill(String token) {
        return httpApi.getCurrentBill(token);
    }

    public Single<Object> deleteBill(String token, String billId) {
        return httpApi.deleteBill(token, billId);
    }

    public Single<Object> quitBill(String token) {
        return httpApi.quitBill(token);
    }

    public Single<Object> quitShop(String token) {
        return httpApi.quitShop(token);
    }

    public Single<Object> deleteShop(String token, String shopId) {
        return httpApi.deleteShop(token, shopId);
    }

    public Single<List<BillItemEntity>> getLoanCompanyList(String token) {
        return httpApi.getLoanCompanyList(token);
    }

    public Single<List<LogEntity>> getCarLog(String token, String carId) {
        return httpApi.getCarLog(token, carId);
    }

    public Single<Object> deleteImage(String token, String imageId) {
        return httpApi.deleteImage(token, imageId);
    }

    /**
     * The last argument is always a new, empty list. Only token, carId and nums vary between
     * calls.
     */
    public Single<Object> postCarImage(String token, String carId, int nums) {
        return httpApi.postCarImage(token, carId, nums, new ArrayList<>());
    }

    /**
     * 车辆合伙人
     */
    public Single<List<CarPartnerEntity>> getCarPartnerList(String token, String carId) {
        return httpApi.getCarPartnerList(token, carId);
    }

    public Single<Object> addCarPartner(String token, CarPartnerEntity partner) {
        return httpApi.addCarPartner(token, partner);
    }

    /**
     * The partner id comes after the entity here, matching the HttpApi parameter order.
     */
    public Single<Object> editCarPartner(String token, CarPartnerEntity partner, String partnerId) {
        return httpApi.editCarPartner(token, partner, partnerId);
    }

    /**
     * 车辆结算
     */
    public Single<Object> carStment(String token, CarStmentEntity stmentEntity) {
        return httpApi.carStment(token, stmentEntity);
    }

    public Single<CarStmentEntity> getStmemt(String token, String carId) {
        return httpApi.getStmemt(token, carId);
    }

    /**
     * 切换帐套
     */
    public Single<Object> switchBill(String token, ApprovaRequest request) {
        return httpApi.switchBill(token, request);
    }

    public Single<Object> createBillPay(String token, BillPayEntity entity) {
        return httpApi.createBillPay(token, entity);
    }

    public Single<Object> editBillPay(String token, String payId, BillPayEntity entity) {
        return httpApi.editBillPay(token, payId, entity);
    }

    public Single<Object> deleteBillPay(String token, String payId) {
        return httpApi.deleteBillPay(token, payId);
    }

    /**
     * The entity's id is read now and sent as its own argument after the entity. Changing the id
     * on the entity after this call does not change the request.
     */
    public Single<Object> setUserCheck(String token, CheckUserEntity entity) {
        return httpApi.setUserCheck(token, entity, entity.getId());
    }

    public Single<List<AddressEntity>> getAddressList(String token) {
        return httpApi.getAddressList(token);
    }

    public Single<Object> editBillAddress(String token, String fromId, AddressEntity entity) {
        return httpApi.editBillAddress(token, fromId, entity);
    }

    public Single<Object> addCarAddress(String token, AddressEntity entity) {
        return httpApi.addCarAddress(token, entity);
    }

    public Single<Object> editCarOwner(String token, String carId, AddCarInfoEntity.OwnerDTOBean entity) {
        return httpApi.editCarOwner(token, carId, entity);
    }

    public Single<AddCarInfoEntity.OwnerDTOBean> getOwner(String token, String carId) {
        return httpApi.getOwner(token, carId);
    }

    public Single<AddCarInfoEntity.MemorandumBean> getMemo(String token, String carId) {
        return httpApi.getMemo(token, carId);
    }

    public Single<Object> createCarPay(String token, CarPayEntity entity) {
        return httpApi.createCarPay(token, entity);
    }

    public Single<Object> deleteCarPay(String token, String payId) {
        return httpApi.deleteCarPay(token, payId);
    }

    public Single<CarPayEntity> getCarPay(String token, String payId) {
        return httpApi.getCarPay(token, payId);
    }

    public Single<Object> editCarPay(String token, String payId, CarPayEntity entity) {
        return httpApi.editCarPay(token, payId, entity);
    }

    /**
     * The id is taken from the entity and placed before it, which is the reverse of setUserCheck.
     * Keep each order as HttpApi declares it, because the arguments are matched by position. A
     * null entity throws NullPointerException here, before any request exists.
     */
    public Single<Object> billCarCheck(String token, CheckUserEntity entity) {
        return httpApi.billCarCheck(token, entity.getId(), entity);
    }

    public Single<Object> editCarIncome(String token, String incomeId, CarIncomeEntitiy entitiy) {
        return httpApi.editCarIncome(token, incomeId, entitiy);
    }

    public Single<List<CarPayEntity>> getCarPayList(String token, String carId) {
        return httpApi.getCarPayList(token, carId);
    }

    public Single<Object> createCarIncome(String token, CarIncomeEntitiy entitiy) {
        return httpApi.createCarIncome(token, entitiy);
    }

    public Single<Object> deleteCarIncome(String token, String incomeId) {
        return httpApi.deleteCarIncome(token, incomeId);
    }

    public Single<CarIncomeEntitiy> getCarIncome(String token, String incomeId) {
        return httpApi.getCarIncome(token, incomeId);
    }

    public Single<List<CarIncomeEntitiy>> getCarIncomeList(String token, String incomeId) {
        return httpApi.getCarIncomeList(token, incomeId);
    }

    public Single<Object> sendCarWarn(String token, CarWarnEntity entity) {
        return httpApi.sendCarWarn(token, entity);
    }

    public Single<CarWarnEntity> getCarWarn(String token, String warnId) {
        return httpApi.getCarWarn(token, warnId);
    }

    /**
     * The map is forwarded unchanged; its keys and values are whatever the caller put in.
     */
    public Single<BillReportListEntity> getReportList(String token, Map<String, Object> map) {
        return httpApi.getReportList(token, map);
    }

    public Single<BillPayEntity> getBillPay(String token, String receiptId) {
        return httpApi.getBillPay(token, receiptId);
    }

    public Single<MonthPayEntity> getMonthPay(String token, String billId) {
        return httpApi.getMonthPay(token, billId);
    }

    /**
     * Delegates to getMonthSold; the name of this wrapper differs from the HttpApi call it makes.
     */
    public Single<MonthCarEntity> getMonthTotal(String token, String billId, int year) {
        return httpApi.getMonthSold(token, billId, year);
    }

    public Single<Object> createBillIncome(String token, BillIncomeEntity entity) {
        return httpApi.createBillIncome(token, entity);
    }

    public Single<BillIncomeEntity> getBillIncome(String token, String incomeId) {
        return httpApi.getBillIncome(token, incomeId);
    }

    public Single<Object> deleteBillIncome(String token, String incomeId) {
        return httpApi.deleteBillIncome(token, incomeId);
    }

    public Single<Object> editBillIncome(String token, String incomeId, BillIncomeEntity entity) {
        return httpApi.editBillIncome(token, incomeId, entity);
    }

    /**
     * Overload that also sends billId and status. The variant below sends only the map.
     */
    public Single<List<BillCarEntity>> getBillCarList(String token, String billId, int status, Map<String, Object> map) {
        return httpApi.getBillCarList(token, billId, status, map);
    }


    public Single<MonthCarEntity> getMonthCar(String token, String carType, int year) {
        return httpApi.getMonthCar(token, carType, year);
    }

    public Single<ProfitEntity> getProfit(String token, String carId) {
        return httpApi.getProfit(token, carId);
    }


    /**
     * Same return type as the overload above, but it takes no billId or status.
     */
    public Single<List<BillCarEntity>> getBillCarList(String token, Map<String, Object> map) {
        return httpApi.getBillCarList(token, map);
    }

    public Single<List<BillCarEntity>> getStoreCarList(String token, Map<String, Object> map) {
        return httpApi.getStoreCarList(token, map);
    }

    public Single<AddCarInfoEntity> getStoreCar(String token, String carId) {
        return httpApi.getStoreCar(token, carId);
    }

    public Single<List<BillItemEntity>> getBillItemList(String token, int itemType) {
        return httpApi.getBillItemList(token, itemType);
    }

    public Single<Object> addBillItem(String token, String addId, BillItemEntity entity) {
        return httpApi.addBillItem(token, addId, entity);
    }

    public Single<Object> editBillPermission(String token, String id, List<BillPermissionEntity> list) {
        return httpApi.editBillPermission(token, id, list);
    }

    public Single<Object> billRemind(String token, String id, BillRemindEntity entity) {
        return httpApi.billRemind(token, id, entity);
    }

    public Single<Object> addBillPayItem(String token, BillItemEntity entity) {
        return httpApi.addBillPayItem(token, entity);
    }

    public Single<Object> deleteBillItemList(String token, String itemId) {
        return httpApi.deleteBillItemList(token, itemId);
    }

    public Single<Object> setBillItemSort(String token, List<BillItemEntity> list) {
        return httpApi.setBillItemSort(token, list);
    }

    public Single<List<CustomerEntity>> getCustomerList(String token) {
        return httpApi.getCustomerList(token);
    }

    public Single<CustomerEntity> getCustomer(String token, String customerId) {
        return httpApi.getCustomer(token, customerId);
    }

    public Single<Object> editCustomer(String token, String customerId, CustomerEntity entity) {
        return httpApi.editCustomer(token, customerId, entity);
    }

    public Single<CustomerStateEntity> getCustomerState(String token) {
        return httpApi.getCustomerState(token);
    }

    public Single<List<CustomerEntity>> getMyCustomerList(String token) {
        return httpApi.getMyCustomerList(token);
    }

    public Single<Object> createCustomer(String token, CustomerEntity entity) {
        return httpApi.createCustomer(token, entity);
    }

    public Single<Object> createCustomerProgress(String token, CustomerProgressEntity entity) {
        return httpApi.createCustomerProgress(token, entity);
    }

    public Single<List<CustomerEntity>> getFailCustomerList(String token) {
        return httpApi.getFailCustomerList(token);
    }

    public Single<Object> feedback(String token, FeedbackEntity entity) {
        return httpApi.feedback(token, entity);
    }

    public Single<StoreListEntity> getStoreList(String token) {
        return httpApi.getStoreList(token);
    }

    public Single<Object> addStore(String token, StoreListEntity.CollectionBean bean) {
        return httpApi.addStore(token, bean);
    }

    public Single<Object> switchStore(String token, StoreCurrentEntity.AddressBean addressDTO) {
        return httpApi.switchStore(token, addressDTO);
    }

    public Single<StoreCurrentEntity> getStoreCurrent(String token) {
        return httpApi.getStoreCurrent(token);
    }

    public Single<Object> addShopCar(String token, AddShopCarEntity entity) {
        return httpApi.addShopCar(token, entity);
    }

    public Single<StoreMemberEntity> getStoreMember(String token) {
        return httpApi.getStoreMember(token);
    }

    public Single<Object> memberPass(String token, CheckUserEntity entity) {
        return httpApi.memberPass(token, entity);
    }

    public Single<Object> billMemberPass(String token, CheckUserEntity entity) {
        return httpApi.billMemberPass(token, entity);
    }

    public Single<Object> inviteStoreMember(String token, InviteEntity entity) {
        return httpApi.inviteStoreMember(token, entity);
    }

    public Single<Object> setMemberPermission(String token, List<MemberPermissionEntity> list) {
        return httpApi.setMemberPermission(token, list);
    }

    public Single<UrlEntity> getShopCode(String token) {
        return httpApi.getShopCode(token);
    }

    public Single<Object> sendShopNotice(String token, String shopId, ShopNoticeEntity entity) {
        return httpApi.sendShopNotice(token, shopId, entity);
    }

    public Single<ShopNoticeEntity> getStoreNotice(String token) {
        return httpApi.getStoreNotice(token);
    }

    public Single<ShopNoticeEntity> getBillNotice(String token, String billId) {
        return httpApi.getBillNotice(token, billId);
    }

    /**
     * The notice id comes last, after the entity, matching the HttpApi parameter order.
     */
    public Single<Object> openNotice(String token, OpenNoticeEntity entity, String noticeId) {
        return httpApi.openNotice(token, entity, noticeId);
    }

    public Single<Object> storeTurnAdmin(String token, StoreCurrentEntity entity) {
        return httpApi.storeTurnAdmin(token, entity.getId(), entity);
    }

    public Single<Object> deleteStoreMember(String token, String memberId) {
        return httpApi.deleteStoreMember(token, memberId);
    }

    public Single<Object> deleteShopMember(String token, String memberId) {
        return httpApi.deleteShopMember(token, memberId);
    }

    public Single<Object> editShopManager(String token, String shopId, String managerId, EditShopEntity entity) {
        return httpApi.editShopManager(token, shopId, managerId, entity);
    }

    public Single<Object> editStoreAddress(String token, String shopId, EditShopEntity entity) {
        return httpApi.editStoreAddress(token, shopId, entity);
    }

    public Single<Object> editShopCar(String token, ShopCarEntity entity) {
        return httpApi.editShopCar(token, entity);
    }

    /**
     * Uses httpApi.deleteCar, the same call that deleteCar below makes. The two wrappers reach one
     * endpoint.
     */
    public Single<Object> deleteShopCar(String token, String carId) {
        return httpApi.deleteCar(token, carId);
    }

    public Single<Object> addStoreAddress(String token, StoreAddressEntity entity) {
        return httpApi.addStoreAddress(token, entity);
    }

    /**
     * Overload of editStoreAddress above. The id comes after the entity here and before it there,
     * and the entity type (StoreAddressEntity or EditShopEntity) chooses which call runs.
     */
    public Single<Object> editStoreAddress(String token, StoreAddressEntity entity, String storeId) {
        return httpApi.editStoreAddress(token, entity, storeId);
    }

    public Single<List<StoreAddressEntity>> getStoreAddressList(String token) {
        return httpApi.getStoreAddressList(token);
    }

    public Single<Object> sendSoft(String token, SoftEntity entity) {
        return httpApi.sendSoft(token, entity);
    }

    public Single<SoftListEntity> getSoftList(String token, String category, String title) {
        return httpApi.getSoftList(token, category, title);
    }

    public Single<TemplateEntity> getTemplate(String token) {
        return httpApi.getTemplate(token);
    }

    /**
     * All eight values are Strings passed by position, so swapping two of them still compiles but
     * sends wrong fields. Keep this order identical to the HttpApi declaration.
     */
    public Single<String> getTemplateContent(String token, String tplId, String content, String price,
                                             String payPrice, String title, String priceTitle, String payTitle) {
        return httpApi.getTemplateContent(token, tplId, content, price, payPrice, title, priceTitle, payTitle);
    }

    public Single<String> getCarTemplate(String token, String carId) {
        return httpApi.getCarTemplate(token, carId);
    }

    public Single<String> getNewCar(String token) {
        return httpApi.getNewCar(token);
    }

    public Single<List<StoreImgEntity>> getStoreImg(String token) {
        return httpApi.getStoreImg(token);
    }

    public Single<Object> deleteStoreImg(String token, String imageId) {
        return httpApi.deleteStoreImg(token, imageId);
    }

    /**
     * Delegates to httpApi.addCard, a different name from this method.
     */
    public Single<Object> addCar(String token, AddCarInfoEntity entity) {
        return httpApi.addCard(token, entity);
    }

    public Single<Object> editCar(String token, String carId, AddCarInfoEntity entity) {
        return httpApi.editCar(token, carId, entity);
    }

    public Single<Object> sendCar(String token, String carId, SendCarEntity entity) {
        return httpApi.sendCar(token, carId, entity);
    }

    public Single<AddCarInfoEntity> getCar(String token, String carId) {
        return httpApi.getCar(token, carId);
    }

    public Single<CarPlateEntity> getCarPlate(String token, Map<String, Object> map) {
        return httpApi.getCarPlate(token, map);
    }

    public Single<VinCarInfoEntity> getVinCar(String token, String id) {
        return httpApi.getVinCar(token, id);
    }

    public Single<Object> deleteCar(String token, String carId) {
        return httpApi.deleteCar(token, carId);
    }

    public Single<BillAccountEntity> getBillAccount(String token, String billId) {
        return httpApi.getBillAccount(token, billId);
    }

    public Single<MemberMoneyEntity> getMemberMoney(String token, String billId) {
        return httpApi.getMemberMoney(token, billId);
    }

    public Single<MemberDetailEntity> getMemberDetail(String token, String id, Map<String, Object> map) {
        return httpApi.getMemberDetail(token, id, map);
    }

    public Single<BillMemberEntity> getMemberList(String token, String billId) {
        return httpApi.getMemberList(token, billId);
    }

    public Single<ApprovalUser> getApprovalUser(String token, String billId) {
        return httpApi.getApprovalUser(token, billId);
    }

    public Single<Object> setApprovalType(String token, ApprovalUser user) {
        return httpApi.setApprovalType(token, user);
    }

    public Single<Object> addApprova(String token, ApprovalUser.ApprovasBean bean) {
        return httpApi.addApprova(token, bean);
    }

    public Single<Object> deleteApprova(String token, String userId) {
        return httpApi.deleteApprova(token, userId);
    }

    public Single<Object> setMemberWarn(String token, List<CarWarnPermissionEntity> list) {
        return httpApi.setMemberWarn(token, list);
    }

    public Single<UrlEntity> getMemberUrl(String token) {
        return httpApi.getMemberUrl(token);
    }

    public Single<Object> inviteBillMember(String token, InviteEntity inviteEntity) {
        return httpApi.inviteBillMember(token, inviteEntity);
    }

    public Single<UserPackageEntity> getUserPackage(String token) {
        return httpApi.getUserPackage(token);
    }

    public Single<PackageEntity> getPackageById(String token, String id) {
        return httpApi.getPackageById(token, id);
    }

    public Single<AppVersionEntity> getAppVersion(String token) {
        return httpApi.getAppVersion(token);
    }
}
