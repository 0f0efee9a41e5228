/*
 * Shows the address list, lets the user pick, add or edit an address, and returns the picked entry
 * to the caller. getData asks the presenter for the list using the login token, and
 * getAddressListSuc passes the answer to the base list class through doSucNew. A row tap puts the
 * chosen AddressEntity into the result Intent under "object" with RESULT_OK and closes the screen.
 * The right-hand title button switches the adapter in and out of edit mode. The add button and a
 * row's edit button each open a text dialog whose confirm button calls the presenter. addSuc then
 * calls refresh from the base class.
 */
package cn.zalnolin.carstore.ui.page.bill;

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
import cn.zalnolin.carstore.data.entity.AddressEntity;
import cn.zalnolin.carstore.ui.adapter.bill.AddressAdapter;
import cn.zalnolin.carstore.ui.contract.bill.AddressListContract;
import cn.zalnolin.carstore.ui.presenter.bill.AddressListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.List;

public class AddressListActivity extends BaseListActivity<AddressEntity, AddressListContract.Presenter, AddressListContract.MvpView> implements AddressListContract.MvpView {
    /**
     * Local copy of the adapter's edit flag. It starts false, so the first tap on tvRight turns
     * edit mode on.
     */
    private boolean isEdit=false;
    /**
     * Package-visible so the injector in this package can write it from the "name" extra. It is
     * null when the caller sent no name.
     */
    String name;
    @Override
    protected boolean isHideNavigationBar() {
        return true;
    }
    private AlertDialog.Builder builder;
    @Override
    public void getAddressListSuc(List<AddressEntity> addressEntities) {
        doSucNew(addressEntities);
    }
    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through doSucNew.
        return new AddressAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("object", (AddressEntity) adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("地址管理");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        // A non-empty name from the caller replaces the fixed title set just above; null or empty
        // keeps the fixed title.
        if (!StringUtils.emptyOrNull(name)){
            tvTitle.setText(name);
        }
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
    @OnClick({R.id.tvRight, R.id.tvAdd})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // The cast assumes mAdapter is the AddressAdapter built in getAdapter.
                // notifyDataSetChanged makes every visible row rebind with the new edit state.
                isEdit=!isEdit;
                ((AddressAdapter)mAdapter).setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAdd:
                showInput();
                break;
        }
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        switch (view.getId()){
            case R.id.tvEdit:
                // The edit button works on the row at the tapped position. It captures that entity
                // for the dialog callback so its id is still at hand when the user confirms.
                final EditText editText = new EditText(this);
                AddressEntity addressEntity = (AddressEntity) mAdapter.getData().get(position);
                editText.setText(addressEntity.getAddress());
                StringUtils.emptyOrNull(name);
                builder = new AlertDialog.Builder(this).setTitle("请输入地址").setView(editText).setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtils.e("content_info", editText.getText().toString());
                                // The request carries a new entity holding only the typed address;
                                // the existing entry's id is passed to editAddress as a separate
                                // argument.
                                AddressEntity address = new AddressEntity();
                                // Empty or null text sends nothing. The dialog still closes,
                                // because AlertDialog dismisses itself on a positive-button press.
                                if (StringUtils.emptyOrNull(editText.getText().toString()))
                                    return;
                                address.setAddress(editText.getText().toString());
                                mvpPresenter.editAddress(getToken(),addressEntity.getId(),address);
                            }
                        });
                builder.create().show();
                break;
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        // The layout must contain tvTitle, tvRight and tvAdd, since the binder looks them up as
        // required views and throws if any is missing.
        return R.layout.activity_store_member;
    }

    @Override
    protected AddressListContract.Presenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void getData() {
        mvpPresenter.getAddressList(getToken());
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
    /**
     * Works like the edit dialog but starts blank and calls addAddress with no id, so each
     * confirmed non-empty entry asks for a new address.
     */
    private void showInput() {
        final EditText editText = new EditText(this);
        StringUtils.emptyOrNull(name);
        builder = new AlertDialog.Builder(this).setTitle("请输入地址").setView(editText).setPositiveButton("确定", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.e("content_info", editText.getText().toString());
                        AddressEntity address = new AddressEntity();
                        if (StringUtils.emptyOrNull(editText.getText().toString()))
                            return;
                        address.setAddress(editText.getText().toString());
                        mvpPresenter.addAddress(getToken(),address);
                    }
                });
        builder.create().show();
    }
    @Override
    public void addSuc() {
        // After an add succeeds, refresh from the base class reloads the list so the new entry
        // appears.
        refresh();
    }

}
