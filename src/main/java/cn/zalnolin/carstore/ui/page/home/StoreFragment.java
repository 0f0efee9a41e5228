/*
 * Shows the current store's header (name, contact, address, logo) above a list of its cars on
 * sale, and lets the user narrow that list with filter chips. Every filter, whether from a picker,
 * the brand screen, the search box or the side popup, becomes a SelectEntity. addOrChangeItem
 * keeps at most one of these per key in selectList and then translates them into the dataMap
 * query. The car list is only requested from getStoreSuc, so getData asks the presenter for the
 * store again, and the store reply adds shopId and type to dataMap before fetching the cars. User,
 * bill and store data are cached in preferences and read back in initView, so the page can be
 * filled before the network replies.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.StoreSelectPop;
import cn.zalnolin.carstore.ui.adapter.bill.GarageSelectAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarStoreAdapter;
import cn.zalnolin.carstore.ui.contract.home.StoreContract;
import cn.zalnolin.carstore.ui.dialog.store.StorePushDialog;
import cn.zalnolin.carstore.ui.page.store.CarBrandActivity;
import cn.zalnolin.carstore.ui.presenter.home.StorePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * BillCarEntity is the row type of the base list; implementing StoreSelectPop.Select lets the
 * popup created in initView call back into this fragment.
 */
