/*
 * Chooses store or ledger mode once from type, then uses one presenter for loading, publishing and
 * toggling. The loaded ShopNoticeEntity is kept in noticeEntity and reused, so a publish sends
 * back the loaded fields plus the edited text. The switch listener is attached only after a
 * successful load, so the switch sends nothing before that.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.OpenNoticeEntity;
import cn.zalnolin.carstore.data.entity.ShopNoticeEntity;
import cn.zalnolin.carstore.ui.contract.store.ShopNoticeContract;
import cn.zalnolin.carstore.ui.presenter.store.ShopNoticePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.ToastHelper;

/**
 * 通知: the notice of the current store (type "shop", from StoreManagerActivity) or of a ledger
 * (type "ledger" with the ledger id, from BillManagerActivity). Loads the notice, lets the user
 * edit and publish it, and for a ledger switches the notice on or off.
 * Publishing posts to "shop/notice" for the store and "ledgers/{id}/notice" for a ledger.
 */
@Route(path = "/app/store/ShopNoticeActivity")
public class ShopNoticeActivity extends MvpActivity<ShopNoticeContract.Presenter, ShopNoticeContract.MvpView>
        implements ShopNoticeContract.MvpView {

    /**
     * Any other type, null included, means the store notice. The constant is on the left of equals
     * so that a null type does not throw.
     */
    private static final String TYPE_LEDGER = "ledger";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.llOpen)
    LinearLayout llOpen;
    @BindView(R.id.switchOpen)
    Switch switchOpen;

    @Autowired(name = "id")
    String id;
    @Autowired(name = "type")
    String type;

    /**
     * Starts as an empty entity so that a send before, or without, a successful load still has an
     * object to fill. getNoticeSuc replaces it.
     */
    private ShopNoticeEntity noticeEntity = new ShopNoticeEntity();

    @Override
    protected ShopNoticeContract.Presenter createPresenter() {
        return new ShopNoticePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_notice;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (TYPE_LEDGER.equals(type)) {
            tvTitle.setText(R.string.store_notice_ledger_title);
            llOpen.setVisibility(View.VISIBLE);
            mvpPresenter.getBillNotice(getToken(), id);
        } else {
            tvTitle.setText(R.string.store_notice_shop_title);
            llOpen.setVisibility(View.GONE);
            mvpPresenter.getStoreNotice(getToken());
        }
    }

    @Override
    public void getNoticeSuc(ShopNoticeEntity entity) {
        // A null result keeps the empty entity and leaves the switch without a listener.
        if (entity == null) {
            return;
        }
        noticeEntity = entity;
        etNotice.setText(entity.getDescription());
        // A null openNotice is shown as off.
        switchOpen.setChecked(entity.getOpenNotice() != null && entity.getOpenNotice());
        // Listens only after the loaded state is shown, so showing it sends nothing.
        switchOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            OpenNoticeEntity openNoticeEntity = new OpenNoticeEntity();
            openNoticeEntity.setOpenNotice(isChecked);
            // Also records the state in noticeEntity, so a later publish carries the same on/off
            // value. OpenNoticeEntity carries only the flag, and id selects the ledger.
            noticeEntity.setOpenNotice(isChecked);
            mvpPresenter.openNotice(getToken(), openNoticeEntity, id);
        });
    }

    @OnClick(R.id.tvSend)
    void onclick(View view) {
        if (view.getId() == R.id.tvSend) {
            noticeEntity.setDescription(etNotice.getText().toString());
            noticeEntity.setBolPublish(true);
            if (TYPE_LEDGER.equals(type)) {
                // With id 12 the prefix becomes "ledgers/12". A null id would produce
                // "ledgers/null".
                mvpPresenter.sendNotice(getToken(), "ledgers/" + id, noticeEntity);
            } else {
                mvpPresenter.sendNotice(getToken(), "shop", noticeEntity);
            }
        }
    }

    @Override
    public void sendSuc() {
        ToastHelper.show(this, getString(R.string.store_notice_send_suc));
        // The screen closes here, after the presenter reports success, not right after the tap.
        finish();
    }

    @Override
    public void doFail(Throwable e) {
        defOnError(e);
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
