/*
 * Edits a memo made of text and up to MAX_IMG pictures, then returns it to the caller as the
 * result. initView loads any memo passed in into the text box and the picture grid, whose first
 * cell is an empty string standing for the add button. Tapping that cell opens an album-or-camera
 * picker, and the chosen files come back through onActivityResult and the media manager's
 * callback. Saving, or pressing back, splits the pictures into web URLs and local files and
 * uploads the local ones through the presenter. The returned URLs are merged with the web ones,
 * and the memo is sent back under the intent key "object".
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.MemoContract;
import cn.zalnolin.carstore.ui.presenter.bill.MemoPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoActivity extends MvpActivity<MemoContract.Presenter, MemoContract.MvpView> implements MemoContract.MvpView {
    /**
     * Limit on pictures; it is passed to the media manager as its selection limit and checked
     * before the picker opens.
     */
    public static final int MAX_IMG = 20;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.etMsg)
    EditText etMsg;

    /**
     * Set from the intent by the ARouter injector before initView; null means a new memo.
     */
    AddCarInfoEntity.MemorandumBean memorandumBean;

    private AddImageAdapter mImageAdapter;
    private TakeMultimediaManager mTakeMultimediaManager;

    private List<OfficeTypeData> mFileChooseTypeList;
    /**
     * Backs the picture grid once initView passes it to the adapter. Every add or remove here has
     * to be followed by notifyDataSetChanged on mImageAdapter.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> uploadUrl = new ArrayList<>();
    /**
     * Rebuilt on each save. It first holds the pictures that are already http URLs, kept
     * unchanged, and is then extended with the URLs the upload returns.
     */
    private List<String> netUrl = new ArrayList<>();
    /**
     * Local file paths from the same split on save; only these are uploaded.
     */
    private List<String> fileUrl = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("备忘录");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // A fresh list, which initData may replace with the memo's own image list.
        mImageList = new ArrayList<>();
        if (memorandumBean == null) {
            memorandumBean = new AddCarInfoEntity.MemorandumBean();
        } else {
            initData();
        }
        initSelectImg();

        // Drops empty or null entries from the loaded images, so the only empty string left is the
        // add cell inserted next. onItemClick treats any empty item as the add cell.
        for (Iterator<String> iter = mImageList.iterator(); iter.hasNext(); ) {
            String s = iter.next();
            if (StringUtils.emptyOrNull(s)) {
                iter.remove();
            }
        }

        // The empty entry at the front acts as the "add picture" cell
        mImageList.add(0, "");
        // Five pictures per row.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);

        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
    }

    private void initData() {
        etMsg.setText(memorandumBean.getDescription());

        if (memorandumBean.getImages() != null) {
            mImageList = memorandumBean.getImages();
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String item = (String) baseQuickAdapter.getItem(position);
        if (TextUtils.isEmpty(item)) {
            // The size includes the add cell. With 19 pictures the size is 20 and the picker still
            // opens; with 20 pictures it is 21 and the limit toast shows instead.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(this, "图片最多可以上传" + MAX_IMG + "张！");
                return;
            }
            mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, which -> {
                switch (which) {
                    case 0:
                        // Passes the number of pictures already in the list, without the add cell:
                        // for 3 pictures the list holds 4 entries and 3 is passed.
                        mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                        break;
                    case 1:
                        mTakeMultimediaManager.takeCamera();
                        break;
                    default:
                        break;
                }
            });
        } else {
            List<String> list = new ArrayList<>();
            for (String s : mImageList) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
    }

    private void OnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // The adapter position is used as the list index, because the adapter shows mImageList
            // itself.
            mImageList.remove(position);
            mPicNum--;
            // Puts the add cell back at the front if it is missing, so the grid always offers a
            // way to add.
            if (!mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    private int mPicNum;

    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        // The media manager reports picked files to the listener registered just below.
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isTakeMultimedia, List<File> fileList, List<Uri> pathDatas, String fileType) {
                // Each returned file path is appended after the existing entries, so new pictures
                // follow the add cell at index 0.
                for (File path : fileList) {
                    mImageList.add(path.getPath());
                    mPicNum++;
                }
                // Refreshing the grid and closing the dialog opened in onActivityResult both run
                // through runOnUiThread.
                runOnUiThread(() -> {
                    for (String path : mImageList) {
                        LogUtils.e("image_info", "" + path);
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int code, List<String> cancelList) {
                // Closes the dialog opened in onActivityResult when picking fails.
                runOnUiThread(() -> dismissRunningDialog());
            }
        });
    }

    private void uploadImg() {
        // Both lists are cleared first, so saving again, for example after a failed upload, does
        // not duplicate entries from the earlier attempt.
        netUrl.clear();
        fileUrl.clear();
        for (String s : mImageList) {
            if (!StringUtils.emptyOrNull(s)) {
                // Pictures already at http URLs are kept as they are; any other non-empty entry is
                // treated as a local file.
                if (StringUtils.isHttpUrl(s)) {
                    netUrl.add(s);
                } else {
                    fileUrl.add(s);
                }
            }
        }
        // With no local files, the memo is returned without a presenter call, with only the
        // network URLs as its images.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            memorandumBean.setImages(netUrl);
            finishData();
        }
    }

    @Override
    public void uploadSuc(List<String> data) {
        // Uploaded URLs are appended after the web URLs, so the saved order is the web pictures
        // first and the uploaded ones after, not the grid order. For a grid of [add, http a, file
        // b, http c] the memo gets [a, c, url of b].
        netUrl.addAll(data);
        memorandumBean.setImages(netUrl);
        finishData();
    }

    @Override
    protected MemoContract.Presenter createPresenter() {
        return new MemoPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_memo;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    private void finishData() {
        // The description is read from the text box at finish time, so the returned memo always
        // carries the latest text, whether or not it has pictures.
        memorandumBean.setDescription(etMsg.getText().toString());
        Intent stationName = new Intent();
        stationName.putExtra("object", memorandumBean);
        setResult(RESULT_OK, stationName);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the media manager; the dialog shown here is closed in its
        // success or failure callback.
        if (resultCode == RESULT_OK) {
            showRunningDialog(false);
            LogUtils.e("request_code", requestCode + "---");
            // Passes the raw result to the media manager, which reports back through the listener
            // set in initSelectImg.
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tvRight})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                uploadAll();
                break;
            default:
                break;
        }
    }

    private void uploadAll() {
        // More than one entry means at least one picture besides the add cell.
        if (mImageList.size() > 1) {
            uploadImg();
        } else {
            // No picture is left; the bean's list may be the display list holding the add cell.
            if (memorandumBean.getImages() != null) {
                memorandumBean.setImages(new ArrayList<>());
            }
            finishData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves the same way as the save button, including any upload. The screen closes only
        // when finishData runs.
        uploadAll();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable e) {
        // After a failed upload only this toast shows; the screen stays open and the user can save
        // again.
        ToastHelper.show(this, "图片上传失败");
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }
}
