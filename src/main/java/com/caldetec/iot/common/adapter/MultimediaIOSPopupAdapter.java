/*
 * Binds each OfficeTypeData in a popup list to one text row that shows only its type name; the
 * layout passed to the constructor must contain tv_take_item.
 */
package com.caldetec.iot.common.adapter;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.data.OfficeTypeData;

import java.util.List;

public class MultimediaIOSPopupAdapter extends BaseQuickAdapter<OfficeTypeData, BaseViewHolder> {
    public MultimediaIOSPopupAdapter(int layoutResId,List<OfficeTypeData> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder help, OfficeTypeData item) {
        help.setText(R.id.tv_take_item,item.getTypeName());

    }
}
