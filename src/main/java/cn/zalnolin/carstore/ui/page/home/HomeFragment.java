/*
 * Shows a screen whose button opens the album picker and, at the same time, a popup inflated from
 * a car-parameter layout. Picker results come back through onActivityResult into
 * TakeMultimediaManager. Its success and failure callbacks are empty, so picked images are not
 * used here.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseFragment;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.DisplayUtil;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PopUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.widget.CircleImageView;

import java.io.File;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.cvHead)
    CircleImageView cvHead;




    /**
     * Request code passed to takeAlbum, so the album result arrives in onActivityResult with this
     * code.
     */
    public static final int RC_OPEN_ALBUM = 1;// 打开相册
    public static final int RC_TAKE_PHOTO = 2;// 拍照
    private TakeMultimediaManager mTakeMultimediaManager;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView(View view) {
        initSelectImg();
        // Inflated once with no parent and reused by each takePhoto call.
        mPopView = getLayoutInflater().inflate(R.layout.layout_item_car_param, null);
    }

    private PopupWindow mPopWindow;
    private View mPopView;

    @OnClick(R.id.button_second)
    public void takePhoto(View view) {
        // The album opens first, then the popup is shown.
        mTakeMultimediaManager.takeAlbum(RC_OPEN_ALBUM);

        // Width is 100 dp converted to pixels.
        mPopWindow = PopUtils.showPopwindow(mPopView, 5, getActivity(), DisplayUtil.dip2px(mContext,100),     // dp转换pix
                DisplayUtil.dip2px(mContext,DisplayUtil.getScreenHeigh(getContext())), 0, 0);

    }


    /*****************************************************************************
     * 使用状态回调
     *****************************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("result_info",resultCode+"----");
        if (resultCode == Activity.RESULT_OK) {
            // The running dialog appears only for OK results, before the manager processes them.
            showRunningDialog();
            mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
        }
    }


    private void initSelectImg() {
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        // Up to nine images per pick.
        mTakeMultimediaManager.setMaxLimit(9);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isOriginal, List<File> compressFiles, List<Uri> pictureData, String path) {

            }

            @Override
            public void failed(int failedCode, List<String> denoedPermissions) {

            }
        });
    }
}
