/*
 * Lists the members of the ledger stored under "bill_object" in preferences and lets each member's
 * permission be switched on or off from its row. getData asks the presenter for the members, and
 * getListSuc hands the collection to the base list. The adapter calls back open when a row's
 * switch changes, and open sends a one-entry permission list through setWarn. setWarnSuc is empty,
 * so the list is not reloaded after a change.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarWarnPermissionEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillMemberWarnAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberContract;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberWarnContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillMemberWarnPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class BillMemberWarnActivity extends BaseListActivity<BillMemberEntity.CollectionBean, BillMemberWarnContract.Presenter,
        BillMemberContract.MvpView> implements BillMemberWarnContract.MvpView, BillMemberWarnAdapter.OpenWarn {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Titled as HttpApi's comment on the call it makes (成员设置缺陷信息权限).
        ((TextView) findViewById(R.id.tvTitle)).setText("缺陷信息权限");
        // This class binds no fields, so the title view is looked up directly before the base
        // setup runs.
        super.initView(savedInstanceState);
    }

    @Override
    public void getListSuc(BillMemberEntity entity) {
        doSucNew(entity.getCollection());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data and receives this activity as its switch callback; rows
        // arrive later through doSucNew.
        return new BillMemberWarnAdapter(null, this);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void getData() {
        String json = PreferencesHelper.getInstance().getString(this, "bill_object");
        // The ledger id is read from the JSON under "bill_object", the same source the member list
        // screen uses.
        BillEntity.CollectionBean entity = new Gson().fromJson(json, BillEntity.CollectionBean.class);
        mvpPresenter.getMemberList(getToken(), entity.getId());
    }

    @Override
    protected BillMemberWarnContract.Presenter createPresenter() {
        return new BillMemberWarnPresenter();
    }

    @Override
    public void setWarnSuc() {

    }

    @Override
    public void open(String id, boolean isOpen) {
        // Each switch change sends a single-element list; for example, turning one row on sends
        // one entry with that row's id and yes set to true.
        CarWarnPermissionEntity entity = new CarWarnPermissionEntity();
        entity.setId(id);
        entity.setYes(isOpen);
        List<CarWarnPermissionEntity> list = new ArrayList<>();
        list.add(entity);
        mvpPresenter.setWarn(getToken(), list);
    }
}
