/*
 * Lists media-store albums for picking. The media type travels in the fragment arguments. onAttach
 * binds the host as click listener, and onActivityCreated wires the list before starting
 * loadAlbums. A worker thread fills the thumbnail cache, then groups the media rows into albums.
 * It hands the result to postRunnable, which swaps it into mAlbumList, the list the adapter shows.
 * The list, the adapter and the loading text are changed only inside that runnable.
 */
package com.caldetec.iot.common.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

import com.caldetec.iot.common.album.adapter.PickerAlbumAdapter;
import com.caldetec.iot.common.album.data.AlbumInfo;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.base.BaseAlbumFragment;
import com.caldetec.iot.common.data.local.MediaConstant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Album list of PickerAlbumActivity: reads the device's media store (pictures, or videos for
 * media type 9), groups the items by album (bucket), newest first, fills the thumbnail cache, and
 * hands the tapped album to the host's OnAlbumItemClickListener.
 */
public class PickerAlbumFragment extends BaseAlbumFragment {

    private static final String ARG_MEDIA_TYPE = "album_media_type";

    private final List<AlbumInfo> mAlbumList = new ArrayList<>();
    private PickerAlbumAdapter mAlbumAdapter;
    private OnAlbumItemClickListener mOnAlbumItemClickListener;
    private TextView mTvLoading;

    /**
     * The framework re-creates fragments through this constructor. The media type then comes from
     * the restored arguments, or falls back to images.
     */
    public PickerAlbumFragment() {
    }

    public PickerAlbumFragment(int mediaType) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_MEDIA_TYPE, mediaType);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that does not implement the interface fails here with a ClassCastException.
        super.onAttach(activity);
        // The host activity must implement OnAlbumItemClickListener.
        mOnAlbumItemClickListener = (OnAlbumItemClickListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_fragment_picker_album, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvLoading = findView(R.id.common_picker_album_loading);
        RecyclerView recyclerView = findView(R.id.common_picker_album_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAlbumAdapter = new PickerAlbumAdapter(mAlbumList);
        recyclerView.setAdapter(mAlbumAdapter);
        // position indexes mAlbumList, the same list the adapter was built on.
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) ->
                mOnAlbumItemClickListener.OnAlbumItemClick(mAlbumList.get(position)));
        loadAlbums();
    }

    private int getMediaType() {
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing key both mean images.
        return arguments == null ? MediaConstant.MULTIMEDIA_IMAGE
                : arguments.getInt(ARG_MEDIA_TYPE, MediaConstant.MULTIMEDIA_IMAGE);
    }

    private void loadAlbums() {
        // The flag and the resolver are read on the calling thread before the worker starts. The
        // worker then uses only these values and ThumbnailsUtil, not the fragment's views.
        final boolean video = getMediaType() == MediaConstant.MULTIMEDIA_VIDEO;
        final ContentResolver resolver = getActivity().getContentResolver();
        new Thread(() -> {
            // The thumbnail cache is filled before the albums are queried, so it is complete by
            // the time the list is shown.
            loadThumbnails(resolver, video);
            List<AlbumInfo> albums = queryAlbums(resolver, video);
            postRunnable(() -> {
                mAlbumList.clear();
                mAlbumList.addAll(albums);
                mAlbumAdapter.notifyDataSetChanged();
                // The loading text is swapped for the empty message and shown only when no album
                // was found.
                mTvLoading.setText(R.string.common_picker_album_empty);
                mTvLoading.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private List<AlbumInfo> queryAlbums(ContentResolver resolver, boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The cursor reads below use indices 0, 1 and 2, which must match this column order.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // A LinkedHashMap keeps albums in the order their first row arrived.
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        // With newest rows first, each album's first row (its cover) is its newest item. For
        // example, rows (9, Camera), (8, Screenshots), (7, Camera) give Camera with items 9 and 7,
        // cover 9, listed before Screenshots with item 8.
        Cursor cursor = resolver.query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty album list.
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String path = cursor.getString(1);
                String bucket = cursor.getString(2);
                // Rows without a file path are skipped and join no album.
                if (path == null) {
                    continue;
                }
                PhotoInfo photoInfo = new PhotoInfo(id, path);
                AlbumInfo album = albums.get(bucket);
                if (album == null) {
                    album = new AlbumInfo(bucket, photoInfo);
                    albums.put(bucket, album);
                }
                // The cover photo passed to the constructor is also added here, so it appears in
                // the album's own list.
                album.getList().add(photoInfo);
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(albums.values());
    }

    /**
     * Caches each item's thumbnail file as a "file://" uri under the item's id (ThumbnailsUtil).
     */
    private void loadThumbnails(ContentResolver resolver, boolean video) {
        // Thumbnail rows point back to their media item through this id column, which matches the
        // imageId that PhotoInfo keeps.
        Uri uri = video ? MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI : MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String idColumn = video ? MediaStore.Video.Thumbnails.VIDEO_ID : MediaStore.Images.Thumbnails.IMAGE_ID;
        Cursor cursor = resolver.query(uri, new String[]{idColumn, MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows without a thumbnail path are not cached.
                if (path != null) {
                    ThumbnailsUtil.put(cursor.getInt(0), "file://" + path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Called with the element of mAlbumList at the tapped position.
     */
    public interface OnAlbumItemClickListener {
        void OnAlbumItemClick(AlbumInfo albumInfo);
    }
}
