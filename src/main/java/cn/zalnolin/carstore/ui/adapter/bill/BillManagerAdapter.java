/*
 * Inflates one item_bill_record row per string but binds nothing, so every row looks exactly as
 * the layout defines it, whatever the string.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.content.Context;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillManagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> datas;
    private Context context;

    public BillManagerAdapter(Context context, List<String> data) {
        super(R.layout.item_bill_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
