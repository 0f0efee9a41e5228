/*
 * Binds each PhotoInfo to a square cell of a four-column photo grid, sized from the screen width
 * read when the adapter is built. In multi-select mode each cell also shows a selection hotspot
 * half the cell's size, whose icon follows the photo's chosen flag and whose clicks reach the
 * adapter's item-child click listener.
 */
package com.caldetec.iot.common.album.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.album.ThumbnailsUtil;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.utils.ScreenUtil;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class PickerPhotoAdapter extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {

    private boolean mIsMutiMode;
    /**
     * A quarter of ScreenUtil.screenWidth, read once per adapter; on a 1080 px wide screen each
     * cell is 270 px and the hotspot 135 px square.
     */
    private int mWidth = ScreenUtil.screenWidth / 4;

    public PickerPhotoAdapter(List<PhotoInfo> data, boolean isMutiMode) {
        super(R.layout.item_picker_photo_grid, data);
        mIsMutiMode = isMutiMode;
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoInfo item) {

        // BaseViewHolder.setGone makes the view visible when the flag is true and GONE otherwise,
        // so the hotspot appears only in multi mode.
        helper.setGone(R.id.rl_picker_photo_grid_select_hotpot, mIsMutiMode);

        ViewGroup.LayoutParams bottomLayoutParams = helper.getView(R.id.rl_picker_photo_grid_select_hotpot).getLayoutParams();
        bottomLayoutParams.width = mWidth / 2;
        bottomLayoutParams.height = mWidth / 2;
        helper.getView(R.id.rl_picker_photo_grid_select_hotpot).setLayoutParams(bottomLayoutParams);

        helper.addOnClickListener(R.id.rl_picker_photo_grid_select_hotpot);

        // Recycled holders keep the previous item's icon, so both branches set it explicitly.
        if (item.isChoose()) {
            helper.setImageResource(R.id.iv_picker_photo_grid_select, R.mipmap.picker_image_selected);
        } else {
            helper.setImageResource(R.id.iv_picker_photo_grid_select, R.mipmap.picker_image_normal);
        }

        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_picker_photo_img).getLayoutParams();
        layoutParams.height = mWidth;
        layoutParams.width = mWidth;
        helper.getView(R.id.iv_picker_photo_img).setLayoutParams(layoutParams);
        String path = ThumbnailsUtil.getThumbnailWithImageID(item.getImageId(), item.getFilePath());
        ImageHelper.load((ImageView) helper.getView(R.id.iv_picker_photo_img), path);


    }

}
