/*
 * Binds each AlbumInfo to one row of the item_picker_photofolder list: a cover thumbnail chosen by
 * ThumbnailsUtil from the album's image ID and file path, the album name, and a photo count.
 */
package com.caldetec.iot.common.album.adapter;

import android.widget.ImageView;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.album.ThumbnailsUtil;
import com.caldetec.iot.common.album.data.AlbumInfo;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class PickerAlbumAdapter extends BaseQuickAdapter<AlbumInfo, BaseViewHolder> {


    public PickerAlbumAdapter(List<AlbumInfo> data) {
        super(R.layout.item_picker_photofolder, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo item) {
        String path = ThumbnailsUtil.getThumbnailWithImageID(item.getImageId(), item.getFilePath());
        ImageHelper.load((ImageView) helper.getView(R.id.picker_cover), path);
        helper.setText(R.id.picker_info, item.getAlbumName());
        // The count is the size of the album's photo list, inserted into the
        // picker_image_folder_info format string, so an album with 12 photos passes 12.
        helper.setText(R.id.picker_num, String.format(mContext.getResources().getString(R.string.picker_image_folder_info), item.getList().size()));
    }

}
