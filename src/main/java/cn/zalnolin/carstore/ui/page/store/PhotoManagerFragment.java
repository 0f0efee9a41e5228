/*
 * Lets the user gather pictures and at most one video for one category (type 1, 2 or 3), shows the
 * pictures in a five-column grid with an add tile, and uploads whatever is still local when the
 * host calls uploadAll. Picks from album or camera come back through onActivityResult into
 * mTakeMultimediaManager. Its callback uses the shared isPhoto flag to send the files either into
 * mImageList or into videoFile. uploadAll chains the steps: transcode and upload a local video,
 * then upload local pictures through the presenter. The server reply comes back to uploadVideoSuc
 * or uploadSuc, and finishAll merges the URLs and posts a PhotoFinishEvent on EventBus. Presenter
 * failures end in doFail.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.PhotoFinishEvent;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.store.PhotoManagerContract;
import cn.zalnolin.carstore.ui.page.utils.BigImageActivity;
import cn.zalnolin.carstore.ui.presenter.store.PhotoManagerPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.TimeUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter reports back through the MvpView methods: uploadVideoSuc, uploadSuc and doFail.
 */
public class PhotoManagerFragment extends MvpFragment<PhotoManagerContract.Presenter, PhotoManagerContract.MvpView> implements PhotoManagerContract.MvpView {
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;

    /**
     * Receives every activity result, so its callback handles both picked pictures and picked
     * videos.
     */
    private TakeMultimediaManager mTakeMultimediaManager;
    /**
     * Used in onclick to show the video chooser; its own callback repeats the video branch of
     * mTakeMultimediaManager's callback.
     */
    private TakeMultimediaManager mVideoMultimediaManager;
    private List<OfficeTypeData> mFileChooseTypeList;
    private List<OfficeTypeData> mVideoChooseTypeList;
    private AddImageAdapter mImageAdapter;
    private int mPicNum;
    /**
     * The same list object is given to AddImageAdapter, so every change to it needs a
     * notifyDataSetChanged. After initView, index 0 holds "" as the add tile. Every other entry is
     * either an http URL already on the server or a local file path.
     */
    private List<String> mImageList = new ArrayList<>();
    //服务器地址
    private List<String> uploadUrl = new ArrayList<>();
    //本地视频地址 拍摄或者选择
    private String videoFile = "";
    //服务器 返回视频地址
    private String videoUrl = "";
    /**
     * Set to false when the video chooser opens and to true when a picture option is picked. The
     * result callbacks read it to decide where the files go.
     */
    boolean isPhoto = true;//是否是图片
    /**
     * Reused by finishAll, which clears it on each call. The same list object goes into each
     * posted event.
     */
    private List<AddCarInfoEntity.ImagesBean> beans = new ArrayList<>();
    /**
     * Server URLs of the pictures. uploadImg fills it with the http entries, and uploadSuc appends
     * the newly uploaded ones.
     */
    private List<String> netUrl = new ArrayList<>();
    /**
     * Local picture paths that uploadImg collects for upload.
     */
    private List<String> fileUrl = new ArrayList<>();
    //获取传入的参数
    private int type;//1 车辆，2 证件，3 其他

    /**
     * Passed to setMaxLimit for multi-select and checked again in onItemClick.
     */
    public static final int MAX_IMG = 20;//最多达到20个

    public PhotoManagerFragment() {
    }

    /**
     * type is 1, 2 or 3 and picks the labels in initView. videoFile starts equal to videoUrl, so
     * an existing server video counts as already uploaded in uploadAll. The list is stored as
     * passed, not copied. The three values are kept in the arguments too, for the page that the
     * system recreates without them.
     */
    public PhotoManagerFragment(int type, String videoUrl, List<String> mImageList) {
        this.type = type;
        this.videoUrl = videoUrl;
        this.videoFile = videoUrl;
        this.mImageList = mImageList;
        LogUtils.e("video_info",videoUrl + "");
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("videoUrl", videoUrl);
        arguments.putStringArrayList("images", new ArrayList<>(mImageList));
        setArguments(arguments);
    }

