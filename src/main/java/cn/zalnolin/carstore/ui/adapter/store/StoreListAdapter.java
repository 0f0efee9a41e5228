/*
 * Lists stores with their name, member count with the "人" suffix, and a manager badge shown only
 * for stores where getAdmin is true.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListEntity.CollectionBean, BaseViewHolder> {
    public StoreListAdapter(List<StoreListEntity.CollectionBean> data) {
        super(R.layout.item_member_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getName());
        // setGone with true shows the view and with false hides it, so the badge appears only for
        // admin stores.
        helper.setGone(R.id.tvManager, item.getAdmin());
        helper.setText(R.id.tvCount, item.getMemberNum() + "人");
    }
}
