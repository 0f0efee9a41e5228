/*
 * Lists bills with a one-based number badge and a select circle, and highlights the bill whose id
 * equals selectBean's id. The title also shows the member count.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillEntity.CollectionBean, BaseViewHolder> {

    /**
     * Matched by id only, so another instance with the same id still counts as selected;
     * setSelectBean takes effect on the next bind.
     */
    private BillEntity.CollectionBean selectBean;

    public void setSelectBean(BillEntity.CollectionBean selectBean) {
        this.selectBean = selectBean;
    }

    public BillAdapter(List<BillEntity.CollectionBean> data, BillEntity.CollectionBean bean) {
        super(R.layout.item_bill, data);
        this.selectBean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity.CollectionBean item) {
        // With no selectBean, neither the badge background nor the circle image is set, so they
        // stay as the layout gives them.
        if (selectBean != null) {
            if (item.getId().equals(selectBean.getId())){
                helper.setBackgroundRes(R.id.tvPos, R.drawable.shape_dark_blue_square3);
                helper.setImageResource(R.id.ivSelect, R.mipmap.icon_circle_select);
            }else{
                helper.setBackgroundRes(R.id.tvPos, R.drawable.shape_gray_square3);
                helper.setImageResource(R.id.ivSelect, R.mipmap.icon_circle_unselect);
            }
        }
        // For example, name A with 3 members gives A, two spaces, then 3 and the person suffix.
        helper.setText(R.id.tvTitle, item.getName()+ "  "+item.getMemberNum()+"人");
        helper.setText(R.id.tvPos, (helper.getPosition() + 1) + "");
    }
}
