/*
 * Lists addresses in item_address rows, each with an edit button registered as a child click for
 * the adapter's child click listener.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddressEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private boolean isEdit = false;

    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.item_address, data);
    }

    /**
     * Only rows bound afterwards change, so the caller must notify the adapter to update visible
     * rows.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tvTitle, item.getAddress());
        helper.addOnClickListener(R.id.tvEdit);
        helper.setGone(R.id.tvEdit,isEdit);
    }

}
