/*
 * Lists material library entries, showing only each entry's title in the bill item layout.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.SoftListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 素材库管理列表
 */
public class SoftListAdapter extends BaseQuickAdapter<SoftListEntity.CollectionBean, BaseViewHolder> {
    public SoftListAdapter(List<SoftListEntity.CollectionBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoftListEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
