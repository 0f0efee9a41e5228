/*
 * Base fragment that shows one scrolling list through a BaseQuickAdapter, with pull-to-refresh and
 * optional paged load-more. onCreateView inflates the layout, binds ButterKnife and runs initView,
 * which binds the views, builds the adapter, hooks the refresh listener and starts the first
 * refresh. It also registers with EventBus when getNeedEventBus asks for it. refresh resets the
 * page to 1 and calls the subclass's getData, whose request reads the page index through a Pager
 * factory. Results flow back through doSuc or doSucNew and failures through doError.
 * needMore(true) must be set before the adapter is built for load-more to be attached.
 */
package com.caldetec.iot.common.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.widget.CustomLoadMoreView;
import com.caldetec.iot.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListFragment<T, P extends BasePresenter, V extends BaseView>
    extends MvpFragment<P, V> {

  protected RecyclerView rvList;

  protected SmartRefreshLayout refreshLayout;
  protected TextView mTvTitleBack;
  protected BaseQuickAdapter mAdapter;

  /**
   * 1-based page for the next request. refresh resets it to 1, each doSuc advances it, and every
   * Pager factory reads it.
   */
  private int mPageIndex = 1;
  /**
   * The size doSucNew uses to decide whether a result was a full page. Only the factories that
   * take a pageSize update it.
   */
  private int mPageSize = Constant.PAGE_SIZE;

  /**
   * Read only in initRecyclerView, so it has to be set before the adapter is built.
   */
  private boolean needMore = false;

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_list;
  }

  public int getPageIndex() {
    return mPageIndex;
  }

  @Override
  protected void initView(View mContentView) {
    bindView(mContentView);
    // The adapter is created before refresh so that the first result has somewhere to go.
    initRecyclerView(rvList);
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      // Limits the spinner to five seconds if no result arrives; doSuc finishes it earlier.
      refreshLayout.finishRefresh(5*1000);
      refresh();
    });
    refresh();
  }
  private void bindView(View mContentView) {
    rvList = mContentView.findViewById(R.id.rv_list);
    refreshLayout = mContentView.findViewById(R.id.refresh_layout);
  }


  /**
   * Stores pageSize so doSucNew later compares results against the size actually requested.
   */
  public com.caldetec.iot.common.data.entity.Pager getPager(int pageSize) {
    mPageSize = pageSize;
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, pageSize);
  }

  public com.caldetec.iot.common.data.entity.Pager getPager(int pageSize, String sort) {
    mPageSize = pageSize;
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, pageSize, sort);
  }

  public com.caldetec.iot.common.data.entity.Pager getPagerNameSearch() {
    // Uses a fixed size of PAGE_SIZE without touching mPageSize.
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, Constant.PAGE_SIZE, "name", "createTime", "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getPager() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, mPageSize);
  }

  public com.caldetec.iot.common.data.entity.Pager getPagerSort() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, mPageSize, "createTime", "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getToSchoolPager() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, mPageSize, "nowStatus,seatNumber", "desc,asc");
  }

  /**
   * Uses the given field with descending order and records pageSize in the same way as
   * getPager(int).
   */
  public com.caldetec.iot.common.data.entity.Pager getPagerSort(int pageSize, String s) {
    mPageSize = pageSize;
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, pageSize, s, "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getPagerOrder() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, mPageSize, "createTime",
            "asc");
  }

  public com.caldetec.iot.common.data.entity.Pager getPagerSearch() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, Constant.PAGE_SIZE, "title", "createTime", "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getNumLookDesc() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, Constant.PAGE_SIZE, "numLook", "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getNumLookAsc() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, Constant.PAGE_SIZE, "numLook", "asc");
  }

  protected void initRecyclerView(RecyclerView view) {
    // Uses the fragment's context, which is only available while the fragment is attached.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rvList.setLayoutManager(linearLayoutManager);        //设置recyclerView样式
    mAdapter = getAdapter();
    rvList.setAdapter(mAdapter);
    View emptyView = getEmptyView();
    mAdapter.setEmptyView(emptyView);
    // Without load-more, every load replaces the list and no footer is shown.
    if (needMore) {
      mAdapter.setOnLoadMoreListener(this::loadData, rvList);
      // Stops load-more from triggering when the first page does not fill the screen.
      mAdapter.disableLoadMoreIfNotFullPage();
      CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
      mAdapter.setLoadMoreView(loadMoreView);
    }
    emptyView.setOnClickListener(this::onClickEmpty);//点击事件
    mAdapter.setOnItemClickListener(this::itemClick);
    mAdapter.setOnItemChildClickListener(this::itemChildClick);
  }


  /**
   * Shared by the first refresh and the load-more callback, so one override changes both.
   */
  protected void loadData() {
    getData();
  }

  protected void needMore(boolean more) {
    needMore = more;
  }

  protected View getEmptyView() {
    return new EmptyView(getContext());
  }

  public abstract BaseQuickAdapter getAdapter();

  /**
   * 获取数据
   */
  public abstract void getData();

  public void isRefresh() {

  }

  /**
   * 刷新
   */
  protected void refresh() {
    // 重新获取数据时，应该把初始页码置为1。
    mPageIndex = 1;
    loadData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    int layoutResId = getLayoutResID();
    // Layout inflation, view binding and initView happen only when a positive layout id is
    // returned.
    if (layoutResId > 0) {
      mContentView = inflater.inflate(layoutResId, null);
      unbinder = ButterKnife.bind(this, mContentView);
      initView(mContentView);
    }
    // Registration happens here, once the view exists, so events can reach the fragment.
    if(getNeedEventBus()) {
      EventBus.getDefault().register(this);
    }
    bindView(mContentView);
    initRecyclerView(rvList);
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      refreshLayout.finishRefresh(5*1000);
      refresh();
    });
    return mContentView;
  }

  /**
   * Sets the page used by the next Pager factory and by the end-of-list check in doSuc.
   */
  public void setmPageIndex(int mPageIndex) {
    this.mPageIndex = mPageIndex;
  }

  public void doSuc(List<T> datas, int totalPage) {
    // Closes the refresh spinner and the load-more footer before the data is applied.
    refreshLayout.finishRefresh(true);
    mAdapter.loadMoreComplete();
    // Page 1 replaces the list; with load-more on, later pages are appended. Without load-more
    // every load is the whole list and replaces it.
    if (mPageIndex == 1 || !needMore) {
      mAdapter.setNewData(datas);
    } else if (datas != null) {
      mAdapter.addData(datas);
    }

    // Compares the current page and then advances it. For example, page 3 with totalPage 3 shows
    // the "no more" footer and leaves the index at 4.
    if (mPageIndex++ >= totalPage) {
      mAdapter.loadMoreEnd(false);
    }
  }


  public void doSucNew(List<T> datas) {
    // A full page means more may follow. With mPageSize 20 on page 1, twenty items give totalPage
    // 3 and load-more continues, while five items give totalPage 1 and end it.
    boolean isAdd = (datas != null && datas.size() >= mPageSize);
    int totalPage = mPageIndex;
    if (isAdd) {
      totalPage = mPageIndex + 2;
    }

    doSuc(datas, totalPage);

  }

  protected void doError(Throwable throwable) {
    // Switches the footer to its failed state so the user can tap to retry the page.
    mAdapter.loadMoreFail();
    defOnError(throwable);
    // 判断接口的异常状态
    if (throwable instanceof AppException) {
      int code = ((AppException) throwable).getCode();
      // Only an AppException clears the empty view; other errors keep it.
      switch (code) {
      }

      // 设置emptyView为空，不显示错误页面
      mAdapter.setEmptyView(null);
    }
  }

  /**
   * 点击事件 EmptyView
   */
  private void onClickEmpty(View v) {

  }

  /**
   * itemClick
   */
  public abstract void itemClick(BaseQuickAdapter adapter, View view, int position);

  /**
   * itemChildClick
   */
  public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }
}
