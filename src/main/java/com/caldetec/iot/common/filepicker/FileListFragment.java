/*
 * Base for the file picker tabs. onCreateView inflates the shared layout and gets the adapter from
 * the subclass's createAdapter over mFiles. Subclasses fill the list through showFiles, and row
 * taps go through onFileClick to toggle. Selection lives in two places kept in step by path: each
 * shown entry's isSelected flag, and the PickerManager.files singleton shared by all tabs.
 */
package com.caldetec.iot.common.filepicker;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.util.PickerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the two tabs of FilePickActivity share: the list views, and picking a file into the
 * PickerManager selection (within maxCount, -1 meaning no limit), reporting each change of the
 * picked size to the OnUpdateDataListener (negative when a file is dropped).
 */
abstract class FileListFragment extends Fragment {

    /**
     * mFiles is the adapter's backing list. Every change to it must be followed by a notify call.
     */
    protected final List<FileEntity> mFiles = new ArrayList<>();
    protected TextView mTvPath;
    protected TextView mTvParent;
    protected TextView mTvEmpty;
    protected BaseQuickAdapter<FileEntity, ?> mAdapter;
    private OnUpdateDataListener mOnUpdateDataListener;

    public void setOnUpdateDataListener(OnUpdateDataListener onUpdateDataListener) {
        mOnUpdateDataListener = onUpdateDataListener;
    }

    /**
     * Called once for each view creation. The adapter must render the list instance it is given.
     */
    protected abstract BaseQuickAdapter<FileEntity, ?> createAdapter(List<FileEntity> files);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment_file_picker, container, false);
        mTvPath = view.findViewById(R.id.common_file_picker_path);
        mTvParent = view.findViewById(R.id.common_file_picker_parent);
        mTvEmpty = view.findViewById(R.id.common_file_picker_empty);
        RecyclerView recyclerView = view.findViewById(R.id.common_file_picker_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = createAdapter(mFiles);
        recyclerView.setAdapter(mAdapter);
        // position indexes mFiles, which is also the list behind the adapter.
        mAdapter.setOnItemClickListener((adapter, v, position) -> onFileClick(mFiles.get(position), position));
        return view;
    }

    protected void onFileClick(FileEntity entity, int position) {
        toggle(entity, position);
    }

    /**
     * Replaces the shown list; entries already picked (same path) show as selected.
     */
    protected void showFiles(List<FileEntity> files) {
        mFiles.clear();
        for (FileEntity entity : files) {
            // Matching is by path because listings create new entities each time. Object identity
            // would never match a file picked earlier or in the other tab.
            entity.isSelected = isPicked(entity);
            mFiles.add(entity);
        }
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean isPicked(FileEntity entity) {
        for (FileEntity picked : PickerManager.getInstance().files) {
            if (picked.path.equals(entity.path)) {
                return true;
            }
        }
        return false;
    }

    private void toggle(FileEntity entity, int position) {
        PickerManager manager = PickerManager.getInstance();
        // The file size is read before the branch. File.length gives 0 for a missing file.
        long length = entity.mFile.length();
        if (entity.isSelected) {
            entity.isSelected = false;
            // Every picked entry with the same path is removed. Removing through the iterator
            // avoids a ConcurrentModificationException during the loop.
            Iterator<FileEntity> iterator = manager.files.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().path.equals(entity.path)) {
                    iterator.remove();
                }
            }
            // Dropping a 2048-byte file reports -2048, and picking it reports 2048.
            length = -length;
        } else {
            // With maxCount 3 and three files picked, the toast is shown and nothing changes: no
            // flag, no redraw, no listener call. A maxCount of -1 skips the check.
            if (manager.maxCount != -1 && manager.files.size() >= manager.maxCount) {
                Toast.makeText(getActivity(), getString(R.string.common_file_picker_exceed_max, manager.maxCount),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            entity.isSelected = true;
            manager.files.add(entity);
        }
        // Only the tapped row is redrawn.
        mAdapter.notifyItemChanged(position);
        if (mOnUpdateDataListener != null) {
            mOnUpdateDataListener.update(length);
        }
    }
}
