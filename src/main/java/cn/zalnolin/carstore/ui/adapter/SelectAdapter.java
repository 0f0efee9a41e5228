/*
 * Shows strings as rows of the shared item_bill layout, each with a tap-to-toggle selector. The
 * chosen strings collect in selectList, which callers read through getSelectList. The number badge
 * is always hidden, and in single mode the selector is hidden too.
 */
package cn.zalnolin.carstore.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> itemList;
    /**
     * Holds selected strings by value, so rows with equal text share one selected state.
     */
    private List<String> selectList = new ArrayList<>();
    private boolean isSingle = true;

    public SelectAdapter(List<String> itemList, boolean isSingle) {
        super(R.layout.item_bill, itemList);
        this.itemList = itemList;
        this.isSingle=isSingle;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        helper.setGone(R.id.tvPos, false);
        helper.setText(R.id.tvTitle, item);
        ivSelect.setSelected(selectList.contains(item));

        ivSelect.setOnClickListener(v -> {
                    // Caps the selection at five: a tap that would add a sixth item only shows a
                    // toast, while deselecting always works.
                    if(!ivSelect.isSelected()&&selectList.size()==5){
                        ToastHelper.show(mContext,"最多只能选择5项");
                        return;
                    }
                    ivSelect.setSelected(!ivSelect.isSelected());
                    if (ivSelect.isSelected()) {
                        selectList.add(item);
                    } else {
                        selectList.remove(item);
                    }
                }
        );
        // setGone shows the view when its flag is true, so isSingle true hides the selector.
        helper.setGone(R.id.ivSelect, !isSingle);
    }

    public List<String> getSelectList() {
        return selectList;
    }

}
