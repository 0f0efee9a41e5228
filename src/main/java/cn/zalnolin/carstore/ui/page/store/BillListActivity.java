/*
 * Shows the user's bills in a list and lets them pick one or create a new one. Loading goes
 * through BillListPresenter with the stored token, and the presenter reports back through doSuc
 * and createSuc. Creating a bill refreshes the list. Picking a bill passes it back to the caller
 * through three channels, then closes the screen.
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
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.ui.adapter.store.BillListAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillListContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillListActivity extends BaseListActivity<BillEntity.CollectionBean, BillListContract.Presenter,
        BillListContract.MvpView> implements BillListContract.MvpView {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private AlertDialog.Builder builder;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("账本");
    }

    @Override
    protected cn.zalnolin.carstore.ui.contract.bill.BillListContract.Presenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with null data; rows are filled later when doSuc passes the
        // presenter's list to doSucNew.
        return new BillListAdapter(null);
    }

    @Override
    public void getData() {
        // getToken comes from the base list activity, so every bill request is made on behalf of
        // the signed-in user.
        mvpPresenter.getBillList(getToken());
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void doSuc(List<BillEntity.CollectionBean> list) {
        doSucNew(list);
    }

    @Override
    public void switchSuc() {

    }

    @Override
    public void createSuc() {
        // After a bill is created, the whole list is reloaded so the new bill appears.
        refresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable throwable) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The item is cast to CollectionBean, which holds because the list only receives
        // CollectionBean entries through doSuc.
        BillEntity.CollectionBean object = (BillEntity.CollectionBean) mAdapter.getItem(position);
        intent.putExtra("object", (BillEntity.CollectionBean) mAdapter.getItem(position));
        LogUtils.e("send_info", object.toString());
        // The selected bill goes out three ways: as the "object" extra in the activity result, as
        // an EventBus event, and as JSON saved under "bill_object" in preferences.
        EventBus.getDefault().post(object);
        PreferencesHelper.getInstance().setString(this,"bill_object",new Gson().toJson(object));
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tvAdd)
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                showInput();
                break;
            default:
                break;
        }
    }

    //dialog 输入
    private void showInput() {
        final EditText editText = new EditText(this);
        builder = new AlertDialog.Builder(this).setTitle("新建账本").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null or empty name shows a hint and returns without calling the
                        // presenter, so no bill is created.
                        if (StringUtils.emptyOrNull(editText.getText().toString())) {
                            ToastHelper.show(BillListActivity.this, "请输入账本名称");
                            return;
                        }
                        mvpPresenter.createBill(getToken(), editText.getText().toString());
                    }
                });
        builder.create().show();
    }


}
