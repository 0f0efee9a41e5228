/*
 * Manages the approvers for the bill that was saved as JSON under the "bill_object" preference.
 * initView rebuilds that bill with Gson, then getData asks the presenter for its approval settings
 * using the bill id. getApprovalSuc fills the list and marks which of the two type icons is
 * selected. Tapping an unselected icon sends that approval type. tvAdd opens the member picker,
 * and the returned member is added as an approver for this bill. A row's child view deletes that
 * approver, and every successful change calls suc, which refreshes.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.ui.adapter.bill.ApprovalAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillApprovalSettingContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillApprovalSettingPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;

public class BillApprovalSettingActivity extends BaseListActivity<ApprovalUser.ApprovasBean, BillApprovalSettingContract.Presenter, BillApprovalSettingContract.MvpView> implements BillApprovalSettingContract.MvpView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * Filled in initView from the "bill_object" preference. getData and onActivityResult both call
     * getId on it.
     */
    BillEntity.CollectionBean billEntity;
    @BindView(R.id.iv2)
    ImageView iv2;

    @Override
    public void getApprovalSuc(ApprovalUser approvalUser) {
        doSucNew(approvalUser.getApprovas());
        // The two icons act as a pair: type 1 selects only iv1 and type 2 selects only iv2. Any
        // other value, such as 0, leaves both unselected.
        iv1.setSelected(approvalUser.getApprovalType()==1);
        iv2.setSelected(approvalUser.getApprovalType()==2);
    }
    @Override
    public void suc() {
        refresh();
    }
    @OnClick({R.id.iv1,R.id.iv2, R.id.tvAdd})
    void onclick(View view) {
        ApprovalUser approvalUser;
        switch (view.getId()){
            case R.id.iv1:
                // A tap on the icon that is already selected does nothing. A tap on the other one
                // sends a new type but leaves the icons unchanged here; they only change in
                // getApprovalSuc.
                if (!view.isSelected()){
                    approvalUser=new ApprovalUser();
                    approvalUser.setApprovalType(1);
                    mvpPresenter.setApprovalType(getToken(),approvalUser);
                }
                break;
            case R.id.iv2:
                if (!view.isSelected()){
                approvalUser=new ApprovalUser();
                approvalUser.setApprovalType(2);
                mvpPresenter.setApprovalType(getToken(),approvalUser);
                }
                break;
            case R.id.tvAdd:
                // Opens the member list screen for a result; its answer comes back in
                // onActivityResult with request code GET_USER.
                ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_USER);
                break;
        }
    }

    /**
     * Request code that matches the member picker's result to the add-approver step.
     */
    private static final int GET_USER = 5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are skipped, so no approver is added unless the picker
        // returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_USER:
                    // The picker returns the chosen member under "object". Its member id becomes
                    // the approver id and the bill id becomes the ledger id of the new approver.
                    BillMemberEntity.CollectionBean customerEntity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                    ApprovalUser.ApprovasBean approvasBean = new ApprovalUser.ApprovasBean();
                    approvasBean.setApprovaId(customerEntity.getMemberId());
                    approvasBean.setLedgerId(billEntity.getId());
                    mvpPresenter.addApproval(getToken(),approvasBean);
                    break;
            }
        }
    }
    @Override
    public BaseQuickAdapter getAdapter() {
        return new ApprovalAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        mvpPresenter.getApproval(getToken(),billEntity.getId());
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bill is read before super.initView runs, so billEntity is set before any base setup
        // that follows.
        String bill_object = PreferencesHelper.getInstance().getString(this, "bill_object");
        billEntity = new Gson().fromJson(bill_object, BillEntity.CollectionBean.class);
        super.initView(savedInstanceState);
        // A child-view tap deletes the approver by the approver record's own id, not by the member
        // id used when it was added.
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            ApprovalUser.ApprovasBean approvasBean = (ApprovalUser.ApprovasBean) adapter.getItem(position);
            mvpPresenter.deleteApproval(getToken(),approvasBean.getId());
        }));
        setContent(tvTitle,"设置报销审批人");
    }

    @Override
    protected BillApprovalSettingContract.Presenter createPresenter() {
        return new BillApprovalSettingPresenter();
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_setting_approval;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

}
