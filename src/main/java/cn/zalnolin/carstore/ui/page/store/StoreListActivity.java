/*
 * Lists the user's shops for picking or adding. getData loads them through the presenter, and
 * getListSuc shows the count in tvNum before passing the rows to doSucNew. Tapping a row returns
 * it to the caller as the "object" extra with RESULT_OK and finishes. The add view is hidden and a
 * right-hand title action opens a name dialog instead; a non-empty name becomes a new entry sent
 * to addStore, and addSuc refreshes the list.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.ui.adapter.store.StoreListAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreListContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.List;

/*微店列表*/
public class StoreListActivity extends BaseListActivity<StoreListEntity.CollectionBean, StoreListContract.Presenter, StoreListContract.MvpView>
        implements StoreListContract.MvpView {
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_member;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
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
    public void getListSuc(List<StoreListEntity.CollectionBean> list) {
        tvNum.setVisibility(View.VISIBLE);
        // The count is the size of the list in this call; an empty list shows 0.
        tvNum.setText("共" + list.size() + "个店铺");
        doSucNew(list);
    }

    @Override
    public void addSuc() {
       refresh();
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows come later through doSucNew.
        return new StoreListAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The chosen row is returned under the "object" key with RESULT_OK, and finish closes the
        // screen right away.
        intent.putExtra("object", (StoreListEntity.CollectionBean) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getData() {
        mvpPresenter.getStoreList(getToken());
    }

    @Override
    protected StoreListContract.Presenter createPresenter() {
        return new StoreListPresenter();
    }

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("微店");
        // This screen shares activity_store_member with the address screen, so its add view is
        // hidden and tvRight takes over adding.
        tvAdd.setVisibility(View.GONE);
        setTitleRight(tvRight, "新增");
    }

    @OnClick(R.id.tvRight)
    void onclick(View view) {
        if (view.getId() == R.id.tvRight) {
            showInput();
        }
    }

    private void showInput() {
        final EditText editText = new EditText(this);
        // A fresh EditText on each call, so the dialog always opens blank.
        builder = new AlertDialog.Builder(this)
                .setTitle("请输入微店名称")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtils.e("content_info", editText.getText().toString());
                        StoreListEntity.CollectionBean bean = new StoreListEntity.CollectionBean();
                        // Empty or null input is dropped: the confirm button still closes the
                        // dialog, but nothing is sent to addStore.
                        if(!  StringUtils.emptyOrNull( editText.getText().toString())){
                            bean.setName(editText.getText().toString());
                            mvpPresenter.addStore(getToken(), bean);
                        }
                    }
                });
        AlertDialog dialog = builder.create();//创建对话框
        dialog.show();//显示对话框
    }

    private AlertDialog.Builder builder;
}
