/*
 * Lists the sold cars of the current ledger, with filter chips above the list. Each chip is a
 * key/value pair, one per key, and the chips are copied into dataMap whenever they change. getData
 * uses dataMap plus the current search text to request the car list, the month figures and the
 * notice, but only once billEntity is set. The ledger is read from the "bill_object" preference in
 * initView and on each onResume. EventBus events can replace or reload it. Each request's result
 * arrives in its own callback.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.ui.adapter.bill.GarageSelectAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarInfoAdapter;
import cn.zalnolin.carstore.ui.contract.bill.SoldContract;
import cn.zalnolin.carstore.ui.page.store.CarBrandActivity;
import cn.zalnolin.carstore.ui.presenter.bill.SoldPresenter;
import cn.zalnolin.carstore.ui.widget.MarqueeText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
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

/**
 * Sold cars of the current ledger (page 3 of BillFragment), with this month's sold figures, the
 * ledger notice and the same search, brand, collector and order chips as GarageFragment.
 */
public class SoldFragment extends BaseListFragment<BillCarEntity, SoldContract.Presenter, SoldContract.MvpView> implements SoldContract.MvpView {

    @BindView(R.id.llNotice) LinearLayout llNotice;
    @BindView(R.id.tvNotice) MarqueeText tvNotice;
    @BindView(R.id.rvSelect) RecyclerView rvSelect;
    @BindView(R.id.llFrame) LinearLayout llFrame;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvTotalCount) TextView tvTotalCount;
    @BindView(R.id.tvTotalPay) TextView tvTotalPay;
    @BindView(R.id.tvAvgPay) TextView tvAvgPay;
    @BindView(R.id.tvMine) TextView tvMine;

    private GarageSelectAdapter selectAdapter;
    /**
     * One chip per key, kept that way by addOrChangeItem; this is the only source dataMap is
     * rebuilt from.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    private List<String> orderList = new ArrayList<>();
    private OptionsPickerView pvOptionsOrder;
    private BillEntity.CollectionBean billEntity;
    /**
     * Raw map sent as query parameters; getData always overwrites its fuzzySearch entry with the
     * field's text.
     */
    private Map dataMap = new HashMap<>();
    /**
     * Request codes that onActivityResult matches to tell the member result from the brand result.
     */
    private static int GET_CUSTOMER = 3;
    private static int GET_BRAND = 4;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bill_sold;
    }

    @Override
    protected SoldContract.Presenter createPresenter() {
        return new SoldPresenter();
    }

    @Override
    protected void initView(View view) {
        selectAdapter = new GarageSelectAdapter(selectList);
        rvSelect.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSelect.setAdapter(selectAdapter);
        // Removing a chip rebuilds the query from the chips that are left.
        selectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            selectList.remove(position);
            selectAdapter.notifyDataSetChanged();
            dataMap.clear();
            for (SelectEntity selectEntity : selectList) {
                dataMap.put(selectEntity.getKey(), selectEntity.getValue());
            }
            getData();
        });
        selectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Fires on notifyDataSetChanged, so the chip frame shows only while at least one
                // chip exists.
                llFrame.setVisibility(selectAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        initOrder();
        initBill();
        etSearch.setOnEditorActionListener((textView, actionId, event) -> {
            // Accepts the keyboard's send or done action, or an Enter key-down.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Blank text adds no chip and triggers no reload, so clearing the field and
                // pressing Enter leaves the list as it was.
                if (!StringUtils.emptyOrNull(etSearch.getText().toString())) {
                    SelectEntity selectEntity = new SelectEntity();
                    selectEntity.setName(etSearch.getText().toString());
                    selectEntity.setKey("fuzzySearch");
                    selectEntity.setValue(etSearch.getText().toString());
                    addOrChangeItem(selectEntity);
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            return false;
        });
        super.initView(view);
    }

    /**
     * The ledger is the one GarageFragment or the ledger screens cached under "bill_object"; until
     * it is there, getData does nothing.
     */
    private void initBill() {
        String billStr = PreferencesHelper.getInstance().getString(getContext(), "bill_object");
        if (!StringUtils.emptyOrNull(billStr)) {
            // An empty preference leaves billEntity unchanged instead of clearing it.
            billEntity = new Gson().fromJson(billStr, BillEntity.CollectionBean.class);
        }
    }

    private void initOrder() {
        orderList = Arrays.asList("收车日期从远到近",
                "收车日期从近到远",
                "成本价从高到低",
                "成本价从低到高",
                "零售价从高到低",
                "零售价从低到高",
                "上牌日期从远到近",
                "上牌日期从近到远");
        // Same order values as GarageFragment, by index of orderList.
        String[] values = {"COLLECT_DATE_ASC", "COLLECT_DATE_DESC", "PAY_AMOUNT_DESC", "PAY_AMOUNT_ASC",
                "SALE_PRICE_DESC", "SALE_AMOUNT_ASC", "FIRST_LICENSE_ASC", "FIRST_LICENSE_DESC"};
        pvOptionsOrder = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            SelectEntity selectEntity = new SelectEntity();
            selectEntity.setKey("orderByType");
            selectEntity.setName(orderList.get(options1));
            // options1 picks both the label and the value by the same index. For example, index 2
            // shows "成本价从高到低" and sends "PAY_AMOUNT_DESC".
            selectEntity.setValue(values[options1]);
            addOrChangeItem(selectEntity);
        }).build();
        // One column only; the second and third levels are unused.
        pvOptionsOrder.setPicker(orderList, null, null);
    }

    @OnClick({R.id.llCustomer, R.id.llBrand, R.id.llOrder})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.llOrder:
                pvOptionsOrder.show();
                break;
            case R.id.llBrand:
                Intent intent = new Intent(getContext(), CarBrandActivity.class);
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_BRAND);
                break;
            case R.id.llCustomer:
                Intent memberIntent = new Intent(getContext(), BillMemberActivity.class);
                memberIntent.putExtra("is_select", false);
                // The member result comes back under GET_CUSTOMER.
                startActivityForResult(memberIntent, GET_CUSTOMER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers add no chip.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_CUSTOMER) {
                BillMemberEntity.CollectionBean memberEntity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setName(memberEntity.getMemberName());
                selectEntity.setKey("collectUserId");
                selectEntity.setValue(memberEntity.getMemberId());
                addOrChangeItem(selectEntity);
            } else if (requestCode == GET_BRAND) {
                CarBrandStyleEntity.ModelsBean brandStyleEntity = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                SelectEntity selectEntity = new SelectEntity();
                // "不限车系" stands for the whole brand.
                selectEntity.setKey("不限车系".equals(brandStyleEntity.getLogo()) ? "brandId" : "seriesId");
                selectEntity.setName(brandStyleEntity.getName());
                selectEntity.setValue(brandStyleEntity.getId());
                addOrChangeItem(selectEntity);
            }
        }
    }

    /**
     * Keeps one chip per key, then rebuilds the query from the chips and reloads.
     */
    private void addOrChangeItem(SelectEntity selectEntity) {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException. An existing chip with the same key is
        // dropped, and the new one goes to the end.
        Iterator<SelectEntity> itemIt = selectList.iterator();
        while (itemIt.hasNext()) {
            if (itemIt.next().getKey().equals(selectEntity.getKey())) {
                itemIt.remove();
            }
        }
        selectList.add(selectEntity);
        selectAdapter.notifyDataSetChanged();
        // dataMap is cleared first so that keys of removed chips are not sent.
        dataMap.clear();
        for (SelectEntity selected : selectList) {
            dataMap.put(selected.getKey(), selected.getValue());
        }
        getData();
    }

    @Override
    public void getData() {
        // Without a ledger no request is made and the list keeps its current rows.
        if (billEntity != null) {
            // The live text wins over the fuzzySearch chip. For example, a chip "abc" followed by
            // editing the field to "ab" without pressing Enter sends "ab", and an empty field
            // sends an empty string.
            dataMap.put("fuzzySearch", etSearch.getText().toString());
            mvpPresenter.getCarList(getToken(), billEntity.getId(), dataMap);
            mvpPresenter.getMonthInfo(getToken(), billEntity.getId());
            mvpPresenter.getBillNotice(getToken(), billEntity.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ledger is re-read on every resume, so a ledger switched on another screen takes
        // effect here.
        initBill();
        getData();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Starts with no data; rows arrive through getCarListSuc.
        return new CarInfoAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        BillCarEntity carEntity = (BillCarEntity) adapter.getItem(position);
        // Opens the car editor for the tapped car by its id.
        ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", carEntity.getId()).navigation();
    }

    @Override
    public void getCarListSuc(List<BillCarEntity> response) {
        // Passes the rows to the base list's handling.
        doSucNew(response);
    }

    @Override
    public void getMonthInfoSuc(MonthCarEntity monthCarEntity) {
        tvTotalCount.setText(monthCarEntity.getTotalCarNum() + "辆");
        // intValue truncates, so 1234.9 is shown as "1234元".
        tvTotalPay.setText(monthCarEntity.getTotalAmount().intValue() + "元");
        tvAvgPay.setText(monthCarEntity.getAvgAmount().intValue() + "元");
        tvMine.setText(monthCarEntity.getMyCarNum() + "辆");
    }

    @Override
    public void getNoticeSuc(ShopNoticeEntity noticeEntity) {
        if (!StringUtils.emptyOrNull(noticeEntity.getDescription())) {
            tvNotice.setText(noticeEntity.getDescription());
            llNotice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the notice bar's space, so the layout does not shift when the notice
            // is empty.
            llNotice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doFail(Throwable throwable) {
        // Only AppException shows a toast; any other failure is silent.
        if (throwable instanceof AppException) {
            ToastHelper.show(getContext(), JsonUtils.getErrorContent(((AppException) throwable).getResponse()));
        }
    }

    /**
     * 0: a car changed, 2: a car was sold, 4: the ledger was switched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent refreshEvent) {
        // Types 0 and 2 keep the current ledger, type 4 re-reads the cache first, and every other
        // type is ignored.
        if (refreshEvent.getType() == 0 || refreshEvent.getType() == 2) {
            getData();
        } else if (refreshEvent.getType() == 4) {
            initBill();
            getData();
        }
    }

    /**
     * GarageFragment posts the current ledger when it had to ask the server for it, which can be
     * after this page was created without one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBill(BillEntity.CollectionBean collectionBean) {
        // The event ledger is not written to the preference, so the next onResume replaces it with
        // the cached one if the cache is non-empty.
        billEntity = collectionBean;
        getData();
    }

    @Override
    protected boolean getNeedEventBus() {
        // Tells the base fragment to register this page with EventBus, so the two @Subscribe
        // methods receive events.
        return true;
    }

    /**
     * Callbacks of the contract that this page does not act on are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
}
