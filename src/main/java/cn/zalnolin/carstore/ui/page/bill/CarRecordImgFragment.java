/*
 * Keeps a five-column grid of record images, lets the user add photos from the album or the
 * camera, and on request turns the whole set into remote URLs for the caller. initView puts an
 * empty string at index 0 of the image list, and the adapter shows that entry as the add cell.
 * Picker results come in through onActivityResult, which hands them to TakeMultimediaManager; its
 * callback appends file paths and refreshes the grid. uploadAll splits the entries into http URLs
 * and local paths and uploads the local ones through MemoPresenter. The combined URL list then
 * goes to UploadCallback, either directly or from uploadSuc.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.MemoContract;
import cn.zalnolin.carstore.ui.presenter.bill.MemoPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CarRecordImgFragment extends MvpFragment<MemoContract.Presenter, MemoContract.MvpView> implements MemoContract.MvpView {
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    private AddImageAdapter mImageAdapter;
    /**
     * Backing list of the adapter. After initView, entry 0 is the empty add cell and the other
     * entries are http URLs or local file paths.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> uploadUrl = new ArrayList<>();
    /**
     * Collects the http URLs from the list, then the URLs returned by the upload. This list object
     * is what the callback receives.
     */
    private List<String> netUrl = new ArrayList<>();
    /**
     * Local paths to upload; rebuilt on each uploadImg call.
     */
    private List<String> fileUrl = new ArrayList<>();
    private List<OfficeTypeData> mFileChooseTypeList;
    private TakeMultimediaManager mTakeMultimediaManager;
    /**
     * Counts images added through the picker minus removals. Images passed to the constructor are
     * not counted.
     */
    private int mPicNum = 0;
    public static final int MAX_IMG = 20;
    private UploadCallback uploadCallback;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_car_record_img;
    }

    @Override
    protected MemoContract.Presenter createPresenter() {
        return new MemoPresenter();
    }

    /**
     * A null or empty imgList keeps the fresh field list. Otherwise the caller's list object
     * itself becomes the adapter data, so the add-cell insert in initView and later additions and
     * removals also appear in it.
     */
    public CarRecordImgFragment(List<String> imgList, UploadCallback callback) {
        this.uploadCallback = callback;
        if (imgList != null && imgList.size() > 0) {
            mImageList = imgList;
        }
    }

    @Override
    protected void initView(View view) {
        // Must run before any click can arrive, since onItemClick uses the manager and chooser
        // list it creates.
        initSelectImg();
        // empty entry at the front acts as the "add image" cell
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty item is the add cell; any other item is an image.
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            // The size includes the add cell, so 21 entries (20 images plus the cell) block
            // further picking, while 20 entries still allow it.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(getContext(), "图片最多可以上传9张！");
            } else {
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, position1 -> {
                    // The selector index follows mFileChooseTypeList order: 0 is the album entry,
                    // 1 the camera entry.
                    switch (position1) {
                        case 1:
                            mTakeMultimediaManager.takeCamera();
                            break;
                        case 0:
                            // Passes the number of entries other than the add cell.
                            mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                            break;
                    }
                });
            }
        } else {
            List<String> imgUrls = new ArrayList<>();
            for (String content : mImageList) {
                if (!TextUtils.isEmpty(content)) {
                    imgUrls.add(content);
                }
            }
        }
    }

    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            mImageList.remove(position);
            mPicNum--;
            // Puts the add cell back at the front when the count drops to MAX_IMG - 1 and no empty
            // entry is left, e.g. 20 picked images with one removed gives mPicNum 19.
            if (mPicNum == MAX_IMG - 1 && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            // Full refresh, because the removal and the optional insert can shift several
            // positions.
            mImageAdapter.notifyDataSetChanged();
        }
    }

    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        // The labels must stay in this order, album at 0 and camera at 1, to match the switch in
        // onItemClick.
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));

        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        // Results are appended to mImageList, then the grid refresh and the dismissal of the
        // dialog opened in onActivityResult are posted to the UI thread.
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isSuccess, List<File> out, List<Uri> outUri, String errorInfo) {
                for (File file : out) {
                    mImageList.add(file.getPath());
                    mPicNum++;
                }
                getActivity().runOnUiThread(() -> {
                    for (String info : mImageList) {
                        LogUtils.e("image_info", info + "");
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int error, List<String> paths) {
                // Failure only closes the dialog; the list stays as it was.
                getActivity().runOnUiThread(() -> dismissRunningDialog());
            }
        });
    }

    private void uploadImg() {
        netUrl.clear();
        fileUrl.clear();
        for (String url : mImageList) {
            if (!StringUtils.emptyOrNull(url)) {
                if (StringUtils.isHttpUrl(url)) {
                    netUrl.add(url);
                } else {
                    fileUrl.add(url);
                }
            }
        }
        if (fileUrl.size() > 0) {
            String token = getToken();
            // The result comes back later in uploadSuc or doFail.
            mvpPresenter.uploadImages(token, fileUrl);
        } else {
            finishData();
        }
    }

    private void finishData() {
        uploadCallback.getUrls(netUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the manager. The running dialog shown here is closed by
        // the manager's success or failure callback.
        if (resultCode == Activity.RESULT_OK) {
            showRunningDialog();
            LogUtils.e("request_code", requestCode + "---");
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }

    @Override
    public void uploadSuc(List<String> urls) {
        // Uploaded URLs are appended after the http URLs already collected.
        netUrl.addAll(urls);
        finishData();
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void doFail(Throwable e) {
        ToastHelper.show(getContext(), "图片上传失败");
    }

    /**
     * Receives the fragment's own netUrl list, which the next uploadImg call clears.
     */
    public interface UploadCallback {
        void getUrls(List<String> urls);
    }

    public void uploadAll() {
        // A size of 1 or less means at most the add cell is present, so nothing is uploaded and
        // finishData reports netUrl as it stands.
        if (mImageList.size() > 1) {
            uploadImg();
        } else {
            finishData();
        }
    }
}
