/*
 * Finds picked-type files by a full recursive walk of shared storage. onCreateView hides the path
 * and up views and starts scan on an io thread. The result is delivered to showFiles on the main
 * thread. The subscription is kept in mScan so onDestroyView can dispose it, which stops a late
 * result from reaching views that are gone. A scan error is only printed, and the list stays as it
 * was.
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
import com.caldetec.iot.common.filepicker.adapter.CommonFileAdapter;
import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.model.FileType;
import com.caldetec.iot.common.filepicker.util.PickerFileUtil;
import com.caldetec.iot.common.filepicker.util.PickerManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "Common files" tab: the files of the registered types that lie in the usual download folders
 * of chat apps (PickerManager.mFilterFolder, anywhere under the shared storage folder), newest
 * first. The storage is searched off the main thread.
 */
public class FileCommonFragment extends FileListFragment {

    private Disposable mScan;

    public static FileCommonFragment newInstance() {
        return new FileCommonFragment();
    }

    @Override
    protected BaseQuickAdapter<FileEntity, ?> createAdapter(List<FileEntity> files) {
        return new CommonFileAdapter(files);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvPath.setVisibility(View.GONE);
        mTvParent.setVisibility(View.GONE);
        mScan = Single.fromCallable(this::scan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFiles, Throwable::printStackTrace);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mScan != null) {
            mScan.dispose();
        }
        super.onDestroyView();
    }

    private List<FileEntity> scan() {
        List<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), found);
        // Sorts newest first by modification time. A file with a later lastModified comes before
        // an older one.
        Collections.sort(found, (lhs, rhs) -> Long.compare(rhs.lastModified(), lhs.lastModified()));
        List<FileEntity> entities = new ArrayList<>();
        for (File file : found) {
            // The type is looked up again here. walk already kept only files whose type is
            // non-null.
            entities.add(new FileEntity(file, PickerFileUtil.getFileType(file)));
        }
        return entities;
    }

    private void walk(File dir, List<File> found) {
        // listFiles returns null for unreadable folders, which ends that branch of the walk.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Dot-named entries are skipped. For a hidden folder this means it is never descended
            // into.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                walk(child, found);
            } else if (inCommonFolder(child)) {
                FileType type = PickerFileUtil.getFileType(child);
                if (type != null) {
                    found.add(child);
                }
            }
        }
    }

    private boolean inCommonFolder(File file) {
        // The parent path gets a trailing slash so every folder name is matched as a whole path
        // segment.
        String path = file.getParentFile().getAbsolutePath() + "/";
        for (String folder : PickerManager.getInstance().mFilterFolder) {
            // For folder "Download", the parent "/storage/emulated/0/Download/docs" becomes
            // ".../Download/docs/", which contains "/Download/" and so matches. Deeper subfolders
            // match too. A folder named "MyDownload" does not.
            if (path.contains("/" + folder + "/")) {
                return true;
            }
        }
        return false;
    }
}
