/*
 * Shows the store's member list and lets the owner add, delete and approve members. Requests go
 * through the presenter built in createPresenter, and results return through the MvpView
 * callbacks. getListSuc fills the list, deleteSuc reloads it, and getCodeSuc opens the code
 * screen. The right title button toggles an edit mode shared by the header views and the adapter,
 * and every list reload turns edit mode off again. Approvals are refused locally once the count of
 * members with status 2, taken from the last reload, reaches the package's member limit.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.adapter.store.StoreMemberAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreMemberContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreMemberPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreMemberActivity extends BaseListActivity<StoreMemberEntity.CollectionBean, StoreMemberContract.Presenter, StoreMemberContract.MvpView> implements StoreMemberContract.MvpView {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Edit mode, kept in step with the adapter's flag through onclick and getListSuc.
     */
    private boolean isEdit = false;

    /**
     * Filled from the launching Intent's "object" extra and passed on unchanged to the code
     * screen. It stays null if the extra is absent.
     */
    StoreCurrentEntity currentEntity;

    /**
     * Initial backing list handed to the adapter in getAdapter.
     */
    private List<StoreMemberEntity.CollectionBean> memberList = new ArrayList<>();

    private AlertDialog.Builder passBuilder;
    private AlertDialog.Builder deleteBuilder;

    /**
     * Count of entries with member status 2 from the latest getListSuc. It is compared with the
     * package limit before an approval dialog opens.
     */
    private int memberNum = 0;//超出警告


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("微店成员管理");
        setContent(tvRight, "编辑");
        tvAdd.setText("添加群成员");
    }

    /**
     * Both header views land here. Flipping edit mode updates the header labels, tells the
     * adapter, then redraws every row so its edit controls show or hide. The cast assumes mAdapter
     * holds the StoreMemberAdapter built in getAdapter.
     */
    @OnClick({R.id.tvRight, R.id.tvAdd})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight://编辑or完成
                isEdit = !isEdit;
                setEditState(isEdit);
                ((StoreMemberAdapter) mAdapter).setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAdd://获取店铺二维码
                // The result comes back through getCodeSuc.
                mvpPresenter.getShopCode(getToken());
                break;
        }
    }

    /**
     * Hides the add button while editing and sets the right button to the save or edit label to
     * match.
     */
    private void setEditState(boolean edit) {
        tvAdd.setVisibility(edit ? View.GONE : View.VISIBLE);
        tvRight.setText(edit ? "保存" : "编辑");
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        super.itemChildClick(adapter, view, position);
        switch (view.getId()) {
            // The item is read from the adapter when the user confirms, not when the dialog opens,
            // so position must still point at the same member at that moment.
            case R.id.tvDelete:
                deleteBuilder = new AlertDialog.Builder(this)
                        .setMessage("是否删除该成员")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mvpPresenter.deleteMember(getToken(), ((StoreMemberEntity.CollectionBean) adapter.getItem(position)).getId());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                deleteBuilder.create().show();
                break;
            case R.id.tvWait:
                // Example: with a limit of 5 and memberNum 5, the toast shows and no dialog opens;
                // with memberNum 4, the dialog opens. memberNum changes only on the next
                // getListSuc.
                int max = UserPackageConstEntity.getPackageEntity().getShopMembers();
                if (memberNum >= max) {
                    ToastHelper.show(this, "微店成员数达上限（" + max + "名），不能再添加！");
                } else {
                    String userId = ((StoreMemberEntity.CollectionBean) adapter.getItem(position)).getId();
                    // One request object serves both buttons; each button sets pass to true or
                    // false just before sending it.
                    CheckUserEntity entity = new CheckUserEntity();
                    entity.setId(userId);
                    passBuilder = new AlertDialog.Builder(this)
                            .setMessage("是否通过审核")
                            .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    entity.setPass(true);
                                    mvpPresenter.passMember(getToken(), entity);
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    entity.setPass(false);
                                    mvpPresenter.passMember(getToken(), entity);
                                }
                            });
                    passBuilder.create().show();
                }
                break;
            default:
        }
    }


    //获取二维码成功，跳转
    @Override
    public void getCodeSuc(UrlEntity urlEntity) {
        // Passes type 0 and currentEntity through unchanged, along with the returned url, under
        // these keys.
        ARouter.getInstance().build("/app/bill/CodeImageActivity")
                .withInt("type", 0)
                .withSerializable("object", currentEntity)
                .withString("url", urlEntity.getUrl())
                .navigation();
    }

    @Override
    public void deleteSuc() {
        // Reloads from the server rather than removing the row locally, which also turns edit mode
        // off through getListSuc.
        getData();
    }

    @Override
    public void getListSuc(List<StoreMemberEntity.CollectionBean> data) {
        // After the data goes to the base list, edit mode is forced off and memberNum is
        // recounted. For example, statuses 2, 1, 2 give a count of 2.
        doSucNew(data);
        isEdit = false;
        setEditState(isEdit);
        ((StoreMemberAdapter) mAdapter).setEdit(isEdit);
        memberNum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMemberStatus() == 2) {
                memberNum++;
            }
        }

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
        return R.layout.activity_store_member;
    }

    @Override
    protected StoreMemberContract.Presenter createPresenter() {
        return new StoreMemberPresenter();
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    /**
     * Returns a fresh StoreMemberAdapter; onclick and getListSuc cast mAdapter back to this type.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        return new StoreMemberAdapter(memberList);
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
