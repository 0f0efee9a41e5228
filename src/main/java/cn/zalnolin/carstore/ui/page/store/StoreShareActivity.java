/*
 * Shows the current shop's cars for sale, lets the user narrow the list with filter chips and mark
 * several cars, then shares a link to the marked cars. Filters come from the option pickers, the
 * search box, the brand screen and StoreSelectPop, and each one goes through addOrChangeItem,
 * which keeps one chip per key in selectList, rebuilds dataMap and calls getData. getData asks the
 * presenter for the shop, and getStoreSuc then requests the car list with dataMap; the result
 * reaches getCarListSuc and the base list. Shop, user and bill are cached as JSON in preferences,
 * and the share step reads the shop and user back from there.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import cn.zalnolin.carstore.ui.adapter.store.StoreShareAdapter;
import cn.zalnolin.carstore.ui.contract.home.StoreContract;
import cn.zalnolin.carstore.ui.dialog.store.ShareCarPop;
import cn.zalnolin.carstore.ui.presenter.home.StorePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.utils.WxShareUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as StoreSelectPop's selection callback; mAdapter,
 * mvpPresenter and doSucNew come from BaseListActivity.
 */
public class StoreShareActivity extends BaseListActivity<BillCarEntity,StoreContract.Presenter
        ,StoreContract.MvpView> implements StoreContract.MvpView, StoreSelectPop.Select {

    @BindView(R.id.rvSelect) RecyclerView rvSelect;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvCount) TextView tvCount;
    @BindView(R.id.tvUser) TextView tvUser;
    @BindView(R.id.tvMobile) TextView tvMobile;
    @BindView(R.id.ivHead) ImageView ivHead;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvStoreName) TextView tvStoreName;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.llFrame) LinearLayout llFrame;
    @BindView(R.id.tvConfirm) TextView tvConfirm;

    private  GarageSelectAdapter garageSelectAdapter;

    /**
     * Chips shown in the horizontal strip, at most one per key; it is handed to
     * garageSelectAdapter, and addOrChangeItem edits it and then notifies that adapter.
     */
    private List<SelectEntity> selectList = new ArrayList<>();

    /**
     * Current bill, taken from the "bill_object" cache or from the getCurrentBill and getBill
     * callbacks.
     */
    private BillEntity.CollectionBean billEntity;

    /**
     * Each picker is built once in initView, and its listener turns the chosen index into a chip.
     */
    private OptionsPickerView pvOptionsType;
    private OptionsPickerView pvOptionsPrice;
    private OptionsPickerView pvOptionsInColor;
    private OptionsPickerView pvOptionsOutColor;

    private StoreSelectPop storeSelectPop;

    private StoreCurrentEntity storeCurrentEntity;

    /**
     * Car list from the last getCarListSuc; getAdapter builds the list adapter from it.
     */
    private List<BillCarEntity> billCarEntities = new ArrayList<>();

    private static int GET_CUSTOMER = 3;
    private static int GET_BRAND = 4;

    /**
     * Query parameters for getCarList; addOrChangeItem rebuilds it from the chips, and getStoreSuc
     * adds shopId and type before each request.
     */
    private Map dataMap = new HashMap();

    private Map<String,Object> map = new HashMap<>();

    /**
     * Labels for the body-type picker; the picked index selects both the chip label and the value
     * sent as bodyType.
     */
    String[] types = new String[]{"两厢轿车", "三厢轿车", "SUV", "MPV", "跑车", "面包车/客车", "皮卡", "卡车货车", "抵押车", "新车"};
    /**
     * Price ranges for the price picker; index 0 clears the price filter, and the other labels are
     * parsed into numbers by addOrChangeItem.
     */
    String[] priceList = new String[]{"不限", "4万以内", "4-6万", "6-9万", "9-20万", "20-31万", "31-42万", "42万以上"};

    @Override
    protected void initView(Bundle savedInstanceState){
        // Runs the base setup first, because the bound views and mvpPresenter used below must
        // already exist.
        super.initView(savedInstanceState);
        tvTitle.setText("分享多车");
        garageSelectAdapter = new GarageSelectAdapter(selectList);
        rvSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelect.setAdapter(garageSelectAdapter);
        // Removing a chip passes its key with a null value to addOrChangeItem, which rebuilds dataMap.
        // getStoreSuc re-adds shopId and type before the list is fetched.
        garageSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SelectEntity removed = new SelectEntity();
            removed.setKey(selectList.get(position).getKey());
            removed.setValue(null);
            addOrChangeItem(removed);
        });
        // The strip's frame is shown only while there are chips; addOrChangeItem and clearAll use
        // notifyDataSetChanged, which fires onChanged.
        garageSelectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llFrame.setVisibility(garageSelectAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The popup gets this activity as context and as the Select callback that receives
        // selectType, selectList and clearAll.
        storeSelectPop = new StoreSelectPop(this, this);
        // getStoreSuc will answer this call by requesting the car list, so no direct list request
        // is made here.
        mvpPresenter.getStoreCurrent(getToken());
        mvpPresenter.getUserInfo(getToken());
        //注册极光推送
        String jiguangId = PreferencesHelper.getInstance().getString(this,"jiguang_id");
        AddPushRequest addPushRequest = new AddPushRequest();
        addPushRequest.setJpushId(jiguangId);
        addPushRequest.setMobileType(1);
        mvpPresenter.addPush(getToken(), addPushRequest);
        //全局消息

        mvpPresenter.getSystemNotice(getToken());

        map.put("type", 3);

        // Cached JSON strings written by the success callbacks; an empty or null value means
        // nothing is cached yet.
        String billStr = PreferencesHelper.getInstance().getString(this,"bill_object");
        String userStr = PreferencesHelper.getInstance().getString(this,"user_info");
        String storeStr = PreferencesHelper.getInstance().getString(this,"store_current");


        List typeList = Arrays.asList(types);
        // Also tells the popup which type index was chosen, so its own controls match the chip.
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                storeSelectPop.setType(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("bodyType");
                selectEntity.setName((String) typeList.get(options1));
                selectEntity.setValue(typeList.get(options1));
                addOrChangeItem(selectEntity);
            }
        }).build();
        pvOptionsType.setPicker(typeList);

        // Picking index 0, the no-limit entry, sends a null value, which removes any price chip;
        // any other range becomes a price chip whose name and value are both the label, such as
        // "4-6万".
        pvOptionsPrice = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                storeSelectPop.setPrice(options1);
                SelectEntity selectEntity = new SelectEntity();
                String name = Arrays.asList(priceList).get(options1);
                if (name != null && name != "" && name != "不限") {
                    selectEntity.setName(name);
                    selectEntity.setValue(name);
                    selectEntity.setKey("price");
                    addOrChangeItem(selectEntity);
                }else{

                    SelectEntity selectEntity1  =new SelectEntity();
                    selectEntity1.setKey("price");
                    selectEntity1.setValue(null);
                    addOrChangeItem(selectEntity1);
                }

            }
        }).build();
        pvOptionsPrice.setPicker(Arrays.asList(priceList));

        // Colour chips show a prefixed label as their name but keep the bare colour as the value
        // sent to the server.
        List insideColor = Arrays.asList(getResources().getStringArray(R.array.inside_color));

        pvOptionsInColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("innerColours");
                selectEntity.setName("内饰颜色 "+insideColor.get(options1));
                selectEntity.setValue(insideColor.get(options1));
                addOrChangeItem(selectEntity);
                storeSelectPop.setInnerColor((String) insideColor.get(options1));
            }
        }).build();
        pvOptionsInColor.setPicker(insideColor);

        List outColor = Arrays.asList(getResources().getStringArray(R.array.out_color));
        pvOptionsOutColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("outColours");
                selectEntity.setName("外观颜色 "+outColor.get(options1));
                selectEntity.setValue(outColor.get(options1));
                addOrChangeItem(selectEntity);
                storeSelectPop.setOutColor((String) outColor.get(options1));
            }
        }).build();
        pvOptionsOutColor.setPicker(outColor);
        // A cached user fills the header right away, before getUserInfoSuc returns fresh data.
        if (!StringUtils.emptyOrNull(userStr)) {
            UserEntity userEntity = new Gson().fromJson(userStr, UserEntity.class);
            setUserView(userEntity);
        }
        // The bill is fetched from the server only when no cached copy exists.
        if (StringUtils.emptyOrNull(billStr)) {
            mvpPresenter.getCurrentBill(getToken());
        } else {
            billEntity = new Gson().fromJson(billStr, BillEntity.CollectionBean.class);
        }
        // Seeds dataMap with the cached shop id; getStoreSuc sets the same two keys again once the
        // live shop arrives.
        if (!StringUtils.emptyOrNull(storeStr)) {
            storeCurrentEntity = new Gson().fromJson(storeStr, StoreCurrentEntity.class);
            dataMap.put("shopId", storeCurrentEntity.getId());
            dataMap.put("type", 1);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Since && binds tighter than ||, the Send and Done actions are accepted with or
                // without an event, and any other action counts only when it is an Enter key-down
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Blank text adds no chip, so an empty search never clears an existing
                    // fuzzySearch chip.
                    if (!StringUtils.emptyOrNull(etSearch.getText().toString())) {
                        LogUtils.e("search_info", "-----");
                        SelectEntity selectEntity = new SelectEntity();
                        selectEntity.setName(etSearch.getText().toString());
                        selectEntity.setKey("fuzzySearch");
                        selectEntity.setValue(etSearch.getText().toString());
                        addOrChangeItem(selectEntity);
                    }
                }
                // Returning false lets the input method carry on with its default handling of the
                // action.
                return false;
            }
        });
    }

    @Override
    public void getBillSuc(List<BillEntity.CollectionBean> collectionBean) {
        // An empty result leaves the earlier billEntity unchanged.
        if (collectionBean.size() > 0) {
            billEntity = collectionBean.get(0);
        }
    }

    private int selectCount = 0;

    @Override
    public void getCarListSuc(List<BillCarEntity> list) {
        // The whole list is replaced each time, so the selection marks from earlier results are
        // not carried over.
        billCarEntities = list;
        doSucNew(list);
        if (list.size() > 0) {
            // The count label is updated only for a non-empty list; an empty result leaves the
            // previous text.
            tvCount.setText("("+list.size()+"辆在售)");
        }

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is built from billCarEntities as it is at the moment of the call.
        return new StoreShareAdapter(billCarEntities);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped car's mark and redraws only that row, then recounts every row so the
        // button text matches the data.
        BillCarEntity billCarEntity = ((StoreShareAdapter)mAdapter).getData().get(position);
        ((StoreShareAdapter) mAdapter).getData().get(position).setSelect(!billCarEntity.isSelect());
        mAdapter.notifyItemChanged(position);
        int size = 0;
        for (BillCarEntity billCarEntity1 : ((StoreShareAdapter)mAdapter).getData()){
            if (billCarEntity1.isSelect()){
                size++;
            }
        }
        // For example, three marked rows put 3 in selectCount and show "已选3辆" on the confirm
        // button.
        selectCount = size;
        tvConfirm.setText("已选"+size+"辆");

    }

    @Override
    protected StoreContract.Presenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    public void getData() {
        // Refreshes the shop and the user; the car list follows from getStoreSuc using the current
        // dataMap.
        mvpPresenter.getStoreCurrent(getToken());
        mvpPresenter.getUserInfo(getToken());
    }

    @Override
    public void getUserInfoSuc(UserEntity userEntity) {
        LogUtils.e("user_info", userEntity.toString());
        // Caches the user as JSON and stores the id as text; the share step later reads this
        // cached copy.
        PreferencesHelper.getInstance().setString(this, "user_info", new Gson().toJson(userEntity));
        PreferencesHelper.getInstance().setString(this, "user_id", userEntity.getId() + "");
        // getStoreSuc writes the shop's show name and phone into the same two views, so whichever
        // callback arrives last decides what they show.
        setUserView(userEntity);
    }

    private void setUserView(UserEntity userEntity) {
        tvUser.setText(userEntity.getName());
        tvMobile.setText(userEntity.getPhone());
    }

    @Override
    public void refreshTokenSuc(TokenEntity token) {

    }

    @Override
    public void clearAll() {
        // Clears every filter; getData then triggers getStoreSuc, which adds shopId and type back
        // before refetching the full list.
        selectList.clear();
        dataMap.clear();
        garageSelectAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void selectList(List<SelectEntity> selects) {
        // Each chip from the popup goes through addOrChangeItem separately, so each one rebuilds
        // dataMap and triggers a refetch.
        if (selects != null && selects.size() > 0) {
            for (SelectEntity selectEntity:selects) {
                LogUtils.e("entity_info",selectEntity.getName());
                addOrChangeItem(selectEntity);
            }
        }else{
            LogUtils.e("list_e", "--");
        }
    }

    @OnClick({2131296915, 2131297030, 2131296609, 2131296447, 2131296448, 2131296624, 2131296564, 2131296554,
            2131296306, 2131296446, 2131296614})
    void onclick(View view) {
        // Navigation cases open routes through ARouter paths, and the brand case opens
        // CarBrandActivity in selection mode with a result that is handled under GET_BRAND.
        switch (view.getId()) {
            case R.id.fabSale:
                ARouter.getInstance().build("/app/store/StoreSaleActivity").navigation();
                break;
            case R.id.fabAddCar:
                ARouter.getInstance().build("/app/store/AddShopCarActivity").navigation();
                break;
            case R.id.llBrand:
                Intent intent = new Intent(this, CarBrandActivity.class);
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_BRAND);
                break;
            case R.id.llType:
                pvOptionsType.show();
                break;
            case R.id.llPrice:
                pvOptionsPrice.show();
                break;
            case R.id.llSelect:
                // Dims the window to half brightness before sliding the filter popup in from the
                // right edge.
                StoreSelectPop.darkenBackgroud(0.5f, getWindow());
                storeSelectPop.showAtLocation(view, Gravity.RIGHT, 0, 0);
                break;
            case R.id.llAddress:
                ARouter.getInstance().build("/app/store/AddressManagerActivity").navigation();
                break;
            case R.id.tvStoreSetting:
                ARouter.getInstance().build("/app/store/StoreManagerActivity").navigation();
                break;
            case R.id.tvConfirm:
                // Joins the ids of the marked cars with commas, for example ids 12 and 15 give
                // "12,15," and then "12,15", and counts them again for the title.
                String ids = "";
                selectCount = 0;
                for (BillCarEntity billCarEntity : ((StoreShareAdapter)mAdapter).getData()){
                    if (billCarEntity.isSelect()){
                        ids += billCarEntity.getId()+",";
                        selectCount++;
                    }
                }
                // drop the trailing separator
                if (ids.endsWith(",")){
                    ids = ids.substring(0,ids.length()-1);
                }
                // This local store and user come from the preferences cache, so getStoreSuc and
                // getUserInfoSuc must have stored them before the share; the local
                // storeCurrentEntity hides the field of the same name.
                String storeStr = PreferencesHelper.getInstance().getString(StoreShareActivity.this,"store_current");
                StoreCurrentEntity storeCurrentEntity = new Gson().fromJson(storeStr, StoreCurrentEntity.class);
                String userStr = PreferencesHelper.getInstance().getString(StoreShareActivity.this,"user_info");
                UserEntity userEntity = new Gson().fromJson(userStr, UserEntity.class);
                // The link carries the shop id, the joined vehicle ids and the user id as
                // referrer.
                String url = "https://shop.example/mobile/#/shops/"+storeCurrentEntity.getId()+"/vehicles?vehicleIds="+ids+"&referrer="+userEntity.getId();

                final Bitmap bitmap = Constant.storeBit;
                // The title uses the field storeCurrentEntity for the shop name, while the URL
                // uses the cached copy read above.
                final String title = "["+userEntity.getName()+"]推荐"+selectCount+"辆优选好车，欢迎选购~"+this.storeCurrentEntity.getName();

                ShareCarPop.PopupWindowBuilder builder = new ShareCarPop.PopupWindowBuilder(
                        this, new ShareCarPop.Callback() {
                    @Override
                    public void shareWx() {
                        // The two share callbacks differ only in the boolean passed to
                        // WxShareUtils.shareWeb; both use the same link, title, shop name and
                        // bitmap.
                        WxShareUtils.shareWeb(StoreShareActivity.this, url, title, StoreShareActivity.this.storeCurrentEntity.getName(), false, bitmap);
                    }

                    @Override
                    public void shareRing() {
                        WxShareUtils.shareWeb(StoreShareActivity.this, url, title, StoreShareActivity.this.storeCurrentEntity.getName(), true, bitmap);
                    }

                    @Override
                    public void copy() {
                        // Copies only the link, not the title.
                        clipboard(url, StoreShareActivity.this);
                        ToastHelper.show(StoreShareActivity.this,"复制成功");
                    }
                });
                builder.create(StoreShareActivity.this).show(view);
                break;
        }
    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean collectionBean) {
        // Caches the bill so that later starts of initView skip the server fetch.
        this.billEntity = collectionBean;
        PreferencesHelper.getInstance().setString(this, "bill_object", new Gson().toJson(billEntity));
    }

    @Override
    public void getStoreSuc(StoreCurrentEntity store) {
        this.storeCurrentEntity = store;
        LogUtils.e("get_store", storeCurrentEntity.toString());
        tvStoreName.setText(storeCurrentEntity.getName());
        tvUser.setText(storeCurrentEntity.getShowName());
        tvMobile.setText(storeCurrentEntity.getShowPhone());
        // These two keys are added after any chip-based rebuild of dataMap, so each car-list
        // request carries the shop id and type 1.
        dataMap.put("shopId", storeCurrentEntity.getId());
        dataMap.put("type", 1);
        mvpPresenter.getCarList(getToken(), dataMap);
        // Caches the shop for the next initView and for the share step, plus its id under
        // "store_id".
        PreferencesHelper.getInstance().setString(this, "store_current", new Gson().toJson(storeCurrentEntity));
        PreferencesHelper.getInstance().setString(this, "store_id", store.getId());
        // Loads the shop logo, with the default image as the placeholder.
        ImageHelper.load(ivHead, storeCurrentEntity.getShopLogo(), R.mipmap.ic_image_defalut);
        // The address line is filled only when the shop has an address object.
        if (storeCurrentEntity.getAddress() != null) {
            tvAddress.setText(storeCurrentEntity.getAddress().getAddress());
        }
    }

    /**
     * Keeps at most one chip per key: any chip with the same key is removed first, and a null
     * value only removes it. dataMap is then rebuilt from scratch, so every request parameter must
     * come from a chip or from the shopId/type pair re-added at the end. Before storeCurrentEntity
     * is set, getStoreSuc puts the shop id back before the list is fetched.
     */
    private void addOrChangeItem(SelectEntity selectEntity) {
        // Removes every chip with the same key, so a new choice replaces the old one and does not
        // stack.
        Iterator<SelectEntity> it = selectList.iterator();
        while (it.hasNext()) {
            SelectEntity selectEntity1 = it.next();
            if (selectEntity1.getKey().equals(selectEntity.getKey())) {
                it.remove();
            }
        }
        // A null value works as a removal request: the old chip is gone and nothing is added.
        if (selectEntity.getValue() != null) {
            selectList.add(selectEntity);
        }
        garageSelectAdapter.notifyDataSetChanged();
        LogUtils.e("list_info",selectList.size()+"--"+garageSelectAdapter.getData().size());
        // Clearing first means a removed chip's parameters disappear too, since only the remaining
        // chips are written back.
        dataMap.clear();
        for (SelectEntity selectEntity1 : selectList) {
            LogUtils.e("value_info",selectEntity1.toString());
            if (selectEntity1.getValue() != null){
                // Price labels are turned into ranges: "4万以内" sets salePriceEnd 4, "42万以上" sets
                // salePriceStart 42, and a label with a dash is split around it.
                if (selectEntity1.getKey().equals("price")){
                    if (selectEntity1.getName().contains("以内")) {
                        LogUtils.e("value_info", selectEntity1.getValue() + "-" + selectEntity1.getName() + "-" + selectEntity1.getKey());
                        dataMap.put("salePriceEnd", 4);
                    } else if (selectEntity1.getName().contains("以上")) {
                        dataMap.put("salePriceStart", 42);
                    } else if (selectEntity1.getName().contains("-")){
                        // For "20-31万", the dash is at index 2 and 万 at index 5, giving the start
                        // "20" and the end "31", both put in as strings.
                        int l = selectEntity1.getName().indexOf("-");
                        int l2 = selectEntity1.getName().indexOf("万");
                        String start = selectEntity1.getName().substring(0, l);
                        String end = selectEntity1.getName().substring(l + 1, l2);
                        dataMap.put("salePriceStart", start);
                        dataMap.put("salePriceEnd", end);
                    }
                }else if(selectEntity1.getKey().equals("date")){
                    selectEntity1.getName().contains("以内");
                }else if(selectEntity1.getKey().equals("mileage")){
                    // Mileage uses the same scheme as price, with 1 as the "以内" end and 40 as the
                    // "以上" start, and with dashed labels split between the dash and 万.
                    if (selectEntity1.getName().contains("以内")) {
                        LogUtils.e("value_info", selectEntity1.getValue() + "-" + selectEntity1.getName() + "-" + selectEntity1.getKey());
                        dataMap.put("mileageEnd", 1);
                    } else if (selectEntity1.getName().contains("以上")) {
                        dataMap.put("mileageStart", 40);
                    } else if (selectEntity1.getName().contains("-")){
                        int l = selectEntity1.getName().indexOf("-");
                        int l2 = selectEntity1.getName().indexOf("万");
                        String start = selectEntity1.getName().substring(0, l);
                        String end = selectEntity1.getName().substring(l + 1, l2);
                        LogUtils.e("end_info",end+"-");
                        dataMap.put("mileageStart", start);
                        dataMap.put("mileageEnd", end);
                    }
                }else if(selectEntity1.getKey().contains("epa")){
                    LogUtils.e("epa_info", "-----");
                    List list = new ArrayList();
                    list.add(selectEntity1.getValue()+"");
                    dataMap.put("epa", list);
                }else{
                    // Every other chip, such as bodyType, fuzzySearch, colours, seriesId or
                    // brandId, is sent under its own key with its value unchanged.
                    dataMap.put(selectEntity1.getKey(), selectEntity1.getValue());
                }

            }
        }
        // The shop id is added only once a shop is known; otherwise getStoreSuc adds it before the
        // list is fetched.
        if (storeCurrentEntity != null) {
            dataMap.put("shopId", storeCurrentEntity.getId());
        }
        dataMap.put("type", 1);
        LogUtils.e("data_info", dataMap.toString());
        // Starts the refetch chain: getData, then getStoreSuc, then getCarList with this dataMap.
        getData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_share;
    }

    @Override
    public void selectType(int type) {
        // Closes the filter popup first, so the picker or brand screen opens on top of the page.
        if (storeSelectPop != null) {
            if (storeSelectPop.isShowing()) {
                storeSelectPop.dismiss();
            }
        }
        // Index 0 opens brand selection, 1 the exterior colour picker and 2 the interior colour
        // picker; other values do nothing.
        switch (type) {
            case 0:
                Intent intent = new Intent(this, CarBrandActivity.class);
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_BRAND);
                break;
            case 1:
                pvOptionsOutColor.show();
                break;
            case 2:
                pvOptionsInColor.show();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after the first start and after returning from the brand, route or share
        // screens, so the shop, user and car list are refreshed each time.
        mvpPresenter.getStoreCurrent(getToken());
        mvpPresenter.getUserInfo(getToken());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as backing out of the brand screen, leave the
        // filters untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_BRAND) {
                if (requestCode == GET_BRAND) {
                    SelectEntity selectEntity = new SelectEntity();
                    CarBrandStyleEntity.ModelsBean modelsBean = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                    // When the returned model's logo field equals "不限车系", its id is sent as
                    // brandId; otherwise it is sent as seriesId, with the same name and id in both
                    // cases.
                    if (!"不限车系".equals(modelsBean.getLogo())) {
                        selectEntity.setKey("seriesId");
                        selectEntity.setName(modelsBean.getName());
                        selectEntity.setValue(modelsBean.getId());
                    } else {
                        selectEntity.setKey("brandId");
                        selectEntity.setName(modelsBean.getName());
                        selectEntity.setValue(modelsBean.getId());
                    }
                    // Tells the popup the chosen name so its brand field matches the new chip.
                    storeSelectPop.setBrand(modelsBean.getName());
                    addOrChangeItem(selectEntity);
                }
            }
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "data".
     */
    public static void clipboard(String data, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("data", data);
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
