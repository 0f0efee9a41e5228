/*
 * Shows the car list of the current bill together with filter chips, sort and filter pickers,
 * monthly figures and a notice banner. Each chip is a SelectEntity in selectList. Every chip
 * change rebuilds dataMap from the chips and calls getData. Once billEntity is known, getData
 * sends four presenter requests, whose callbacks (getCarListSuc, getMonthPay, getMonthCar,
 * getNoticeSuc) fill the views. billEntity comes either from the "bill_object" preference or from
 * getCurrentBill, and getData does nothing while it is null. EventBus RefreshEvents can trigger a
 * reload, a re-read of the bill, or an invite request.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddPushRequest;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.InviteEntity;
import cn.zalnolin.carstore.data.entity.MonthCarEntity;
import cn.zalnolin.carstore.data.entity.MonthPayEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.adapter.bill.GarageSelectAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarInfoAdapter;
import cn.zalnolin.carstore.ui.contract.bill.GarageContract;
import cn.zalnolin.carstore.ui.page.home.BillFragment;
import cn.zalnolin.carstore.ui.page.store.CarBrandActivity;
import cn.zalnolin.carstore.ui.presenter.bill.GaragePresenter;
import cn.zalnolin.carstore.ui.widget.MarqueeText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import io.ionic.starter.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List page for BillCarEntity rows that also acts as the MvpView the GaragePresenter reports back
 * to.
 */
public class GarageFragment extends BaseListFragment<BillCarEntity, GarageContract.Presenter,GarageContract.MvpView>implements GarageContract.MvpView{

