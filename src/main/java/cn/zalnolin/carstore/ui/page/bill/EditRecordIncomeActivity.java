/*
 * Edits one income entry: it loads the entry by the passed row's id, fills the form, and lets the
 * user change the type, payee, date, amount, note and pictures. Saving first checks the amount.
 * uploadImg then splits the picture list: local files are uploaded and uploadSuc resumes,
 * otherwise putData runs directly. putData sends billIncomeEntity, the loaded entry with the edits
 * applied. A successful save or delete posts RefreshEvent(4) and closes the screen. mImageList is
 * shared by the adapter, the picker callbacks and the save path, with an empty-string tile at
 * index 0.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.app.AlertDialog;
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
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.RecordPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.RecordPayPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits or deletes one daily income entry (opened from a row of the daily list). The entry is
 * loaded by the id of the passed row, saved with PUT and deleted with DELETE.
 */
public class EditRecordIncomeActivity extends MvpActivity<RecordPayContract.Presenter, RecordPayContract.MvpView> implements RecordPayContract.MvpView {
    /**
     * Cap on pictures. The same value is handed to the multimedia manager as its selection limit.
     */
    public static final int MAX_IMG = 20;
    /**
     * onActivityResult tests these codes before the photo codes, so a photo request code equal to
     * either would be read as a picker result.
     */
    private static int GET_ITEM = 3;
    private static int GET_CUSTOMER = 4;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;

    /**
     * Its id drives the load, the save and the delete, so it must be injected before initView
     * runs.
     */
    @Autowired(name = "object")
    BillReportListEntity.CollectionBean bean;

