/*
 * Shows the members of one ledger, each with permission switches. The routed type picks the
 * endpoint and the column labels: 0 for car permissions, 1 for daily bills, 2 for reminders.
 * getData asks the presenter for the members of ledger id, and getListSuc passes them to the base
 * list. When a switch is toggled, the adapter calls setMember, which posts that one entry to the
 * chosen endpoint. In reminder mode the activity also loads the current bill to show how many
 * months ahead reminders fire, and a picker sends a new month value.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPermissionEntity;
import cn.zalnolin.carstore.data.entity.BillRemindEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillMemberPermissionAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillSettingPermissionContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillSettingPermissionPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillSettingPermissionActivity extends BaseListActivity<BillMemberEntity.CollectionBean,
        BillSettingPermissionContract.Presenter, BillSettingPermissionContract.MvpView>
        implements BillSettingPermissionContract.MvpView, BillMemberPermissionAdapter.SwitchCallback {
    @Autowired
    String id;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    private OptionsPickerView pvOptionsMonth;//选择月份

    @Autowired
    int type;
    /**
     * Set only by the switch in initView, so it stays empty for a type other than 0, 1 or 2.
     */
    private String url = "";
    /**
     * Handed to the adapter in getAdapter; loaded rows arrive through doSucNew.
     */
    private List<BillMemberEntity.CollectionBean> memberList = new ArrayList<>();

    @Override
    public void setSuc() {
        refresh();
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Each branch sets the endpoint that setMember later posts to, along with the labels for
        // the adapter's columns.
        switch (type) {
            case 0:
                url = "ledgers/car/permission";
                tv1.setText("新录入车源的权限");
                tv2.setText("修改删除车辆账单权限");
                tv3.setText("每辆车的设置利润权限");
                // Car permissions use only two columns, so the third label is hidden.
                tv3.setVisibility(View.GONE);
                tvTitle.setText("设置车辆记账/管理权限");
                break;
            case 1:
                url = "ledgers/bill/permission";
                tvTitle.setText("设置日常记账/管理权限");
                tv1.setText("查看权限");
                tv2.setText("记账权限");
                tv3.setText("修改删除权限");
                break;
            case 2:
                url = "ledgers/remind/permission";
                tvTitle.setText("设置提示权限");
                tv1.setText("是否接收年检车辆快到期提示");
                tv2.setText("是否接收交强险快到期的车辆提示");
                tv3.setText("是否接收手续材料不齐的车辆提示");

                // Only reminder mode shows the month row, and it fetches the current bill so the
                // row can show the saved setting.
                rlMonth.setVisibility(View.VISIBLE);
                mvpPresenter.getCurrentBill(getToken());

                // Picker positions 0 to 2 match reminders 1 to 3 months ahead.
                final List<String> month = Arrays.asList("提前1个月提醒", "提前2个月提醒", "提前3个月提醒");

                // The picker is built only in this branch, the same branch that makes rlMonth
                // visible, and the month row's click handler opens it.
                pvOptionsMonth = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvMonth.setText(month.get(options1));

                        BillRemindEntity remindEntity = new BillRemindEntity();
                        // The position is turned into a month count. Picking "提前2个月提醒" at index 1
                        // sends month 2 for ledger id.
                        remindEntity.setMonth(options1 + 1);
                        mvpPresenter.setWarnMonth(getToken(), id, remindEntity);
                    }
                })
                        .build();
                //添加级联数据
                pvOptionsMonth.setPicker(month, null, null);
                break;
        }
    }

    @Override
    public void getListSuc(List<BillMemberEntity.CollectionBean> list) {
        doSucNew(list);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Passing this activity as the SwitchCallback is what routes each toggle back to
        // setMember. The type tells the adapter which mode it is in.
        return new BillMemberPermissionAdapter(memberList, type, this);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void setMember(BillPermissionEntity item) {
        // setMemberPermission takes a list, so the single changed entry is wrapped in one. It goes
        // to the url picked in initView.
        List<BillPermissionEntity> list = new ArrayList<>();
        list.add(item);
        mvpPresenter.setMemberPermission(getToken(), url, list);
    }

    @Override
    public void getData() {
        mvpPresenter.getMemberList(getToken(), id);
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected BillSettingPermissionContract.Presenter createPresenter() {
        return new BillSettingPermissionPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_member_list;
    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean bean) {
        // A null value leaves the layout's text as it is. A value of 3 shows "提前3个月提醒".
        if (null != bean.getPapersRemind()) {
            tvMonth.setText("提前" + bean.getPapersRemind() + "个月提醒");
        }
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.rlMonth)
    void onclick(View view) {
        // Only rlMonth is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.rlMonth:
                pvOptionsMonth.show();
                break;
        }
    }

    @Override
    public void doFail(Throwable t) {

    }
}
