/*
 * Binds FileEntity rows into the item_file_picker layout for a list that mixes folders and files.
 * Folders get a fixed folder icon, and their checkbox and size are hidden. Files get a Glide
 * thumbnail when their type title is "IMG", the type's own icon for other types, or a default icon
 * when no type is set. Each file row also shows its readable size and its selection state.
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

public class AllFileAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    public AllFileAdapter(List<FileEntity> data) {
        super(R.layout.item_file_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity fileEntity) {
        File mFile = fileEntity.mFile;
        helper.setText(R.id.tv_name, fileEntity.name);
        // Rows are recycled, so each branch sets the visibility of iv_choose and tv_detail itself:
        // setGone(id, false) hides them here, and setGone(id, true) shows them again in the file
        // branch.
        if (mFile.isDirectory()) {
            helper.setImageResource(R.id.iv_type, R.mipmap.file_picker_folder);
            helper.setGone(R.id.iv_choose, false);
            helper.setGone(R.id.tv_detail, false);
        } else {
            if (fileEntity.fileType != null) {
                if (fileEntity.fileType.title.equals("IMG")) {
                    ImageView iv_icon = helper.getView(R.id.iv_type);
                    Glide.with(mContext).load(new File(fileEntity.path)).into(iv_icon);
                } else {
                    helper.setImageResource(R.id.iv_type, fileEntity.fileType.iconStyle);
                }
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.file_picker_def);
            }
            helper.setGone(R.id.iv_choose, true);
            helper.setGone(R.id.tv_detail, true);
            // The size is read from the file on disk through length(), not from a stored field, so
            // a file that no longer exists shows a size of 0.
            helper.setText(R.id.tv_detail, PickerFileUtil.getReadableFileSize(mFile.length()));

            helper.getView(R.id.iv_choose).setSelected(fileEntity.isSelected);
        }

    }
}
