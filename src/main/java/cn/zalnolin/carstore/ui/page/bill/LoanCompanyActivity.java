/*
 * Shows the loan company list in the shared list screen and returns the company the user picks.
 * The list base class calls getData to load, and the presenter fetches the companies with the
 * current token. getListSuc passes the result to doSucNew. Tapping a row sends that row's entity
 * back as the result and closes the screen.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.view.View;

import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillItemAdapter;
import cn.zalnolin.carstore.ui.contract.bill.LoanCompanyContract;
import cn.zalnolin.carstore.ui.presenter.bill.LoanCompanyPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

public class LoanCompanyActivity extends
        BaseListActivity<BillItemEntity, LoanCompanyContract.Presenter, LoanCompanyContract.MvpView> implements LoanCompanyContract.MvpView {

    @Override
    public void getListSuc(List<BillItemEntity> data) {
        doSucNew(data);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through getListSuc.
        return new BillItemAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        BillItemEntity model = (BillItemEntity) adapter.getItem(position);

        Intent stationName = new Intent();
        stationName.putExtra("object", model);
        // The caller reads RESULT_OK and the entity under the key "object". finish closes the list
        // right after one pick, so only one company is returned per launch.
        setResult(RESULT_OK, stationName);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void getData() {
        mvpPresenter.getCompanyList(getToken());
    }

    @Override
    protected LoanCompanyContract.Presenter createPresenter() {
        return new LoanCompanyPresenter();
    }
}
