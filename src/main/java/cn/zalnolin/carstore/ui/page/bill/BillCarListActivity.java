/*
 * Lists the cars linked to the bill saved as JSON under the "bill_object" preference, and returns
 * the one the user taps. initView sets the title and rebuilds the bill with Gson before the base
 * list setup runs. getData asks the presenter for the cars of that bill using the login token, and
 * getCarListSuc hands the answer to the base class through doSucNew. A row tap puts the chosen
 * BillCarEntity into the result Intent under "object" with RESULT_OK and closes the screen.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.ui.adapter.store.CarInfoAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillCarListContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillCarListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class BillCarListActivity extends BaseListActivity<BillCarEntity, BillCarListContract.Presenter, BillCarListContract.MvpView> implements BillCarListContract.MvpView {
    /**
     * Starts empty and is the initial data list given to the adapter in getAdapter.
     */
    private List<BillCarEntity> billCarEntities=new ArrayList<>();
    @Override
    public void getCarListSuc(List<BillCarEntity> carEntities) {
        doSucNew(carEntities);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CarInfoAdapter(billCarEntities);
    }
    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The caller reads the chosen car from the "object" extra; leaving by back press returns
        // no such result.
        Intent intent = new Intent();
        intent.putExtra("object", (BillCarEntity) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void getData() {
        // Uses the bill id from initView, so billEntity must be set before the first load.
        mvpPresenter.getCarList(getToken(),billEntity.getId());
    }
    private BillEntity.CollectionBean billEntity;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // tvTitle is used before super.initView, so the view binding must already be in place when
        // initView is called.
        tvTitle.setText("请选择意向车型");
        String bill_object = PreferencesHelper.getInstance().getString(this, "bill_object");
        billEntity = new Gson().fromJson(bill_object, BillEntity.CollectionBean.class);
        super.initView(savedInstanceState);
    }
    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    protected BillCarListContract.Presenter createPresenter() {
        return new BillCarListPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
