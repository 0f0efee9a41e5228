package com.caldetec.iot.common.widget;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The footer the list screens show while more rows load, when loading failed (tap to retry) and
 * when there are no more rows.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.common_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.common_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.common_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.common_load_more_end;
    }
}
