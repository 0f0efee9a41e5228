/*
 * Lists each member's money totals for the bill whose id arrives in the "id" extra. getData asks
 * the presenter for the list, and getListSuc passes it to the base list. Tapping a row opens the
 * BillMemberDetailActivity route with the bill id, the member's id and the member's name.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillMemberIncomeAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberMoneyContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillMemberMoneyPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

/**
 * 成员收支
 */
public class BillMemberIncomeActivity extends BaseListActivity<MemberMoneyEntity.ListBean, BillMemberMoneyContract.Presenter,
        BillMemberMoneyContract.MvpView> implements BillMemberMoneyContract.MvpView {
    String id;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("成员收支");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts without data; rows arrive later through doSucNew in getListSuc.
        return new BillMemberIncomeAdapter(null);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        MemberMoneyEntity.ListBean listBean = (MemberMoneyEntity.ListBean) adapter.getItem(position);
        ARouter.getInstance().build("/app/bill/BillMemberDetailActivity")
                .withString("id", id)
                .withString("id1", "" + listBean.getMemberId())
                .withString("name", listBean.getMemberName())
                .navigation();
    }

    @Override
    public void getData() {
        // Uses the injected bill id, so injection must happen before the base list first calls
        // getData.
        mvpPresenter.getMemberMoneyList(getToken(), id);
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    protected BillMemberMoneyContract.Presenter createPresenter() {
        return new BillMemberMoneyPresenter();
    }

    @Override
    public void getListSuc(MemberMoneyEntity data) {
        doSucNew(data.getList());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_money;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void showLoading() {

    }
}
