/*
 * Edits a car owner's details and photos and hands the resulting owner bean back to the caller.
 * initView fills the form and photo grid from the bean passed in, and two option pickers write the
 * chosen title and channel straight into that bean. Photos come from the album or camera through
 * TakeMultimediaManager, whose callback appends local paths to mImageList. On confirm, local paths
 * are uploaded through the presenter first, and uploadSuc then continues into finishData.
 * finishData copies the text fields into the bean and either returns it as the activity result or,
 * when a car id was given, saves it through the presenter and returns it in editSuc.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.Activity;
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
import cn.zalnolin.carstore.ui.contract.store.AddCarOwnerContract;
import cn.zalnolin.carstore.ui.presenter.store.AddCarOwnerPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import java.util.Arrays;
import java.util.List;

public class AddCarOwnerActivity extends MvpActivity<AddCarOwnerContract.Presenter, AddCarOwnerContract.MvpView>
        implements AddCarOwnerContract.MvpView {


    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Cap passed to the picker through setMaxLimit; onItemClick compares it with
     * mImageList.size(), a count that includes the add tile.
     */
    public static final int MAX_IMG = 20;

    private OptionsPickerView pvOptionsSex, pvOptionsChannel;
    private AddImageAdapter mImageAdapter;
    /**
     * Backs the photo grid. An empty string is the add tile; every other entry is either an http
     * URL or a local file path.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> uploadUrl = new ArrayList<>();
    // 图片选中数量
    private int mPicNum;
    private String[] sexList = {"先生", "女士"};

    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.etWechat)
    EditText etWechat;
    @Autowired(name = "object")
    AddCarInfoEntity.OwnerDTOBean ownerDTOBean;

    /**
     * Web URLs from mImageList plus the URLs returned for uploaded files; finishData stores this
     * list as the bean's images.
     */
    private List<String> netUrl = new ArrayList<>();
    /**
     * Local paths waiting for upload, rebuilt from mImageList on each confirm.
     */
    private List<String> fileUrl = new ArrayList<>();

    @Autowired(name = "id")
    String carId;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_owner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("收车信息");
        mImageList = new ArrayList<>();
        // The add tile goes first, so any images already on the bean follow it from index 1
        // onward.
        mImageList.add(0, "");
        // With no bean passed in, a fresh one collects the input; otherwise the bean's values
        // pre-fill the form.
        if (ownerDTOBean == null) {
            ownerDTOBean = new AddCarInfoEntity.OwnerDTOBean();
        } else {
            // The title field shows the bean's nickName, which the sex picker sets together with
            // sex.
            setContent(tvSex, ownerDTOBean.getNickName());
            setContent(etMobile, ownerDTOBean.getPhone());
            setContent(etDetail, ownerDTOBean.getDescription());
            setContent(etWechat, ownerDTOBean.getWxCode());
            setContent(tvChannel, ownerDTOBean.getChannelId());
            setContent(etName, ownerDTOBean.getName());
            if (ownerDTOBean.getImages() != null) {
                mImageList.addAll(ownerDTOBean.getImages());
            }
        }
        pvOptionsSex = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSex.setText(options1 == 0 ? "先生" : "女士");
                // Sex is stored 1-based: picking the first title stores 1 and picking the second
                // stores 2.
                ownerDTOBean.setSex(options1 + 1);
                ownerDTOBean.setNickName(options1 == 0 ? "先生" : "女士");
            }
        }).build();
        pvOptionsSex.setPicker(Arrays.asList(sexList));
        // Channel names come from the car_channel string array, and the chosen name itself, not
        // its index, is stored as channelId.
        List<String> channel = Arrays.asList(getResources().getStringArray(R.array.car_channel));
        pvOptionsChannel = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvChannel.setText(channel.get(options1));
                ownerDTOBean.setChannelId(channel.get(options1));
            }
        }).build();
        pvOptionsChannel.setPicker(channel);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        // Runs after the adapter exists because the picker callback set up there refreshes
        // mImageAdapter.
        initSelectImg();
    }


    @OnClick({R.id.tvSex, R.id.tvConfirm, R.id.llChannel})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvSex:
                pvOptionsSex.show();
                break;
            case R.id.llChannel:
                pvOptionsChannel.show();
                break;
            case R.id.tvConfirm:
                // A size above 1 means at least one entry besides the add tile, so there may be
                // files to upload. The dialog is shown first, and uploadSuc or doFail dismiss it.
                if (mImageList.size() > 1) {
                    showRunningDialog(false);
                    uploadImg();
                } else {
                    finishData();
                }
                break;

        }
    }

    private void uploadImg() {
        netUrl.clear();
        fileUrl.clear();
        // Splits entries by isHttpUrl: web URLs are kept as they are, anything else is treated as
        // a local file to upload, and the empty add tile is skipped.
        for (String url : mImageList) {
            if (StringUtils.emptyOrNull(url)) {
                continue;
            }
            if (StringUtils.isHttpUrl(url)) {
                netUrl.add(url);
            } else {
                fileUrl.add(url);
            }
        }
        // With only web URLs there is nothing to upload, so the form is finished at once.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            finishData();
        }
    }

    private void finishData() {
        // The images are set on the bean regardless of the name check below.
        ownerDTOBean.setImages(netUrl);
        // The text fields are copied and a result is set only when a name was entered. With an
        // empty name the activity still finishes or saves, but no result is set here.
        if(!StringUtils.emptyOrNull(etName.getText().toString())){
            ownerDTOBean.setDescription(etDetail.getText().toString());
            ownerDTOBean.setName(etName.getText().toString());
            ownerDTOBean.setPhone(etMobile.getText().toString());
            ownerDTOBean.setWxCode(etWechat.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("object", ownerDTOBean);
            setResult(RESULT_OK, intent);
        }
        // Without a car id the bean only goes back to the caller. With one, it is saved through
        // the presenter first, and editSuc returns it once the save succeeds.
        if (StringUtils.emptyOrNull(carId)) {
            finish();
        } else {
            mvpPresenter.editCarOwner(getToken(), carId, ownerDTOBean);
        }
    }

    //#################################### 选择照片类、方法 #######################################//
    // 选择类集合
    private List<OfficeTypeData> mFileChooseTypeList;
    private TakeMultimediaManager mTakeMultimediaManager;

    /**
     * The order of the two choices fixes their index: onItemClick treats 0 as album and 1 as
     * camera.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));

        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        // Reached after onActivityResult hands a picker result to the manager; both branches close
        // the dialog that onActivityResult opened.
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean b, List<File> list, List<Uri> list1, String s) {
                for (File file : list) {
                    mImageList.add(file.getPath());
                    // mPicNum counts the photos added here so OnItemChildClick can decide when to
                    // restore the add tile.
                    mPicNum++;
                }
                // The adapter and dialog are updated through runOnUiThread, so this callback may
                // arrive on any thread.
                runOnUiThread(() -> {
                    for (String url : mImageList) {
                        LogUtils.e("image_info", "" + url);
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int i, List<String> list) {
                runOnUiThread(() -> dismissRunningDialog());
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty item is the add tile and opens the album or camera chooser; tapping a photo
        // only collects the non-empty entries.
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {// 添加图片
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(this, "图片最多可以上传9张！");
            } else {
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, type -> {
                    if (type == 0) {
                        // Passes the number of entries besides the add tile, for example 2 when
                        // the list holds the tile and two photos.
                        mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                    } else if (type == 1) {
                        mTakeMultimediaManager.takeCamera();
                    }
                });
            }
        } else {
            List<String> urlList = new ArrayList<>();
            for (String data : mImageList) {
                if (TextUtils.isEmpty(data)) {
                    continue;
                }
                urlList.add(data);
            }
        }
    }


    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            mImageList.remove(position);
            mPicNum--;
            // When the count falls to MAX_IMG - 1 (19), an empty add tile is put back at the
            // front if none is there.
            if (mPicNum == MAX_IMG - 1 && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored. For RESULT_OK the dialog is shown here and closed again by
        // the manager's successful or failed callback.
        if (resultCode == Activity.RESULT_OK) {
            showRunningDialog();
            LogUtils.e("request_code", requestCode + "---");
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }

    @Override
    protected AddCarOwnerContract.Presenter createPresenter() {
        return new AddCarOwnerPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }

    /**
     * Shared failure path for upload and save: closes the dialog and keeps the screen open so
     * confirm can be tapped again.
     */
    @Override
    public void doFail(Throwable e) {
        dismissRunningDialog();
        ToastHelper.show(this, "保存失败，请重试");
    }

    /**
     * Returns the bean as saved, and sets the result even when finishData skipped it because the
     * name was empty.
     */
    @Override
    public void editSuc() {
        Intent intent = new Intent();
        intent.putExtra("object", ownerDTOBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends the returned URLs to the web URLs gathered in uploadImg, so the bean ends up holding
     * the old and new images together.
     */
    @Override
    public void uploadSuc(List<String> data) {
        netUrl.addAll(data);
        dismissRunningDialog();
        finishData();
    }
}