    /**
     * A page that the system recreates has no type yet, and reads its values back from the
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type == 0) {
            type = getArguments().getInt("type");
            videoUrl = getArguments().getString("videoUrl");
            videoFile = videoUrl;
            mImageList = new ArrayList<>(getArguments().getStringArrayList("images"));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_photo_manager;
    }

    @Override
    protected PhotoManagerContract.Presenter createPresenter() {
        return new PhotoManagerPresenter();
    }

    @Override
    protected void initView(View view) {
        initSelectImg();
        initSelectVideo();
        // Any type other than 1, 2 or 3 keeps the titles from the layout.
        if (type == 1) {
            tvVideo.setText("车辆视频");
            tvPhoto.setText("车辆照片");
        }
        if (type == 2) {
            tvVideo.setText("证件视频");
            tvPhoto.setText("证件照片");
        }
        if (type == 3) {
            tvVideo.setText("其他视频");
            tvPhoto.setText("其他照片");
        }
        // An empty string at index 0 is the add tile. onItemClick opens the chooser for it, and
        // the upload code skips empty entries. When the list came from the constructor, it is the
        // caller's own list, so the caller's list gains this entry too.
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);

        setShowImage();
    }

    /**
     * A non-empty videoUrl wins over videoFile for the thumbnail. The frame is hidden only when
     * both are empty.
     */
    private void setShowImage() {
        //初始化video
        if (!StringUtils.emptyOrNull(videoUrl)) {
            flVideo.setVisibility(View.VISIBLE);
            ImageHelper.loadRounded(ivShow, videoUrl, R.mipmap.ic_image_defalut);
        } else if (!StringUtils.emptyOrNull(videoFile)) {
            flVideo.setVisibility(View.VISIBLE);
            ImageHelper.loadRounded(ivShow,videoFile, R.mipmap.ic_image_defalut);
        } else {
            flVideo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivRemove, R.id.ivShow, R.id.ivVideo,R.id.tvDownload})
    void onclick(View view) {
        switch (view.getId()) {
            // Clearing both values hides the frame. uploadAll then skips the transcode branch, and
            // finishAll adds no video entry.
            case R.id.ivRemove:
                videoUrl = "";
                videoFile = "";
                setShowImage();
                break;
            case R.id.ivShow:
                // Plays the local file when one is set, otherwise the server URL.
                ARouter.getInstance().build("/app/VideoActivity")
                        .withString("url", StringUtils.emptyOrNull(videoFile) ? videoUrl : videoFile)
                        .navigation();
                break;
            case R.id.ivVideo:
                // Makes the shared result callback treat the next result as a video.
                isPhoto = false;
                mVideoMultimediaManager.takeSelector(view, mVideoChooseTypeList, new TakeMultimediaManager.SelectCallBackListener() {
                    @Override
                    public void selectCallBack(int which) {
                        switch (which) {
                            case 0://相册
                                // Uses mTakeMultimediaManager, not mVideoMultimediaManager, because
                                // onActivityResult forwards results only to that one.
                                mTakeMultimediaManager.takeVideo();
                                break;
                            case 1://拍摄
                                mTakeMultimediaManager.takeRecordVideo(30*60);
                                break;
                        }
                    }
                });
                break;
            case R.id.tvDownload:
                // Sends a copy of the adapter data, and the copy still holds the "" add tile.
                ARouter.getInstance().build("/app/store/DownloadImageActivity")
                        .withStringArrayList("list", new ArrayList<>(mImageAdapter.getData()))
                        .navigation(getActivity());
                break;

        }
    }

    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        // Activity results for both pictures and videos arrive at this manager's callback (see
        // onActivityResult).
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        //这里是多选
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isTakePhoto, List<File> outFiles, List<Uri> outUris, String msg) {
                if (isPhoto) {
                    // New paths go after the existing entries, so the add tile stays at index 0.
                    for (File file : outFiles) {
                        mImageList.add(file.getPath());
                        mPicNum += 1;
                    }
                    // Runs the adapter refresh on the UI thread, and closes the dialog that
                    // onActivityResult opened.
                    getActivity().runOnUiThread(() -> {
                        for (String str :
                                mImageList) {
                            LogUtils.e("image_info","" + str);
                        }
                        mImageAdapter.notifyDataSetChanged();
                        dismissRunningDialog();
                    });
                } else {
                    // Each file overwrites videoFile, so if several files arrive, the last one is
                    // kept.
                    for (File myFile : outFiles) {
                        getActivity().runOnUiThread(() -> {
                            videoFile = myFile.getPath();
                            dismissRunningDialog();
                            LogUtils.e("file_info",videoFile);
                            // The Handler is created on the UI thread, so the view update runs as
                            // a later message on the main looper.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    flVideo.setVisibility(View.VISIBLE);
                                    ivShow.setVisibility(View.VISIBLE);
                                    ImageHelper.loadRounded(ivShow, myFile.getPath(), R.mipmap.ic_image_defalut);
                                    setShowImage();
                                }
                            });
                        });
                    }
                }
            }

            @Override
            public void failed(int type, List<String> msg) {
                getActivity().runOnUiThread(() -> {
                    // Closes the dialog opened in onActivityResult, because no success callback
                    // will close it.
                    dismissRunningDialog();
                    ToastHelper.show(getContext(), "文件处理失败");
                });
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty item is the add tile, and tapping it opens the picture chooser.
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            // The size counts the add tile. With 20 pictures, the size is 21, so the toast shows.
            // With 19 pictures, the size is 20 and the chooser still opens.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(getContext(), "图片最多可以上传20张！");
            } else {
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, new TakeMultimediaManager.SelectCallBackListener() {
                    @Override
                    public void selectCallBack(int which) {
                        switch (which) {
                            case 0://相册照片
                                isPhoto = true;
                                // Passes the number of pictures without the tile. For example, 3
                                // pictures plus the tile gives 4 - 1 = 3.
                                mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                                break;
                            case 1://拍照
                                isPhoto = true;
                                mTakeMultimediaManager.takeCamera();
                                break;
                        }
                    }
                });
            }
        } else {
            // The viewer list leaves out the empty tile, so its indices are one lower than the
            // adapter's. Tapping adapter position 3 opens index 2.
            ArrayList<String> list = new ArrayList<>();
            for (String str : mImageList) {
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
            Intent intent = new Intent(getActivity(), BigImageActivity.class);
            intent.putExtra("position", position - 1);
            intent.putStringArrayListExtra("paths", list);
            startActivity(intent);
        }
    }

    private void initSelectVideo() {
        mVideoChooseTypeList = new ArrayList<>();
        mVideoChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mVideoChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍摄"));

        mVideoMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mVideoMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isTakePhoto, List<File> outFiles, List<Uri> outUris, String msg) {
                // Acts only while the video chooser set isPhoto to false.
                if (!isPhoto) {
                    for (File myFile : outFiles) {
                        getActivity().runOnUiThread(() -> {
                            videoFile = myFile.getPath();
                            LogUtils.e("file_info",videoFile);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    flVideo.setVisibility(View.VISIBLE);
                                    ivShow.setVisibility(View.VISIBLE);
                                    ImageHelper.loadRounded(ivShow, myFile.getPath(), R.mipmap.ic_image_defalut);
                                    setShowImage();
                                }
                            });
                        });
                    }
                }
            }

            @Override
            public void failed(int type, List<String> msg) {

            }
        });
    }

    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // The adapter wraps mImageList itself, so the adapter position is also the list index.
            mImageList.remove(position);//先把集合中的图片删除
            mPicNum -= 1;
            // Puts the add tile back at the front if it is missing.
            if (!mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();//更新显示
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return early, so no dialog is shown and no callback fires.
        if (resultCode == Activity.RESULT_OK) {
            showRunningDialog();
            LogUtils.e("request_code", requestCode + "---");
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    /**
     * netUrl already holds the server URLs that uploadImg collected, so the result lists old URLs
     * first, then new ones. For example, entries [tile, server URL A, local B] give netUrl [A],
     * then [A, B'] once B's upload returns B'.
     */
    @Override
    public void uploadSuc(List<String> urls) {
        // uploadUrl keeps only the URLs returned by this upload, and getmImageList hands them out.
        this.uploadUrl = urls;
        netUrl.addAll(urls);
        finishAll(netUrl);
    }

    /**
     * The video upload runs first. Once it succeeds, the picture step continues the chain.
     */
    @Override
    public void uploadVideoSuc(String url) {
        this.videoUrl = url;
        setShowImage();
        uploadImg();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable t) {
        // Closes the dialog that PhotoManagerActivity shows while the pages upload.
        dismissRunningDialog();
        ToastHelper.show(getContext(), "上传失败");
    }

    /**
     * Returns uploadUrl, the URLs from the last picture upload, and not mImageList. It stays empty
     * until uploadSuc runs.
     */
    public List<String> getmImageList() {
        return uploadUrl;
    }

    /**
     * Entry point for the host. The result arrives as a PhotoFinishEvent on EventBus, or through a
     * failure toast.
     */
    public void uploadAll() {
        LogUtils.e("get_type_info",type + "-" + videoFile + "-" + getLocalFileCount(mImageList));
        // A non-empty, non-http videoFile is a local file that still has to be transcoded and
        // uploaded.
        if (!StringUtils.emptyOrNull(videoFile) && !StringUtils.isHttpUrl(videoFile)) {
            // Each name carries a seconds timestamp, so a later run writes a new file.
            String destPath = "/storage/emulated/0/com.xtxn.carstore/temp/multimedia" + TimeUtils.getSecondTimestamp(new Date()) + ".mp4";
            PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(mContext, videoFile, destPath);
            // Reads the source size so the transcode keeps the original width and height.
            MediaMetadataRetriever meta = new MediaMetadataRetriever();
            meta.setDataSource(videoFile);

            String height = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String rotation = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            try {
                meta.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Level 6 selects 2500 * 1000 = 2,500,000 from ENCODING_BITRATE_LEVEL_ARRAY.
            mShortVideoTranscoder.transcode(Integer.parseInt(width), Integer.parseInt(height), getEncodingBitrateLevel(6), 0, new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(String s) {
                    LogUtils.e("video_info","" + s);
                    // Uploads the transcoded file at destPath, not the file the user picked.
                    mvpPresenter.uploadVideo(getToken(), destPath);
                }

                @Override
                public void onSaveVideoFailed(int i) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissRunningDialog();
                            ToastHelper.show(getContext(), "视频处理失败");
                        }
                    });
                }

                @Override
                public void onProgressUpdate(float v) {

                }

                @Override
                public void onSaveVideoCanceled() {

                }
            });
        } else if(getLocalFileCount(mImageList) >0){
            uploadImg();
        }else {
            LogUtils.e("no_image",type + "-----------");
            List<AddCarInfoEntity.ImagesBean> images = new ArrayList<>();
            for (String url : mImageList) {
                if (StringUtils.emptyOrNull(url)) {

                } else {
                    AddCarInfoEntity.ImagesBean imagesBean = new AddCarInfoEntity.ImagesBean();
                    imagesBean.setResourcesUrl(url);
                    imagesBean.setResourcesType(1);
                    images.add(imagesBean);
                }
            }
            if (StringUtils.isHttpUrl(videoUrl)) {
                AddCarInfoEntity.ImagesBean imagesBean = new AddCarInfoEntity.ImagesBean();
                imagesBean.setResourcesType(2);
                imagesBean.setResourcesUrl(videoUrl);
                images.add(imagesBean);
            }
            EventBus.getDefault().post(new PhotoFinishEvent(type, mImageList.size(), images));
        }


    }

    /**
     * Valid levels are 0 to 8. Any other level throws ArrayIndexOutOfBoundsException.
     */
    private int getEncodingBitrateLevel(int level) {
        return ENCODING_BITRATE_LEVEL_ARRAY[level];
    }

    /**
     * Nine bitrate levels, rising from 500,000 to 8,000,000.
     */
    public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = new int[]{500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    /**
     * The video entry (type 2) goes first, then the images (type 1). beans is cleared on each
     * call.
     */
    private void finishAll(List<String> url) {
        beans.clear();
        if (!StringUtils.emptyOrNull(videoUrl)) {
            AddCarInfoEntity.ImagesBean imagesBean = new AddCarInfoEntity.ImagesBean();
            imagesBean.setResourcesType(2);
            imagesBean.setResourcesUrl(videoUrl);
            beans.add(imagesBean);
        }
        if (url.size() > 0) {
            for (String uu : url) {
                AddCarInfoEntity.ImagesBean imagesBean = new AddCarInfoEntity.ImagesBean();
                imagesBean.setResourcesType(1);
                imagesBean.setResourcesUrl(uu);
                beans.add(imagesBean);
            }
        }
        // As in uploadAll, the count is mImageList.size() and includes the add tile.
        EventBus.getDefault().post(new PhotoFinishEvent(type, mImageList.size(), beans));
    }

    /**
     * Rebuilds both lists from scratch and sorts the non-empty entries into server URLs (netUrl)
     * and local paths (fileUrl).
     */
    private void uploadImg() {
        netUrl.clear();
        fileUrl.clear();
        for (String str : mImageList) {
            if (StringUtils.emptyOrNull(str)) {
            } else {
                if (StringUtils.isHttpUrl(str)) {
                    netUrl.add(str);
                } else {
                    fileUrl.add(str);
                }
            }
        }
        // Only local files are sent. The server URLs stay in netUrl and are joined with the upload
        // result in uploadSuc.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            finishAll(netUrl);
        }
    }

    /**
     * Counts the entries that are neither empty nor http URLs. For example, [tile, server URL,
     * local path, local path] gives 2.
     */
    private int getLocalFileCount(List<String> urls) {
        int count = 0;
        for (String str : urls) {
            if (StringUtils.emptyOrNull(str)) {
            } else {
                if (StringUtils.isHttpUrl(str)) {
                } else {
                    count += 1;
                }
            }
        }
        return count;
    }
}
