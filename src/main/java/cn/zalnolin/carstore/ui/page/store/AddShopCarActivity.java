/*
 * Shows the car list of the currently chosen bill, narrowed by removable filter chips, and sends
 * the ids of the cars marked as selected to the presenter's addShopCar call. The bill comes from
 * saved preferences at start or from a bill picker screen. Filters come from the search box, two
 * option pickers, and the customer and brand picker screens. Every filter source goes through
 * addOrChangeItem, which keeps one chip per key, rebuilds dataMap from the chips and calls getData
 * to reload. The presenter answers through the MvpView callbacks: getCarListSuc refreshes the
 * list, addCarSuc closes the screen and doFail shows a server error.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddShopCarEntity;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.adapter.bill.GarageSelectAdapter;
import cn.zalnolin.carstore.ui.adapter.store.AddShopCarAdapter;
import cn.zalnolin.carstore.ui.contract.bill.GarageContract;
import cn.zalnolin.carstore.ui.page.customer.CustomerListActivity;
import cn.zalnolin.carstore.ui.presenter.bill.GaragePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShopCarActivity extends BaseListActivity<BillCarEntity, GarageContract.Presenter, GarageContract.MvpView>
        implements GarageContract.MvpView {
    /**
     * Request codes that onActivityResult uses to tell which picker screen is returning; the three
     * values must stay distinct.
     */
    private static int GET_BRAND = 4;
    private static int GET_CUSTOMER = 3;
    private static int GET_BILL = 5;

    @BindView(R.id.rvSelect)
    RecyclerView rvSelect;
    @BindView(R.id.llFrame)
    LinearLayout llFrame;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvBill)
    TextView tvBill;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private GarageSelectAdapter garageSelectAdapter;
    /**
     * Filter chips shown in rvSelect; addOrChangeItem keeps at most one chip per key, so this list
     * is the single source that dataMap is rebuilt from.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    /**
     * Cars from the last list response; the confirm button reads each entity's isSelect flag from
     * this list, so it must point at the data currently shown.
     */
    private List<BillCarEntity> billCarEntities = new ArrayList<>();
    private List<String> filtrationList = new ArrayList<>();
    private List<String> orderList = new ArrayList<>();

    PopupWindow popupWindow;
    TextView tvContent;
    View contentView;
    /**
     * Query parameters for getCarList, always rebuilt from selectList after a change, so it holds
     * one value per key, e.g. orderByType and brandId.
     */
    private Map dataMap = new HashMap<>();
    /**
     * Bill whose cars are listed; while it is null, getData sends no request.
     */
    private BillEntity.CollectionBean billEntity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        garageSelectAdapter = new GarageSelectAdapter(selectList);
        tvTitle.setText("添加车辆");
        rvSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelect.setAdapter(garageSelectAdapter);
        // Removing a chip drops it by position, rebuilds dataMap from the remaining chips and
        // reloads, so the removed filter no longer applies.
        garageSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectList.remove(position);
            garageSelectAdapter.notifyDataSetChanged();
            dataMap.clear();
            for (SelectEntity selectEntity : selectList) {
                dataMap.put(selectEntity.getKey(), selectEntity.getValue());
            }
            getData();
        });
        // initSelect must run after garageSelectAdapter is created, because it registers an
        // observer on that adapter.
        initSelect();
        // Restores the last chosen bill from preferences as JSON; if nothing is stored and parsing
        // yields null, the label stays unchanged and no list is loaded until a bill is picked.
        String json = PreferencesHelper.getInstance().getString(this, "bill_object");
        billEntity = new Gson().fromJson(json, BillEntity.CollectionBean.class);
        if (billEntity != null)
            tvBill.setText(billEntity.getName());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the keyboard's send or done action, or a hardware Enter key-down, as a
                // search submission.
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Blank text adds no chip, so an earlier fuzzySearch chip stays in force.
                    if (!StringUtils.emptyOrNull(etSearch.getText().toString())) {
                        LogUtils.e("search_info", "-----");
                        SelectEntity selectEntity = new SelectEntity();
                        selectEntity.setName(etSearch.getText().toString());
                        selectEntity.setKey("fuzzySearch");
                        selectEntity.setValue(etSearch.getText().toString());
                        addOrChangeItem(selectEntity);
                    }
                }
                // Returns false so the editor event is not consumed and the default handling still
                // runs.
                return false;
            }
        });
        getData();
    }

    private OptionsPickerView pvOptionsFiltration, pvOptionsOrder;

    private View mPopView;
    private PopupWindow mPopWindow;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_add_car;
    }

    @Override
    protected GarageContract.Presenter createPresenter() {
        return new GaragePresenter();
    }

    /**
     * Click handler wired to six views by the generated binding class; it dispatches on the view
     * id.
     */
    @OnClick({R.id.tvConfirm, R.id.llBill, R.id.llBrand, R.id.llCustomer, R.id.llOrder, R.id.llSelect})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.llBill:
                ARouter.getInstance().build("/app/bill/BillSelectListActivity").navigation(this, GET_BILL);
                break;
            case R.id.llBrand:
                Intent intent = new Intent(this, CarBrandActivity.class);
                // Flag telling the brand screen to return a choice; the result arrives in
                // onActivityResult under GET_BRAND.
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_BRAND);
                break;
            case R.id.llCustomer:
                startActivityForResult(new Intent(AddShopCarActivity.this, CustomerListActivity.class), GET_CUSTOMER);
                break;
            case R.id.llOrder:
                pvOptionsOrder.show();
                break;

            case R.id.llSelect:
                pvOptionsFiltration.show();
                break;
            // Collects the ids of selected cars; if any selected car has a null or zero sale
            // price, a toast is shown and nothing is sent, even when other selected cars are
            // valid.
            case R.id.tvConfirm:
                AddShopCarEntity addShopCarEntity = new AddShopCarEntity();
                List<String> carIds = new ArrayList<>();
                for (BillCarEntity billCarEntity : billCarEntities) {
                    if (billCarEntity.isSelect()) {
                        carIds.add(billCarEntity.getId());
                        if (billCarEntity.getSalePrice() == null || billCarEntity.getSalePrice().intValue() == 0) {
                            ToastHelper.show(AddShopCarActivity.this, "无法添加售价为0的车辆");
                            return;
                        }
                    }
                }
                // With no car selected the click does nothing.
                if (carIds.size() > 0) {
                    addShopCarEntity.setCarIds(carIds);
                    mvpPresenter.addShopCar(getToken(), addShopCarEntity);
                }
                break;
        }
    }

    @Override
    public void getCarListSuc(List<BillCarEntity> carListEntity) {
        LogUtils.e("get_car_list", "------");
        doSucNew(carListEntity);
        // Keeps the response list so the confirm button reads selection flags from the same
        // entities that were handed to the list.
        this.billCarEntities = carListEntity;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // Builds the list adapter over the current billCarEntities reference.
        return new AddShopCarAdapter(billCarEntities);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getMonthCar(MonthCarEntity data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable e) {
        // Only an AppException that carries a response shows a message; any other failure is
        // silent.
        if (e instanceof AppException && ((AppException) e).getResponse() != null) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
        }
    }

    @Override
    public void getUserInfoSuc(UserEntity userEntity) {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean billEntity) {

    }

    @Override
    public void getMonthPay(MonthPayEntity collectionBean) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // Sends the bill id together with every active filter in dataMap.
        if (billEntity != null)
            mvpPresenter.getCarList(getToken(), billEntity.getId(), dataMap);
    }

    private void initSelect() {
        // Picker labels; their positions must match the switch cases below, which map each
        // position to the value sent to the server.
        filtrationList = Arrays.asList("全部", "有未付清款项的车辆", "待审批的车辆", "待整备的车辆", "整备中的车辆", "置换车辆", "寄售车辆");
        orderList = Arrays.asList("收车日期从远到近", "收车日期从近到远", "成本价从高到低", "成本价从低到高",
                "零售价从高到低", "零售价从低到高", "上牌日期从远到近", "上牌日期从近到远");
        //筛选条件选择器
        pvOptionsFiltration = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sta = filtrationList.get(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("filtration");
                selectEntity.setName(sta);
                // Position 0 sends an empty value under the filtration key instead of removing the
                // chip, so the chip still shows.
                switch (options1) {
                    case 0:
                        selectEntity.setValue("");
                        break;
                    case 1:
                        selectEntity.setValue("UNPAY");
                        break;
                    case 2:
                        selectEntity.setValue("CHECKING");
                        break;
                    case 3:
                        selectEntity.setValue("UNPREPARED");
                        break;
                    case 4:
                        selectEntity.setValue("PREPARING");
                        break;
                    case 5:
                        selectEntity.setValue("REPLACE");
                        break;
                    case 6:
                        selectEntity.setValue("CONSIGNMENT");
                        break;

                }
                addOrChangeItem(selectEntity);
            }
        }).build();
        // Single-level picker: only options1 is used, the second and third levels are null.
        pvOptionsFiltration.setPicker(filtrationList, null, null);


        pvOptionsOrder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sta = orderList.get(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("orderByType");
                selectEntity.setName(sta);
                // Example: choosing position 2 then position 3 first adds
                // orderByType=PAY_AMOUNT_DESC, then addOrChangeItem replaces it, leaving dataMap
                // with orderByType=PAY_AMOUNT_ASC.
                switch (options1) {
                    case 0:
                        selectEntity.setValue("COLLECT_DATE_ASC");
                        break;
                    case 1:
                        selectEntity.setValue("COLLECT_DATE_DESC");
                        break;
                    case 2:
                        selectEntity.setValue("PAY_AMOUNT_DESC");
                        break;
                    case 3:
                        selectEntity.setValue("PAY_AMOUNT_ASC");
                        break;
                    case 4:
                        selectEntity.setValue("SALE_PRICE_DESC");
                        break;
                    case 5:
                        selectEntity.setValue("SALE_AMOUNT_ASC");
                        break;
                    case 6:
                        selectEntity.setValue("FIRST_LICENSE_ASC");
                        break;
                    case 7:
                        selectEntity.setValue("FIRST_LICENSE_DESC");
                        break;
                }
                addOrChangeItem(selectEntity);
            }
        }).build();
        pvOptionsOrder.setPicker(orderList, null, null);
        // notifyDataSetChanged triggers onChanged, so the chip bar is hidden whenever the last
        // chip is removed and shown once one is added.
        garageSelectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llFrame.setVisibility(garageSelectAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker screens leave filters and bill unchanged; every returning screen puts
        // its choice in the Serializable extra "object".
        if (resultCode == RESULT_OK) {

            if (requestCode == GET_CUSTOMER) {
                SelectEntity selectEntity = new SelectEntity();
                BillMemberEntity.CollectionBean entity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                selectEntity.setName(entity.getMemberName());
                // The customer choice filters by collectUserId and replaces any earlier customer
                // chip.
                selectEntity.setKey("collectUserId");
                selectEntity.setValue(entity.getId());
                addOrChangeItem(selectEntity);
            }
            if (requestCode == GET_BRAND) {
                LogUtils.e("get_brand", "--------");
                SelectEntity selectEntity = new SelectEntity();
                CarBrandStyleEntity.ModelsBean entity = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                selectEntity.setKey("brandId");
                selectEntity.setName(entity.getName());
                selectEntity.setValue(entity.getId());
                addOrChangeItem(selectEntity);
            }
            if (requestCode == GET_BILL) {
                // Switching bill replaces billEntity, updates the label and reloads with the
                // current filters kept.
                billEntity = (BillEntity.CollectionBean) data.getSerializableExtra("object");
                tvBill.setText(billEntity.getName());
                getData();
            }
        }
    }

    /**
     * 添加删选条件
     */
    private void addOrChangeItem(SelectEntity selectEntity) {
        // Drops any chip that has the same key, so a new choice replaces the old one instead of
        // stacking, e.g. a second brand replaces the first.
        for (Iterator<SelectEntity> it = selectList.iterator(); it.hasNext(); ) {
            SelectEntity info = it.next();
            if (info.getKey().equals(selectEntity.getKey())) {
                it.remove();
            }
        }
        // New chip goes to the end, so the most recent choice shows last.
        selectList.add(selectEntity);
        garageSelectAdapter.notifyDataSetChanged();
        dataMap.clear();
        for (SelectEntity en : selectList) {
            dataMap.put(en.getKey(), en.getValue());
        }
        // Every filter change reloads the list.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent refreshEvent) {
        // Only refresh events of type 0 reload the list; other types are ignored.
        if (refreshEvent.getType() == 0) {
            getData();
        }
    }

    @Override
    public void getNoticeSuc(ShopNoticeEntity logisticsEntity) {

    }

    @Override
    public void getNoticeError() {

    }

    @Override
    public void addCarSuc() {
        // A successful add closes the screen.
        finish();
    }
}
