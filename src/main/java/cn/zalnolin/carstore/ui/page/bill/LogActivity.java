/*
 * Shows the log entries of one record, identified by id. initView asks the presenter for the list,
 * passing the token and id. When the data arrives, getListSuc builds a new adapter and layout
 * manager and attaches them to the recycler view.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.LogEntity;
import cn.zalnolin.carstore.ui.adapter.bill.LogAdapter;
import cn.zalnolin.carstore.ui.contract.bill.LogContract;
import cn.zalnolin.carstore.ui.presenter.bill.LogPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

public class LogActivity extends MvpActivity<LogContract.Presenter, LogContract.MvpView> implements LogContract.MvpView {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Filled from the intent extra "id" by the ARouter injector. It has to be set before initView
     * runs; otherwise getLogList receives null.
     */
    String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_log;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected LogContract.Presenter createPresenter() {
        return new LogPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mvpPresenter.getLogList(getToken(),id);
        // The title is set after the request is sent; nothing here waits for the reply.
        tvTitle.setText("历史存根");
    }


    @Override
    public void getListSuc(List<LogEntity> data) {
        // Each result builds a new adapter and layout manager and replaces the old ones outright
        // instead of updating them.
        LogAdapter adapter = new LogAdapter(data);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }
}
