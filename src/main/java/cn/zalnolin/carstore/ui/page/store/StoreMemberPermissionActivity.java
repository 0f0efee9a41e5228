/*
 * Lists store members and lets each member's permission switch be changed. getData asks the
 * presenter for the list, and getListSuc passes the result to the base list. When the adapter
 * reports a switch change through setMember, that single setting is wrapped in a one-element list
 * and sent with the current token. setSuc does nothing, so the list is not reloaded after a
 * change.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberPermissionEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.ui.adapter.store.StoreMemberPermissionAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreMemberPermissionContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreMemberPermissionPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.ArrayList;
import java.util.List;

public class StoreMemberPermissionActivity extends BaseListActivity<StoreMemberEntity.CollectionBean,
        StoreMemberPermissionContract.Presenter,
        StoreMemberPermissionContract.MvpView> implements StoreMemberPermissionContract.MvpView, StoreMemberPermissionAdapter.SwitchCallback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private List<StoreMemberEntity.CollectionBean> memberList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("设置车辆记账/管理权限");
    }

    @Override
    public void setMember(MemberPermissionEntity param) {
        List<MemberPermissionEntity> list = new ArrayList<>();
        list.add(param);
        mvpPresenter.setMemberPermission(getToken(), list);
    }

    @Override
    public void setSuc() {

    }

    @Override
    public void getListSuc(List<StoreMemberEntity.CollectionBean> data) {
        doSucNew(data);
    }

    @Override
    public void refreshTokenSuc(TokenEntity token) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        mvpPresenter.getMemberList(getToken());
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_permission_list;
    }

    @Override
    protected StoreMemberPermissionContract.Presenter createPresenter() {
        return new StoreMemberPermissionPresenter();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Passes this activity as the SwitchCallback, which links the adapter's switches to
        // setMember.
        return new StoreMemberPermissionAdapter(memberList, this);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