public class StoreFragment extends BaseListFragment<BillCarEntity, StoreContract.Presenter, StoreContract.MvpView>
        implements StoreContract.MvpView, StoreSelectPop.Select {
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Current order bill, read from the bill_object cache in initView or delivered by the
     * presenter through getCurrentBillSuc or getBillSuc.
     */
    private BillEntity.CollectionBean billEntity;
    /**
     * Current store, set from the store_current cache in initView and refreshed by getStoreSuc;
     * addOrChangeItem and the push button skip their store-specific work while it is null.
     */
    private StoreCurrentEntity storeCurrentEntity;
    @BindView(R.id.rvSelect)
    RecyclerView rvSelect;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llFrame)
    LinearLayout llFrame;
    private GarageSelectAdapter garageSelectAdapter;
    /**
     * Active filter chips shown in rvSelect; addOrChangeItem keeps at most one entry per key, so
     * picking a second price replaces the first.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    private List<BillCarEntity> billCarEntities = new ArrayList<>();
    /**
     * Query parameters for getCarList, rebuilt from selectList on each change; every getCarList
     * request carries shopId and type because getStoreSuc adds them just before the call.
     */
    private Map dataMap = new HashMap<>();

    private Map<String, Object> map = new HashMap<>();

    /**
     * Built once in initView; each picker's callback turns the picked row into a chip.
     */
    private OptionsPickerView pvOptionsType, pvOptionsPrice, pvOptionsInColor, pvOptionsOutColor;
    /**
     * Body-type labels; the chosen label is sent as both the chip name and the bodyType value.
     */
    String[] types = {"两厢轿车", "三厢轿车", "SUV", "MPV", "跑车", "面包车/客车", "皮卡", "卡车货车", "抵押车", "新车"};
    /**
     * Price bands. addOrChangeItem parses these exact texts (以内, 以上, the a-b range ending in 万)
     * into salePriceStart and salePriceEnd, so editing a label changes the query.
     */
    String[] priceList = {"不限", "4万以内", "4-6万", "6-9万", "9-20万", "20-31万", "31-42万", "42万以上"};
    private StoreSelectPop storeSelectPop;
    /**
     * Request code for CarBrandActivity, matched in onActivityResult.
     */
    private static int GET_BRAND = 0x004;//车辆品牌
    private static int GET_CUSTOMER = 0x003;//客户

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_store;
    }

    @Override
    protected StoreContract.Presenter createPresenter() {
        return new StorePresenter();
    }

    /**
     * Management, address, sales and add-car buttons route through ARouter by path. Brand, price
     * and type open the brand screen or the pickers from initView, and llSelect dims the window
     * and shows the filter popup from the right.
     */
    @OnClick({R.id.tvStoreSetting, R.id.llAddress, R.id.llBrand, R.id.llPrice, R.id.llType, R.id.fabSale, R.id.fabAddCar, R.id.fabPush, R.id.llSelect, 2131296306})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvStoreSetting://管理
                ARouter.getInstance().build("/app/store/StoreManagerActivity").navigation();
                break;
            case R.id.llAddress:
                ARouter.getInstance().build("/app/store/AddressManagerActivity").navigation();
                break;
            case R.id.llSelect:
                StoreSelectPop.darkenBackgroud(0.5f, getActivity().getWindow());
                storeSelectPop.showAtLocation(v, Gravity.RIGHT, 0, 0);
                break;
            case R.id.llBrand:
                Intent intent2 = new Intent(getContext(), CarBrandActivity.class);
                intent2.putExtra("is_select", true);
                startActivityForResult(intent2, GET_BRAND);
                break;
            case R.id.llPrice:
                pvOptionsPrice.show();
                break;
            case R.id.llType:
                pvOptionsType.show();
                break;
            case R.id.fabSale://销售
                ARouter.getInstance().build("/app/store/StoreSaleActivity").navigation();
                break;
            case R.id.fabAddCar:
                ARouter.getInstance().build("/app/store/AddShopCarActivity").navigation();
                break;
            case R.id.fabPush://全国推广
                // The push dialog needs the user id from the user_info JSON cached by
                // getUserInfoSuc and the store id; if either is not available yet, the tap does
                // nothing.
                String result = PreferencesHelper.getInstance().getString(getContext(), "user_info");
                UserEntity userEntity = new Gson().fromJson(result, UserEntity.class);
                if (userEntity == null || storeCurrentEntity == null) {
                    break;
                }
                StorePushDialog storePushDialog = new StorePushDialog((Activity) mContext, "shop", null, storeCurrentEntity.getId(), userEntity.getId() + "");
                storePushDialog.builder().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getBillSuc(List<BillEntity.CollectionBean> list) {
        // Only the first bill in the response is kept; an empty list leaves the previous
        // billEntity unchanged.
        if (list.size() > 0) {//接单账单
            billEntity = list.get(0);
        }
    }

    @Override
    protected void initView(View view) {
        garageSelectAdapter = new GarageSelectAdapter(selectList);
        // Filter chips run horizontally in rvSelect.
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSelect.setLayoutManager(layout);
        rvSelect.setAdapter(garageSelectAdapter);
        // ch is the tapped chip's position. With chips left, re-adding the last one through
        // addOrChangeItem rebuilds dataMap from all remaining chips and reloads; that chip keeps
        // its place since it was already last. With none left, getData reloads and getStoreSuc
        // restores only shopId and type.
        garageSelectAdapter.setOnItemChildClickListener((adapter, childView, ch) -> {//删除条件
            selectList.remove(ch);
            garageSelectAdapter.notifyDataSetChanged();
            dataMap.clear();
            if (selectList.isEmpty()) {
                getData();
            } else {
                addOrChangeItem(selectList.get(selectList.size() - 1));
            }
        });
        // llFrame, the chip bar, is visible only while the adapter has chips; this is re-evaluated
        // on every notifyDataSetChanged.
        garageSelectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (garageSelectAdapter.getData().size() > 0) {
                    llFrame.setVisibility(View.VISIBLE);
                } else {
                    llFrame.setVisibility(View.GONE);
                }
            }
        });
        storeSelectPop = new StoreSelectPop(getActivity(), this);

        // Store, user, push registration and system notice requests go out together; the car list
        // follows later from getStoreSuc.
        mvpPresenter.getStoreCurrent(getToken());

        mvpPresenter.getUserInfo(getToken());
        // Sends the cached jiguang_id as the push id with mobile type 1.
        String jiguang_id = PreferencesHelper.getInstance().getString(getContext(), "jiguang_id");
        AddPushRequest addPushRequest = new AddPushRequest();
        addPushRequest.setJpushId(jiguang_id);
        addPushRequest.setMobileType(1);
        mvpPresenter.addPush(getToken(), addPushRequest);
        mvpPresenter.getSystemNotice(getToken());

        map.put("type", 3);

        // Cached JSON for the current bill, the user and the store; each is used below only when
        // non-empty.
        String res_cur = PreferencesHelper.getInstance().getString(getContext(), "bill_object");
        String result = PreferencesHelper.getInstance().getString(getContext(), "user_info");
        String result2 = PreferencesHelper.getInstance().getString(getContext(), "store_current");

        List<String> typeList = Arrays.asList(types);
        // Picking a type tells the popup its index and adds a bodyType chip, which replaces any
        // earlier type.
        pvOptionsType = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                storeSelectPop.setType(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("bodyType");
                selectEntity.setName(typeList.get(options1));
                selectEntity.setValue(typeList.get(options1));
                addOrChangeItem(selectEntity);
            }
        }).build();
        pvOptionsType.setPicker(typeList);//一级选择器

        pvOptionsPrice = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                storeSelectPop.setPrice(options1);
                SelectEntity selectEntity = new SelectEntity();
                List<String> list = Arrays.asList(priceList);
                String s = list.get(options1);
                // Picking 不限 at index 0 takes the else branch, because it and the compared literal
                // are the same interned string. The null-valued price chip then makes
                // addOrChangeItem drop the price filter without adding a chip.
                if (s != null && s != "" && s != "不限") {
                    selectEntity.setName(s);
                    selectEntity.setValue(s);
                    selectEntity.setKey("price");
                    addOrChangeItem(selectEntity);
                } else {
                    SelectEntity selectEntity2 = new SelectEntity();
                    selectEntity2.setKey("price");
                    selectEntity2.setValue(null);
                    addOrChangeItem(selectEntity2);
                }
            }
        }).build();
        List<String> priceList2 = Arrays.asList(priceList);
        pvOptionsPrice.setPicker(priceList2);//一级选择装载器

        // Interior colours come from the inside_color array. The chip name carries a prefix for
        // display, while the value is the bare colour sent as innerColours.
        final List<String> insideColor = Arrays.asList(getResources().getStringArray(R.array.inside_color));
        pvOptionsInColor = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("innerColours");
                selectEntity.setName("内饰颜色 " + insideColor.get(options1));
                selectEntity.setValue(insideColor.get(options1));
                addOrChangeItem(selectEntity);
                storeSelectPop.setInnerColor(insideColor.get(options1));
            }
        }).build();
        pvOptionsInColor.setPicker(insideColor);

        // Exterior colours work the same way under the outColours key.
        final List<String> outColor = Arrays.asList(getResources().getStringArray(R.array.out_color));
        pvOptionsOutColor = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("outColours");
                selectEntity.setName("外观颜色 " + outColor.get(options1));
                selectEntity.setValue(outColor.get(options1));
                addOrChangeItem(selectEntity);
                storeSelectPop.setOutColor(outColor.get(options1));
            }
        }).build();
        pvOptionsOutColor.setPicker(outColor);

        // Fills the header from cached user data before getUserInfoSuc returns.
        if (!StringUtils.emptyOrNull(result)) {
            UserEntity userEntity = new Gson().fromJson(result, UserEntity.class);
            setUserView(userEntity);
        }
        // Without a cached bill, one is requested; getCurrentBillSuc then caches it.
        if (StringUtils.emptyOrNull(res_cur)) {
            mvpPresenter.getCurrentBill(getToken());
        } else {
            billEntity = new Gson().fromJson(res_cur, BillEntity.CollectionBean.class);
        }

        // A cached store fills storeCurrentEntity and the store scope early, so chip changes and
        // the push button work before getStoreSuc arrives.
        if (!StringUtils.emptyOrNull(result2)) {
            StoreCurrentEntity storeCurrentEntity2 = new Gson().fromJson(result2, StoreCurrentEntity.class);
            this.storeCurrentEntity = storeCurrentEntity2;
            dataMap.put("shopId", storeCurrentEntity2.getId());
            dataMap.put("type", 1);
        }
        etSearch.setOnEditorActionListener((tv, actionId, event) -> {
            // Send, Done or an Enter key-down triggers the search; the matching ACTION_UP event of
            // Enter is ignored.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction())) {//按下 回车 键
                // Non-empty text becomes a fuzzySearch chip that replaces any earlier search;
                // empty text leaves the current search chip in place.
                if (!StringUtils.emptyOrNull(etSearch.getText().toString())) {//当查询内容不为空的时候才查询，否则不查询了
                    LogUtils.e("search_info", "-----");
                    SelectEntity selectEntity = new SelectEntity();
                    selectEntity.setName(etSearch.getText().toString());
                    selectEntity.setKey("fuzzySearch");
                    selectEntity.setValue(etSearch.getText().toString());
                    addOrChangeItem(selectEntity);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
            return false;
        });
    }

    @Override
    public void getCarListSuc(List<BillCarEntity> billCarEntities) {
        // Kept in the field that getAdapter wraps; doSucNew hands the rows to the base list.
        this.billCarEntities = billCarEntities;
        doSucNew(billCarEntities);
        // The count is only set for a non-empty result; zero cars leaves the previous text.
        if (billCarEntities.size() > 0) {
            tvCount.setText("(" + billCarEntities.size() + "辆在售)");
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CarStoreAdapter(billCarEntities, true);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the car detail page by the row's id.
        BillCarEntity billCarEntity = (BillCarEntity) adapter.getItem(position);
        ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", billCarEntity.getId()).navigation();
    }

    @Override
    public void getData() {
        // Reloading goes through getStoreCurrent: its reply in getStoreSuc requests the car list
        // with the current dataMap, so a filter change takes two round trips. getUserInfo
        // refreshes the header as well.
        mvpPresenter.getStoreCurrent(getToken());
        mvpPresenter.getUserInfo(getToken());
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {
    }

    @Override
    public void getUserInfoSuc(UserEntity entity) {
        LogUtils.e("user_info", entity.toString());
        // Caches the user JSON and id under user_info and user_id; initView and the push button
        // read user_info back.
        PreferencesHelper.getInstance().setString(getContext(), "user_info", new Gson().toJson(entity));
        PreferencesHelper.getInstance().setString(getContext(), "user_id", entity.getId() + "");
        setUserView(entity);
    }

    //设置用户基本信息
    private void setUserView(UserEntity entity) {
        // getStoreSuc writes the same two views with the store's show name and phone, so whichever
        // reply arrives last decides what is shown.
        tvUser.setText(entity.getName());
        tvMobile.setText(entity.getPhone());
    }

    @Override
    public void clearAll() {
        // Drops every chip and filter, then reloads; getStoreSuc restores the store scope, so the
        // list shows all of the store's cars.
        selectList.clear();
        dataMap.clear();
        garageSelectAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void selectList(List<SelectEntity> list) {
        if (list != null && list.size() > 0) {
            // Each chip goes through addOrChangeItem, which reloads every time, so a popup result
            // with three chips starts three reloads.
            for (SelectEntity entity : list) {
                LogUtils.e("entity_info", entity.getName());
                addOrChangeItem(entity);
            }
        } else {
            LogUtils.e("list_e", "--");
        }
    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean billEntity) {
        this.billEntity = billEntity;
        // Cached under bill_object, which initView reads on the next start.
        PreferencesHelper.getInstance().setString(getContext(), "bill_object", new Gson().toJson(this.billEntity));
    }

    //门店基本信息
    @Override
    public void getStoreSuc(StoreCurrentEntity storeCurrentEntity) {
        this.storeCurrentEntity = storeCurrentEntity;
        LogUtils.e("get_store", storeCurrentEntity.toString());
        // The user and mobile views show the store's display name and phone here.
        tvStoreName.setText(storeCurrentEntity.getName());
        tvUser.setText(storeCurrentEntity.getShowName());
        tvMobile.setText(storeCurrentEntity.getShowPhone());

        // The store scope is added to whatever filters dataMap already holds, and the car list is
        // requested with both.
        dataMap.put("shopId", storeCurrentEntity.getId());
        dataMap.put("type", 1);
        mvpPresenter.getCarList(getToken(), dataMap);
        // Caches the store JSON for initView, plus its id under store_id.
        PreferencesHelper.getInstance().setString(getContext(), "store_current", new Gson().toJson(storeCurrentEntity));
        PreferencesHelper.getInstance().setString(getContext(), "store_id", storeCurrentEntity.getId());
        // The logo is first loaded rounded. When the Glide bitmap below arrives, it replaces that
        // image with the plain bitmap and keeps it in the shared Constant.storeBit.
        ImageHelper.loadRounded(ivHead, storeCurrentEntity.getShopLogo(), R.mipmap.ic_image_defalut);

        String headImg = storeCurrentEntity.getShopLogo();
        // With no logo URL, the shared bitmap is cleared.
        if (headImg == null) {
            Constant.storeBit = null;
        }
        Glide.with(mContext).asBitmap()
                .load(headImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        ivHead.setImageBitmap(resource);
                        Constant.storeBit = resource;
                    }
                });
        // The address is optional; without one, the previous address text stays.
        if (storeCurrentEntity.getAddress() != null) {
            tvAddress.setText(storeCurrentEntity.getAddress().getAddress());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads on every visibility change, whether the fragment is being hidden or shown.
        super.onHiddenChanged(hidden);
        getData();
    }

    //检查是否添加过
    private void addOrChangeItem(SelectEntity entity) {
        // Every chip with the same key is removed first. The new chip is added only when its value
        // is non-null, so a null value removes that filter. dataMap is then cleared and refilled
        // from all chips in list order, and getData reloads.
        Iterator<SelectEntity> it = selectList.iterator();
        while (it.hasNext()) {
            SelectEntity t = it.next();
            if (t.getKey().equals(entity.getKey())) {
                it.remove();
            }
        }
        if (entity.getValue() != null) {
            selectList.add(entity);
        }
        garageSelectAdapter.notifyDataSetChanged();
        LogUtils.e("list_info", selectList.size() + "--" + garageSelectAdapter.getData().size());
        dataMap.clear();
        for (SelectEntity e : selectList) {
            LogUtils.e("value_info", e.toString());
            if (e.getValue() != null) {
                // 4万以内 gives salePriceEnd 4 and 42万以上 gives salePriceStart 42 as fixed integers.
                // For 6-9万, indexOf("-") is 1 and indexOf("万") is 3, so salePriceStart is "6" and
                // salePriceEnd is "9", both strings.
                if (e.getKey().equals("price")) {//价格处理
                    if (e.getName().contains("以内")) {//4万以内
                        LogUtils.e("value_info", e.getValue() + "-" + e.getName() + "-" + e.getKey());
                        dataMap.put("salePriceEnd", 4);
                    } else if (e.getName().contains("以上")) {//42万以上

                        dataMap.put("salePriceStart", 42);

                    } else if (e.getName().contains("-")) {//区间
                        int num = e.getName().indexOf("-");
                        int num2 = e.getName().indexOf("万");
                        String str1 = e.getName().substring(0, num);
                        String str2 = e.getName().substring(num + 1, num2);
                        dataMap.put("salePriceStart", str1);
                        dataMap.put("salePriceEnd", str2);
                    }
                } else if (e.getKey().equals("date")) {//车龄处理
                    // Car age in years becomes a first-licence date window in yyyy-MM-dd, counted
                    // back from today. 以内 sets firstLicenseStart to one year ago; 以上 sets
                    // firstLicenseEnd to ten years ago.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    if (e.getName().contains("以内")) {//1年以内
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.YEAR, -1);
                        String str = sdf.format(calendar.getTime());
                        dataMap.put("firstLicenseStart", str);
                    } else if (e.getName().contains("以上")) {//10年以上
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.YEAR, -10);
                        String str = sdf.format(calendar.getTime());
                        dataMap.put("firstLicenseEnd", str);
                    } else if (e.getName().contains("-")) {//区间
                        // For 3-5年, str1 is "3" and str2 is "5": firstLicenseEnd becomes today
                        // minus 3 years and firstLicenseStart today minus 5 years, so the older
                        // date is the start.
                        int num = e.getName().indexOf("-");
                        int num2 = e.getName().indexOf("年");
                        String str1 = e.getName().substring(0, num);
                        String str2 = e.getName().substring(num + 1, num2);
                        Calendar calendar = Calendar.getInstance();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar.add(Calendar.YEAR, -Integer.valueOf(str1));
                        calendar1.add(Calendar.YEAR, -Integer.valueOf(str2));
                        dataMap.put("firstLicenseEnd", sdf.format(calendar.getTime()));
                        dataMap.put("firstLicenseStart", sdf.format(calendar1.getTime()));
                    }
                } else if (e.getKey().equals("mileage")) {//里程
                    // Mileage follows the price pattern: 以内 sends mileageEnd 1, 以上 sends
                    // mileageStart 40, and 1-3万 sends the strings "1" and "3".
                    if (e.getName().contains("以内")) {//1万以内
                        LogUtils.e("value_info", e.getValue() + "-" + e.getName() + "-" + e.getKey());
                        dataMap.put("mileageEnd", 1);
                    } else if (e.getName().contains("以上")) {//40以上
                        dataMap.put("mileageStart", 40);
                    } else if (e.getName().contains("-")) {//区间
                        int num = e.getName().indexOf("-");
                        int num2 = e.getName().indexOf("万");
                        String str1 = e.getName().substring(0, num);
                        String str2 = e.getName().substring(num + 1, num2);
                        LogUtils.e("end_info", str2 + "-");
                        dataMap.put("mileageStart", str1);
                        dataMap.put("mileageEnd", str2);
                    }
                } else if (e.getKey().contains("epa")) {//epa 以列表形式传递
                    // Any key containing epa sends its value as a one-element string list under
                    // epa.
                    LogUtils.e("epa_info", "-----");
                    List<String> epaList = new ArrayList<>();
                    epaList.add(e.getValue() + "");
                    dataMap.put("epa", epaList);
                } else {
                    // Other keys, such as bodyType, brandId, seriesId, the colours and
                    // fuzzySearch, pass through unchanged.
                    dataMap.put(e.getKey(), e.getValue());
                }
            }
        }
        // clear() above also removed the store scope, so shopId and type are put back. Before
        // storeCurrentEntity is loaded, getStoreSuc puts them back instead.
        if (storeCurrentEntity != null) {
            dataMap.put("shopId", storeCurrentEntity.getId());
            dataMap.put("type", 1);
        }
        LogUtils.e("data_info", dataMap.toString());
        // getData reloads the store, and getStoreSuc then requests the list with this map.
        getData();
    }

    @Override
    public void selectType(int type) {
        // The popup is closed first. Then 0 opens the brand screen, 1 the exterior colour picker
        // and 2 the interior colour picker; other values do nothing.
        if (storeSelectPop != null && storeSelectPop.isShowing()) {
            storeSelectPop.dismiss();
        }
        switch (type) {
            case 0:
                Intent intent2 = new Intent(getContext(), CarBrandActivity.class);
                intent2.putExtra("is_select", true);
                startActivityForResult(intent2, GET_BRAND);
                break;
            case 1:
                pvOptionsOutColor.show();
                break;
            case 2:
                pvOptionsInColor.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the brand request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == GET_BRAND) {
            if (requestCode == GET_BRAND) {
                SelectEntity selectEntity = new SelectEntity();
                CarBrandStyleEntity.ModelsBean modelsBean = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                // The 不限车系 logo marks a whole-brand pick, sent as brandId; any other entry is a
                // series, sent as seriesId. Because the keys differ, a series pick does not
                // replace an earlier brand chip, nor the reverse.
                if (!"不限车系".equals(modelsBean.getLogo())) {//车系
                    selectEntity.setKey("seriesId");
                    selectEntity.setName(modelsBean.getName());
                    selectEntity.setValue(modelsBean.getId());
                } else {//品牌
                    selectEntity.setKey("brandId");
                    selectEntity.setName(modelsBean.getName());
                    selectEntity.setValue(modelsBean.getId());
                }
                storeSelectPop.setBrand(modelsBean.getName());
                addOrChangeItem(selectEntity);
            }
        }
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
