/*
 * Lets the user pick one member of the current bill and hands it back to the caller. getData reads
 * the bill, stored as JSON under "bill_object", and asks the presenter for that bill's member
 * list. getListSuc passes the result to the base list handling. A tap returns the chosen item
 * under "object" with RESULT_OK and closes the screen.
 */
package cn.zalnolin.carstore.ui.page.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.ui.adapter.customer.CustomerListAdapter;
import cn.zalnolin.carstore.ui.contract.customer.CustomerListContract;
import cn.zalnolin.carstore.ui.presenter.customer.CustomerListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity extends BaseListActivity<BillMemberEntity.CollectionBean, CustomerListContract.Presenter, CustomerListContract.MvpView> implements CustomerListContract.MvpView {

    /**
     * Starts empty and is handed to the adapter created in getAdapter; getListSuc later replaces
     * the reference.
     */
    private List<BillMemberEntity.CollectionBean> list = new ArrayList<>();
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets a fixed title after the base class has set up the list views.
        tvTitle.setText("选择收车人");
    }

    @Override
    public void getListSuc(List<BillMemberEntity.CollectionBean> list) {
        // doSucNew in the base class handles the display; the field is only updated afterwards.
        doSucNew(list);
        this.list = list;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CustomerListAdapter(list);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int pos) {
        Intent intent = new Intent();
        // The caller reads the chosen member from the result intent under the key "object".
        intent.putExtra("object", (BillMemberEntity.CollectionBean) adapter.getItem(pos));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getData() {
        // The bill is kept as a JSON string, and Gson rebuilds it only so that its id can key the
        // member request.
        String billStr = PreferencesHelper.getInstance().getString(this, "bill_object");
        BillEntity.CollectionBean entity = new Gson().fromJson(billStr, BillEntity.CollectionBean.class);
        mvpPresenter.getCustomerList(getToken(), entity.getId());
    }

    @Override
    protected CustomerListContract.Presenter createPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
