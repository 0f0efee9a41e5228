/*
 * Renders each string as the tvName text of a layout_menu_default row, with no other state or
 * click wiring here.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddCarMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddCarMenuAdapter(List<String> data) {
        super(R.layout.layout_menu_default, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName,item);
    }
}
