/*
 * Lets the user pick an image from the album so the presenter can check it for a VIN. Tapping the
 * test view opens the album through a TakeMultimediaManager, which is set up in initView with a
 * callback. Every picked file path goes to the presenter's checkImage. Activity results are
 * forwarded to the manager so that callback can fire. The contract's scanSuccess and scanFail
 * callbacks only log what they get.
 */
package cn.zalnolin.carstore.ui.page.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.contract.find.SearchVinContract;
import cn.zalnolin.carstore.ui.presenter.find.SearchVinPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;

import java.io.File;
import java.util.List;

public class SearchVinActivity extends MvpActivity<SearchVinContract.Presenter, SearchVinContract.MvpView>
        implements SearchVinContract.MvpView {

    public static final int RC_OPEN_ALBUM = 1;
    public static final int RC_TAKE_PHOTO = 2;
    /**
     * Created in initView and used by the click handler, onActivityResult and onDestroy, so those
     * paths expect initView to have run first.
     */
    private TakeMultimediaManager mTakeMultimediaManager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initSelectImg();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_find_vin;
    }

    @Override
    protected SearchVinContract.Presenter createPresenter() {
        return new SearchVinPresenter();
    }

    @OnClick(R.id.test)
    void onclick(View view) {
        switch (view.getId()) {
            // The only bound view; its tap opens the album picker instead of the camera.
            case R.id.test:
                mTakeMultimediaManager.takeAlbum();
                break;
            default:
                break;
        }
    }

    // 拍照
    private void initSelectImg() {
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        // Passes 1 as the manager's max limit, so the loop in successful is expected to see a
        // single file.
        mTakeMultimediaManager.setMaxLimit(1);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isCrop, List<File> outputFile, List<Uri> imgUri, String compressPath) {
                // Each output file is checked on its own by path, so a list of two files gives two
                // separate checkImage calls.
                for (File file : outputFile) {
                    mvpPresenter.checkImage(file.getPath());
                }
            }

            // Failures are ignored; no error reaches the user or the presenter.
            @Override
            public void failed(int errorCode, List<String> msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager only if initSelectImg created it.
        if (mTakeMultimediaManager != null) {
            mTakeMultimediaManager.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("result_info" + requestCode + "-" + resultCode);
        // Every result is forwarded whatever its request code, because the manager itself matches
        // the result to the album or camera request and then calls the callback set in
        // initSelectImg.
        mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
    }

    @Override
    public void scanSuccess(String vin) {
        LogUtils.e("scan_suc", vin);
    }

    @Override
    public void scanFail() {
        LogUtils.e("scan_fail", "------");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity obj) {

    }
}
