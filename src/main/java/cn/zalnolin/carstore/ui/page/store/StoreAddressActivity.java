/*
 * Lists the user's shop addresses and lets them pick, add or edit one. getData loads the list
 * through the presenter; tapping a row returns that entity to the caller as the "object" extra
 * with RESULT_OK and closes the screen. The add view starts the map screen for a result under
 * GET_ADDRESS, the returned entity goes to the presenter's addAddress, and addSuc then refreshes
 * the list. The edit child view opens a text dialog whose confirm button writes the new address
 * into that entity and calls editAddress.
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
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;
import cn.zalnolin.carstore.ui.adapter.store.StoreAddressAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreAddressContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreAddressPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.ArrayList;
import java.util.List;

/*店铺地址*/
public class StoreAddressActivity extends BaseListActivity<StoreAddressEntity, StoreAddressContract.Presenter, StoreAddressContract.MvpView>
        implements StoreAddressContract.MvpView {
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

    /**
     * Empty list given to the adapter as its starting data in getAdapter.
     */
    private List<StoreAddressEntity> entities = new ArrayList<>();

    @Override
    public void getListSuc(List<StoreAddressEntity> list) {
        doSucNew(list);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new StoreAddressAdapter(entities);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The entity goes into the result under "object", the same key onActivityResult reads back
        // from the map screen.
        intent.putExtra("object", (StoreAddressEntity) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getData() {
        mvpPresenter.getAddressList(getToken());
    }

    @Override
    protected StoreAddressContract.Presenter createPresenter() {
        return new StoreAddressPresenter();
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The map picker is started under GET_ADDRESS, which onActivityResult matches to add the
     * picked address.
     */
    @OnClick(R.id.tvAdd)
    void onclick(View view) {
        if (view.getId() == R.id.tvAdd) {
            ARouter.getInstance().build("/app/store/StoreMapActivity").navigation(this, GET_ADDRESS);
        }
    }

    /**
     * Request code that onActivityResult matches to tell the map screen's result apart from
     * others.
     */
    private static final int GET_ADDRESS = 3;

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        // Only the edit child view opens the dialog; other child clicks get just the base handling
        // above.
        if (view.getId() == R.id.tvEdit) {
            showInput((StoreAddressEntity) adapter.getData().get(position));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled map screen does not return RESULT_OK and carries no
        // address to add.
        if (resultCode == RESULT_OK && requestCode == GET_ADDRESS) {
            StoreAddressEntity entity = (StoreAddressEntity) data.getSerializableExtra("object");
            mvpPresenter.addAddress(getToken(), entity);
        }
    }

    @Override
    public void addSuc() {
        refresh();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("地址管理");
    }

    private void showInput(final StoreAddressEntity content) {
        final EditText editText = new EditText(this);
        // The dialog is prefilled with the current address so the user edits it rather than
        // retyping it.
        editText.setText(content.getAddress());
        builder = new AlertDialog.Builder(this)
                .setTitle("编辑地址")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                         // The entity comes from the adapter's own data list, so it is changed in
                         // place before the presenter call, whether or not the request then
                         // succeeds.
                         content.setAddress(editText.getText().toString());
                        mvpPresenter.editAddress(getToken(), content,content.getId());
                    }
                });
        AlertDialog dialog = builder.create();//创建对话框
        dialog.show();//显示对话框
    }

    private AlertDialog.Builder builder;
}
