/*
 * Launches capture and picking screens for photos, videos and files, then turns their activity
 * results into File and Uri lists for one result listener, cropping and shrinking images on the
 * way when asked. Instance state carries each flow from launch to result: imgPath holds the path a
 * camera shot lands at, outputUri holds the crop target, and isCompressor is switched by the album
 * and video entry points. Permission checks park their listener in permissionListener and always
 * use request code 1, so a second request made before the answer replaces the first listener.
 * Compression re-encodes a bitmap at falling quality until it fits a kilobyte budget. The static
 * helpers reach the context through the static mContext, so a manager must be constructed before
 * they run.
 */
package com.caldetec.iot.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.gszh.zhiot.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.facebook.stetho.common.LogUtil;
import com.caldetec.iot.common.adapter.MultimediaCustomizePopupAdapter;
import com.caldetec.iot.common.adapter.MultimediaIOSPopupAdapter;
import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.base.IOTask;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.filepicker.FilePickActivity;
import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.util.PickerManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class starts camera, album, video, file-picker and crop activities and maps their results,
 * by the MediaConstant request codes, into TakeMediaCallBackListener calls. The host must forward
 * onActivityResult to attachToActivityForResult or attachToActivityRxJava, and forward
 * onRequestPermissionsResult here.
 */
public class TakeMultimediaManager {

    /**
     * Passed to FileUtil.generateImagePath for every file this class creates: camera targets, crop
     * targets and compressed copies.
     */
    private final static String PREFIX = "multimedia";

    /**
     * Static, so it is shared by all instances and replaced by whichever one was constructed last;
     * the static compressImage(String,int) reads it to place its output file.
     */
    private static Context mContext;
    private Fragment mFragment;
    private Activity mActivity;

    /**
     * FileProvider.getUriForFile in openCamera needs a provider registered under exactly this
     * authority, the package name plus ".fileprovider".
     */
    private String FILE_PROVIDER_AUTHORITY;//provider_path
    /**
     * Read back in the CODE_TAILOR_PHOTO case, where it names the cropped image; each crop launch
     * sets it before the crop activity starts.
     */
    private Uri outputUri;
    /**
     * Regenerated by openCamera, takeAlbum and takeVideo; the camera writes its photo here, and
     * the CODE_TAILOR_PHOTO case deletes whatever file sits here.
     */
    private String imgPath;

    /**
     * Kept so that a new takeSelector call can dismiss the old popup and so that item clicks can
     * close the current one.
     */
    private CustomPopWindow mSelectorPopWindow;
    /**
     * Chooses whether intents and permission requests go through the Activity or through the
     * Fragment.
     */
    private boolean isActivity;

    //打开方式
    private int mTakeStyle = MediaConstant.TAKE_STYLE_IOS;
    //是否是裁剪形式打开相机返回照片
    private boolean isTailor = false;

    //裁剪框长宽比
    private int aspectX = 1, aspectY = 1;
    //裁剪图片尺寸
    private int outputX = 350, outputY = 350;

    //是否进行压缩
    private boolean isCompressor=true;
    //压缩默认大小
    private int mCompressedSize = 2048;

    //选择模式最大限制数量根据需求改变
    private int mMaxLimit = -1;
    /**
     * Optional for most flows, but the CODE_ORIGINAL_FILE and CODE_RECORDING_VIDEO cases call it
     * without a null check, so it must be set before takeFile or takeRecordVideo results arrive.
     */
    private TakeMediaCallBackListener takeCallBackListener;//返回结果
    /**
     * Set by every requestRuntimePermission call and called from onRequestPermissionsResult, so it
     * must be set before an answer with request code 1 arrives.
     */
    private PermissionListener permissionListener;

    /**
     * Activity host: intents, results and permission answers all go through the Activity itself.
     */
    public TakeMultimediaManager(Activity activity, int takeStyle) {
        this.mActivity = activity;
        this.isActivity = true;
        this.mContext = activity;
        FILE_PROVIDER_AUTHORITY = mActivity.getPackageName() + ".fileprovider";
        this.mTakeStyle = takeStyle;
    }