    @BindView(R.id.llNotice) LinearLayout llNotice;
    @BindView(R.id.rvSelect) RecyclerView rvSelect;
    @BindView(R.id.llFrame) LinearLayout llFrame;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvNotice) MarqueeText tvNotice;
    private GarageSelectAdapter garageSelectAdapter;
    /**
     * Backs garageSelectAdapter's chips; addOrChangeItem keeps at most one entry per key.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    /**
     * Handed to CarInfoAdapter in getAdapter.
     */
    private List<BillCarEntity> billCarEntities = new ArrayList<>();
    /**
     * Picker labels; the index the user picks is turned into a server value by the matching switch
     * in initSelect.
     */
    private List<String> filtrationList = new ArrayList<>();
    private List<String> orderList = new ArrayList<>();
    private OptionsPickerView pvOptionsFiltration;
    private OptionsPickerView pvOptionsOrder;
    /**
     * Current bill whose id every request in getData uses; null until initBill reads the cache or
     * getCurrentBillSuc delivers it.
     */
    private BillEntity.CollectionBean billEntity;
    /**
     * Query parameters for getCarList, rebuilt from selectList on every chip change; getData then
     * overwrites fuzzySearch with the search field's text.
     */
    private Map dataMap = new HashMap<>();
    PopupWindow popupWindow;
    View contentView;
    @BindView(R.id.tvCount) TextView tvCount;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.tvIncome) TextView tvIncome;
    @BindView(R.id.tvPay) TextView tvPay;
    @BindView(R.id.tvMonth) TextView tvMonth;
    @BindView(R.id.tvTotalCount) TextView tvTotalCount;
    @BindView(R.id.tvTotalPay) TextView tvTotalPay;
    @BindView(R.id.tvAvgPay) TextView tvAvgPay;
    @BindView(R.id.tvMine) TextView tvMine;
    /**
     * Request code used both for the AddCarActivity route and for the member picker;
     * onActivityResult reads the result as a member selection.
     */
    private static int GET_CUSTOMER = 3;
    private static int GET_BRAND = 4;
    /**
     * Only used when a result arrives with code 1998, so it must be set through setBillFragment
     * (which returns this for chaining) before that can happen.
     */
    private BillFragment billFragment = null;

    public GarageFragment setBillFragment(BillFragment billFragment) {
        this.billFragment = billFragment;
        return this;
    }

    @Override
    protected void initView(View view) {
        garageSelectAdapter = new GarageSelectAdapter(selectList);
        rvSelect.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rvSelect.setAdapter(garageSelectAdapter);
        // Removing a chip drops it by position, then rebuilds dataMap from the remaining chips so
        // the removed key is no longer sent, and reloads.
        garageSelectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            selectList.remove(position);
            garageSelectAdapter.notifyDataSetChanged();
            dataMap.clear();
            for(SelectEntity selectEntity:selectList){
                dataMap.put(selectEntity.getKey(),selectEntity.getValue());
            }
            getData();
        });
        // The result lands in getUserInfoSuc, which caches the user in preferences.
        mvpPresenter.getUserInfo(getToken());
        // Must run after garageSelectAdapter is created, because initSelect registers a data
        // observer on it.
        initSelect();
        initBill();
        // The stored push registration id is sent with mobile type 1 through the presenter's
        // addPush.
        String registrationID = PreferencesHelper.getInstance().getString(getContext(),"jiguang_id");
        AddPushRequest addPushRequest = new AddPushRequest();
        addPushRequest.setJpushId(registrationID);
        addPushRequest.setMobileType(1);
        mvpPresenter.addPush(getToken(),addPushRequest);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the Send and Done IME actions, or a hardware Enter key-down; event is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Non-empty text becomes a fuzzySearch chip that replaces any earlier search
                    // chip and triggers a reload; empty text adds nothing.
                    if(!StringUtils.emptyOrNull(etSearch.getText().toString())){
                        LogUtils.e("search_info","-----");
                        SelectEntity selectEntity = new SelectEntity();
                        selectEntity.setName(etSearch.getText().toString());
                        selectEntity.setKey("fuzzySearch");
                        selectEntity.setValue(etSearch.getText().toString());
                        addOrChangeItem(selectEntity);
                    }

                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });
        super.initView(view);
    }

    @Override
    public void doFail(Throwable throwable) {
        // Only AppException is shown, as a toast with the error content parsed from its response;
        // any other throwable is dropped without feedback.
        if (throwable instanceof AppException) {
            ToastHelper.show(getContext(), JsonUtils.getErrorContent(((AppException) throwable).getResponse()));
        }
    }

    @Override
    protected GarageContract.Presenter createPresenter() {
        return new GaragePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bill_garage;
    }

    @Override
    protected boolean getNeedEventBus() {
        // The fragment registers itself with EventBus in onCreate.
        return false;
    }

    /**
     * An empty cache triggers a server request whose callback stores and loads the bill; a cached
     * bill is only deserialized here, and the caller decides when to call getData.
     */
    private void initBill(){
        String billStr = PreferencesHelper.getInstance().getString(getContext(),"bill_object");
        if(StringUtils.emptyOrNull(billStr)){
            mvpPresenter.getCurrentBill(getToken());
        }else{
            billEntity = new Gson().fromJson(billStr, BillEntity.CollectionBean.class);
        }
    }

    /**
     * Builds a side panel from pop_select_store, 300 pixels wide and full height, shown at the
     * right edge of the window that contains the given view.
     */
    public void showPopupWindow(View view) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_store, null);
        tvContent = contentView.findViewById(R.id.tvContent);
        popupWindow = new PopupWindow(contentView,
                300, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Color value 0 is fully transparent, so the panel draws only its own layout.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);

        // Overrides the focusable flag passed to the constructor; with outside touches also off, a
        // tap outside the panel does not dismiss it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.PopAnimationStyle);
        popupWindow.showAtLocation(view, Gravity.RIGHT,0,0);
    }


    TextView tvContent;

    private PopupWindow mPopWindow;

    private View mPopView;

    @OnClick({R.id.llCustomer, R.id.llBrand,R.id.llSelect,R.id.llOrder,R.id.llMore,R.id.fabAdd})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.llMore:
                // The route is written to preferences before MainActivity starts, so the value is
                // already stored when the activity launches.
                PreferencesHelper.getInstance().setString(getContext(),"hybrid_path","/#/statistic/details");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;
            case R.id.llOrder:
                // The pickers are built in initSelect during initView.
                pvOptionsOrder.show();
                break;
            case R.id.llSelect:
                pvOptionsFiltration.show();
                break;
            case R.id.fabAdd:
                // Starts the add-car route through the host activity with request code
                // GET_CUSTOMER.
                ARouter.getInstance().build("/app/store/AddCarActivity").navigation(getActivity(),GET_CUSTOMER);
                break;
            case R.id.llBrand:
                Intent intent = new Intent(getContext(), CarBrandActivity.class);
                // Brand picking runs with is_select true and member picking with false; both
                // results come back through onActivityResult.
                intent.putExtra("is_select",true);
                startActivityForResult(intent, GET_BRAND);
                break;
            case R.id.llCustomer:
                Intent carInfoIntent = new Intent(getContext(), BillMemberActivity.class);
                carInfoIntent.putExtra("is_select",false);
                startActivityForResult(carInfoIntent,GET_CUSTOMER);
                break;
        }

    }

    @Override
    public void getCarListSuc(List<BillCarEntity> billCarEntities) {
        LogUtils.e("get_car_list","------");
        doSucNew(billCarEntities);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter is created on each call, always over the same billCarEntities list.
        return new CarInfoAdapter(billCarEntities);
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BillCarEntity preEvent = (BillCarEntity)baseQuickAdapter.getItem(i);
        // Opens the same route as the add button, passing the tapped car's id and no request code.
        ARouter.getInstance().build("/app/store/AddCarActivity").withString("id",preEvent.getId()).navigation();
    }

    @Override
    public void getData() {
        // Without a bill id no request is sent, so early calls from onResume or chip changes do
        // nothing.
        if(billEntity!=null){
            // The field text decides the value sent. For example, removing an "abc" search chip
            // while the field still holds "abc" still sends fuzzySearch=abc.
            dataMap.put("fuzzySearch",etSearch.getText().toString());
            // The list, monthly pay, monthly car and notice requests all use the same bill id and
            // each reports back through its own callback.
            mvpPresenter.getCarList(getToken(), billEntity.getId(),dataMap);
            mvpPresenter.getMonthPay(getToken(),billEntity.getId());
            mvpPresenter.getMonthCar(getToken(),billEntity.getId());
            mvpPresenter.getBillNotice(getToken(),billEntity.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from the add-car or
        // picker screens.
        getData();
    }

    private void initSelect(){
        filtrationList = Arrays.asList("全部",
                "有未付清款项的车辆",
                "待审批的车辆",
                "待整备的车辆",
                "整备中的车辆",
                "置换车辆",
                "寄售车辆");
        orderList = Arrays.asList("收车日期从远到近",
                "收车日期从近到远",
                "成本价从高到低",
                "成本价从低到高",
                "零售价从高到低",
                "零售价从低到高",
                "上牌日期从远到近",
                "上牌日期从近到远");
        pvOptionsFiltration = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes filtrationList, and the switch below must follow the same
                // order. For example, index 2 gives a chip with key filtration and value CHECKING.
                String content = filtrationList.get(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("filtration");
                selectEntity.setName(content);
                switch (options1){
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
        // Single-column picker; the second and third columns are null.
        pvOptionsFiltration.setPicker(filtrationList, null, null);


        pvOptionsOrder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same index-to-value mapping for sorting. For example, index 1 gives key
                // orderByType and value COLLECT_DATE_DESC.
                String content = orderList.get(options1);
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setKey("orderByType");
                selectEntity.setName(content);
                switch (options1){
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


        // Shows the chip frame only while chips exist. Only onChanged is overridden, which is
        // enough because both chip mutation paths call notifyDataSetChanged.
        garageSelectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llFrame.setVisibility(garageSelectAdapter.getData().size()>0?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker selections are handled only on RESULT_OK; result code 1998 instead switches the
        // parent pager to page index 2.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == GET_CUSTOMER){
                SelectEntity selectEntity = new SelectEntity();
                // The "object" extra is cast directly, so a missing extra or a different type
                // fails at this point.
                BillMemberEntity.CollectionBean memberEntity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                selectEntity.setName(memberEntity.getMemberName());
                selectEntity.setKey("collectUserId");
                selectEntity.setValue(memberEntity.getMemberId());
               addOrChangeItem(selectEntity);
            }
            if(requestCode == GET_BRAND){
                LogUtils.e("get_brand","--------");
                SelectEntity selectEntity = new SelectEntity();
                CarBrandStyleEntity.ModelsBean brandStyleEntity = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                // A logo different from the fixed marker string makes the selection a series
                // (seriesId); a logo equal to it makes it a brand (brandId). Both cases use the
                // model's id and name.
                if(!"不限车系".equals(brandStyleEntity.getLogo())){
                    selectEntity.setKey("seriesId");
                    selectEntity.setName(brandStyleEntity.getName());
                    selectEntity.setValue(brandStyleEntity.getId());
                }else{
                    selectEntity.setKey("brandId");
                    selectEntity.setName(brandStyleEntity.getName());
                    selectEntity.setValue(brandStyleEntity.getId());
                }
                addOrChangeItem(selectEntity);
            }
        }else if(resultCode == 1998){
            billFragment.setViewPagerCurrentItem(2);
        }
    }

    /**
     * The iterator removes any chip with the same key during the loop without a
     * ConcurrentModificationException. The new chip is then appended at the end. For example,
     * [filtration=UNPAY, orderByType=X] plus filtration=CHECKING becomes [orderByType=X,
     * filtration=CHECKING].
     */
    private void addOrChangeItem(SelectEntity selectEntity){
        Iterator itemIt = selectList.iterator();
        while(itemIt.hasNext()){
            SelectEntity item = (SelectEntity) itemIt.next();
            if(item.getKey().equals(selectEntity.getKey())){
                itemIt.remove();
            }
        }
        selectList.add(selectEntity);
        garageSelectAdapter.notifyDataSetChanged();
        // Clearing first means keys from replaced chips do not linger in the query.
        dataMap.clear();
        for(SelectEntity selected:selectList){
            dataMap.put(selected.getKey(),selected.getValue());
        }
        getData();
    }

    // type 0: refresh, 4: bill changed, 6: invite; invite content is split on "_" as <kind>_<id>_<inviteId>
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent refreshEvent){
        LogUtils.e("event_info",refreshEvent.toString());
        if(refreshEvent.getType()==0){
            getData();
        }else if(refreshEvent.getType() == 4){
            // Re-reads the bill from the cache, or requests it if the cache is empty, before
            // reloading with the possibly new bill id.
            initBill();
            LogUtils.e("refresh_data","-----");
            getData();
        } else if(refreshEvent.getType() == 6){
            // For example, "ledger_12_34" gives ledger and shop id "12" and invite id 34. Fewer
            // than three parts, or a non-numeric third part, throws here.
            String content = refreshEvent.getContent();
            String[] data = content.split("_");
            LogUtils.e("event_info",data[1]);
            InviteEntity inviteEntity = new InviteEntity();
            inviteEntity.setInviteId(new Integer(data[2]));
            inviteEntity.setLedgerId(data[1]);
            inviteEntity.setShopId(data[1]);
            // The request is chosen by a substring match on the whole content, and "ledger" is
            // checked before "shop".
            if(content.contains("ledger")){
                mvpPresenter.addBillMember(getToken(),inviteEntity);
            }else if(content.contains("shop")){
                mvpPresenter.inviteStoreMember(getToken(),inviteEntity);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getMonthCar(MonthCarEntity monthCarEntity) {
        LogUtils.e("get_month_info",monthCarEntity.toString());
        // intValue drops the fraction, so a total of 1234.9 shows as 1234 followed by the unit.
        tvTotalPay.setText(monthCarEntity.getTotalAmount().intValue()+"元");
        tvTotalCount.setText(monthCarEntity.getTotalCarNum()+"辆");
        tvAvgPay.setText(monthCarEntity.getAvgAmount().intValue()+"元");
        tvMine.setText(monthCarEntity.getMyCarNum()+"辆");
    }

    @Override
    public void getMonthPay(MonthPayEntity monthPayEntity) {
        tvMonth.setText(""+monthPayEntity.getMonth());
        // Amount and income pass through StringUtils.subZeroAndDot; the pay amount is shown as its
        // raw string.
        tvAmount.setText(StringUtils.subZeroAndDot(""+monthPayEntity.getAmount()));
        tvCount.setText(""+monthPayEntity.getCount());
        tvIncome.setText(StringUtils.subZeroAndDot(""+monthPayEntity.getIncomeAmount()));
        tvPay.setText(""+monthPayEntity.getPayAmount());
    }

    @Override
    public void addCarSuc() {

    }

    @Override
    public void getUserInfoSuc(UserEntity userEntity) {
        LogUtils.e("user_info",userEntity.toString());
        // Caches the whole user as JSON, plus the id and phone number under their own keys.
        PreferencesHelper.getInstance().setString(getContext(),"user_info",new Gson().toJson(userEntity));
        PreferencesHelper.getInstance().setString(getContext(),"user_id",""+userEntity.getId());
        PreferencesHelper.getInstance().setString(getContext(),"phone_number",userEntity.getPhone());
        setUserView(userEntity);
    }

    private void setUserView(UserEntity userEntity){

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here rather than through getNeedEventBus, so refreshData receives
        // RefreshEvent posts from creation onward.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean collectionBean) {
        // The bill is cached for later initBill calls, then loaded, then posted on EventBus so
        // other subscribers see the same bill.
        billEntity = collectionBean;
        PreferencesHelper.getInstance().setString(getContext(),"bill_object",new Gson().toJson(billEntity));
        getData();
        EventBus.getDefault().post(collectionBean);
    }

    @Override
    public void getNoticeError() {
        // INVISIBLE keeps the banner's space in the layout, unlike GONE.
        llNotice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getNoticeSuc(ShopNoticeEntity noticeEntity) {
        // A null or empty description hides the banner instead of showing blank text.
        if(!StringUtils.emptyOrNull(noticeEntity.getDescription())){
            tvNotice.setText(noticeEntity.getDescription());
            llNotice.setVisibility(View.VISIBLE);
        }else{
            llNotice.setVisibility(View.INVISIBLE);
        }
    }
}
