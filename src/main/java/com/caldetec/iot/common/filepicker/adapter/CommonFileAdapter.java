/*
 * Binds FileEntity rows into the same item layout for a list that holds only files. Each row shows
 * the name, a readable size taken from the entity's size, the selection state, and an icon that is
 * a Glide-loaded image for type "IMG" or the type's icon otherwise.
 */
package com.caldetec.iot.common.filepicker.adapter;

import android.widget.ImageView;

import cn.gszh.zhiot.common.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.util.PickerFileUtil;

import java.io.File;
import java.util.List;

public class CommonFileAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    public CommonFileAdapter(List<FileEntity> data) {
        super(R.layout.item_file_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity fileEntity) {
        helper.setText(R.id.tv_name, fileEntity.name);
        helper.setText(R.id.tv_detail, PickerFileUtil.getReadableFileSize(Long.valueOf(fileEntity.size)));

        // fileType is dereferenced here without a null check, so every entity passed to this
        // adapter must carry a type.
        String title = fileEntity.fileType.title;

        helper.getView(R.id.iv_choose).setSelected(fileEntity.isSelected);

        ImageView iv_icon = helper.getView(R.id.iv_type);
        if (title.equals("IMG")) {
            Glide.with(mContext).load(new File(fileEntity.path)).into(iv_icon);
        } else {
            iv_icon.setImageResource(fileEntity.fileType.iconStyle);
        }

    }
}
