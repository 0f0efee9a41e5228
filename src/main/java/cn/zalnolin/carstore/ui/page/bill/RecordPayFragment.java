/*
 * Screen for recording a payment against the bill stored as JSON under the "bill_object"
 * preference. The user enters an amount and picks a pay item, payer, date and pictures, and can
 * turn on approval by chosen approvers. Saving splits the picture list into http urls and local
 * paths, and local files go to mvpPresenter.uploadImages. uploadSuc, an MvpView callback that is
 * also called directly when nothing is local, then fills billPayEntity from the form and calls
 * savePay. Picker results return through onActivityResult, and doSuc posts a RefreshEvent and
 * closes the host activity.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.bill.BillApprovalAdapter;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.RecordPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.RecordPayPresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpFragment;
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

public class RecordPayFragment extends MvpFragment<RecordPayContract.Presenter, RecordPayContract.MvpView> implements RecordPayContract.MvpView {

    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.etPay)
    EditText etPay;
    @BindView(R.id.et_notice)
    EditText etMsg;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.switchPay)
    Switch switchPay;
    @BindView(R.id.llToolView)
    LinearLayout llToolView;
    @BindView(R.id.rvUser)
    RecyclerView rvUser;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Request code for the pay item picker (BillItemActivity), matched in onActivityResult.
     */
    private static int GET_ITEM = 3;
    /**
     * Request code for the member picker (BillMemberActivity) that sets the payer.
     */
    private static int GET_CUSTOMER = 4;

    /**
     * One record, filled as the user edits and sent by savePay; because it is a field, a value set
     * on one save attempt is still there on the next.
     */
    private BillPayEntity billPayEntity = new BillPayEntity();
    private TimePickerView pvTime;
    /**
     * Approvers from getApprovalUserSuc; their isSelect flags are read when saving with approval
     * on.
     */
    private List<ApprovalUser.ApprovasBean> beans = new ArrayList<>();
    private AddImageAdapter mImageAdapter;
    /**
     * Grid data: the empty add-picture entry sits at position 0 while present, followed by local
     * paths or urls in the order they were added.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Counts pictures added by the picker callback and drops by one on each removal;
     * OnItemChildClick compares it with MAX_IMG.
     */
    private int mPicNum;

    private TakeMultimediaManager mTakeMultimediaManager;
    private List<OfficeTypeData> mFileChooseTypeList;
    public static final int MAX_IMG = 20;

    private List<String> uploadUrl = new ArrayList<>();
    private List<String> netUrl = new ArrayList<>(); // images that are already remote urls
    private List<String> fileUrl = new ArrayList<>(); // local image files still to upload

    @Override
    protected RecordPayContract.Presenter createPresenter() {
        return new RecordPayPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_record_pay;
    }

    /**
     * Starts the approver request, sets today as the default pay date, and wires the date picker,
     * approval switch and picture grid; initSelectImg runs last so mTakeMultimediaManager exists
     * before a grid click needs it.
     */
    @Override
    protected void initView(View view) {
        llToolView.setVisibility(View.GONE);
        // The chosen bill is read back from preferences as JSON, and its id is sent with the
        // approver request.
        String bill_obj = PreferencesHelper.getInstance().getString(getContext(), "bill_object");
        BillEntity.CollectionBean bill = new Gson().fromJson(bill_obj, BillEntity.CollectionBean.class);
        mvpPresenter.getApprovalUser(getToken(), bill.getId());

        // The label and billPayEntity hold the same yyyy-MM-dd string, both here and after each
        // picker selection.
        String nowTime = DateTimeUtils.dateToString(new Date(), "yyyy-MM-dd");
        billPayEntity.setPayDate(nowTime);
        tvTime.setText(nowTime);

        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                billPayEntity.setPayDate(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
            }
        }).build();

        // Approvers are shown only while the switch is on; uploadSuc reads the same switch to
        // decide whether to send them.
        switchPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rvUser.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        mImageList.add(0, ""); // empty entry acts as the "add picture" item

        // Five columns with vertical scrolling turned off, so the grid itself never scrolls.
        LinearLayoutManager managerImage = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPicture.setLayoutManager(managerImage);
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        initSelectImg();
    }


    /**
     * Clicking the empty entry opens the album or camera chooser. The size check counts that
     * entry, so 9 pictures plus it gives 10 and the toast shows instead; with 8 pictures the size
     * is 9 and the chooser opens.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            if (mImageList.size() > 9) {
                ToastHelper.show(getContext(), "图片最多可以上传9张！");
            } else {
                // Index 0 and 1 follow the order of mFileChooseTypeList, album first, then camera.
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, index -> {
                    switch (index) {
                        case 0:
                            // Passes the number of entries besides the clicked empty one, e.g. 3
                            // for a list of size 4.
                            mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                            break;
                        case 1:
                            mTakeMultimediaManager.takeCamera();
                            break;
                    }
                });
            }
        } else {
            List<String> photoList = new ArrayList<>();
            for (String ImagePath : mImageList) {
                if (!TextUtils.isEmpty(ImagePath)) {
                    photoList.add(ImagePath);
                }
            }
        }
    }

    /**
     * With 20 pictures, removing one leaves mPicNum at 19 (MAX_IMG - 1), and the empty entry is
     * put back at position 0 unless it is still in the list.
     */
    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the remove icon acts; the entry is removed at the clicked adapter position.
        if (view.getId() == R.id.iv_remove) {
            mImageList.remove(position);
            mPicNum--;
            if (mPicNum == MAX_IMG - 1 && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the album / camera chooser and the callback for picked images.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        // Uses the same 9 that onItemClick checks against.
        mTakeMultimediaManager.setMaxLimit(9);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean takePhoto, List<File> compress, List<Uri> uriList, String localPath) {
                for (File file : compress) {
                    mImageList.add(file.getPath());
                    mPicNum++;
                }
                // The adapter refresh and closing of the running dialog are posted to the UI
                // thread.
                getActivity().runOnUiThread(() -> {
                    for (String path : mImageList) {
                        LogUtils.e("image_info", path + "");
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {

            }
        });
    }

    @OnClick({R.id.tvSave, R.id.tvUser, R.id.tvTime, R.id.tvPay})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // An empty amount stops here; a non-numeric one is caught later in uploadSuc.
                if (StringUtils.emptyOrNull(etPay.getText().toString())) {
                    ToastHelper.show(getContext(), "请填写支出金额");
                    return;
                }
                uploadImg();
                break;
            case R.id.tvUser:
                Intent intentUser = new Intent(getContext(), BillMemberActivity.class);
                // Opens the member list in select mode; the chosen member is read from the
                // "object" extra in onActivityResult.
                intentUser.putExtra("is_select", true);
                startActivityForResult(intentUser, GET_CUSTOMER);
                break;
            case R.id.tvTime:
                pvTime.show();
                break;
            case R.id.tvPay:
                Intent intent = new Intent(getContext(), BillItemActivity.class);
                // Type 2 is passed to BillItemActivity, and the chosen item comes back under
                // GET_ITEM.
                intent.putExtra("type", 2);
                startActivityForResult(intent, GET_ITEM);
                break;
        }
    }

    // Uploads local images first; remote urls are kept as they are
    private void uploadImg() {
        // Both lists are cleared so a repeated save starts from the current pictures only.
        netUrl.clear();
        fileUrl.clear();
        // An http url goes to netUrl, any other non-empty path to fileUrl, and the empty add entry
        // is dropped.
        for (String s : mImageList) {
            if (StringUtils.isHttpUrl(s)) {
                netUrl.add(s);
            } else {
                if (!StringUtils.emptyOrNull(s)) {
                    fileUrl.add(s);
                }
            }
        }
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            uploadSuc(netUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ITEM) {
                // Each picker's choice updates the visible label and the matching billPayEntity
                // fields together.
                BillItemEntity itemEntity = (BillItemEntity) data.getSerializableExtra("object");
                tvPay.setText(itemEntity.getName());
                billPayEntity.setPayTypeId(itemEntity.getId());

            } else if (requestCode == GET_CUSTOMER) {
                BillMemberEntity.CollectionBean membersBean = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                tvUser.setText(membersBean.getMemberName());
                billPayEntity.setPayUser(membersBean.getMemberName());
                billPayEntity.setPayUserId(membersBean.getMemberId());

            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // Album and camera results are handed to mTakeMultimediaManager.
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Replaces beans with the received list and shows it in rvUser; uploadSuc later reads isSelect
     * from these same objects.
     */
    @Override
    public void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> collection) {
        beans = collection;
        rvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        BillApprovalAdapter adapter = new BillApprovalAdapter(collection);
        rvUser.setAdapter(adapter);
    }

    /**
     * Appends of to netUrl, so the saved images are the urls kept from the picture list plus those
     * in of.
     */
    @Override
    public void uploadSuc(List<String> of) {
        netUrl.addAll(of);
        billPayEntity.setBolReimburse(switchPay.isChecked());
        try {
            // "12.5" parses to 12.5, while "abc" or "." throws, shows the amount toast and returns
            // before savePay, so nothing is saved.
            billPayEntity.setPayAmount(new Float(etPay.getText().toString()));
        } catch (NumberFormatException e) {
            ToastHelper.show(getContext(), "请填写支出金额");
            return;
        }
        billPayEntity.setDescription(etMsg.getText().toString());
        billPayEntity.setImages(netUrl);
        // Approver ids are gathered only with approval on; with it off, checkUser is not set here.
        if (switchPay.isChecked()) {
            List<Integer> checkUser = new ArrayList<>();
            for (ApprovalUser.ApprovasBean user : beans) {
                if (user.isSelect()) {
                    checkUser.add(user.getApprovaId());
                }
            }
            billPayEntity.setCheckUser(checkUser);
        }
        mvpPresenter.savePay(getToken(), billPayEntity);
    }

    @Override
    public void doSuc() {
        // Subscribers receive RefreshEvent(4) before the host activity is closed.
        EventBus.getDefault().post(new RefreshEvent(4));
        getActivity().finish();
    }

    @Override
    public void doFail(String s) {
        ToastHelper.show(getContext(), s);
    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void getPaySuc(BillPayEntity json) {

    }

    @Override
    public void deleteSuc() {

    }

    @Override
    public void getIncomeSuc(BillIncomeEntity paymentsJson) {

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
}
