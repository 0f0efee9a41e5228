/*
 * Keeps the partner list for one car and hands it back to the caller on leaving. Whether carId is
 * empty picks the mode: when empty, every change stays in the local list; otherwise getData loads
 * from the presenter, and adds or edits go to the server, whose success triggers a reload. Adding
 * and editing both go through CreateCarPartnerActivity for a result and are told apart by request
 * code. The back key and the title back button both end in sendList.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;
import cn.zalnolin.carstore.ui.adapter.bill.CarPartnerAdapter;
import cn.zalnolin.carstore.ui.contract.bill.CarPartnerListContract;
import cn.zalnolin.carstore.ui.presenter.bill.CarpartnerListPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The temporary partners of one car (临时合车). For a saved car the list comes from the server and
 * every added or edited partner is sent at once; for a car that is not saved yet the list passed in
 * "list" is kept here. Leaving the screen returns the list under "list".
 */
public class CarPartnerListActivity extends BaseListActivity<CarPartnerEntity, CarPartnerListContract.Presenter,
        CarPartnerListContract.MvpView> implements CarPartnerListContract.MvpView {
    /**
     * Request codes that tell onActivityResult whether the editor added or edited.
     */
    private static final int ADD_PARTNER = 1;
    private static final int EDIT_PARTNER = 2;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Null or empty when the car is not saved yet; the branches below check for that.
     */
    @Autowired(name = "id")
    String carId;

    private List<CarPartnerEntity> list = new ArrayList<>();
    /**
     * Row under edit, set by itemClick and read when the edit comes back; it is -1 until a row is
     * tapped.
     */
    private int editPos = -1;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_partner_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("临时合车");
        setTitleRight(tvRight, "添加");
        List<CarPartnerEntity> passed = (List<CarPartnerEntity>) getIntent().getSerializableExtra("list");
        if (passed != null) {
            // Copied into a new ArrayList, so add and set work on a list this screen owns.
            list = new ArrayList<>(passed);
        }
        super.initView(savedInstanceState);
    }

    @Override
    public void getData() {
        if (StringUtils.emptyOrNull(carId)) {
            // Example: an unsaved car that was passed two partners shows those two rows with no
            // server call.
            doSucNew(list);
        } else {
            mvpPresenter.getList(getToken(), carId);
        }
    }

    @Override
    public void getListSuc(List<CarPartnerEntity> data) {
        // The server list replaces the local one, so sendList returns what the server sent.
        list = data == null ? new ArrayList<>() : data;
        doSucNew(list);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CarPartnerAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered for a local edit, which replaces this row.
        editPos = position;
        ARouter.getInstance().build("/app/bill/CreateCarPartnerActivity")
                .withString("id", carId)
                .withSerializable("object", (CarPartnerEntity) adapter.getItem(position))
                .navigation(this, EDIT_PARTNER);
    }

    @OnClick({R.id.tvRight, R.id.tv_title_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                ARouter.getInstance().build("/app/bill/CreateCarPartnerActivity")
                        .withString("id", carId)
                        .navigation(this, ADD_PARTNER);
                break;
            case R.id.tv_title_back:
                sendList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        CarPartnerEntity entity = (CarPartnerEntity) data.getSerializableExtra("object");
        if (requestCode == ADD_PARTNER) {
            if (StringUtils.emptyOrNull(carId)) {
                // Unsaved car: the partner is kept locally and shown at once.
                list.add(entity);
                doSucNew(list);
            } else {
                mvpPresenter.addCarPartner(getToken(), entity);
            }
        } else if (requestCode == EDIT_PARTNER) {
            // Also handled locally when the returned partner has no id; editPos picks the row to
            // replace.
            if (StringUtils.emptyOrNull(carId) || StringUtils.emptyOrNull(entity.getId())) {
                list.set(editPos, entity);
                doSucNew(list);
            } else {
                // Server edit; addSuc then reloads the whole list.
                mvpPresenter.editCarPartner(getToken(), entity, entity.getId());
            }
        }
    }

    /**
     * The server took the added or edited partner; the list is read again.
     */
    @Override
    public void addSuc() {
        refresh();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving always returns the list with RESULT_OK.
        sendList();
    }

    private void sendList() {
        Intent intent = new Intent();
        // A fresh ArrayList, which is Serializable, so the extra holds a copy of the list as it is
        // now.
        intent.putExtra("list", new ArrayList<>(list));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected CarPartnerListContract.Presenter createPresenter() {
        return new CarpartnerListPresenter();
    }

    @Override
    public void doFail(Throwable e) {
        // Only AppException failures show the server's error text; other errors show nothing.
        if (e instanceof AppException) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
        }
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
}
