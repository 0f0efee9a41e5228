/*
 * Shows poster images in two linked lists: a list of names and a content list of StoreImgEntity
 * rows. initView sets the title and asks the presenter for images; getImgList fills names,
 * rebuilds both adapters and links them. Scrolling the content list highlights and scrolls to the
 * matching name, and tapping a name moves the content list to the same index through
 * smoothMoveToPosition, so both lists rely on one name per entity at the same position. A
 * RefreshEvent of type 8 reloads the images.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.StoreImgEntity;
import cn.zalnolin.carstore.ui.adapter.store.CarParamNameAdapter;
import cn.zalnolin.carstore.ui.adapter.store.StoreImgAdapter;
import cn.zalnolin.carstore.ui.contract.store.StoreImgContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreImgPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreImgActivity extends MvpActivity<StoreImgContract.Presenter, StoreImgContract.MvpView>
        implements StoreImgContract.MvpView,
        CarParamNameAdapter.OnItemClickListener {
    @BindView(R.id.rvNames)
    RecyclerView rvNames;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @Override
    protected boolean getNeedEventBus() {
        return true;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Each list has its own layout manager; layoutMg is read in the scroll listener to find the
     * first visible content row, and layoutName is scrolled to match.
     */
    LinearLayoutManager layoutName = new LinearLayoutManager(this);
    LinearLayoutManager layoutMg = new LinearLayoutManager(this);
    /**
     * One name per StoreImgEntity in list order, so index i in names and in the content list
     * refers to the same entity.
     */
    private List<String> names = new ArrayList<>();
    private List<Object> contents = new ArrayList<>();
    private CarParamNameAdapter carParamNameAdapter;
    private StoreImgAdapter storeImgAdapter;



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
    public void getImgList(List<StoreImgEntity> list) {
        // Clearing first keeps a reload from appending names to the previous set.
        names.clear();
        for (StoreImgEntity entity : list) {
            names.add(entity.getName());
            LogUtils.e("add_name", entity.getName() + "---");
        }
        // Both adapters are rebuilt on every load, so each call replaces the ones from the
        // previous load.
        carParamNameAdapter = new CarParamNameAdapter(this);
        rvNames.setLayoutManager(layoutName);
        rvNames.setAdapter(carParamNameAdapter);
        carParamNameAdapter.addList(names);
        carParamNameAdapter.notifyDataSetChanged();
        carParamNameAdapter.setOnItemClickListener(this);
        storeImgAdapter = new StoreImgAdapter(this, list);
        rvContent.setLayoutManager(layoutMg);
        rvContent.setAdapter(storeImgAdapter);
        storeImgAdapter.notifyDataSetChanged();
        // Runs on every scroll state change, such as dragging, settling and idle; the first
        // visible content index becomes the selected name and the name list scrolls to show it.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int first = layoutMg.findFirstVisibleItemPosition();
                carParamNameAdapter.setSelectPos(first);
                carParamNameAdapter.notifyDataSetChanged();
                layoutName.scrollToPosition(first);
            }
        });

    }

    /**
     * 设置选中移动位置
     *
     * @param mRecyclerView 要滚动的列表
     * @param position 目标位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with rows 4 to 9 visible, position 2 scrolls up with smoothScrollToPosition;
        // position 6 gives movePosition 2 and scrolls by that child's top so row 6 lands at the
        // top edge; position 12 scrolls down with smoothScrollToPosition, which only brings the
        // row into view.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps getChildAt within the attached children, since it returns null for an index
            // outside 0 to childCount minus 1.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The name is highlighted at once on tap, before the content scroll fires the scroll
        // listener.
        carParamNameAdapter.setSelectPos(pos);
        carParamNameAdapter.notifyDataSetChanged();
        LogUtils.e("pos_info" + pos);
        smoothMoveToPosition(rvContent, pos);
    }

    @Override
    protected StoreImgContract.Presenter createPresenter() {
        return new StoreImgPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("海报");
        // Initial load; the result arrives in getImgList, which builds both lists.
        mvpPresenter.getImgList(getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        // Type 8 is this screen's reload event; other RefreshEvent types are ignored.
        if (event.getType() == 8) {
            mvpPresenter.getImgList(getToken());
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_img;
    }
}
