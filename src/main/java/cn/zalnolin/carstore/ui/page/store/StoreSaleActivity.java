/*
 * Shows the current store's sold cars as a list and lets the user narrow that list with filter
 * tags. Filters come from the side pop, four option pickers and the brand and store screens. Each
 * filter becomes a SelectEntity in selectList, and addOrChangeItem turns the whole list into
 * request parameters in dataMap before getData asks the presenter for cars. The presenter answers
 * through getCarListSuc and getStoreSuc. selectList is shared with the tag adapter, so each change
 * to it is followed by notifyDataSetChanged, which also shows or hides the tag strip.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.ui.StoreSelectPop;
import cn.zalnolin.carstore.ui.adapter.bill.GarageSelectAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarStoreAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreSaleContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreSalePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 已售车辆
 */
public class StoreSaleActivity extends BaseListActivity<BillCarEntity, StoreSaleContract.Presenter,
        StoreSaleContract.MvpView> implements StoreSaleContract.MvpView, StoreSelectPop.Select {
    @BindView(R.id.rvSelect) RecyclerView rvSelect;
    @BindView(R.id.llFrame) LinearLayout llFrame;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvStoreName) TextView tvStoreName;
    private GarageSelectAdapter garageSelectAdapter;
    /**
     * Active filter tags, at most one per key once they pass through addOrChangeItem. The same
     * list object backs garageSelectAdapter, so edits here appear on screen after a notify.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    private List<BillCarEntity> billCarEntities = new ArrayList<>();
    private BillEntity.CollectionBean billEntity;
    /**
     * Starts as an empty entity with no id; the saved store, getStoreSuc or a store pick gives it
     * one.
     */
    private StoreCurrentEntity storeCurrentEntity = new StoreCurrentEntity();
    /**
     * Query parameters sent with each car list request. addOrChangeItem rebuilds it from
     * selectList, while getData only overwrites shopId and type, so filters survive a store
     * change.
     */
    private Map dataMap = new HashMap();
    private Map<String, Object> map = new HashMap<>();
    /**
     * Reports choices back through selectList and selectType; the pickers and brand result echo
     * their picks into it so it shows the same state as the tags.
     */
    private StoreSelectPop storeSelectPop;
    /**
     * Request codes passed to startActivityForResult; GET_BRAND and GET_STORE are matched in
     * onActivityResult.
     */
    private static int GET_CUSTOMER = 0x03, GET_BRAND = 0x04, GET_STORE = 0x05;

    @Override
    protected StoreSaleContract.Presenter createPresenter() {
        return new StoreSalePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_sale;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.llBrand, R.id.llType, R.id.llPrice, R.id.llStore, R.id.llSelect})
    void onclick(View v) {
        switch (v.getId()) {
            // llBrand and case 0 of selectType open the same brand screen, so both end in the
            // GET_BRAND branch of onActivityResult.
            case R.id.llBrand:
                //选择品牌 车系
                Intent brandIntent = new Intent(StoreSaleActivity.this,
                        CarBrandActivity.class);
                brandIntent.putExtra("is_select", true);
                startActivityForResult(brandIntent, GET_BRAND);
                break;
            case R.id.llSelect:
                // Dims the window to half brightness while the pop is shown at the right edge.
                StoreSelectPop.darkenBackgroud(0.5f, getWindow());
                storeSelectPop.showAtLocation(v, Gravity.RIGHT, 0, 0);
                break;
            case R.id.llType:
                pvOptionsType.show();
                break;
            case R.id.llPrice:
                pvOptionsPrice.show();
                break;
            case R.id.llStore:
                startActivityForResult(new Intent(StoreSaleActivity.this, StoreListActivity.class), GET_STORE);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("已售车辆");
        //初始化 标签列表
        garageSelectAdapter = new GarageSelectAdapter(selectList);
        rvSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelect.setAdapter(garageSelectAdapter);
        // Removing a tag rebuilds dataMap from the remaining tags the same way addOrChangeItem
        // does. getData then puts back shopId and type before reloading.
        garageSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectList.remove(position);
            reloadTags();
        });
        // notifyDataSetChanged fires onChanged, so the tag strip hides when selectList is empty
        // and shows again once a tag is added.
        garageSelectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llFrame.setVisibility(garageSelectAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //筛选pop
        storeSelectPop = new StoreSelectPop(this, this);
        //已售map
        map.put("type", 2);
        String jsonString = PreferencesHelper.getInstance().getString(this, "bill_object");
        String storeObject = PreferencesHelper.getInstance().getString(this, "store_current");
        initTypePicker();
        initHighPick();
        initInColor();
        initOutColor();
        //初始化bill_object
        if (!StringUtils.emptyOrNull(jsonString)) {
            //意向单客户对象
            Gson gson = new Gson();
            billEntity = gson.fromJson(jsonString, BillEntity.CollectionBean.class);
        }
        // Without a saved store, storeCurrentEntity has no id until the current store is fetched,
        // and getStoreSuc loads the list.
        if (!StringUtils.emptyOrNull(storeObject)) {
            //当前门店对象
            Gson gson = new Gson();
            StoreCurrentEntity storeCurrentEntity1 = gson.fromJson(storeObject, StoreCurrentEntity.class);
            tvStoreName.setText(storeCurrentEntity1.getName());
            storeCurrentEntity = storeCurrentEntity1;
            // Puts the saved store into dataMap at once; getData writes the same two keys again
            // before each request.
            dataMap.put("shopId", storeCurrentEntity1.getId());
            dataMap.put("type", 2);
        } else {
            mvpPresenter.getStoreCurrent(getToken());
        }
        // Called last, so the views, pickers, pop and saved store are ready when the base class
        // continues setup.
        super.initView(savedInstanceState);
    }

    @Override
    public void getCarListSuc(List<BillCarEntity> billCarEntities) {
        doSucNew(billCarEntities);
    }

    @Override
    public void getStoreSuc(StoreCurrentEntity storeCurrentEntity) {
        // Replaces the empty placeholder entity, which gives getData an id, then requests this
        // store's cars.
        this.storeCurrentEntity = storeCurrentEntity;
        LogUtils.e("get_store", storeCurrentEntity.toString());
        tvStoreName.setText(storeCurrentEntity.getName());
        getData();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CarStoreAdapter(billCarEntities, false);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转车辆详情
        BillCarEntity billCarEntity = (BillCarEntity) adapter.getItem(position);
        ARouter.getInstance().build("/app/store/CarInfoActivity")
                .withString("id", billCarEntity.getId()).navigation();
    }

    @Override
    public void clearAll() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity statusEntity) {

    }

    @Override
    public void getData() {
        // storeCurrentEntity comes from the saved "store_current" object or getStoreSuc, and a
        // store change updates its id. Without an id there is no store to list yet.
        if (storeCurrentEntity.getId() == null) return;
        dataMap.put("shopId", storeCurrentEntity.getId());
        dataMap.put("type", 2);
        mvpPresenter.getCarList(getToken(), dataMap);
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void selectList(List<SelectEntity> data) {
        // Each entity goes through addOrChangeItem on its own, so n entities rebuild dataMap and
        // send a list request n times, and a later entity with an earlier one's key replaces it. A
        // null or empty list changes nothing.
        if (data != null && data.size() > 0) {
            for (SelectEntity select : data) {
                LogUtils.e("entity_info", select.getName());
                addOrChangeItem(select);
            }
        } else {
            LogUtils.e("list_e", "--");
        }
    }

    /**
     * Keeps one tag per key: any tag with the new tag's key is removed and the new one is appended
     * at the end. dataMap is then rebuilt from every tag with a non-null value, followed by the
     * store id and type 2, and the list is reloaded. Existing tags need a non-null key, because
     * the comparison calls equals on it.
     */
    private void addOrChangeItem(SelectEntity selectEntity) {
        Iterator<SelectEntity> iterator = selectList.iterator();
        //清除已经添加的 标签
        while (iterator.hasNext()) {
            SelectEntity selectEntity1 = iterator.next();
            if (selectEntity1.getKey().equals(selectEntity.getKey())) {
                iterator.remove();
            }
        }
        selectList.add(selectEntity);
        garageSelectAdapter.notifyDataSetChanged();
        LogUtils.e("list_info", selectList.size() + "--" + garageSelectAdapter.getData().size());
        // Clearing first drops the parameters of tags that were replaced or removed.
        dataMap.clear();
        //Update请求的Data_map
        for (SelectEntity select : selectList) {
            LogUtils.e("value_info", select.toString());
            // Tags with a null value add no parameter.
            if (select.getValue() != null) {//如果key是price的数据
                if (select.getKey().equals("price")) {
                    // The name, not the value, decides the range: "4万以内" sets only salePriceEnd 4
                    // and "42万以上" only salePriceStart 42, matching the two ends of priceList.
                    if (select.getName().contains("以内")) {
                        LogUtils.e("value_info", select.getValue() + "-" + select.getName() + "-"
                                + select.getKey());
                        dataMap.put("salePriceEnd", 4);
                    } else if (select.getName().contains("以上")) {
                        dataMap.put("salePriceStart", 42);
                    } else if (select.getName().contains("-")) {
                        // For "9-20万" the dash is at index 1 and 万 at index 4, so start is "9" and
                        // end is "20"; these go in as strings, while the open-ended cases put
                        // integers. A name with a dash but no 万 makes indexOf return -1 and
                        // substring throw.
                        int indexOf = select.getName().indexOf("-");
                        int indexOf2 = select.getName().indexOf("万");
                        String start = select.getName().substring(0, indexOf);
                        String end = select.getName().substring(indexOf + 1, indexOf2);
                        dataMap.put("salePriceStart", start);
                        dataMap.put("salePriceEnd", end);
                    }
                } else if (select.getKey().equals("date")) {
                    if (select.getName().contains("以内")) {
                        // 日期条件暂不加入查询
                    }
                } else if (select.getKey().equals("mileage")) {
                    // Mileage names are read the same way as price names: open-ended names put
                    // fixed integer bounds and "a-b万" names put the two numbers as strings.
                    if (select.getName().contains("以内")) {
                        LogUtils.e("value_info", select.getValue() + "-" + select.getName() + "-"
                                + select.getKey());
                        dataMap.put("mileageEnd", 1);
                    } else if (select.getName().contains("以上")) {
                        dataMap.put("mileageStart", 40);
                    } else if (select.getName().contains("-")) {
                        int indexOf = select.getName().indexOf("-");
                        int indexOf2 = select.getName().indexOf("万");
                        String start = select.getName().substring(0, indexOf);
                        String end = select.getName().substring(indexOf + 1, indexOf2);
                        LogUtils.e("end_info", end + "-");
                        dataMap.put("mileageStart", start);
                        dataMap.put("mileageEnd", end);
                    }
                } else {
                    // Other keys, such as bodyType, innerColours, outColours, seriesId and
                    // brandId, go into the request unchanged under their own key.
                    dataMap.put(select.getKey(), select.getValue());
                }
            }
        }
        // Written after the loop so no tag can replace the store id or the sold-car type.
        dataMap.put("shopId", storeCurrentEntity.getId());
        dataMap.put("type", 2);
        LogUtils.e("data_info", dataMap.toString());
        getData();
    }

    /**
     * Used after tags were taken out of selectList directly. With tags left, re-adding the last
     * one is enough: addOrChangeItem removes it, appends it again at the end and rebuilds dataMap
     * from the whole list. With none left, getData sends only shopId and type. Example: removing
     * "SUV" from [SUV, 4-6万] re-adds 4-6万 and sends salePriceStart "4", salePriceEnd "6", shopId
     * and type.
     */
    private void reloadTags() {
        garageSelectAdapter.notifyDataSetChanged();
        dataMap.clear();
        if (selectList.size() > 0) {
            //重新组装data_Map
            addOrChangeItem(selectList.get(selectList.size() - 1));
        } else {
            getData();
        }
    }

    /**
     * 选择类型
     */
    @Override
    public void selectType(int type) {
        if (storeSelectPop != null && storeSelectPop.isShowing()) {
            storeSelectPop.dismiss();
        }
        // 0 opens the brand screen, 1 the exterior colour picker and 2 the interior one; any other
        // value only closes the pop.
        switch (type) {
            case 0:
                //选择品牌 车系
                Intent intent = new Intent(StoreSaleActivity.this,
                        CarBrandActivity.class);
                intent.putExtra("is_select", true);
                StoreSaleActivity.this.startActivityForResult(intent, GET_BRAND);
                break;
            case 1:
                pvOptionsOutColor.show();
                break;
            case 2:
                pvOptionsInColor.show();
                break;
        }
    }

    /**
     * 颜色选择
     */
    private OptionsPickerView pvOptionsInColor;

    private void initInColor() {
        List<String> insideColor = Arrays.asList(getResources().getStringArray(R.array.inside_color));
        pvOptionsInColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                SelectEntity entity = new SelectEntity();
                entity.setKey("innerColours");
                // The tag name carries a label prefix for display, while the bare colour in the
                // value is what addOrChangeItem sends as innerColours.
                entity.setName("内饰颜色 " + insideColor.get(options1));
                entity.setValue(insideColor.get(options1));
                addOrChangeItem(entity);
                storeSelectPop.setInnerColor(insideColor.get(options1));
            }
        }).build();
        pvOptionsInColor.setPicker(insideColor);

    }

    /**
     * 颜色选择
     */
    private OptionsPickerView pvOptionsOutColor;

    private void initOutColor() {
        List<String> outColor = Arrays.asList(getResources().getStringArray(R.array.out_color));
        pvOptionsOutColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                SelectEntity entity = new SelectEntity();
                entity.setKey("outColours");
                // Same split as the interior picker: labelled name for the tag, bare colour sent
                // as outColours.
                entity.setName("外观颜色 " + outColor.get(options1));
                entity.setValue(outColor.get(options1));
                addOrChangeItem(entity);
                storeSelectPop.setOutColor(outColor.get(options1));

            }
        }).build();
        pvOptionsOutColor.setPicker(outColor);

    }


    /**
     * Body types in picker order; the picked index goes to the pop, and its label serves as both
     * tag name and value.
     */
    String types[] = {"两厢轿车", "三厢轿车", "SUV", "MPV", "跑车", "面包车/客车",
            "皮卡", "卡车货车", "抵押车", "新车"};
    List<String> typeList = Arrays.asList(types);
    private OptionsPickerView pvOptionsType;

    private void initTypePicker() {
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                storeSelectPop.setType(options1);
                SelectEntity entity = new SelectEntity();
                entity.setKey("bodyType");
                entity.setName(typeList.get(options1));
                entity.setValue(typeList.get(options1));
                addOrChangeItem(entity);
            }
        }).build();
        pvOptionsType.setPicker(typeList);
    }

    /**
     * Index 0 means no limit; the other labels keep the forms "N万以内", "a-b万" and "N万以上" that
     * addOrChangeItem parses.
     */
    String priceList[] = {"不限", "4万以内",
            "4-6万", "6-9万", "9-20万", "20-31万",
            "31-42万",
            "42万以上"};
    private OptionsPickerView pvOptionsPrice;

    private void initHighPick() {
        pvOptionsPrice = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                storeSelectPop.setPrice(options1);
                SelectEntity entity = new SelectEntity();
                String data = Arrays.asList(priceList).get(options1);
                if (data != null && data != "" && data != "不限") {
                    entity.setName(data);
                    entity.setValue(data);
                    entity.setKey("price");
                    addOrChangeItem(entity);
                } else if ("不限".equals(data)) {
                    boolean removed = false;
                    Iterator<SelectEntity> iterator = selectList.iterator();
                    while (iterator.hasNext()) {
                        if ("price".equals(iterator.next().getKey())) {
                            iterator.remove();
                            removed = true;
                        }
                    }
                    if (removed) {
                        reloadTags();
                    }
                }
            }
        }).build();
        pvOptionsPrice.setPicker(Arrays.asList(priceList));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled brand or store screen changes nothing.
        if (resultCode == -1) {
            LogUtils.e("get_request", requestCode + "----");
            if (requestCode == GET_BRAND) {
                SelectEntity select = new SelectEntity();
                CarBrandStyleEntity.ModelsBean modelsBean = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                // A model whose logo equals "不限车系" becomes a brandId tag and any other model a
                // seriesId tag. Since the keys differ, a brand tag and a series tag can both stay
                // active.
                if (!"不限车系".equals(modelsBean.getLogo())) {
                    select.setKey("seriesId");
                    select.setName(modelsBean.getName());
                    select.setValue(modelsBean.getId());
                } else {
                    select.setKey("brandId");
                    select.setName(modelsBean.getName());
                    select.setValue(modelsBean.getId());
                }
                storeSelectPop.setBrand(modelsBean.getName());
                addOrChangeItem(select);
            } else if (requestCode == GET_STORE) {
                LogUtils.e("get_store", "-----");
                StoreListEntity.CollectionBean collectionBean = (StoreListEntity.CollectionBean) data.getSerializableExtra("object");
                // On a different id, only the id is copied into storeCurrentEntity. The other
                // filters in dataMap stay, and getData writes the new shopId.
                if (collectionBean.getId() != storeCurrentEntity.getId()) {
                    storeCurrentEntity.setId(collectionBean.getId());
                    tvStoreName.setText(collectionBean.getName());
                    getData();
                }
            }
        }
    }

}