    /**
     * Starts empty; getIncomeSuc replaces it with the loaded entry, and later edits write into
     * that object.
     */
    private BillIncomeEntity billIncomeEntity = new BillIncomeEntity();
    /**
     * Holds the add tile ("") followed by loaded URLs and picked local paths, in display order.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> netUrl = new ArrayList<>();
    private List<String> fileUrl = new ArrayList<>();
    private List<OfficeTypeData> mFileChooseTypeList;
    private TakeMultimediaManager mTakeMultimediaManager;
    private AddImageAdapter mImageAdapter;
    /**
     * Rises once per picked file and falls once per removal; images loaded from the server are not
     * counted on the way in.
     */
    private int mPicNum;
    private TimePickerView pvTime;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_record_income;
    }

    @Override
    protected RecordPayContract.Presenter createPresenter() {
        return new RecordPayPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("记收入");
        tvRight.setText("删除");
        tvRight.setTextColor(getResources().getColor(R.color.red));
        tvRight.setVisibility(View.VISIBLE);
        // The chosen date goes both to the label and to the entity, in the same yyyy-MM-dd form.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            tvTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
            billIncomeEntity.setCollectionDate(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
        }).build();
        // The empty entry at index 0 is the "add picture" tile.
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        initSelectImg();
        // The form stays blank until getIncomeSuc delivers the entry.
        mvpPresenter.getBillIncome(getToken(), "" + bean.getId());
    }

    @Override
    public void getIncomeSuc(BillIncomeEntity incomeEntity) {
        // From here on the loaded entry is the one saved, so fields the form does not show are
        // sent back unchanged.
        billIncomeEntity = incomeEntity;
        tvIncome.setText(incomeEntity.getIncomeTypeName());
        tvUser.setText(incomeEntity.getPayeeUser());
        tvTime.setText(incomeEntity.getCollectionDate());
        // A null amount leaves the field empty instead of showing "null".
        etIncome.setText(incomeEntity.getIncomeAmount() == null ? "" : StringUtils.subZeroAndDot("" + incomeEntity.getIncomeAmount()));
        etNotice.setText(incomeEntity.getDescription());
        if (incomeEntity.getImages() != null) {
            // Loaded images go after the add tile, so the tile stays at index 0.
            mImageList.addAll(incomeEntity.getImages());
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tvIncome, R.id.tvUser, R.id.tvTime, R.id.tvSave, R.id.tvRight})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvIncome:
                // Opens the item list with type 1; the chosen item comes back under GET_ITEM.
                ARouter.getInstance().build("/app/bill/BillItemActivity").withInt("type", 1).navigation(this, GET_ITEM);
                break;
            case R.id.tvUser:
                Intent intentUser = new Intent(this, BillMemberActivity.class);
                // is_select asks the member list to return a chosen member, which arrives under
                // GET_CUSTOMER.
                intentUser.putExtra("is_select", true);
                startActivityForResult(intentUser, GET_CUSTOMER);
                break;
            case R.id.tvTime:
                pvTime.show();
                break;
            case R.id.tvSave:
                // Empty and unparsable text get the same message. For example, "12a" passes the
                // empty check but fails Float.parseFloat.
                if (StringUtils.emptyOrNull(etIncome.getText().toString())) {
                    ToastHelper.show(this, "请填写收入金额");
                    return;
                }
                try {
                    Float.parseFloat(etIncome.getText().toString());
                } catch (NumberFormatException e) {
                    ToastHelper.show(this, "请填写收入金额");
                    return;
                }
                // Saving goes on asynchronously: either uploadSuc or putData sends the entry.
                uploadImg();
                break;
            case R.id.tvRight:
                new AlertDialog.Builder(this).setMessage("是否删除该记录")
                        .setPositiveButton("确定", (dialogInterface, i) -> mvpPresenter.deleteBillIncome(getToken(), "" + bean.getId()))
                        .setNegativeButton("取消", null)
                        .create().show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A RESULT_OK result is expected to carry its object under
        // "object".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ITEM) {
                BillItemEntity item = (BillItemEntity) data.getSerializableExtra("object");
                tvIncome.setText(item.getName());
                billIncomeEntity.setIncomeTypeId(item.getId());
                billIncomeEntity.setIncomeTypeName(item.getName());
            } else if (requestCode == GET_CUSTOMER) {
                BillMemberEntity.CollectionBean member = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                tvUser.setText(member.getMemberName());
                billIncomeEntity.setPayeeUser(member.getMemberName());
                billIncomeEntity.setPayeeUserId(member.getMemberId());
            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // camera / album results are handled by the multimedia manager
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add tile holds an empty string, so tapping an existing picture does nothing.
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            // The size includes the add tile.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(this, "图片最多可以上传" + MAX_IMG + "张！");
                return;
            }
            // Reached with 19 pictures plus the tile (size 20). With 20 pictures the size is 21,
            // which exceeds MAX_IMG, and the toast shows instead.
            mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, which -> {
                switch (which) {
                    case 0:
                        // Passes the current picture count, which is the list size without the
                        // tile.
                        mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                        break;
                    case 1:
                        mTakeMultimediaManager.takeCamera();
                        break;
                }
            });
        }
    }

    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // position indexes mImageList directly, tile included.
            mImageList.remove(position);
            mPicNum--;
            // Puts the add tile back at index 0 once the picked count falls to MAX_IMG - 1 and no
            // tile is left.
            if (mPicNum == MAX_IMG - 1 && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean success, List<File> photos, List<Uri> photoUris, String info) {
                // Picked files are appended after the current entries. Only the adapter refresh
                // and the dialog dismissal are posted to the UI thread.
                for (File file : photos) {
                    mImageList.add(file.getPath());
                    mPicNum++;
                }
                runOnUiThread(() -> {
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int errType, List<String> failureUris) {

            }
        });
    }

    /**
     * http URLs are kept; local paths are uploaded first and saving goes on in uploadSuc.
     */
    private void uploadImg() {
        // Cleared on every save attempt, so a retry does not send duplicate URLs.
        netUrl.clear();
        fileUrl.clear();
        for (String s : mImageList) {
            // The "" tile matches neither branch and is skipped. For example, ["", a web URL,
            // "/sdcard/x.jpg"] gives netUrl with the URL and fileUrl with the path.
            if (StringUtils.isHttpUrl(s)) {
                netUrl.add(s);
            } else if (!StringUtils.emptyOrNull(s)) {
                fileUrl.add(s);
            }
        }
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            putData();
        }
    }

    @Override
    public void uploadSuc(List<String> urls) {
        // Uploaded URLs are appended after the kept ones, so new pictures follow existing ones in
        // the saved order.
        netUrl.addAll(urls);
        putData();
    }

    private void putData() {
        // The entity holds the netUrl list object itself, not a copy.
        billIncomeEntity.setImages(netUrl);
        billIncomeEntity.setDescription(etNotice.getText().toString());
        // The text was checked as a number before the upload started.
        billIncomeEntity.setIncomeAmount(new Float(etIncome.getText().toString()));
        // On success doSuc runs; on failure doFail shows the message.
        mvpPresenter.editIncome(getToken(), "" + bean.getId(), billIncomeEntity);
    }

    @Override
    public void doSuc() {
        // Type 4 also makes SoldFragment re-read the cached ledger and reload.
        EventBus.getDefault().post(new RefreshEvent(4));
        finish();
    }

    @Override
    public void deleteSuc() {
        EventBus.getDefault().post(new RefreshEvent(4));
        finish();
    }

    @Override
    public void doFail(String msg) {
        ToastHelper.show(this, msg);
    }

    /**
     * Callbacks of the shared contract that no request made by this screen leads to are left
     * empty.
     */
    @Override
    public void getPaySuc(BillPayEntity billPayEntity) {

    }

    @Override
    public void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }
}
