/*
 * Shows the user's bills as a selectable list, under a header with the user's name, phone and
 * avatar read from the stored "user_info" JSON. When the adapter is built, the bill saved as JSON
 * under "bill_object" marks the selected row. Tapping a row selects it at once and asks the
 * presenter to switch bills. On switchSuc the new choice is written back to "bill_object", a
 * RefreshEvent is posted and the screen closes; on doFail the selection falls back to what
 * "bill_object" holds. The settings icon opens the bill manager screen.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillListContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillListPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.widget.CircleImageView;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillListActivity extends BaseListActivity<BillEntity.CollectionBean, BillListContract.Presenter, BillListContract.MvpView> implements BillListContract.MvpView {

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void doSuc(List<BillEntity.CollectionBean> data) {
        // Passes the presenter's bill list on to doSucNew of the base list class.
        doSucNew(data);
    }

    /**
     * Backing list handed to BillAdapter in getAdapter; it starts empty.
     */
    private List<BillEntity.CollectionBean> datas = new ArrayList<>();
    /**
     * Bill currently marked as chosen: itemClick sets it to the tapped row, switchSuc persists it
     * and doFail resets it from "bill_object".
     */
    private BillEntity.CollectionBean billEntity;

    @Override
    public void doFail(Throwable e) {
        // A failed switch rolls the highlight back to the last persisted bill, so the list again
        // matches the stored choice.
        billEntity = new Gson().fromJson(PreferencesHelper.getInstance().getString(BillListActivity.this, "bill_object"), BillEntity.CollectionBean.class);
        ((BillAdapter) mAdapter).setSelectBean(billEntity);
        mAdapter.notifyDataSetChanged();
        Toast.makeText(this, "操作失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The stored bill is read before the adapter exists, so the adapter is created already
        // knowing which bill to highlight.
        String bean = PreferencesHelper.getInstance().getString(BillListActivity.this, "bill_object");
        Gson gson = new Gson();
        billEntity = gson.fromJson(bean, BillEntity.CollectionBean.class);
        return new BillAdapter(datas, billEntity);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        BillEntity.CollectionBean billEntity = (BillEntity.CollectionBean) adapter.getItem(position);
        ((BillAdapter) mAdapter).setSelectBean(billEntity);
        mAdapter.notifyDataSetChanged();
        mvpPresenter.switchBill(getToken(), billEntity.getId());
        // Kept for switchSuc, which saves this bill to "bill_object" once the switch succeeds.
        this.billEntity = billEntity;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected BillListContract.Presenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public void getData() {
        mvpPresenter.getBillList(getToken());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvTitle.setText("账本管理");

        // Requires "user_info" to already hold UserEntity JSON, since its phone, name and avatar
        // URL are read without a null check.
        String bean = PreferencesHelper.getInstance().getString(BillListActivity.this, "user_info");
        Gson gson = new Gson();
        UserEntity userEntity = gson.fromJson(bean, UserEntity.class);
        tvMobile.setText(userEntity.getPhone());
        tvName.setText(userEntity.getName());
        ImageHelper.loadAvatar(ivHead, userEntity.getHeadImgUrl(), R.mipmap.icon_head_default);
    }

    @OnClick({R.id.ivSetting})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                ARouter.getInstance().build("/app/bill/BillManagerActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void switchSuc() {
        // Persists the switched bill, so getAdapter and other screens that read "bill_object" see
        // the new choice.
        PreferencesHelper.getInstance().setString(this, "bill_object", new Gson().toJson(billEntity));
        //通知刷新已切换的账本的名称
        EventBus.getDefault().post(new RefreshEvent(4));
        finish();
    }

    @Override
    public void createSuc() {
        // Reloads the list through the base class's refresh, so a newly created bill shows up.
        refresh();
    }
}
