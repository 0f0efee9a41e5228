/*
 * Shows each bill as a row with its name, an admin badge and the member count.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * des:账单列表
 */

public class BillListAdapter extends BaseQuickAdapter<BillEntity.CollectionBean, BaseViewHolder> {

    public BillListAdapter(List<BillEntity.CollectionBean> data) {
        super(R.layout.item_member_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle,item.getName());//账单名称
        // tvManager is visible only when getAdmin() is true and is gone otherwise.
        helper.setGone(R.id.tvManager,item.getAdmin());//是否是管理员
        // Appends the 人 suffix to the member count, so 5 becomes 5人.
        String count = item.getMemberNum()+"人";
        helper.setText(R.id.tvCount,count);
    }
}
