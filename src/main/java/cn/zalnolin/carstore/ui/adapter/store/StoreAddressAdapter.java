/*
 * Lists store addresses by their text, each with an edit button whose taps go to the adapter's
 * child-click listener.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 门店地址
 */

public class StoreAddressAdapter extends BaseQuickAdapter<StoreAddressEntity, BaseViewHolder> {
    public StoreAddressAdapter(List<StoreAddressEntity> data) {
        super(R.layout.item_store_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAddressEntity item) {
        helper.setText(R.id.tvTitle, item.getAddress());
        // Registering the child view lets the screen tell a tap on tvEdit apart from a tap on the
        // whole row.
        helper.addOnClickListener(R.id.tvEdit);
    }

}
