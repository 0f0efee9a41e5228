/*
 * Base activity that shows one scrolling list through a BaseQuickAdapter, with pull-to-refresh and
 * optional paged load-more. initView binds the views, builds the adapter in initRecyclerView and
 * calls refresh. refresh resets the page to 1 and calls the subclass's getData, which builds its
 * request from one of the Pager factories, each of which reads the current page index. Results
 * come back through doSuc or doSucNew, which fill the adapter and advance the page; failures go
 * through doError. needMore(true) has to be called before initView runs, because the load-more
 * wiring is decided only once.
 */
package com.caldetec.iot.common.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.widget.CustomLoadMoreView;
import com.caldetec.iot.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class BaseListActivity<T, P extends BasePresenter, V extends BaseView> extends
    MvpActivity<P, V> {

  protected RecyclerView rvList;

  protected SmartRefreshLayout refreshLayout;

  protected TextView mTvTitleBack;
  protected BaseQuickAdapter mAdapter;

  /**
   * 1-based page number for the next request. refresh sets it to 1, each doSuc adds one, and every
   * Pager factory reads it.
   */
  private int mPageIndex = 1;

  /**
   * Page size that doSucNew compares a result against to decide whether more pages remain. Only
   * the overloads that take a pageSize change it.
   */
  private int mPageSize = Constant.PAGE_SIZE;

  /**
   * Read only in initRecyclerView, so changing it after the adapter is built has no effect on
   * load-more.
   */
  private boolean needMore = false;

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_list;
  }

  public int getPageIndex() {
    return mPageIndex;
  }

  protected void needMore(boolean more) {
    needMore = more;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    bindView();
    // finishRefresh(5000) closes the pull-to-refresh spinner after at most five seconds even if no
    // result arrives; doSuc closes it sooner on success.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      refreshLayout.finishRefresh(5*1000);
      refresh();
    });
    // The adapter has to exist before refresh, because the doSuc call that follows it writes into
    // mAdapter.
    initRecyclerView(rvList);
    refresh();
  }

  private void bindView() {
    rvList = findViewById(R.id.rv_list);
    refreshLayout = findViewById(R.id.refresh_layout);
  }


  /**
   * Records pageSize so that a later doSucNew judges "full page" against the same size the request
   * used.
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
    // Fixed size PAGE_SIZE here and in the other overloads without pageSize. mPageSize keeps its
    // last value, and doSucNew still compares against that.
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

  public com.caldetec.iot.common.data.entity.Pager getPagerSort(int pageSize, String s) {
    mPageSize = pageSize;
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, pageSize, s, "desc");
  }

  public com.caldetec.iot.common.data.entity.Pager getPagerOrder() {
    return new com.caldetec.iot.common.data.entity.Pager(mPageIndex, mPageSize, "createTime", "asc");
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
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvList.setLayoutManager(linearLayoutManager);        //设置recyclerView样式
    mAdapter = getAdapter();
    rvList.setAdapter(mAdapter);
    // Load-more is attached only when needMore was set before this runs; otherwise each doSuc
    // replaces the whole list.
    if (needMore) {
      mAdapter.setOnLoadMoreListener(this::loadData, rvList);
      // Keeps load-more from firing when the first page does not fill the screen.
      mAdapter.disableLoadMoreIfNotFullPage();
      CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
      mAdapter.setLoadMoreView(loadMoreView);
    }
    View emptyView = getEmptyView();
    mAdapter.setEmptyView(emptyView);
    emptyView.setOnClickListener(this::onClickEmpty);//点击事件
    mAdapter.setOnItemClickListener(this::itemClick);
    mAdapter.setOnItemChildClickListener(this::itemChildClick);
  }


  /**
   * Both the first refresh and the adapter's load-more callback come through here, so overriding
   * it changes both paths.
   */
  protected void loadData() {
    getData();
  }

  protected View getEmptyView() {
    return new EmptyView(this);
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

  /**
   * Sets the page that the next Pager factory and the next doSuc comparison will use.
   */
  public void setmPageIndex(int mPageIndex) {
    this.mPageIndex = mPageIndex;
  }

  /**
   * Replaces the adapter data with the first page and, with load-more on, appends later pages to
   * it. Without load-more every load is the whole list and replaces the data.
   */
  public void doSuc(List<T> datas, int totalPage) {
    // Ends any refresh or load-more in progress before the new data is applied.
    refreshLayout.finishRefresh(true);
    mAdapter.loadMoreComplete();
    if (mPageIndex == 1 || !needMore) {
      mAdapter.setNewData(datas);
    } else if (datas != null) {
      mAdapter.addData(datas);
    }
    // The current page is compared and then incremented. For example, with totalPage 2, a result
    // for page 2 compares 2 >= 2, shows the "no more" footer and moves the index to 3.
    if (mPageIndex++ >= totalPage) {
      mAdapter.loadMoreEnd(false);
    }
  }

  public void doSucNew(List<T> datas) {
    // Treats a full page as a sign that more pages remain. With mPageSize 10 and page 3, ten items
    // give totalPage 5, so 3 >= 5 is false and load-more stays on. Seven items give totalPage 3,
    // so 3 >= 3 ends load-more. A null list also ends it.
    boolean isAdd = (datas != null && datas.size() >= mPageSize);
    int totalPage = mPageIndex;
    if (isAdd) {
      totalPage = mPageIndex + 2;
    }

    doSuc(datas, totalPage);

  }

  protected void doError(Throwable throwable) {
    // Shows the load-more failure footer so the user can retry the failed page.
    mAdapter.loadMoreFail();
    defOnError(throwable);
    // 判断接口的异常状态
    if (throwable instanceof AppException) {
      int code = ((AppException) throwable).getCode();
      // For an AppException the empty view is removed, so no empty page shows. Any other throwable
      // leaves the empty view in place.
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
