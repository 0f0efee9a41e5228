/*
 * Screen for viewing and editing the user's current shop. initView asks the presenter for the
 * current shop, and getStoreSuc stores the result in currentEntity and fills the views through
 * setCurrentInfo. Each user edit (text fields, switches, logo, address) goes to the presenter as
 * an EditShopEntity plus a mode string. Switching shop, transferring the admin role, and deleting
 * or quitting go through routed screens or dialogs. The presenter's success callbacks reload the
 * shop or close the screen. Most handlers dereference currentEntity, so they rely on the first
 * getStoreSuc having run.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.EditShopEntity;
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreManagerContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreManagerPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.CommonUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.widget.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * MVP view paired with StoreManagerPresenter, which is created in createPresenter; the presenter
 * reports back through the *Suc callbacks at the end of the class.
 */
public class StoreManagerActivity extends MvpActivity<StoreManagerContract.Presenter, StoreManagerContract.MvpView> implements StoreManagerContract.MvpView {
    @BindView(R.id.ivWx)
    ImageView ivWx;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.switchShop)
    Switch switchShop;
    @BindView(R.id.switchTeam)
    Switch switchTeam;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvContract)
    TextView tvContract;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvCurrentName)
    TextView tvCurrentName;
    @BindView(R.id.tvMember)
    TextView tvMember;
    /**
     * Last shop returned by the presenter; stays null until getStoreSuc runs, and nearly every
     * click, dialog and result handler reads its id or admin flag.
     */
    private StoreCurrentEntity currentEntity;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    /**
     * Created in initSelectImg during initView; it handles both the album/camera picker and its
     * activity results.
     */
    private TakeMultimediaManager mTakeMultimediaManager;
    /**
     * Picker options, in order album then camera; onclick relies on positions 0 and 1 matching
     * this order.
     */
    private List<OfficeTypeData> mFileChooseTypeList;
    /**
     * Passed to setMaxLimit so the picker returns at most one image for the logo.
     */
    public static final int MAX_IMG = 1;
    private static final int GET_NOTICE = 7;
    private AlertDialog.Builder builder;
    private AlertDialog.Builder deleteBuilder;
    private AlertDialog.Builder turnBuilder;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    /**
     * 微店选择
     */
    private static final int GET_STORE = 3;
    /**
     * Used as the request code for both the tvTurn and tvPermission screens, so a result from
     * either one opens the admin-transfer confirmation in onActivityResult.
     */
    private static final int GET_USER = 5;
    private static final int GET_ADDRESS = 4;
    private static final int GET_PERMISSION = 6;
    private static final int GET_TURN = 8;
    /**
     * Read in getStoreSuc to decide whether to open the member list automatically once data has
     * loaded.
     */
    String openPath;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_manager;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected StoreManagerContract.Presenter createPresenter() {
        return new StoreManagerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("微店管理");
        mvpPresenter.getStoreCurrent(getToken());
        initSelectImg();
        // setCurrentInfo calls setChecked on reload, which also fires this listener; the isPressed
        // check lets only real taps send editShop, so a reload does not echo the value back to the
        // server.
        switchTeam.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            EditShopEntity entity = new EditShopEntity();
            entity.setBtnAgent(switchTeam.isChecked());
            // Only the agent flag is set on the entity, and the "btnagent" mode tells the
            // presenter which field is being changed.
            mvpPresenter.editShop(getToken(), currentEntity.getId(), "btnagent", entity);
        });
        switchShop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            EditShopEntity entity = new EditShopEntity();
            entity.setBtnShop(switchShop.isChecked());
            mvpPresenter.editShop(getToken(), currentEntity.getId(), "btnshop", entity);
        });
    }

    /**
     * Called after a shop switch; reloading refreshes currentEntity and every view for the newly
     * selected shop.
     */
    @Override
    public void switchSuc() {
        mvpPresenter.getStoreCurrent(getToken());
    }

    /**
     * Routed screens opened with a request code return to onActivityResult, where the code picks
     * the handler; tvMember and tvNotice open without a code and return nothing.
     */
    @OnClick({R.id.tvCurrent, R.id.ivHead, R.id.tvPermission, R.id.tvDelete, R.id.tvMember, R.id.tvContract, R.id.tvTurn, R.id.tvCurrentName, R.id.tvAddress, R.id.tvNotice, R.id.tvWx, R.id.tvMobile})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvCurrent:
                ARouter.getInstance().build("/app/store/StoreListActivity")
                        .navigation(this, GET_STORE);
                break;
            case R.id.tvTurn:
                ARouter.getInstance().build("/app/bill/BillMemberActivity")
                        .navigation(this, GET_USER);
                break;
            case R.id.tvPermission:
                ARouter.getInstance().build("/app/store/StoreMemberPermissionActivity")
                        .navigation(this, GET_USER);
                break;
            case R.id.tvDelete:
                // Admins are asked whether to delete the shop and non-admins whether to quit it;
                // the positive button re-checks the admin flag to choose between deleteShop and
                // quitShop.
                deleteBuilder = new AlertDialog.Builder(this)
                        .setMessage(currentEntity.getAdmin() ? "是否删除该微店" : "是否退出该微店")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != currentEntity && currentEntity.getAdmin()) {
                                    mvpPresenter.deleteShop(getToken(), currentEntity.getId());
                                } else {
                                    mvpPresenter.quitShop(getToken());
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                deleteBuilder.create().show();
                break;
            case R.id.ivHead:
                // The selector reports the tapped position: 0 opens the album and 1 the camera,
                // matching the order of mFileChooseTypeList.
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, position -> {
                    switch (position) {
                        case 0:
                            //相册
                            mTakeMultimediaManager.takeAlbum(0);
                            break;
                        case 1:
                            //拍照
                            mTakeMultimediaManager.takeCamera();
                            break;
                    }
                });
                break;
            case R.id.tvContract:
                // The numbers 1 to 4 select name, contact, phone or WeChat; showInput uses the
                // same codes both to build the dialog and to pick the field and mode it sends.
                showInput(2);
                break;
            case R.id.tvWx:
                showInput(4);
                break;
            case R.id.tvMobile:
                showInput(3);
                break;
            case R.id.tvCurrentName:
                showInput(1);
                break;
            case R.id.tvAddress:
                ARouter.getInstance().build("/app/store/AddressManagerActivity").navigation(this, GET_ADDRESS);
                break;
            case R.id.tvMember:
                // Only admins reach the member list; for non-admins a tap does nothing, and
                // setCurrentInfo shows them the admin's name instead.
                if (currentEntity.getAdmin()) {
                    ARouter.getInstance().build("/app/store/StoreMemberListActivity")
                            .withSerializable("object", currentEntity)
                            .navigation();
                }
                break;
            case R.id.tvNotice:
                ARouter.getInstance().build("/app/store/ShopNoticeActivity")
                        .withString("type", "shop")
                        .navigation();
                break;
        }
    }

    /**
     * Builds a one-field edit dialog. type sets the title and hint, and only type 1 pre-fills the
     * current value. On confirm, the same type decides which EditShopEntity setter, label and mode
     * are used.
     */
    private void showInput(int type) {
        EditText editText = new EditText(this);
        String title = "编辑";
        String hint = "请输入";
        switch (type) {
            case 1:
                title = "编辑";
                editText.setText(currentEntity.getName());
                hint = "请输入微店名称";
                break;
            case 2:
                title = "微店对外联系人";
                hint = "请输入联系人名称";
                break;
            case 3:
                // Phone input uses a number keyboard; the text itself is not checked before being
                // sent.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                title = "微店对外联系号码";
                hint = "请输入联系号码";
                break;
            case 4:
                title = "微店对外微信";
                hint = "请输入微信";
                break;
        }
        editText.setHint(hint);
        String finalTitle = title;
        builder = new AlertDialog.Builder(this)
                .setTitle(finalTitle)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditShopEntity entity = new EditShopEntity();
                        String edit = editText.getText().toString();
                        String mode = "";
                        switch (type) {
                            case 1:
                                entity.setName(edit);
                                // The label is updated right away rather than after the server
                                // replies, and no reload follows, so a failed edit still leaves
                                // the new text on screen.
                                tvCurrentName.setText(edit);
                                mode = "name";
                                break;
                            case 2:
                                entity.setShowName(edit);
                                tvContract.setText(edit);
                                mode = "showname";
                                break;
                            case 3:
                                entity.setShowPhone(edit);
                                tvMobile.setText(edit);
                                mode = "showphone";
                                break;
                            case 4:
                                entity.setShowWx(edit);
                                tvWx.setText(edit);
                                mode = "showwx";
                                break;
                        }
                        mvpPresenter.editShop(getToken(), currentEntity.getId(), mode, entity);
                    }
                });
        builder.create().show();
    }

    /**
     * Copies the shop into the views; e.g. memberNum 5 shows "5人". currentEntity is read for the
     * delete label, so the caller must assign the field first, as getStoreSuc does.
     */
    private void setCurrentInfo(StoreCurrentEntity entity) {
        tvCurrent.setText(entity.getName());
        tvCurrentName.setText(entity.getName());
        tvContract.setText(entity.getShowName());
        tvWx.setText(entity.getShowWx());
        switchShop.setChecked(entity.getBtnShop());
        switchTeam.setChecked(entity.getBtnAgent());
        ImageHelper.load(ivHead, entity.getShopLogo());
        tvMember.setText(entity.getMemberNum() + "人");
        // A WeChat value that is an http URL is treated as an image, such as a QR code: it is
        // loaded into ivWx and the text is hidden. Otherwise the text is shown and the image
        // hidden; a null value leaves both views as they were.
        if (entity.getShowWx() != null) {
            if (CommonUtils.isHttpUrl(entity.getShowWx())) {
                ivWx.setVisibility(View.VISIBLE);
                tvWx.setVisibility(View.GONE);
                ImageHelper.load(ivWx, entity.getShowWx());
            } else {
                ivWx.setVisibility(View.GONE);
                tvWx.setVisibility(View.VISIBLE);
            }
        }
        // The address is optional, and both levels are checked so a shop without an address keeps
        // the previous label.
        if (entity.getAddress() != null && entity.getAddress().getAddress() != null) {
            tvAddress.setText(entity.getAddress().getAddress());
        }
        setContent(tvMobile, entity.getShowPhone());
        // Non-admins lose the ll2, ll4 and ll5 sections, and a member fetch is started so
        // getListSuc can replace the count in tvMember with the admin's name.
        if (!entity.getAdmin()) {
            tvDelete.setText("退出[" + currentEntity.getName() + "]");
            ll2.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            tvTitleName.setText("微店成员" + entity.getMemberNum() + "人");
            mvpPresenter.getStoreMember(getToken());
        } else {
            tvDelete.setText("删除[" + currentEntity.getName() + "]");
            ll2.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            ll5.setVisibility(View.VISIBLE);
            tvTitleName.setText("微店成员管理");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BillMemberEntity.CollectionBean entity;
        // Cancelled or failed results are ignored; each branch below also assumes data carries its
        // "object" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_ADDRESS) {
                // The picked address updates the label right away; only its id is sent, through
                // editAddress rather than editShop.
                StoreAddressEntity entity1 = (StoreAddressEntity) data.getSerializableExtra("object");
                EditShopEntity entity2 = new EditShopEntity();
                entity2.setAddressId(entity1.getId());
                tvAddress.setText(entity1.getAddress());
                mvpPresenter.editAddress(getToken(), currentEntity.getId(), entity2);
            }

            // Camera and album results go to mTakeMultimediaManager, which passes picked or
            // captured files to the callback set in initSelectImg.
            if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // Album and camera results are passed to mTakeMultimediaManager, which hands the
                // chosen files to the callback set in initSelectImg.
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
            if (requestCode == GET_USER) {
                entity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                // The confirmation names the chosen member; on confirm, a StoreCurrentEntity
                // carrying only the new admin id and the shop id is sent, and turnSuc reloads the
                // shop.
                turnBuilder = new AlertDialog.Builder(this)
                        .setMessage("您确定转让店长给" + entity.getMemberName() + "成员吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StoreCurrentEntity adminEntity = new StoreCurrentEntity();
                                adminEntity.setAdminId(entity.getMemberId());
                                adminEntity.setId(currentEntity.getId());
                                mvpPresenter.turnAdmin(getToken(), adminEntity);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                turnBuilder.create().show();
            }
            // The chosen shop's id travels in an AddressBean as shopId, which is the type
            // switchStore accepts; switchSuc then reloads.
            if (requestCode == GET_STORE) {
                StoreListEntity.CollectionBean entity1 = (StoreListEntity.CollectionBean) data.getSerializableExtra("object");
                StoreCurrentEntity.AddressBean entity2 = new StoreCurrentEntity.AddressBean();
                entity2.setShopId(entity1.getId());
                mvpPresenter.switchStore(getToken(), entity2);
            }
        }
    }

    /**
     * Shows the first member flagged as admin; if none is flagged, tvMember keeps the "N人" count
     * set in setCurrentInfo.
     */
    @Override
    public void getListSuc(List<StoreMemberEntity.CollectionBean> list) {
        for (StoreMemberEntity.CollectionBean bean : list) {
            if (bean.getAdmin()) {
                tvMember.setText("管理员:" + bean.getMemberName());
                break;
            }
        }
    }

    /**
     * The field is assigned before setCurrentInfo because that method and every later handler read
     * currentEntity rather than the parameter.
     */
    @Override
    public void getStoreSuc(StoreCurrentEntity currentEntity) {
        this.currentEntity = currentEntity;
        setCurrentInfo(currentEntity);
        // The member click is triggered here instead of in initView because its handler needs the
        // loaded currentEntity and the admin flag.
        if(null!=openPath&&"goVali".endsWith(openPath)){
            findViewById(R.id.tvMember).callOnClick();
        }
    }

    /**
     * Sets up the logo picker. Each returned file is previewed in ivHead and uploaded;
     * uploadImgSuc then saves the returned URL as the shop logo. Failures are left unhandled.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isPhoto, List<File> list, List<Uri> uriList, String photoPath) {
                for (File file : list) {
                    // The preview is posted to the UI thread so the view is touched there no
                    // matter which thread runs the callback; the upload call is made directly.
                    StoreManagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageHelper.load(ivHead, file);
                        }
                    });
                    mvpPresenter.uploadImg(getToken(), file.getPath());
                }
            }

            @Override
            public void failed(int errorCode, List<String> allPath) {

            }
        });
    }

    /**
     * Second step of a logo change: after the upload returns a URL, it is stored with the
     * "shoplogo" mode.
     */
    @Override
    public void uploadImgSuc(String url) {
        EditShopEntity entity = new EditShopEntity();
        entity.setShopLogo(url);
        mvpPresenter.editShop(getToken(), currentEntity.getId(), "shoplogo", entity);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void doSuc() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    /**
     * Closes the screen once the presenter reports success, since the user no longer has this shop
     * to manage.
     */
    @Override
    public void deleteSuc() {
        finish();
    }

    /**
     * Reloading after a transfer refreshes the admin flag, so setCurrentInfo hides the admin-only
     * sections and relabels the delete button as quit.
     */
    @Override
    public void turnSuc() {
        mvpPresenter.getStoreCurrent(getToken());
    }
}
