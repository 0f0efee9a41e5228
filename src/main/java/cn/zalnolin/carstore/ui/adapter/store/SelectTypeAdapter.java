/*
 * Shows delivery-method tabs where at most one is selected at a time. Selection is held as a
 * single index that toggles, and every change redraws the whole list.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 投放方式
 */

public class SelectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no tab is selected.
     */
    private int pos = -1;

    public SelectTypeAdapter(List<String> data) {
        super(R.layout.item_store_select_tab, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        // Choosing the selected tab again clears it. With pos 2, setPos(2) gives -1, and setPos(3)
        // gives 3.
        if(this.pos == pos){
            this.pos = -1;
        }else{
            this.pos = pos;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvType, item);
        // The holder's layout position is compared with the stored index to pick the dark or light
        // style.
        if (helper.getLayoutPosition() == pos) {
            helper.setBackgroundRes(R.id.llView, R.drawable.shape_dark_blue_corner30);
            helper.setTextColor(R.id.tvType, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tvType, mContext.getResources().getColor(R.color.title_black_33));
            helper.setBackgroundRes(R.id.llView, R.drawable.shape_light_gray_corner30);
        }
    }
}
