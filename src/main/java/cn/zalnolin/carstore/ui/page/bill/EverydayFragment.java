/*
 * Shows one ledger's bill records for a date range and an optional search term, along with that
 * month's summary figures. The query filters live in dataMap. initBill seeds it with the ledger ID
 * read from preferences, and getData refills the item type, dates and search text before asking
 * the presenter for the current bill, the record list and the month figures. The date pickers, the
 * search box and a RefreshEvent of type 4 all lead into getData. Results come back through doSuc,
 * getMonthPay and getCurrentBillSuc.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.ui.adapter.bill.AccountAdapter;
import cn.zalnolin.carstore.ui.contract.bill.EverydayContract;
import cn.zalnolin.carstore.ui.presenter.bill.EverydayPresenter;
import cn.zalnolin.carstore.ui.widget.MarqueeText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;

import io.ionic.starter.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EverydayFragment extends BaseListFragment<BillReportListEntity.CollectionBean, EverydayContract.Presenter,
        EverydayContract.MvpView> implements EverydayContract.MvpView {

    /**
     * Backing list handed to the AccountAdapter created in getAdapter.
     */
    private List<BillReportListEntity.CollectionBean> datas = new ArrayList<>();
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvCount)
    TextView tvCount;
    private TimePickerView pvTimeStart;
    private TimePickerView pvTimeEnd;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Dates are yyyy-MM-dd strings; null or empty means getData sends no bound for that end of the
     * range.
     */
    private String startTime;
    private String endTime;

    /**
     * Raw map of query parameters kept across loads. Keys are overwritten and never removed, so a
     * date bound that was set once stays in every later query.
     */
    private Map dataMap = new HashMap();
    /**
     * Ledger parsed from preferences by initBill. When it is null, no ledgerId filter is sent and
     * getData skips its direct month-pay request.
     */
    private BillEntity.CollectionBean billEntity;
    private String searchContent;
    @BindView(R.id.tvMonthPay)
    TextView tvMonthPay;
    @BindView(R.id.tvMonthCount)
    TextView tvMonthCount;
    @BindView(R.id.tvAvgIncome)
    TextView tvAvgIncome;
    @BindView(R.id.tvMonthBalance)
    TextView tvMonthBalance;
    @BindView(R.id.tvNotice)
    MarqueeText tvNotice;
    private CustomPopWindow mSinglePopWindow;

    /**
     * Builds a full-width drop-down from pop_bill_menu below anchor; the transparent background
     * together with outside-touchable lets a tap outside close it.
     */
    public void showPopupWindow(View anchor) {
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_bill_menu, null);


        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //颜色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //能够获取到焦点
        popupWindow.setFocusable(true);
        //点击外部关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.PopAnimationStyle);
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void getMonthPay(MonthPayEntity entity) {
        // Pay and balance are cut to whole numbers by intValue, so 123.7 shows as "123元"; the
        // income amount is printed as returned.
        tvMonthPay.setText(entity.getPayAmount().intValue() + "元");
        tvMonthCount.setText(entity.getCount() + "笔");
        tvAvgIncome.setText(entity.getIncomeAmount() + "元");
        tvMonthBalance.setText(entity.getAmount().intValue() + "元");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bill_every;
    }

    @Override
    protected EverydayContract.Presenter createPresenter() {
        return new EverydayPresenter();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AccountAdapter(datas);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        BillReportListEntity.CollectionBean ent = (BillReportListEntity.CollectionBean) adapter.getItem(position);
        // item type 1 opens the income record, anything else the pay record
        if (ent.getItemType() == 1) {
            ARouter.getInstance().build("/app/bill/RecordIncomeActivity").withSerializable("object", ent).navigation();
        } else {
            ARouter.getInstance().build("/app/bill/RecordPayActivity").withSerializable("object", ent).navigation();
        }
    }

    @Override
    protected void initView(View view) {

        // Runs first so that billEntity and the ledgerId filter exist before any load.
        initBill();
        tvNotice.setVisibility(View.GONE);

        // Only the start is stored here. The end label shows today, but endTime stays null until
        // the end picker fires, so loads before that send no payIncomeDateEnd.
        startTime = DateTimeUtils.getMonthFirst();
        tvStart.setText(DateTimeUtils.getMonthFirst());
        tvEnd.setText(DateTimeUtils.getTodayDate());

        // Both pickers show only year, month and day, and each pick stores the date and reloads at
        // once.
        pvTimeStart = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStart.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                startTime = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        pvTimeEnd = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEnd.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                endTime = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box reloads here; typed text waits for the keyboard action
                // below.
                if (StringUtils.emptyOrNull(etSearch.getText().toString()) == true) {
                    searchContent = "";
                    getData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts Send, Done or a hardware Enter key-down; an empty box resets the search
                // and reloads without a term.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (StringUtils.emptyOrNull(etSearch.getText().toString()) == false) {
                        LogUtils.e("search_info", "-----");
                        searchContent = etSearch.getText().toString();
                        getData();
                    } else {
                        searchContent = "";
                        getData();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Base setup runs after this fragment's fields, pickers and listeners are ready.
        super.initView(view);
    }

    @Override
    public void getData() {
        // Item type 0 is sent on every load.
        dataMap.put("itemType", 0);
        if (StringUtils.emptyOrNull(startTime) == false) {
            dataMap.put("payIncomeDateStart", startTime);
        }
        if (StringUtils.emptyOrNull(endTime) == false) {
            dataMap.put("payIncomeDateEnd", endTime);
        }
        if (StringUtils.emptyOrNull(searchContent) == false) {
            dataMap.put("fuzzySearch", searchContent);
        } else {
            // The key is always written, so a cleared search replaces the previous term instead of
            // lingering in the map.
            dataMap.put("fuzzySearch", new String(""));
        }

        // getCurrentBill's success handler also requests month figures, for the bill the server
        // returns; the direct call below uses the stored ledger instead.
        mvpPresenter.getCurrentBill(getToken());
        mvpPresenter.getAccountList(getToken(), dataMap);
        if (billEntity != null) {
            mvpPresenter.getMonthPay(getToken(), billEntity.getId());
        }
    }

    @Override
    public void doSuc(List<BillReportListEntity.CollectionBean> data) {
        // Search text follows etSearch after every successful load, so a later reload from a date
        // pick runs with the term the field still shows.
        searchContent = etSearch.getText().toString();
        doSucNew(data);
    }

    @OnClick({R.id.llMore, R.id.tvStart, R.id.tvEnd, R.id.fabAdd})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.fabAdd:
                //新增
                ARouter.getInstance().build("/app/bill/BillRecordActivity").navigation();
                break;
            case R.id.tvStart:
                pvTimeStart.show();
                break;
            case R.id.tvEnd:
                pvTimeEnd.show();
                break;
            case R.id.llMore:
                // The path is stored before the activity starts, so it is already in preferences
                // when MainActivity opens.
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/statistic/details");
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * If nothing parses, billEntity becomes null and any ledgerId already in dataMap is kept,
     * since the key is only written for a parsed ledger.
     */
    private void initBill() {
        Gson gson = new Gson();
        String object = PreferencesHelper.getInstance().getString(getContext(), "bill_object");
        billEntity = gson.fromJson(object, BillEntity.CollectionBean.class);
        if (billEntity != null) {
            dataMap.put("ledgerId", billEntity.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        // Only type 4 reloads. The ledger is re-read from preferences first, so a changed ledger
        // is the one queried.
        if (event.getType() == 4) {
            initBill();
            LogUtils.e("refresh_data", "-----");
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }


    @Override
    public void getNoticeSuc(ShopNoticeEntity data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable error) {

    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean object) {
        // Month figures here follow the bill the presenter returned, not the stored billEntity.
        mvpPresenter.getMonthPay(getToken(), object.getId());
    }
}
