/*
 * Shows the signed-in user's profile (title, avatar, name, phone) and lets the user change the
 * name or avatar, or log out. Profile data comes back through getUserInfoSuc, which caches it as
 * JSON and fills the views. An avatar change goes from the llHead tap, to the album or camera
 * choice, to onActivityResult, to the TakeMultimediaManager success callback, which previews and
 * uploads each file. The upload's URL then reaches uploadImgSuc and setUserInfo, and the resulting
 * setSuc fetches the profile again. initSelectImg must run before any avatar tap or activity
 * result, because it creates mTakeMultimediaManager and the choice list.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.contract.user.UserContract;
import cn.zalnolin.carstore.ui.presenter.user.UserPresenter;

import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.entity.event.LogoutEvent;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.widget.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserActivity extends MvpActivity<UserContract.Presenter,UserContract.MvpView> implements UserContract.MvpView {


    @Override
    protected UserContract.Presenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * Runs after a name or avatar update succeeds, and fetches the profile again so the views and
     * the cached JSON show the new values.
     */
    @Override
    public void setSuc() {
        mvpPresenter.getUserInfo(getToken());
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    /**
     * initSelectImg is called here so the picker state exists before the user can tap the avatar
     * row.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人中心");
        mvpPresenter.getUserInfo(getToken());
        initSelectImg();

    }

    /**
     * Saves the whole entity as JSON under "user_info" in preferences on every fetch, replacing
     * the previous value; a missing avatar URL falls back to the default head icon.
     */
    @Override
    public void getUserInfoSuc(UserEntity userInfo) {

        PreferencesHelper.getInstance().setString(this, "user_info", new Gson().toJson(userInfo));
        tvName.setText(userInfo.getName());
        tvMobile.setText(userInfo.getPhone());
        ImageHelper.load(ivHead, userInfo.getHeadImgUrl(), R.mipmap.icon_head_default);
    }

    /**
     * Only headImgUrl is set on a fresh entity, so this update carries no name or phone.
     */
    @Override
    public void uploadImgSuc(String headUrl) {
        UserEntity userParam=new UserEntity();
        userParam.setHeadImgUrl(headUrl);
        mvpPresenter.setUserInfo(getToken(),userParam);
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
    protected boolean isHideStateBar() {
        return true;
    }

    @OnClick({R.id.llName,R.id.llHead,R.id.llLogout})
    void onclick(View view){
        switch (view.getId()){
            case R.id.llHead:
                // The index matches the order of mFileChooseTypeList built in initSelectImg: 0
                // opens the album and 1 opens the camera; any other index does nothing.
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, new TakeMultimediaManager.FileChooseListener() {
                    @Override
                    public void fileChoose(int index) {
                        switch (index) {
                            case 0:
                                mTakeMultimediaManager.takeAlbum(0);
                                break;
                            case 1:
                                mTakeMultimediaManager.takeCamera();
                                break;
                        }
                    }
                });
                break;
            case R.id.llName:

                // A new EditText and builder are made on each tap, so the dialog always opens
                // empty.
                final EditText editText = new EditText(this);
                builder = new AlertDialog.Builder(this).setTitle("请输入名称").setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UserEntity userParam=new UserEntity();
                        // Empty or null input sends no request, and the dialog simply closes.
                        if(!StringUtils.emptyOrNull(editText.getText().toString())){
                            userParam.setName(editText.getText().toString());
                            mvpPresenter.setUserInfo(getToken(),userParam);
                        }
                    }
                });
                builder.create().show();
                break;
            case R.id.llLogout:
                // Logout handling is left to EventBus subscribers of LogoutEvent; this screen only
                // posts the event and closes itself.
                EventBus.getDefault().post(new LogoutEvent());
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_user;
    }
    /**
     * Null until initSelectImg runs; shared by the click handler, onActivityResult and the picker
     * callback.
     */
    private TakeMultimediaManager mTakeMultimediaManager;
    private List<OfficeTypeData> mFileChooseTypeList;
    private AlertDialog.Builder builder;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and camera request codes of TakeMultimediaManager
        if (resultCode == RESULT_OK
                && (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM
                || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA)) {

            // Cancelled picks and unrelated request codes are not forwarded, so the picker
            // callback fires only for a successful album or camera result.
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }

    /**
     * The order of the list sets the selector indexes used in onclick, and setMaxLimit(1) limits
     * each pick to one picture.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));

        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(1);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {


            @Override
            public void successful(boolean isPicture, List<File> pictureList, List<Uri> pictureUris, String msg) {


                // The preview is posted with runOnUiThread because the callback is not assumed to
                // run on the main thread.
                for (final File file : pictureList) {
                    UserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("image_info", file.getAbsolutePath());
                           ImageHelper.load(ivHead, file);
                        }
                    });
                    // Each file starts its own upload, and each upload that succeeds leads to
                    // uploadImgSuc and a profile update.
                    mvpPresenter.uploadImg(getToken(), file.getPath());
                }
            }

            // Failures are ignored: no message is shown and the old avatar stays.
            @Override
            public void failed(int errorCode, List<String> failedPath) {

            }
        });
    }
}
