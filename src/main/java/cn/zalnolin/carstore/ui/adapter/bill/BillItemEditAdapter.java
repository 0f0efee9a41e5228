/*
 * Shows bill items as a reorderable list whose up, down and delete buttons are registered as child
 * clicks for the hosting screen. setShowDelete flips delete mode and rebinds every row.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillItemEditAdapter extends BaseQuickAdapter<BillItemEntity, BaseViewHolder> {
    private int listSize=0;
    private boolean showDelete=false;

    public BillItemEditAdapter(List<BillItemEntity> data) {
        super(R.layout.item_move, data);
        // Captured once at construction. The last-row check reads the current list size instead.
        this.listSize=data.size();
    }

    public void setShowDelete() {
        showDelete=!showDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
        // Row 0 gets no up handler and the last row gets no down handler. With four rows, row 0
        // only moves down, row 3 only up, and rows 1 and 2 both ways.
        if (helper.getPosition() != 0) {
            helper.addOnClickListener(R.id.ivUp);
        }
        if (helper.getPosition() != getData().size() - 1) {
            helper.addOnClickListener(R.id.ivDown);
        }
        helper.addOnClickListener(R.id.tvDelete);
        helper.setGone(R.id.tvDelete,showDelete&&canDelete(item.getName()));
    }

    // Built-in items cannot be deleted
    private boolean canDelete(String name) {
        // Names must match exactly, case included; a null name throws here.
        return !(name.equals("收车价") || name.equals("销售价") || name.equals("其他收入")
                || name.equals("其他成本") || name.equals("其他支出"));
    }
}
