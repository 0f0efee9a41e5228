/*
 * Screen with a fixed title that lists bills and stores, and sends the car identified by carId to
 * whichever item the user taps. initView starts both list requests, and getBillSuc and getListSuc
 * each build an adapter whose click calls sendCar with type 1 for a bill or type 2 for a store,
 * plus that item's id. sendSuc confirms with a toast and closes the screen. doFail reports only
 * AppException errors.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.SendCarEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillListAdapter;
import cn.zalnolin.carstore.ui.adapter.store.StoreListAdapter;
import cn.zalnolin.carstore.ui.contract.bill.SendListContract;
import cn.zalnolin.carstore.ui.presenter.bill.SendListPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SendListActivity extends MvpActivity<SendListContract.Presenter, SendListContract.MvpView> implements SendListContract.MvpView {

    /**
     * Set from the "id" intent extra by SendListActivity$$ARouter$$Autowired and sent with every
     * sendCar request.
     */
    String carId;
    @BindView(R.id.rvStore)
    RecyclerView rvStore;
    @BindView(R.id.rvBill)
    RecyclerView rvBill;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private StoreListAdapter storeListAdapter;
    private List<StoreListEntity.CollectionBean> storeList = new ArrayList<>(); // 门店list
    private List<BillEntity.CollectionBean> billList = new ArrayList<>();
    private BillListAdapter billListAdapter;

    @Override
    protected SendListContract.Presenter createPresenter() {
        return new SendListPresenter();
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_send_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("发送至");
        // Both requests go out together, and each response installs its own adapter, so the two
        // lists fill in whatever order the replies arrive.
        mvpPresenter.getBillList(getToken());
        mvpPresenter.getStoreList(getToken());
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getListSuc(List<StoreListEntity.CollectionBean> entity) {
        storeListAdapter = new StoreListAdapter(entity);
        rvStore.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            sendCar(2, ((StoreListEntity.CollectionBean) adapter.getItem(position)).getId());
        });
    }

    @Override
    public void getBillSuc(List<BillEntity.CollectionBean> collection) {
        LogUtils.e("bill_list", "--------------");
        billListAdapter = new BillListAdapter(collection);
        rvBill.setAdapter(billListAdapter);
        billListAdapter.setOnItemClickListener((adapter, view, position) -> {
            sendCar(1, ((BillEntity.CollectionBean) adapter.getItem(position)).getId());
        });
    }

    @Override
    public void sendSuc() {
        ToastHelper.show(this, "发送成功");
        finish();
    }

    /**
     * storeId carries a store id when type is 2 and a bill id when type is 1; the car comes from
     * carId.
     */
    private void sendCar(int type, String storeId) {
        SendCarEntity entity = new SendCarEntity();
        entity.setId(storeId);
        entity.setType(type);
        mvpPresenter.sendCar(getToken(), carId, entity);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }

    @Override
    public void doFail(Throwable throwable) {
        if (throwable instanceof AppException) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) throwable).getResponse()));
        }
    }
}
