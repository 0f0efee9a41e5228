/*
 * Lets the user write a rich-text entry with a title and send it through the presenter. Tapping
 * tvAdd asks for both storage permissions. Once they are granted, a system image picker opens and
 * the chosen file's path goes to the presenter for upload. uploadSuc then inserts the returned URL
 * into the editor. Tapping tvRight builds the SoftEntity from the editor HTML and the title. doSuc
 * posts a refresh event and closes the page. carId and type come from the Intent extras through
 * the ARouter injector.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SoftEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreSoftContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreSoftPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.Uri2PathUtil;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;

public class StoreSoftActivity extends MvpActivity<StoreSoftContract.Presenter, StoreSoftContract.MvpView> implements StoreSoftContract.MvpView {


    @BindView(R.id.mEditor)
    RichEditor mEditor;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etTitle)
    EditText etTitle;

    /**
     * Request code for the image picker; onActivityResult only acts on results that carry it.
     */
    private static final int REQUEST_PICK_IMAGE = 4;
    /**
     * Filled from the Intent extras "id" and "type". A type of "car" turns the submitted entity
     * into a car entry linked to this car id.
     */
    String carId;
    String type;

    /**
     * Path of the last picked image. It is kept so uploadSuc can put it into the inserted image
     * tag once the upload returns.
     */
    private String realPathFromUri;

    /**
     * One entity per page, refilled on each submit rather than created anew, so fields set by an
     * earlier submit remain on it.
     */
    private SoftEntity entity = new SoftEntity();

    @Override
    public void doSuc() {
        // Posts RefreshEvent(3) on the default EventBus before finishing, so any subscriber learns
        // that a submit succeeded.
        EventBus.getDefault().post(new RefreshEvent(3));
        finish();
    }

    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] as the write grant and
     * grantResults[1] as the read grant.
     */
    String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @OnClick({R.id.tvAdd, R.id.tvRight})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                LogUtils.e("show_info", mEditor.getHtml());
                entity.setDescription(mEditor.getHtml());
                // Text type 1 is the default. A "car" page switches it to 2 and attaches carId;
                // for example, type "car" with id "12" gives textType 2 and lcarId "12".
                entity.setTextType(1);
                if ("car".equals(type)) {
                    entity.setLcarId(carId);
                    entity.setTextType(2);
                }
                entity.setTitle(etTitle.getText().toString());
                mvpPresenter.sendSoft(getToken(), entity);
                break;
            case R.id.tvAdd:
                // Request code 100 is matched in onRequestPermissionsResult, and the picker opens
                // only from there.
                ActivityCompat.requestPermissions(StoreSoftActivity.this, mPermissionList, 100);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Both grants must be present and granted. A cancelled request gives an empty array,
            // so both flags are false and the toast shows.
            boolean writeExternal = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternal = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && writeExternal && readExternal) {
                //允许权限
                getImage();
            } else {
                //拒绝权限
                Toast.makeText(this, "请设置必要权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getImage() {
        // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back to
        // ACTION_GET_CONTENT. Both paths filter to image MIME types.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_soft;
    }

    @Override
    protected StoreSoftContract.Presenter createPresenter() {
        return new StoreSoftPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleRight(tvRight, "提交");
        mEditor.setPlaceholder("请输入文本");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void uploadSuc(String url) {
        LogUtils.e("load_suc", "---");
        // The alt text carries a closing quote and a style attribute. When the editor writes it
        // into the quoted alt attribute, the image gets max-width:100% and stays within the editor
        // width.
        mEditor.insertImage(url, realPathFromUri + "\" style=\"max-width:100%");
    }

    @Override
    public void refreshTokenSuc(TokenEntity token) {

    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                // The content URI is turned into a file path, which is both uploaded and stored
                // for uploadSuc.
                realPathFromUri = Uri2PathUtil.getRealPathFromUri(this, data.getData());
                LogUtils.e("data_info", data.getData().toString() + "=--" + realPathFromUri);
                mvpPresenter.uploadImage(getToken(), realPathFromUri);
            } else {
                // A RESULT_OK with no Intent data gets a toast asking the user to pick again.
                Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
