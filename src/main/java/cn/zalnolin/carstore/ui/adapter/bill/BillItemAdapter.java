/*
 * Binds each bill item's name into the tvTitle of an item_default row; no other field or child
 * click is wired here.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillItemAdapter extends BaseQuickAdapter<BillItemEntity, BaseViewHolder> {
    public BillItemAdapter(List<BillItemEntity> data) {
        super(R.layout.item_default, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
    }
}
