/*
 * Screen for viewing and editing one saved bill entry, titled as income or expense from the bean's
 * item type. Loading runs initView → getApprovalUserSuc → getPaySuc: the approvers for the stored
 * bill are fetched first and the entry second, so the entry's chosen approvers can be ticked in
 * the list and the form locked by check status. Saving validates the amount, uploads local
 * pictures through uploadImg, and then putData sends the edit; doSuc posts a refresh and closes.
 * mImageList is shared by the picker callback, the adapter and the save path, and billPayEntity
 * collects the item, member and date picks.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.bill.BillApprovalAdapter;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.RecordPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.RecordPayPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 记支出
 */
public class EditRecordPayActivity extends MvpActivity<RecordPayContract.Presenter, RecordPayContract.MvpView> implements RecordPayContract.MvpView {
    /**
     * Drives the placeholder re-insert on removal. The multimedia picker and the add-tile check in
     * onItemClick use their own limit of 9.
     */
    public static final int MAX_IMG = 20;
    /**
     * Request codes for the item and member pickers, matched in onActivityResult.
     */
    private static int GET_ITEM = 3;
    private static int GET_CUSTOMER = 4;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etPay)
    EditText etPay;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvUser)
    RecyclerView rvUser;
    @BindView(R.id.et_notice)
    EditText etMsg;
    @BindView(R.id.switchPay)
    Switch switchPay;
    @BindView(R.id.etCheck)
    EditText etCheck;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llCheckButton)
    LinearLayout llCheckButton;
    /**
     * Filled from the "object" extra by the ARouter injector; initView reads its item type, so it
     * must be set before the view is built.
     */
    @Autowired(name = "object")
    BillReportListEntity.CollectionBean bean;
    /**
     * Filled from the "id" extra; getApprovalUserSuc falls back to it when loading the entry.
     */
    @Autowired(name = "id")
    String payId;
    /**
     * Choices shown by the selector: index 0 is the album and index 1 the camera, matching the
     * cases in onItemClick.
     */
    private List<OfficeTypeData> mFileChooseTypeList;
    private AddImageAdapter mImageAdapter;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    private TakeMultimediaManager mTakeMultimediaManager;
    /**
     * Counts local picture files in mImageList: each picked file adds one, and removing a non-URL
     * entry subtracts one; server images added in getPaySuc are never counted.
     */
    private int mPicNum;
    private TimePickerView pvTime;
    /**
     * Approvers shown in rvUser; getPaySuc sets their select flags and putData reads them.
     */
    private List<ApprovalUser.ApprovasBean> beans = new ArrayList<>();
    /**
     * Index 0 holds an empty placeholder that shows the add tile; the other entries are local file
     * paths or http URLs.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> uploadUrl = new ArrayList<>();
    /**
     * Collects the item, member and date picks; getPaySuc replaces it with the loaded entry, so
     * picks made afterwards edit that object, and it is what putData sends.
     */
    private BillPayEntity billPayEntity = new BillPayEntity();
    /**
     * Rebuilt on each save by uploadImg: netUrl gets the remote URLs and, after an upload, the new
     * ones too; fileUrl gets the local paths to upload.
     */
    private List<String> netUrl = new ArrayList<>();
    private List<String> fileUrl = new ArrayList<>();
    private AlertDialog.Builder builder;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_record_pay;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Item type 1 gives the income title; any other value gives the expense title.
        tvTitle.setText(bean.getItemType() == 1 ? "记收入" : "记支出");
        tvRight.setText("删除");
        tvRight.setTextColor(getResources().getColor(R.color.red));
        // The parent bill is read from JSON stored under "bill_object"; its id scopes the approver
        // request, and the reply in getApprovalUserSuc starts the entry load.
        String billJson = PreferencesHelper.getInstance().getString(EditRecordPayActivity.this, "bill_object");
        BillEntity.CollectionBean item = new Gson().fromJson(billJson, BillEntity.CollectionBean.class);
        mvpPresenter.getApprovalUser(getToken(), item.getId());
        // A picked date goes both to the label and to billPayEntity, formatted as yyyy-MM-dd.
        pvTime = new TimePickerBuilder(EditRecordPayActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                billPayEntity.setPayDate(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
            }
        }).build();
        // The approver list is shown only while the reimbursement switch is on.
        switchPay.setOnCheckedChangeListener((compoundButton, b) -> {
            rvUser.setVisibility(b ? View.VISIBLE : View.GONE);
        });
        // The empty entry at index 0 is the add tile; onItemClick treats an empty path as a tap on
        // it.
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        // Creates mTakeMultimediaManager, which onItemClick and onActivityResult use.
        initSelectImg();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String path = (String) adapter.getItem(position);
        // An empty path means the add tile was tapped; any other path is an existing picture.
        if (TextUtils.isEmpty(path)) {
            // The size includes the placeholder, so 10 entries (placeholder plus 9 pictures) are
            // refused, while 9 entries still open the selector.
            if (mImageList.size() > 9) {
                ToastHelper.show(this, "图片最多可以上传9张！");
                return;
            }
            mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, type -> {
                switch (type) {
                    case 0:
                        // Passes size minus one, the number of entries besides the placeholder;
                        // for example, the placeholder plus three pictures passes 3.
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
            List<String> images = new ArrayList<>();
            for (String t : mImageList) {
                if (!TextUtils.isEmpty(t)) {
                    images.add(t);
                }
            }
        }
    }

    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // Position is used as an index into mImageList, with the placeholder included.
            String removed = mImageList.remove(position);
            if (!StringUtils.isHttpUrl(removed)) {
                // Only local paths were counted when added, so removing a URL leaves mPicNum
                // unchanged.
                mPicNum--;
            }
            // The tile comes back when the count drops from MAX_IMG to 19, e.g. from 20 to 19,
            // unless it is still in the list.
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
        // Caps one album pick at 9 files.
        mTakeMultimediaManager.setMaxLimit(9);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean success, List<File> photos, List<Uri> photoUris, String info) {
                // Each returned file is appended after the existing entries and counted in
                // mPicNum.
                for (File file : photos) {
                    mImageList.add(file.getPath());
                    mPicNum++;
                }
                // The adapter refresh and the dialog dismissal run on the UI thread.
                runOnUiThread(() -> {
                    for (String s : mImageList) {
                        LogUtils.e("image_info", "" + s);
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int errType, List<String> failureUris) {

            }
        });
    }

    private void uploadImg() {
        // Both lists are cleared first, so a repeated save does not send entries twice.
        netUrl.clear();
        fileUrl.clear();
        // Sorts the entries: for example, the placeholder, one http URL and one local path give
        // one netUrl entry and one fileUrl entry; the empty placeholder goes to neither list.
        for (String s : mImageList) {
            if (StringUtils.isHttpUrl(s)) {
                netUrl.add(s);
            } else if (!StringUtils.emptyOrNull(s)) {
                fileUrl.add(s);
            }
        }
        // With local files, putData runs later from uploadSuc; with none, it runs at once.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            putData();
        }
    }

    @Override
    protected RecordPayContract.Presenter createPresenter() {
        return new RecordPayPresenter();
    }

    @OnClick({R.id.tvPay, R.id.tvTime, R.id.tvUser,R.id.tvSave,R.id.tvRight,R.id.tvPass,R.id.tvRefuse})
    void onclick(View view) {
        switch (view.getId()) {
            // Deletion asks for confirmation, then calls the income or expense delete according to
            // the item type; deleteSuc handles the reply.
            case R.id.tvRight:
                builder = new AlertDialog.Builder(this).setMessage("是否删除该记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if(bean.getItemType()==1){
                                    mvpPresenter.deleteBillIncome(getToken(),""+bean.getId());
                                }else{
                                    mvpPresenter.deleteBillPay(getToken(), "" + bean.getId());
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.tvSave:
                // Float.parseFloat is used only to validate: text such as "12.5" passes to
                // uploadImg, while "abc" shows the amount toast and the break skips saving;
                // putData parses the same text again.
                if (!StringUtils.emptyOrNull(etPay.getText().toString())) {
                    try {
                        Float.parseFloat(etPay.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastHelper.show(this, "请填写支出金额");
                        break;
                    }
                    uploadImg();
                } else {
                    ToastHelper.show(this, "请填写支出金额");
                }
                break;
            case R.id.tvPay:
                // Opens the item list with type 2; the choice comes back under GET_ITEM.
                ARouter.getInstance().build("/app/bill/BillItemActivity").withInt("type", 2).navigation(EditRecordPayActivity.this, GET_ITEM);
                break;
            case R.id.tvUser:
                // Opens the member list in selection mode; the choice comes back under
                // GET_CUSTOMER.
                Intent intent = new Intent(this, BillMemberActivity.class);
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_CUSTOMER);
                break;
            case R.id.tvTime:
                pvTime.show();
                break;
            case R.id.tvPass:
                // Approves the entry with the typed remark; tvRefuse sends the same request with
                // pass set to false.
                CheckUserEntity checkUserEntity0 = new CheckUserEntity();
                checkUserEntity0.setCheckRemark(etCheck.getText().toString());
                checkUserEntity0.setPass(true);
                checkUserEntity0.setId(bean.getId() + "");
                mvpPresenter.setCheckUser(getToken(), checkUserEntity0);
                break;
            case R.id.tvRefuse:
                CheckUserEntity checkUserEntity = new CheckUserEntity();
                checkUserEntity.setCheckRemark(etCheck.getText().toString());
                checkUserEntity.setId(bean.getId() + "");
                checkUserEntity.setPass(false);
                mvpPresenter.setCheckUser(getToken(), checkUserEntity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ITEM) {
                // The picked item's name is shown, and its id is stored as the pay type.
                BillItemEntity billItemEntity = (BillItemEntity) data.getSerializableExtra("object");
                tvPay.setText(billItemEntity.getName());
                billPayEntity.setPayTypeId(billItemEntity.getId());
            } else if (requestCode == GET_CUSTOMER) {
                // The picked member's name and id become the payer.
                BillMemberEntity.CollectionBean info = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                tvUser.setText(info.getMemberName());
                billPayEntity.setPayUser(info.getMemberName());
                billPayEntity.setPayUserId(info.getMemberId());
            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // camera / album results are handled by the multimedia manager
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void doSuc() {
        // Posts RefreshEvent with code 4, as deleteSuc does, so subscribers reload, then closes
        // the screen.
        EventBus.getDefault().post(new RefreshEvent(4));
        finish();
    }

    @Override
    public void doFail(String msg) {
        ToastHelper.show(this, msg);
    }

    @Override
    public void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> approvasBean) {
        // Keeps the list so getPaySuc can tick the chosen approvers and putData can read them.
        beans = approvasBean;
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        BillApprovalAdapter billApproveAdapter = new BillApprovalAdapter(approvasBean);
        rvUser.setAdapter(billApproveAdapter);
        // The entry is loaded only after the approvers arrive, because getPaySuc marks entries in
        // beans.
        if(!StringUtils.emptyOrNull(bean.getId()+""))
            mvpPresenter.getBillPay(getToken(), bean.getId() + "");
        else if(!StringUtils.emptyOrNull(payId)){
            mvpPresenter.getBillPay(getToken(), payId);
        }
    }

    @Override
    public void getIncomeSuc(BillIncomeEntity billIncomeEntity) {

    }

    @Override
    public void uploadSuc(List<String> urls) {
        // The new URLs are appended after the existing remote ones, so the images sent include
        // both.
        netUrl.addAll(urls);
        putData();
    }

    private void putData() {
        // Writes the form into billPayEntity; onclick has already checked that the amount parses
        // as a float.
        billPayEntity.setBolReimburse(switchPay.isChecked());
        billPayEntity.setPayAmount(new Float(etPay.getText().toString()));
        billPayEntity.setDescription(etMsg.getText().toString());
        // The item type written here is fixed at 2.
        billPayEntity.setItemType(2);
        billPayEntity.setImages(netUrl);
        // Approver ids are gathered only while reimbursement is on: approvers A (selected) and B
        // (not) give [A's id]. Otherwise the check users already on the entity are left as they
        // are.
        if(switchPay.isChecked()){
            List<Integer> ids = new ArrayList<>();
            for(ApprovalUser.ApprovasBean bean:beans){
                if(bean.isSelect()){
                    ids.add(bean.getApprovaId());
                }
            }
            billPayEntity.setCheckUser(ids);
        }
        // The edit is sent only for item types other than 1.
        if (bean.getItemType() != 1)
            mvpPresenter.editBillPay(getToken(), bean.getId() + "", billPayEntity);

    }

    @Override
    public void getPaySuc(BillPayEntity payEntity) {
        // Checks whether the stored "user_id" matches one of the entry's chosen approvers,
        // comparing the values as strings.
        String userId = PreferencesHelper.getInstance().getString(EditRecordPayActivity.this, "user_id");
        boolean exit = false;
        for (ApprovalUser.ApprovasBean approvasBean : payEntity.getSelectCheck()) {
            if (userId.equals(approvasBean.getApprovalId() + "")) {
                exit = true;
                break;
            }
        }
        // A reimbursed entry with check status 1 whose approvers include this user is locked for
        // editing, and the check panel with its buttons is shown.
        if(payEntity!=null&&payEntity.getBolReimburse()&&payEntity.getCheckStatus()==1&&exit){
            etMsg.setEnabled(false);
            etPay.setEnabled(false);
            tvPay.setClickable(false);
            tvUser.setClickable(false);
            tvTime.setClickable(false);
            switchPay.setClickable(false);
            tvSave.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
        }
        // Status 2 or 3 locks everything, including the remark field, and shows the check panel
        // without the approve and refuse buttons.
        if (payEntity.getCheckStatus() == 2 || payEntity.getCheckStatus() == 3) {
            etMsg.setEnabled(false);
            etPay.setEnabled(false);
            tvPay.setClickable(false);
            tvUser.setClickable(false);
            tvTime.setClickable(false);
            switchPay.setClickable(false);
            tvSave.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            llCheckButton.setVisibility(View.GONE);
            etCheck.setEnabled(false);
        }
        // The loaded entry becomes the object that later edits change and putData sends.
        billPayEntity = payEntity;
        // Server images go after the placeholder and count toward the size check in onItemClick,
        // but not toward mPicNum.
        mImageList.addAll(payEntity.getImages());
        mImageAdapter.notifyDataSetChanged();
        tvPay.setText(payEntity.getPayTypeName());
        // The float amount is shown through string concatenation; for example, 12.5 shows as
        // "12.5".
        etPay.setText(payEntity.getPayAmount() + "");
        tvUser.setText(payEntity.getPayUser());
        tvTime.setText(payEntity.getPayDate());
        switchPay.setChecked(payEntity.getBolReimburse());
        etMsg.setText(payEntity.getDescription());
        // A null remark shows as empty text.
        etCheck.setText("" + (payEntity.getCheckRemark()==null?"":payEntity.getCheckRemark()));
        // Ticks each approver in beans whose getApprovaId matches a chosen entry's getApprovalId,
        // compared as strings.
        for (ApprovalUser.ApprovasBean approvasBean : payEntity.getSelectCheck()) {
            for (ApprovalUser.ApprovasBean approvasBean1 : beans) {
                if ((approvasBean.getApprovalId() + "").equals(approvasBean1.getApprovaId() + "")) {
                    approvasBean1.setSelect(true);
                }
            }
        }
        // A new adapter is set so the updated select flags are shown.
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        BillApprovalAdapter billApproveAdapter = new BillApprovalAdapter(beans);
        rvUser.setAdapter(billApproveAdapter);
    }

    @Override
    public void deleteSuc() {
        // Same refresh and close as doSuc.
        EventBus.getDefault().post(new RefreshEvent(4));
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void showLoading() {

    }

}
