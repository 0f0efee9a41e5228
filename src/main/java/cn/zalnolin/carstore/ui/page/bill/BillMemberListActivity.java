/*
 * Shows the members of the ledger whose JSON is stored under "bill_object" in preferences. It lets
 * the user delete members, approve or reject pending ones, and request a code image for adding new
 * members. getData loads the list through the presenter; getListSuc fills the adapter, resets edit
 * mode and recounts the members with status 2, and deleteSuc reloads through getData. The right
 * header button toggles an edit flag that is kept in step with the adapter and the add button's
 * visibility. A successful code request opens the code image screen carrying currentEntity.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillMemberListAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberListContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillMemberListPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BillMemberListActivity extends BaseListActivity<BillMemberEntity.CollectionBean,
        BillMemberListContract.Presenter, BillMemberListContract.MvpView> implements BillMemberListContract.MvpView {

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvNum)
    TextView tvNum;

    /**
     * Filled by the ARouter injector from the "object" intent extra, and passed on unchanged to
     * the code image screen in getCodeSuc.
     */
    @Autowired(name = "object")
    StoreCurrentEntity currentEntity;

    /**
     * Edit mode flag, toggled by the right header button and forced back to false each time a list
     * arrives, so a reload always leaves the screen in view mode.
     */
    private boolean isEdit = false;

    private AlertDialog.Builder passBuilder;

    private AlertDialog.Builder deleteBuilder;

    private List<BillMemberEntity.CollectionBean> memberList = new ArrayList<>();

    /**
     * Count of list entries whose member status equals 2, recomputed in getListSuc and compared
     * with the package's ledger member limit before an approval dialog is shown.
     */
    private int memberNum = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("账本成员管理");
        setContent(tvRight, "编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvAdd.setText("添加成员");
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        super.itemChildClick(adapter, view, position);
        // The id is read before the switch and captured by the dialog listeners, so the id sent
        // later is the one on the row that was tapped.
        final BillMemberEntity.CollectionBean entity = (BillMemberEntity.CollectionBean) adapter.getItem(position);
        final String id = entity.getId();
        switch (view.getId()) {
            case R.id.tvDelete:
                // Deletion happens only on the positive button; the negative button just lets the
                // dialog close. A successful delete reaches deleteSuc, which reloads the list.
                deleteBuilder = new AlertDialog.Builder(this).setMessage("是否删除该成员").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.e("fucking_delete", id + "-------");
                        mvpPresenter.deleteMember(getToken(), id);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                deleteBuilder.create().show();
                break;
            case R.id.tvWait:
                int member = UserPackageConstEntity.getPackageEntity().getLedgerMembers();
                // Example: a package limit of 3 with three status-2 members gives 3 >= 3, so the
                // toast is shown and no dialog opens; with two such members the dialog opens. The
                // check runs when the dialog opens, not when the choice is sent.
                if (memberNum >= member) {
                    ToastHelper.show(this, "账本成员数达上限（" + member + "名），不能再添加！");
                } else {
                    // One request object serves both buttons and only its pass flag differs, so
                    // approve and reject go through the same presenter call.
                    final CheckUserEntity userEntity = new CheckUserEntity();
                    userEntity.setId(id);
                    passBuilder = new AlertDialog.Builder(this).setMessage("是否通过审核").setPositiveButton("通过", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            userEntity.setPass(true);
                            mvpPresenter.passMember(getToken(), userEntity);
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            userEntity.setPass(false);
                            mvpPresenter.passMember(getToken(), userEntity);
                        }
                    });
                    passBuilder.create().show();
                }
                break;
        }

    }

    @Override
    public void getListSuc(List<BillMemberEntity.CollectionBean> entity) {
        doSucNew(entity);
        isEdit = false;
        setEditState(isEdit);
        tvNum.setVisibility(View.VISIBLE);
        // The count label includes every entry, not only those with status 2.
        tvNum.setText("共" + entity.size() + "人");
        // Reset before counting so that repeated loads do not add to the previous total.
        memberNum = 0;
        for (int i = 0; i < entity.size(); i++) {
            if (entity.get(i).getMemberStatus() == 2) {
                memberNum++;
            }
        }
        ((BillMemberListAdapter) mAdapter).setEdit(isEdit);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter wraps memberList; incoming lists go through doSucNew in getListSuc rather
        // than being added here.
        return new BillMemberListAdapter(memberList);
    }

    @OnClick({R.id.tvRight, R.id.tvAdd})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Flipping the flag updates the header, the adapter's edit flag and then redraws
                // every row; leaving edit mode sends no request.
                isEdit = !isEdit;
                setEditState(isEdit);
                ((BillMemberListAdapter) mAdapter).setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAdd:
                // Only requests the code; navigation happens in getCodeSuc once the presenter
                // reports the URL.
                mvpPresenter.getBillCode(getToken());
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_member;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // The ledger id comes from the JSON saved under "bill_object", not from currentEntity;
        // BillMemberWarnActivity reads the same key.
        String json = PreferencesHelper.getInstance().getString(this, "bill_object");
        BillEntity.CollectionBean entity = new Gson().fromJson(json, BillEntity.CollectionBean.class);
        mvpPresenter.getMemberList(getToken(), entity.getId());
    }

    @Override
    protected BillMemberListContract.Presenter createPresenter() {
        return new BillMemberListPresenter();
    }

    @Override
    public void doFail(Throwable e) {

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
    public void deleteSuc() {
        // Reloading after a delete also refreshes memberNum and resets edit mode through
        // getListSuc.
        getData();
    }

    private void setEditState(boolean isEdit) {
        // The add button is hidden while editing, so adding and editing cannot be active at the
        // same time.
        tvAdd.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tvRight.setText(isEdit ? "保存" : "编辑");
    }

    @Override
    public void getCodeSuc(UrlEntity entity) {
        // Passes currentEntity under the same "object" key this screen was launched with, together
        // with the URL returned by the code request.
        ARouter.getInstance().build("/app/bill/CodeImageActivity")
                .withSerializable("object", currentEntity)
                .withString("url", entity.getUrl())
                .navigation();
    }
}