    /**
     * Fragment host: fragment.getActivity() is dereferenced here, so the fragment must already be
     * attached when the manager is built.
     */
    public TakeMultimediaManager(Fragment fragment, int takeStyle) {
        this.mFragment = fragment;
        this.isActivity = false;
        this.mContext = fragment.getActivity();
        FILE_PROVIDER_AUTHORITY = fragment.getActivity().getPackageName() + ".fileprovider";
        this.mTakeStyle = takeStyle;
    }

    public TakeMultimediaManager(Activity activity) {
        this(activity, MediaConstant.TAKE_STYLE_IOS);
    }

    public TakeMultimediaManager(Fragment fragment) {
        this(fragment, MediaConstant.TAKE_STYLE_IOS);
    }

    /**
     * -1 by default; forwarded unchanged as the max-limit extra to the album picker and the file
     * picker.
     */
    public void setMaxLimit(int maxLimit) {
        mMaxLimit = maxLimit;
    }

    /**
     * 拍照
     */
    public void takeCamera() {
        // Runtime permissions exist from API 23; below that they are granted at install time, so
        // the camera opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {

                @Override
                public void onGranted() {
                    openCamera();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    // Code 1 is the permission error of TakeMediaCallBackListener.failed; the list
                    // holds only the permissions the user refused.
                    if (takeCallBackListener != null) {
                        takeCallBackListener.failed(1, deniedPermission);
                    }
                }
            });
        } else {
            openCamera();
        }
    }

    /**
     * No permission check is made here. EXTRA_VIDEO_QUALITY 1 asks for high quality and
     * EXTRA_DURATION_LIMIT caps the clip at second seconds; the returned content Uri is resolved
     * to a file path in the CODE_RECORDING_VIDEO case.
     */
    public void takeRecordVideo(int second) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, second);
        startForResult(intent, MediaConstant.CODE_RECORDING_VIDEO);
    }

    /**
     * The intent is built from the host Activity, or from the Fragment's Activity.
     */
    public void takeFile(int currentSelectedNum) {
        Intent intent = new Intent(isActivity ? mActivity : mFragment.getActivity(), FilePickActivity.class);
        // Both the count already chosen and mMaxLimit are forwarded to FilePickActivity unchanged.
        intent.putExtra("file_multi_selected_num", currentSelectedNum);
        intent.putExtra("file_multi_select_max_limit", mMaxLimit);
        startForResult(intent, MediaConstant.CODE_ORIGINAL_FILE);
    }

    //宽泛处理生命周期
    private void startForResult(Intent intent, int requestCode) {
        // Starting through the Fragment makes the result come back to the Fragment's
        // onActivityResult, so the host must forward results from whichever of the two started the
        // request.
        if (isActivity)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
    }

    private void openCamera() {
        // The camera writes to EXTRA_OUTPUT and does not hand the file back, so the
        // CODE_ORIGINAL_PHOTO_CAMERA case finds the photo through imgPath.
        imgPath = FileUtil.generateImagePath(PREFIX, mContext);
        File type = new File(imgPath);
        Uri originUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, type) : Uri.fromFile(type);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, originUri);
        startForResult(intent, MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA);
    }

    /**
     * Selector -> 选择器 popWindow
     * 请提供适配器所需list和点击的监听器
     *
     * @param relyview
     * @param list
     * @param mClick
     */
    public void takeSelector(View relyview, List<OfficeTypeData> list, SelectorItemClick mClick) {

        // Dismisses an earlier popup first, so repeated calls never leave two popups on screen.
        if (mSelectorPopWindow != null) {
            mSelectorPopWindow.dissmiss();
        }

        // TAKE_STYLE_IOS uses the iOS-like layout; any other value uses the customised one.
        int layoutId = mTakeStyle == MediaConstant.TAKE_STYLE_IOS ? R.layout.common_pw_media_selector_ios : R.layout.common_pw_media_selector_customize;
        View contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        //外部布局加载
        if (mTakeStyle == MediaConstant.TAKE_STYLE_IOS) initIOSPopupWindowView(contentView, list, mClick);
        else initCustomPopupWindowView(contentView,list, mClick);
        //处理外部弹出
        mSelectorPopWindow = PopUtils.buildPopWindow(mContext, relyview, contentView);
    }


    private void initIOSPopupWindowView(View contentView, List<OfficeTypeData> list, SelectorItemClick mClick) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_selector_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is shown in order, so the position passed to clickItem is the index into this
        // same list.
        BaseQuickAdapter mIOSSelectorAdapter = new MultimediaIOSPopupAdapter(R.layout.item_multimedia_selector_ios, list);
        mRecyclerView.setAdapter(mIOSSelectorAdapter);
        // The caller's callback runs first, then the popup closes; a null callback just closes the
        // popup.
        mIOSSelectorAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mClick != null) mClick.clickItem(position);
            mSelectorPopWindow.dissmiss();
        });

    }


    private void initCustomPopupWindowView(View contentView, List<OfficeTypeData> list,  SelectorItemClick mClick) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.rv_selector_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter mCustomSelectorAdapter = new MultimediaCustomizePopupAdapter(R.layout.item_multimedia_selector_customize, list);
        mRecyclerView.setAdapter(mCustomSelectorAdapter);
        mCustomSelectorAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mClick != null) mClick.clickItem(position);
            mSelectorPopWindow.dissmiss();
        });
    }

    /**
     * 相册
     */
    public void takeAlbum() {
        // Starts with zero items already selected.
        takeAlbum(0);
    }

    public void takeAlbum(int currentSelectedNum) {
        // A fresh path is generated here. After an album crop, the delete in the CODE_TAILOR_PHOTO
        // case therefore targets this path and not the picked album file.
        imgPath = FileUtil.generateImagePath(PREFIX, mContext);
        // Asks for the same three permissions as the camera, CAMERA included, although only the
        // album opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {

                @Override
                public void onGranted() {
                    openAlbum(currentSelectedNum);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    if (takeCallBackListener != null) {
                        takeCallBackListener.failed(1, deniedPermission);
                    }
                }
            });
        } else {
            openAlbum(currentSelectedNum);
        }
    }

    /**
     * 视频
     */
    public void takeVideo() {
        // As in takeAlbum, a fresh imgPath is generated; the video picker returns through the same
        // album request code.
        imgPath = FileUtil.generateImagePath(PREFIX, mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {

                @Override
                public void onGranted() {
                    openVideo();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    if (takeCallBackListener != null) {
                        takeCallBackListener.failed(1, deniedPermission);
                    }
                }
            });
        } else {
            openVideo();
        }
    }

    private void openAlbum(int currentSelectedNum) {
        // Turns compression back on, because openVideo turns it off and the flag stays on the
        // instance between calls.
        isCompressor=true;
        Intent intent = new Intent();
        intent.putExtra("album_multi_select_mode", true);
        intent.putExtra("album_multi_select_size_limit", 20);
        intent.putExtra("album_multi_selected_num", currentSelectedNum);
        intent.putExtra("album_multi_select_max_limit", mMaxLimit);
        intent.putExtra("album_media_type", 8);
        if (isActivity)
            intent.setClass(mActivity, PickerAlbumActivity.class);
        else
            intent.setClass(mFragment.getActivity(), PickerAlbumActivity.class);

        startForResult(intent, MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM);
    }


    private void openVideo() {
        // Picked videos are passed back as the original files. Even with compression on,
        // compressImage would fail to decode a video and return its source path unchanged.
        isCompressor=false;
        Intent intent = new Intent();
        intent.putExtra("album_multi_select_mode", true);
        intent.putExtra("album_multi_select_size_limit", 1);
        intent.putExtra("album_media_type", 9);
        if (isActivity)
            intent.setClass(mActivity, PickerAlbumActivity.class);
        else
            intent.setClass(mFragment.getActivity(), PickerAlbumActivity.class);


        // Shares CODE_ORIGINAL_PHOTO_ALBUM with openAlbum, so the result case treats photos and
        // videos alike apart from isCompressor.
        startForResult(intent, MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM);
    }

    /**
     * Turns cropping on for every later camera and album result; nothing in this class sets
     * isTailor back to false. The aspect values set the crop box ratio (1:1 by default) and the
     * output values set the result size in pixels (350 by 350 by default).
     */
    public void setTailor(int _aspectX, int _aspectY, int _outputX, int _outputY) {
        isTailor = true;
        aspectX = _aspectX;
        aspectY = _aspectY;
        outputX = _outputX;
        outputY = _outputY;
    }

    /**
     * Budget in kilobytes for the compression loops, which stop once bytes/1024 is no more than
     * this; with the default 2048, an image whose first encoding at quality 100 is under 2049*1024
     * bytes is kept at that quality.
     */
    public void setCompressedSize(int compressedSize) {
        mCompressedSize = compressedSize;
    }


    private void statZoom(File mCurrentPhotoFile, File mTailoredFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source goes in as a MediaStore content Uri from getImageContentUri, while the target
        // below is a plain file Uri, so the crop writes straight into mTailoredFile.
        intent.setDataAndType(getImageContentUri(mContext, mCurrentPhotoFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // 宽高比例设置
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // 裁剪区的分辨率--返回的结果集大小
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data false the crop writes its image to EXTRA_OUTPUT instead of putting a
        // bitmap in the result Intent; CODE_TAILOR_PHOTO reads the file through outputUri.
        intent.putExtra("return-data", false);
        // 需要缩放写true
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTailoredFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startForResult(intent, MediaConstant.CODE_TAILOR_PHOTO);
    }

    /**
     * Rx实现线程：主线程传入RxJav线程处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void attachToActivityRxJava(int requestCode, int resultCode, Intent data) {
        // The whole result handling runs as one IOTask on an io() scheduler thread, so compression
        // and file writes stay off the main thread; listener calls then happen on that background
        // thread, and UI work in them must be posted back.
        Observable.just((IOTask) () -> attachToActivityForResult(requestCode, resultCode, data))
                .subscribeOn(Schedulers.io())
                .subscribe(task -> task.doOnIOThread());
    }

    /**
     * 主线程实现
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed screen returns silently: the listener gets neither successful nor
        // failed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        File mCurrentPhotoFile;
        List<File> result = new ArrayList<>();
        List<Uri> uriResult = new ArrayList<>();

        switch (requestCode) {
            //相机照片回调
            case MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA:
                // openCamera set imgPath before the capture started, and the camera saved its
                // photo there.
                mCurrentPhotoFile = new File(imgPath);

                //是否进行裁剪
                if (isTailor) {
                    // The crop writes to a new file. outputUri is kept so that the CODE_TAILOR_PHOTO
                    // case can read the cropped image back.
                    File tailoringFile = new File(FileUtil.generateImagePath(PREFIX, mContext));
                    outputUri = Uri.fromFile(tailoringFile);
                    statZoom(mCurrentPhotoFile, tailoringFile);
                } else {
                    outputUri = Uri.fromFile(new File(FileUtil.generateImagePath(PREFIX, mContext)));
                    // Without compression the listener gets the photo's MediaStore content Uri, or
                    // null if the file is missing, and a null File; with compression both point at
                    // the compressed copy.
                    Uri uri = getImageContentUri(mContext, mCurrentPhotoFile);
                    File cameraBitmapFile = null;
                    if(isCompressor){
                        cameraBitmapFile=compressImage(imgPath,mCompressedSize);
                        uri = Uri.fromFile(cameraBitmapFile);
                    }
                    result.add(cameraBitmapFile);
                    uriResult.add(uri);

                    // cut is false for camera results, unlike the album and crop cases.
                    if (takeCallBackListener != null)
                        takeCallBackListener.successful(false, result, uriResult, "");
                }
                break;
            //图库(视频相同回调）
            case MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM:
                if (data != null) {
                    // The picker returns its picks as a serialized list of PhotoInfo under
                    // album_photo_list.
                    List<PhotoInfo> photoInfoList = (List<PhotoInfo>) data.getSerializableExtra("album_photo_list");
                    //是否进行裁剪
                    if (isTailor) {
                        // Only the first pick is cropped; when cropping is on, any other picks are
                        // not returned.
                        mCurrentPhotoFile = new File(photoInfoList.get(0).getAbsolutePath());
                        File tailoringFile = new File(FileUtil.generateImagePath(PREFIX, mContext));
                        outputUri = Uri.fromFile(tailoringFile);
                        statZoom(mCurrentPhotoFile, tailoringFile);
                    } else {
                        // Each pick becomes its own compressed file, or the original file when
                        // compression is off, and its Uri is a file Uri of that same File, so both
                        // lists stay parallel.
                        for (PhotoInfo photoInfo : photoInfoList) {
                            String url =photoInfo.getAbsolutePath();
                            File photoBitmapFile;
                            if(isCompressor){
                                photoBitmapFile=compressImage(url,mCompressedSize);
                            }
                            else {
                                photoBitmapFile=new File(url);
                            }
                            result.add(photoBitmapFile);
                            uriResult.add(Uri.fromFile(photoBitmapFile));
                        }
                        if (takeCallBackListener != null)
                            takeCallBackListener.successful(true, result, uriResult, photoInfoList.get(0).getVideoDesc());
                    }
                } else {
                    if (takeCallBackListener != null)
                        takeCallBackListener.failed(0, null);
                }

                break;
            //裁剪返回回调
            case MediaConstant.CODE_TAILOR_PHOTO:
                if (data != null) {
                    // With no crop target recorded, neither successful nor failed is called.
                    if (outputUri != null) {
                        mCurrentPhotoFile = new File(imgPath);
                        if (mCurrentPhotoFile.exists()) {
                            // After a camera crop this removes the original shot, so only the
                            // cropped file remains.
                            mCurrentPhotoFile.delete();
                        }
                        mCurrentPhotoFile = new File(outputUri.getPath());
                        //是否进行压缩
                        if (isCompressor) {
                            // Compression here goes through bitmaps: decode the crop, re-encode it
                            // as JPEG within the budget, decode it again, then write it out with
                            // outputIamge.
                            Bitmap mBitmap = decodeUriAsBitmap(outputUri);
                            if (mBitmap == null) {
                                if (takeCallBackListener != null)
                                    takeCallBackListener.failed(0, null);
                                break;
                            }
                            Bitmap compressBitmap=compressImage(mBitmap,mCompressedSize);
                            // outputIamge writes PNG, so the written file's size is not held to
                            // mCompressedSize; if it returns null, the uncompressed crop and its
                            // Uri are returned instead.
                            File compressedFile=outputIamge(mContext,compressBitmap);
                            if (compressedFile != null) {
                                mCurrentPhotoFile=compressedFile;
                                outputUri=Uri.fromFile(mCurrentPhotoFile);
                            }
                        }
                        result.add(mCurrentPhotoFile);
                        uriResult.add(outputUri);
                        if (takeCallBackListener != null)
                            takeCallBackListener.successful(true, result, uriResult, "");
                    }
                } else {
                    if (takeCallBackListener != null)
                        takeCallBackListener.failed(0, null);
                }
                break;
            case MediaConstant.CODE_ORIGINAL_FILE:
                List<File> files = new ArrayList<>();
                ArrayList<Uri> uris = new ArrayList<>();
                // Each FileEntity gives either a ready File or a path. An entry with a null path
                // reports failed(0) and is skipped while the rest still reach successful, so the
                // listener can get both calls; the Uri list passed on stays empty.
                for (FileEntity file : data.<FileEntity>getParcelableArrayListExtra("multimedia_file_name")) {
                    // Logs each picked file's name, size and File through the Stetho LogUtil.
                    LogUtil.e("=====>" + file.name + " | " + file.size + " | " + file.mFile);
                    if (file.path == null) {
                        takeCallBackListener.failed(0, null);
                        continue;
                    }
                    if (file.mFile == null) {
                        files.add(new File(file.path));
                    } else files.add(file.mFile);
                }
                takeCallBackListener.successful(false, files, uris, "");
                break;
            case MediaConstant.CODE_RECORDING_VIDEO:
                // The recorder returns a content Uri; its _data column holds the file path on
                // disk.
                Uri mVideo = data.getData();
                Cursor cursor = mContext.getContentResolver().query(mVideo, null, null, null, null);
                // A null cursor or one with no rows ends the case without any listener call.
                if (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    if (path != null) {
                        File file = new File(path);
                        List<File> videoFile = new ArrayList<>();
                        ArrayList<Uri> ur = new ArrayList<>();
                        videoFile.add(file);
                        cursor.close();
                        // Only the File list is filled; the Uri list is passed empty.
                        takeCallBackListener.successful(false, videoFile, ur, "");
                    } else {
                        cursor.close();
                        takeCallBackListener.failed(0, null);
                        return;
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
                break;
        }
    }

    /**
     * 申请权限结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only code 1, the one requestRuntimePermission uses, is handled; answers to other
            // codes are ignored.
            case 1: {
                // Android gives an empty result array when the request is interrupted; then
                // neither listener method runs.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays. For example, CAMERA
                    // granted and READ_EXTERNAL_STORAGE refused leads to onDenied with just
                    // READ_EXTERNAL_STORAGE.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            }
            default:
        }
    }

    /**
     * 申请运行时权限
     *
     * @param permissions
     * @param listener
     */
    private void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Stored before asking, so that onRequestPermissionsResult can reach it when the answer
        // comes back.
        permissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for; if all of them are held, onGranted
            // runs at once on the calling thread.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Missing permissions are requested; the user's answer arrives in
        // onRequestPermissionsResult.
        if (!permissionList.isEmpty()) {
            // For an Activity host mContext is that Activity, so the cast holds; a Fragment host
            // asks through the Fragment so that the Fragment's onRequestPermissionsResult gets the
            // answer.
            if (isActivity)
                ActivityCompat.requestPermissions((Activity) mContext, permissionList.toArray(new String[permissionList.size()]), 1);
            else
                mFragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), 1);

        } else {
            permissionListener.onGranted();
        }
    }


    /**
     * 相机拍照，相册的回调注册
     *
     * @param takeCallBackListener
     */
    public void setTakePictureCallBackListener(TakeMediaCallBackListener takeCallBackListener) {
        this.takeCallBackListener = takeCallBackListener;
    }

    /**
     * 处理返回回调的结果
     */
    public interface TakeMediaCallBackListener {
        /**
         * cut is true for album and crop results and false for camera, file and recording results;
         * file and uris line up one to one only when both are filled.
         */
        void successful(boolean cut, List<File> file, List<Uri> uris, String videoDesc);

        //1 -》权限异常  0-》图片获取失败
        void failed(int errorCode, List<String> deniedPermission);
    }

    /**
     * 自定义二级弹窗list数据点击事件
     */
    public interface SelectorItemClick {
        /**
         * position is the index into the list given to takeSelector.
         */
        void clickItem(int position);
    }

    /**
     * SelectorItemClick as the screens write it: fileChoose gets the clicked position.
     */
    public interface FileChooseListener extends SelectorItemClick {
        void fileChoose(int index);

        @Override
        default void clickItem(int position) {
            fileChoose(position);
        }
    }

    /**
     * SelectorItemClick as the screens write it: selectCallBack gets the clicked position.
     */
    public interface SelectCallBackListener extends SelectorItemClick {
        void selectCallBack(int which);

        @Override
        default void clickItem(int position) {
            selectCallBack(position);
        }
    }

    private interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }


    /**
     * 通过outFile获取uri
     *
     * @param context
     * @param tempFile
     * @return
     */
    private static Uri getImageContentUri(Context context, File tempFile) {
        String filePath = tempFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (tempFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        // Returns null when the Uri cannot be opened or the stream cannot be decoded; an
        // IOException from closing the stream is logged and the decoded bitmap is still returned.
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /** 质量压缩方法
     * @param srcPath 压缩路径
     * @param desiredSize 压缩值
     * */
    private static File compressImage(String srcPath,int desiredSize) {
        Bitmap bitmap;
        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //读入完整图片，inJustDecodeBounds 设为false
        newOpts.inJustDecodeBounds = false;

        // Decodes the full image into memory; inJustDecodeBounds false means pixels are loaded,
        // not only the size.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // Anything that cannot be decoded as an image, such as a video, is returned as its source
        // file unchanged.
        if (bitmap == null || newOpts.outMimeType == null) {
            return new File(srcPath);
        }
        // PNG keeps its format. PNG is lossless and ignores the quality number, so an oversized
        // PNG runs the loop down to quality 0 without getting smaller.
        if (newOpts.outMimeType.equals("image/png")) {
            mFormat = Bitmap.CompressFormat.PNG;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(mFormat, options, baos);
        int bytes = baos.toByteArray().length;
        // Quality steps through 100, 90 and so on down to 0, so there are at most eleven
        // encodings. For example, with a budget of 2048 and 3000 KB at quality 100, it re-encodes
        // at 90, then 80, and stops at the first quality giving 2048 KB or less; at 0 it stops
        // whatever the size.
        while (bytes / 1024 > desiredSize) {
            baos.reset();
            options -= 10;
            options=Math.max(0, options);
            bitmap.compress(mFormat, options, baos);
            bytes = baos.toByteArray().length;
            if (options == 0) {
                break;
            }
        }
        if(bitmap!=null) {
            // Recycled once encoding is done; from here on only the bytes in baos are used.
            bitmap.recycle();
        }
        String absolutePath = "";
        FileOutputStream fos = null;
        try {
            //输出路径
            absolutePath = FileUtil.generateImagePath(PREFIX, mContext);
            fos = new FileOutputStream(absolutePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(baos.toByteArray());
            // The flush pushes the buffered bytes into fos before the finally block closes it.
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On any write failure the source path is returned, so the caller gets the original
            // file rather than nothing.
            absolutePath = srcPath;
        } catch (IOException e1) {
            e1.printStackTrace();
            absolutePath = srcPath;
        }finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new File(absolutePath);
    }

    /** 质量压缩方法
     * */
    private static Bitmap compressImage(Bitmap bitmap,int desiredSize ) {
        // Same quality loop as the file version but always JPEG, so a PNG source loses any
        // transparency here.
        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(mFormat, options, baos);
        int bytes = baos.toByteArray().length;
        while (bytes / 1024 > desiredSize) {
            baos.reset();
            options -= 10;
            options=Math.max(0, options);
            bitmap.compress(mFormat, options, baos);
            bytes = baos.toByteArray().length;
            if (options == 0) {
                break;
            }
        }
        if(bitmap!=null) {
            // The input bitmap is recycled, so the caller must not use it after this call.
            bitmap.recycle();
        }
        // Decodes the bytes at the quality where the loop stopped; the result lives only in
        // memory, and the caller must write it out itself.
        Bitmap resultBitmap=BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size()) ;
        return resultBitmap;
    }
    /**
     * 通过Bitmap输出图片到文件夹
     *
     * @param context
     * @param bitmap
     * @return
     */
    private static File  outputIamge(Context context, Bitmap bitmap) {
        // Writes the bitmap as PNG at a new generated path. It returns null only when the file
        // cannot be opened for writing; flush and close errors are logged and the file is still
        // returned.
        File mCurrentPhotoFile= new File(FileUtil.generateImagePath(PREFIX, context));
        try {
            // A failed create is only logged; the FileOutputStream below then decides whether
            // writing can go ahead.
            mCurrentPhotoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(mCurrentPhotoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mCurrentPhotoFile;
    }

    public void onDestroy() {
        // Empties the file list held by the PickerManager singleton. Only mActivity is released;
        // mFragment and the static mContext keep their references.
        PickerManager.getInstance().files.clear();
        mActivity = null;
    }
}
