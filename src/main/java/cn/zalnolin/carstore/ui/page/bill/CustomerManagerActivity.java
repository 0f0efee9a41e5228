/*
 * Screen that shows customer counters and links to related customer lists. When the screen is set
 * up it asks the presenter for the counts using the stored token, and the presenter answers
 * through getCustomerStateSuc, which fills the three text views. Clicks on the three list rows and
 * the right title button are sent to one onclick, which opens routes through ARouter; the pool
 * route carries an "index" extra that picks the starting tab. The loading, failure and
 * token-refresh callbacks do nothing.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerStateEntity;
import cn.zalnolin.carstore.ui.contract.bill.CustomerManagerContract;
import cn.zalnolin.carstore.ui.presenter.bill.CustomerManagerPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

@Route(path = "/app/bill/CustomerManagerActivity")
public class CustomerManagerActivity extends MvpActivity<CustomerManagerContract.Presenter, CustomerManagerContract.MvpView> implements CustomerManagerContract.MvpView {
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvMonthSuc)
    TextView tvMonthSuc;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected CustomerManagerContract.Presenter createPresenter() {
        return new CustomerManagerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("客户管理");
        // The result comes back asynchronously in getCustomerStateSuc; mvpPresenter is expected to
        // have been created from createPresenter by MvpActivity before initView runs.
        mvpPresenter.getCustomerState(getToken());
    }


    /**
     * llPublic and llMine open the same pool screen; index 0 selects its first tab and index 1 its
     * second.
     */
    @OnClick({R.id.llPublic, R.id.llMine, R.id.llFail, R.id.tvRight})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.llPublic:
                ARouter.getInstance().build("/app/bill/CustomerPoolActivity").withInt("index", 0).navigation();
                break;
            case R.id.tvRight:
                ARouter.getInstance().build("/app/store/CustomerCreateActivity").navigation();
                break;
            case R.id.llMine:
                ARouter.getInstance().build("/app/bill/CustomerPoolActivity").withInt("index", 1).navigation();
                break;
            case R.id.llFail:
                ARouter.getInstance().build("/app/bill/FailCustomerListActivity").navigation();
                break;
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are ignored, so the counters keep whatever text the layout starts with.
     */
    @Override
    public void doFail(Throwable tr) {

    }

    @Override
    public void getCustomerStateSuc(CustomerStateEntity customerStateEntity) {
        // Appending "" turns the count into a string, so setText receives text rather than a
        // number.
        tvToday.setText(customerStateEntity.getToday() + "");//今日客户数量
        tvMonth.setText(customerStateEntity.getThisMonth() + "");//本月客户数量
        tvMonthSuc.setText(customerStateEntity.getThisMonthDeal() + "");//本月成交客户数量
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
}
