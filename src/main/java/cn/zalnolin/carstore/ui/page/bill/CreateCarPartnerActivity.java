/*
 * Builds the partner form from the routed partnerEntity, keeps its transfer rows as
 * CreatePartnerItem views in llItem and its pictures in mImageList, and on save turns both back
 * into the entity it returns. Rows are never removed, only zeroed and hidden, so every row count
 * and sum here checks visibility. changeItem rebuilds the tail of the rows whenever the total or a
 * row amount changes. One shared date picker writes into the row whose number getData stored in
 * position. Saving runs onclick's checks, then uploadAll, then uploadSuc when local pictures had
 * to be uploaded, and finally finishData.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.bill.MemoContract;
import cn.zalnolin.carstore.ui.presenter.bill.MemoPresenter;
import cn.zalnolin.carstore.ui.widget.CreatePartnerItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

/**
 * Adds or edits one temporary partner of a car (临时合车): who, how much in total, the transfers
 * paid so far, a note and pictures. Saving uploads new pictures and returns the partner under
 * "object"; CarPartnerListActivity stores it.
 */
public class CreateCarPartnerActivity extends MvpActivity<MemoContract.Presenter, MemoContract.MvpView>
        implements MemoContract.MvpView, CreatePartnerItem.AddPartnerListener {
    /**
     * Caps the pictures and is passed to the media picker as its limit. onItemClick compares it
     * with the list size, add cell included: 20 pictures plus the cell give 21 and the picker
     * stays shut, while 19 plus the cell give 20 and it opens.
     */
    public static final int MAX_IMG = 20;
    /**
     * Request code for the member picker, which onActivityResult tells apart from the album and
     * camera codes.
     */
    private static final int GET_MEMBER = 3;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMember)
    TextView tvMember;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;

    /**
     * The car's id; empty for a car that is not saved yet.
     */
    @Autowired(name = "id")
    String carId;
    /**
     * The partner being edited; null for a new one.
     */
    @Autowired(name = "object")
    CarPartnerEntity partnerEntity;

    /**
     * Stays true while the form is filled from partnerEntity, so etIncome.setText does not rebuild
     * the transfer rows.
     */
    private boolean isLoading = true;
    /**
     * Number of the row whose date is being picked, set by getData before the picker opens.
     * cleanAllItem and changeItem have a parameter of the same name that hides this field inside
     * them.
     */
    private int position;
    private TimePickerView pvTime;

    private AddImageAdapter mImageAdapter;
    private TakeMultimediaManager mTakeMultimediaManager;
    private List<OfficeTypeData> mFileChooseTypeList;
    /**
     * Grid contents: an empty string at index 0 is the add cell; the rest are http URLs of saved
     * pictures or paths of newly picked files.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Both lists are rebuilt on every uploadAll: netUrl gets the http URLs and later the uploaded
     * ones, and fileUrl gets the local paths sent for upload.
     */
    private List<String> netUrl = new ArrayList<>();
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Goes up per picked file and down per removed picture; pictures loaded from partnerEntity are
     * not counted.
     */
    private int mPicNum;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_car_partner;
    }

    @Override
    protected MemoContract.Presenter createPresenter() {
        return new MemoPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("临时合车");
        // An edited partner fills the form here while isLoading is still true. A new one gets an
        // empty entity that the member result and finishData write into.
        if (partnerEntity == null) {
            partnerEntity = new CarPartnerEntity();
        } else {
            initData();
        }
        // One date picker serves every transfer row; it writes to the row that asked for it.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // Every child whose row number equals position gets the date, written as yyyy-MM-dd.
            for (int i = 0; i < llItem.getChildCount(); i++) {
                CreatePartnerItem item = (CreatePartnerItem) llItem.getChildAt(i);
                if (item.getPos() == position) {
                    item.setTIme(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        etIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new total starts over with one transfer of the whole amount.
                if (!isLoading) {
                    // Example: typing 5000 hides every row and adds row 1 with 5000, dated today.
                    changeItem(-1, etIncome.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        for (java.util.Iterator<String> iter = mImageList.iterator(); iter.hasNext(); ) {
            // Drops empty entries from the entity's images, so the add cell inserted next is the
            // only empty string; onItemClick treats any empty item as that cell.
            if (StringUtils.emptyOrNull(iter.next())) {
                iter.remove();
            }
        }
        // The empty entry at the front is the "add picture" cell.
        mImageList.add(0, "");
        rvPicture.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);
        initSelectImg();
        isLoading = false;
    }

    /**
     * Each saved transfer becomes a row, numbered in order. Example: amount 10000 with transfers
     * 3000 and 2000 gives rows 1 and 2 and paid 5000, plus a third row of 5000 dated today whose
     * flag is false because rows already exist.
     */
    private void initData() {
        tvMember.setText(partnerEntity.getPartnerName());
        etIncome.setText(StringUtils.subZeroAndDot("" + partnerEntity.getAmount()));
        if (!StringUtils.emptyOrNull(partnerEntity.getDescription())) {
            etDescription.setText(partnerEntity.getDescription());
        }
        double paid = 0;
        if (partnerEntity.getDetaileds() != null) {
            for (CarPartnerEntity.DetailedsBean bean : partnerEntity.getDetaileds()) {
                CreatePartnerItem item = new CreatePartnerItem(this, this, llItem.getChildCount() + 1);
                // A transfer without a pay amount shows and counts as 0.
                double amount = bean.getPayAmount() == null ? 0 : bean.getPayAmount().doubleValue();
                item.setAmount("" + amount, true);
                item.setTIme(bean.getPayDate());
                paid += amount;
                llItem.addView(item);
            }
        }
        // Room for the next transfer while the partner has not paid everything.
        if (paid < partnerEntity.getAmount()) {
            CreatePartnerItem item = new CreatePartnerItem(this, this, llItem.getChildCount() + 1);
            item.setAmount("" + (partnerEntity.getAmount() - paid), llItem.getChildCount() == 0);
            item.setTIme(DateTimeUtils.getTodayDate());
            llItem.addView(item);
        }
        if (partnerEntity.getImages() != null) {
            mImageList.addAll(partnerEntity.getImages());
        }
    }

    @OnClick({R.id.tvMember, R.id.tvSave})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvMember:
                Intent intent = new Intent(this, BillMemberActivity.class);
                intent.putExtra("is_select", true);
                // BillMemberActivity is opened with is_select true; its choice comes back in
                // onActivityResult under GET_MEMBER.
                startActivityForResult(intent, GET_MEMBER);
                break;
            case R.id.tvSave:
                // finishData parses the total with new Double, so both checks must pass before
                // uploadAll starts. The name is set by the member result or by an edited partner.
                if (StringUtils.emptyOrNull(partnerEntity.getPartnerName())) {
                    ToastHelper.show(this, "请选择合车人");
                    return;
                }
                if (!StringUtils.isNumber(etIncome.getText().toString())) {
                    ToastHelper.show(this, "请输入金额");
                    return;
                }
                uploadAll();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_MEMBER) {
                BillMemberEntity.CollectionBean member = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                // Both id and name come from the chosen member; the name is what the save check
                // tests.
                partnerEntity.setPartnerId(member.getMemberId());
                partnerEntity.setPartnerName(member.getMemberName());
                tvMember.setText(member.getMemberName());
            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // The dialog shown here is dismissed on the UI thread by the media callback, on
                // success or failure.
                showRunningDialog(false);
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    /**
     * A transfer row changed: rows after it are cleared and what is left of the total goes into a
     * new row.
     */
    @Override
    public void editItem(int pos, String value) {
        changeItem(pos, value);
    }

    @Override
    public void getData(int pos) {
        // Kept for the picker callback, which runs only after the user picks a date.
        this.position = pos;
        pvTime.show();
    }

    /**
     * Keeps the first `position` visible rows and zeroes and hides the rest; -1 hides all.
     */
    private void cleanAllItem(int position) {
        // Example: with visible rows 1 to 3 and position 1, row 1 is kept and rows 2 and 3 are set
        // to 0 and hidden.
        int index = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            View view = llItem.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                if (index >= position) {
                    ((CreatePartnerItem) view).setAmount("0", false);
                    view.setVisibility(View.GONE);
                } else {
                    index++;
                }
            }
        }
    }

    /**
     * Example: total 10000, with row 1 at 3000 and row 2 at 7000. Editing row 1 to 4000 hides row
     * 2, sums 4000 from what stays visible and adds a new row 2 holding "6000.0", dated today.
     */
    private void changeItem(int position, String amount) {
        cleanAllItem(position);
        double result = 0.0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            CreatePartnerItem view = (CreatePartnerItem) llItem.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                result += view.getAmount();
            }
            // Also hides, by row number, every row numbered above position, so -1 hides all rows.
            if (view.getPos() > position) {
                view.setAmount("0", false);
                view.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isNumber(etIncome.getText().toString())) {
            double income = new Double(etIncome.getText().toString());
            // No new row is added when the total is 0 or less, when the visible rows already reach
            // or pass it, or when the changed value is empty.
            if (income > 0 && income > result && !StringUtils.emptyOrNull(amount)) {
                CreatePartnerItem item = new CreatePartnerItem(this, this, getItemCount() + 1);
                // Both getItemCount calls run before addView, so the row is numbered one past the
                // visible rows and its flag is true only when it is the sole visible row.
                item.setAmount((income - result) + "", getItemCount() == 0);
                item.setTIme(DateTimeUtils.getTodayDate());
                llItem.addView(item);
            }
        }
    }

    /**
     * Counts only visible rows; hidden rows stay in llItem.
     */
    private int getItemCount() {
        int count = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            if (llItem.getChildAt(i).getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add cell reacts; tapping a picture does nothing here.
        if (TextUtils.isEmpty((String) adapter.getItem(position))) {
            // The size counts the add cell too.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(this, "图片最多可以上传" + MAX_IMG + "张！");
                return;
            }
            // Choice 0 is the album and 1 the camera, in the order initSelectImg fills
            // mFileChooseTypeList. The album call gets the picture count without the add cell.
            mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, which -> {
                switch (which) {
                    case 0:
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
            // The adapter was built on mImageList itself, so its position is an index into this
            // list.
            mImageList.remove(position);
            mPicNum--;
            // The add cell returns at the front only when mPicNum falls to MAX_IMG - 1 (for
            // example, from 20 to 19) and no empty entry is left.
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
            public void successful(boolean isTake, List<File> fileList, List<Uri> uris, String info) {
                // Picked files are appended after the existing pictures; only the grid refresh and
                // the dialog dismissal are posted with runOnUiThread.
                for (File file : fileList) {
                    mImageList.add(file.getPath());
                    mPicNum++;
                }
                runOnUiThread(() -> {
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });
            }

            @Override
            public void failed(int code, List<String> paths) {
                // A failed pick only closes the dialog; the list and mPicNum stay as they were.
                runOnUiThread(() -> dismissRunningDialog());
            }
        });
    }

    /**
     * http URLs are kept; local pictures are uploaded first and the partner is returned in
     * uploadSuc.
     */
    private void uploadAll() {
        // Cleared first because a failed upload leaves the screen open, and a later save builds
        // both lists again from mImageList.
        netUrl.clear();
        fileUrl.clear();
        for (String s : mImageList) {
            // The add cell's empty string goes into neither list.
            if (StringUtils.isHttpUrl(s)) {
                netUrl.add(s);
            } else if (!StringUtils.emptyOrNull(s)) {
                fileUrl.add(s);
            }
        }
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            finishData();
        }
    }

    @Override
    public void uploadSuc(List<String> urls) {
        // Uploaded URLs follow the ones already online, so previously saved pictures keep the
        // front of the returned list.
        netUrl.addAll(urls);
        finishData();
    }

    /**
     * Every visible row with an amount becomes one transfer, numbered from 1, with what is still
     * owed after it. The partner has paid when the transfers reach the total.
     */
    private void finishData() {
        double total = new Double(etIncome.getText().toString());
        List<CarPartnerEntity.DetailedsBean> detaileds = new ArrayList<>();
        double paid = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            CreatePartnerItem item = (CreatePartnerItem) llItem.getChildAt(i);
            // Zeroed and hidden rows are skipped, so transfers are numbered without gaps.
            if (item.getVisibility() == View.VISIBLE && item.getAmount() > 0) {
                paid += item.getAmount();
                CarPartnerEntity.DetailedsBean bean = new CarPartnerEntity.DetailedsBean();
                bean.setPayAmount(item.getAmount());
                bean.setPayDate(item.getTime());
                bean.setPayOrder(detaileds.size() + 1);
                // Example: total 10000 with visible rows of 3000 and 7000 gives transfer 1 leaving
                // 7000 and transfer 2 leaving 0; paid reaches 10000, so bolPay becomes true.
                bean.setLeftAmount(total - paid);
                bean.setPartnerId(partnerEntity.getId());
                detaileds.add(bean);
            }
        }
        partnerEntity.setAmount(total);
        partnerEntity.setDetaileds(detaileds);
        partnerEntity.setBolPay(paid >= total);
        partnerEntity.setDescription(etDescription.getText().toString());
        partnerEntity.setImages(new ArrayList<>(netUrl));
        partnerEntity.setLcarId(carId);
        Intent intent = new Intent();
        intent.putExtra("object", partnerEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void doFail(Throwable t) {
        // The screen stays open with its pictures, so tapping save again rebuilds the lists and
        // retries.
        ToastHelper.show(this, "图片上传失败，请重试");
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
