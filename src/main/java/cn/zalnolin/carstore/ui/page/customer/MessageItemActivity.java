/*
 * Shows the entries of one message group. msgEntity is injected from the intent, and initView uses
 * it to pick the request: system items for main type 3, and items by main id for every other type.
 * The presenter's result reaches getListSuc, which builds the list. Refresh and load-more are both
 * turned off, so the list is loaded once.
 */
package cn.zalnolin.carstore.ui.page.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MsgEntity;
import cn.zalnolin.carstore.data.entity.MsgItemEntity;
import cn.zalnolin.carstore.ui.adapter.customer.MessageItemAdapter;
import cn.zalnolin.carstore.ui.contract.customer.MessageItemContract;
import cn.zalnolin.carstore.ui.presenter.customer.MessageItemPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageItemActivity extends MvpActivity<MessageItemContract.Presenter, MessageItemContract.MvpView> implements MessageItemContract.MvpView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Filled from the "object" intent extra by the matching Autowired injector class.
     */
    @Autowired
    MsgEntity msgEntity;

    @Override
    protected MessageItemContract.Presenter createPresenter() {
        return new MessageItemPresenter();
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Type 3 asks for system items and needs no main id; every other type is fetched by its
        // main id.
        if (msgEntity.getMainType() != 3) {
            mvpPresenter.getMsgItem(getToken(), msgEntity.getMainId());
        } else {
            mvpPresenter.getSysItem(getToken());
        }
        // With both gestures disabled, nothing reloads the list after this first request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvTitle.setText(msgEntity.getName());
    }

    @Override
    public void getListSuc(MsgItemEntity msgItemEntity) {
        // Each success call sets a fresh layout manager and adapter, replacing any list shown
        // before.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        MessageItemAdapter adapter = new MessageItemAdapter(msgItemEntity.getCollection()) {
            @Override
            public void whenCarShareInfoMsgClick(MsgItemEntity.CollectionBean entity) {
                MessageItemActivity.this.finish();
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
