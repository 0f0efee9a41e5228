/*
 * Binds each member entry of a bill member list into the item_bill row layout, showing only the
 * member name in tvTitle; BaseQuickAdapter creates and recycles the rows and calls convert once
 * per bound position.
 */
package cn.zalnolin.carstore.ui.adapter.customer;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车行成员适配器
 */

public class CustomerListAdapter extends BaseQuickAdapter<BillMemberEntity.CollectionBean, BaseViewHolder> {

    public CustomerListAdapter(List<BillMemberEntity.CollectionBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle,item.getMemberName());//成员名称
    }
}
