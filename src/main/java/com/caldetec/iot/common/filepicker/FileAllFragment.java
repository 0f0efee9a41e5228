/*
 * Browses one folder at a time, starting from the shared storage root. openDir records the current
 * folder, updates the path text and the up button, and lists its accepted, non-hidden children
 * through showFiles. The up button calls openDir on the parent, so navigation never climbs above
 * mRoot. File taps fall through to the inherited pick toggle; folder taps call openDir.
 */
package com.caldetec.iot.common.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.filepicker.adapter.AllFileAdapter;
import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.util.FileComparator;
import com.caldetec.iot.common.filepicker.util.FileSelectFilter;
import com.caldetec.iot.common.filepicker.util.PickerFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "All files" tab: browses the shared storage folder by folder, showing folders and the files of
 * the registered types (folders first, then by name). Tapping a folder opens it, "上一级" goes
 * back up to the storage root, tapping a file picks or drops it.
 */
public class FileAllFragment extends FileListFragment {

    /**
     * The storage root is the highest folder reachable with the up button, and the up button is
     * hidden there.
     */
    private File mRoot;
    private File mCurrentDir;
    private FileSelectFilter mFilter;

    public static FileAllFragment newInstance() {
        return new FileAllFragment();
    }

    @Override
    protected BaseQuickAdapter<FileEntity, ?> createAdapter(List<FileEntity> files) {
        return new AllFileAdapter(files);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRoot = Environment.getExternalStorageDirectory();
        mFilter = new FileSelectFilter(PickerFileUtil.getFilterTypes());
        // The up button does nothing at the root or when the current folder has no parent.
        mTvParent.setOnClickListener(v -> {
            if (mCurrentDir != null && !mCurrentDir.equals(mRoot) && mCurrentDir.getParentFile() != null) {
                openDir(mCurrentDir.getParentFile());
            }
        });
        // Each new view starts again at the root.
        openDir(mRoot);
        return view;
    }

    @Override
    protected void onFileClick(FileEntity entity, int position) {
        // Folders navigate instead of toggling, so only files ever reach the selection.
        if (entity.mFile.isDirectory()) {
            openDir(entity.mFile);
        } else {
            super.onFileClick(entity, position);
        }
    }

    private void openDir(File dir) {
        mCurrentDir = dir;
        mTvPath.setText(dir.getAbsolutePath());
        mTvParent.setVisibility(dir.equals(mRoot) ? View.GONE : View.VISIBLE);
        List<FileEntity> entities = new ArrayList<>();
        // listFiles returns null for an unreadable or missing folder, which is shown as an empty
        // list.
        File[] children = dir.listFiles(mFilter);
        if (children != null) {
            Arrays.sort(children, new FileComparator());
            for (File child : children) {
                // Entries whose names start with a dot are hidden even when the filter accepts
                // them.
                if (child.getName().startsWith(".")) {
                    continue;
                }
                // Folders carry a null file type, and files get the type from PickerFileUtil.
                entities.add(new FileEntity(child, child.isDirectory() ? null : PickerFileUtil.getFileType(child)));
            }
        }
        showFiles(entities);
    }
}
