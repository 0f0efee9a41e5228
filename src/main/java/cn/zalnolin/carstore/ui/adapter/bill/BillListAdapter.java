/*
 * Fills only the tvTitle of each item_bill row with the bill name; the badge, selector and other
 * views keep their layout defaults, unlike BillAdapter, which also styles them.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<BillEntity.CollectionBean, BaseViewHolder> {
    public BillListAdapter(List<BillEntity.CollectionBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getName());
    }
}
