/*
 * Lists members by name, each with a warning switch, and passes every checked change of that
 * switch to OpenWarn.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.widget.Switch;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillMemberWarnAdapter extends BaseQuickAdapter<BillMemberEntity.CollectionBean, BaseViewHolder> {
    private OpenWarn openWarn;

    /**
     * Called with the member id and the switch's new checked state.
     */
    public interface OpenWarn {
        void open(String id, boolean status);
    }

    public BillMemberWarnAdapter(List<BillMemberEntity.CollectionBean> data, OpenWarn openWarn) {
        super(R.layout.item_bill_warn, data);
        this.openWarn = openWarn;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getMemberName());
        Switch switch_warn = helper.getView(R.id.switchWarn);
        // There is no isPressed check here, so any change to this switch, whatever triggers it,
        // reaches open.
        switch_warn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            openWarn.open(item.getId(), isChecked);
        });
    }
}
