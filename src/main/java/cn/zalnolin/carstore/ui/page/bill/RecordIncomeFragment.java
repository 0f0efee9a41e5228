/*
 * Screen for recording an income bill, combining an income item, a payee, a date, an amount, a
 * note and up to nine pictures. Picking an item or a member opens another activity, and
 * onActivityResult copies the returned entry into the shared billIncomeEntity. Pictures come from
 * TakeMultimediaManager's callback into mImageList, which also backs the grid adapter. Saving runs
 * uploadImg, then the presenter's upload, then uploadSuc, then saveIncome, then doSuc, which posts
 * a refresh event and closes the host activity.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ApprovalUser;
import cn.zalnolin.carstore.data.entity.BillIncomeEntity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPayEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.RecordPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.RecordPayPresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own MvpView, so the presenter reports results through the overridden callbacks
 * below.
 */
public class RecordIncomeFragment extends MvpFragment<RecordPayContract.Presenter, RecordPayContract.MvpView>
        implements RecordPayContract.MvpView {
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.llToolView)
    LinearLayout llToolView;
    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    /**
     * Backs the picture grid: local file paths, http links, and a blank "" entry at the front that
     * serves as the add tile.
     */
    private List<String> mImageList;
    private List<String> uploadUrl;
    /**
     * netUrl and fileUrl are cleared and refilled by uploadImg from mImageList on every save.
     */
    private List<String> netUrl;
    private List<String> fileUrl;
    private List<OfficeTypeData> mFileChooseTypeList;  // 图片类型列表
    private TakeMultimediaManager mTakeMultimediaManager;
    private AddImageAdapter mImageAdapter;
    /**
     * Counts pictures added through the media callback, minus those removed; the blank tile is not
     * counted.
     */
    private int mPicNum;
    /**
     * Request codes that onActivityResult uses to tell the item picker (3) from the member picker
     * (4).
     */
    private static int GET_ITEM = 3;
    private static int GET_CUSTOMER = 4;
    /**
     * Cap on pictures, checked in onItemClick and also passed to the media manager as its limit.
     */
    public static final int MAX_IMG = 9;
    /**
     * Collects the form values as they are chosen and is sent whole to saveIncome.
     */
    private BillIncomeEntity billIncomeEntity = new BillIncomeEntity();
    private TimePickerView pvTime;

    /**
     * The lists are created here so they exist before initView and the callbacks touch them.
     */
    public RecordIncomeFragment() {
        mImageList = new ArrayList<>();
        uploadUrl = new ArrayList<>();
        netUrl = new ArrayList<>();
        fileUrl = new ArrayList<>();
    }

    @Override
    protected RecordPayContract.Presenter createPresenter() {
        return new RecordPayPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_record_income;
    }

    @Override
    protected void initView(View view) {
        llToolView.setVisibility(View.GONE);
        // The chosen date is formatted once as yyyy-MM-dd and written to both the label and the
        // entity, so the two stay in step.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                billIncomeEntity.setCollectionDate(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
            }
        }).build();
        String timeNow = DateTimeUtils.dateToString(new Date(), "yyyy-MM-dd");
        billIncomeEntity.setCollectionDate(timeNow);
        tvTime.setText(timeNow);

        // The blank entry makes the five-column grid open with only the add tile.
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        initSelectImg();
    }

    /**
     * Any click on one of the four bound views is routed here and dispatched by view id.
     */
    @OnClick({R.id.tvIncome, R.id.tvUser, R.id.tvTime, R.id.tvSave})
    void onclick(View view){
        switch (view.getId()){
            case R.id.tvIncome:
                Intent intentItem = new Intent(getContext(), BillItemActivity.class);
                // Type 1 is passed to the item picker; its result returns with request code
                // GET_ITEM.
                intentItem.putExtra("type", 1);
                startActivityForResult(intentItem, GET_ITEM);
                break;
            case R.id.tvUser:
                Intent intentUser = new Intent(getContext(), BillMemberActivity.class);
                // Opens the member list in selection mode; its result returns with request code
                // GET_CUSTOMER.
                intentUser.putExtra("is_select", true);
                startActivityForResult(intentUser, GET_CUSTOMER);
                break;
            case R.id.tvTime:
                pvTime.show();
                break;
            case R.id.tvSave:
                // A blank amount stops the save before any upload begins.
                if (StringUtils.emptyOrNull(etIncome.getText().toString())) {
                    ToastHelper.show(getContext(), "请填写收入金额");
                    return;
                }
                // Saving starts with the picture upload; the bill itself is saved later, in
                // uploadSuc.
                uploadImg();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the form keeps its earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_ITEM) {
                // Both pickers return the chosen entry as a Serializable extra under the key
                // "object".
                BillItemEntity billItemEntity = (BillItemEntity) data.getSerializableExtra("object");
                tvIncome.setText(billItemEntity.getName());
                billIncomeEntity.setIncomeTypeId(billItemEntity.getId());
            } else  if(requestCode == GET_CUSTOMER){
                LogUtils.e("get_info", "------");
                BillMemberEntity.CollectionBean billMemberEntity =
                        (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                tvUser.setText(billMemberEntity.getMemberName());
                billIncomeEntity.setPayeeUser(billMemberEntity.getMemberName());
                // The payee id is left as it was when the returned entry has no member id.
                if (billMemberEntity.getMemberId() != null) {
                    billIncomeEntity.setPayeeUserId(billMemberEntity.getMemberId());
                }
            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // Album and camera results go to the media manager, which reports the files
                // through the callback set up in initSelectImg.
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void doSuc() {
        EventBus.getDefault().post(new RefreshEvent(4));
        getActivity().finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            // The size includes the blank tile, so with nine pictures the size is 10 and the toast
            // is shown instead of the picker.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(getContext(), "图片最多可以上传9张！");
            } else {
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, position1 -> {
                    switch (position1) {
                        case 0: // 相册
                            // Passes the list size minus one, which is the picture count while the
                            // blank tile is present (for example, 3 pictures plus the tile gives
                            // 3).
                            mTakeMultimediaManager.takeAlbum(mImageList.size() - 1);
                            break;
                        case 1: // 照相
                            mTakeMultimediaManager.takeCamera();
                            break;
                    }
                });
            }
        } else {
            List<String> images = new ArrayList();
            for (String item : mImageList) {
                if (!TextUtils.isEmpty(item)) {
                    images.add(item);
                }
            }
        }
    }

    private void OnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // The adapter was built over mImageList, so its position is also the list index.
            mImageList.remove(position);
            mPicNum--;
            // The blank tile is re-inserted at the front once the count drops to MAX_IMG - 1 (for
            // example, from 9 to 8), unless it is still in the list.
            if (mPicNum == MAX_IMG - 1 && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化拍照选择框
     */
    private void initSelectImg() {
        // Option order matters: index 0 (album) and index 1 (camera) match the cases in
        // onItemClick.
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));
        // Created with this fragment, so album and camera results come back through
        // onActivityResult.
        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isTake, List<File> outFiles, List<Uri> uriList, String outUrl) {
                // New paths are appended after the blank tile, which stays at index 0.
                for (File fileItem : outFiles) {
                    // 添加图片链接
                    mImageList.add(fileItem.getPath());
                    ++mPicNum;
                }

                // The grid refresh and dialog dismissal are posted to the UI thread because the
                // callback may arrive on another thread.
                getActivity().runOnUiThread(() -> {
                    for (String item : mImageList) {
                        LogUtils.e("image_info", item + "");
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int wichError, List<String> takeErrors) {
            }
        });

    }

    /**
     * Splits mImageList into http links, which are kept as they are, and non-empty local paths,
     * which need uploading; the blank tile goes into neither list.
     */
    private void uploadImg() {
        netUrl.clear();
        fileUrl.clear();

        for (String item: mImageList) {
            if (StringUtils.isHttpUrl(item)) {
                netUrl.add(item);
            } else if (!StringUtils.emptyOrNull(item)) {
                fileUrl.add(item);
            }
        }

        // With at least one local file, the presenter uploads them and is expected to report the
        // resulting links through uploadSuc.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            // With no local files, the save step runs at once using the links already held.
            uploadSuc(netUrl);
        }
    }

    @Override
    public void uploadSuc(List<String> outUrls) {
        netUrl.addAll(outUrls);

        billIncomeEntity.setImages(netUrl);
        billIncomeEntity.setDescription(etNotice.getText().toString());
        try {
            // The amount is parsed only here: "12.5" becomes 12.5f, while text such as "." throws
            // and stops the save with the same toast used for a blank amount.
            billIncomeEntity.setIncomeAmount(new Float(etIncome.getText().toString()));
        } catch (NumberFormatException e) {
            ToastHelper.show(getContext(), "请填写收入金额");
            return;
        }
        // On success the presenter calls doSuc, which closes the screen.
        mvpPresenter.saveIncome(getToken(), billIncomeEntity);
    }

    /**
     * The remaining contract callbacks have no role on this screen, so they do nothing.
     */
    @Override
    public void deleteSuc() {

    }

    @Override
    public void doFail(String info) {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenData) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> approvalList) {

    }

    @Override
    public void getPaySuc(BillPayEntity billPayEntity) {

    }

    @Override
    public void getIncomeSuc(BillIncomeEntity billIncomeEntity) {

    }

}
