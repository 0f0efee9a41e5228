/*
 * Lists the customers that the presenter's getFailCustomerList returns for the user's token.
 * getData starts the request, getListSuc passes the rows to the base list's doSucNew, and doFail
 * hands errors to doError. Tapping a row does nothing, because itemClick is empty.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.ui.adapter.bill.MyCustomerAdapter;
import cn.zalnolin.carstore.ui.contract.bill.FailCustomerContract;
import cn.zalnolin.carstore.ui.presenter.bill.FailCustomerPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

public class FailCustomerActivity extends BaseListActivity<CustomerEntity, FailCustomerContract.Presenter, FailCustomerContract.MvpView> implements FailCustomerContract.MvpView {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Titled as the customer screen's row that opens it.
        ((TextView) findViewById(R.id.tvTitle)).setText("战败客户");
        // The title is set before the base setup runs.
        super.initView(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive through getListSuc.
        return new MyCustomerAdapter(null);
    }

    @Override
    public void getData() {
        mvpPresenter.getFailCustomerList(getToken());
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }

    @Override
    public void getListSuc(List<CustomerEntity> data) {
        doSucNew(data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable error) {
        doError(error);
    }

    @Override
    protected FailCustomerContract.Presenter createPresenter() {
        return new FailCustomerPresenter();
    }
}
