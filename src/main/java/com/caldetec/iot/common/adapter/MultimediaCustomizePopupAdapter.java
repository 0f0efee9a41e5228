/*
 * Binds each OfficeTypeData in a popup list: the item's type id becomes the icon image and its
 * type name becomes the label.
 */
package com.caldetec.iot.common.adapter;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.data.OfficeTypeData;

import java.util.List;

public class MultimediaCustomizePopupAdapter extends BaseQuickAdapter<OfficeTypeData, BaseViewHolder> {
    public MultimediaCustomizePopupAdapter(int layoutResId,List<OfficeTypeData> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder help, OfficeTypeData item) {
        // getTypeId is passed straight to setImageResource, so it must hold a drawable resource
        // id.
        help.setImageResource(R.id.iv_icon, item.getTypeId());
        help.setText(R.id.tv_text,item.getTypeName());

    }
}
