/*
 * Screen for entering or editing one car cost record: a total amount, a pay type, a description, a
 * reimbursement switch with approvers, and a column of payment rows (CreateCarPayItem) inside
 * llItem. The record comes from the "object" extra, is fetched by id1, or starts empty. initData
 * fills the form, and the presenter answers through getPaySuc, getApprovalUserSuc, createSuc and
 * doFail. Editing the total or a row amount goes through changeItem, which hides the rows after
 * the edited one and appends one row holding the remainder. On save the visible rows become
 * carPayRequest's detail list, which goes to createCarPay when carId is set and is posted on
 * EventBus otherwise.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.CheckUserEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillApprovalAdapter;
import cn.zalnolin.carstore.ui.contract.bill.CreateCarPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.CreateCarPayPresenter;
import cn.zalnolin.carstore.ui.widget.CreateCarPayItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增流水
 */
public class CreateCarPayActivity extends MvpActivity<CreateCarPayContract.Presenter, CreateCarPayContract.MvpView> implements CreateCarPayContract.MvpView, CreateCarPayItem.AddCarListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.etCheck)
    EditText etCheck;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.llCheckButton)
    LinearLayout llCheckButton;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llItem)
    LinearLayout llItem;

    @BindView(R.id.switchPay)
    Switch switchPay;

    @BindView(R.id.rvUser)
    RecyclerView rvUser;

    @BindView(R.id.etDescription)
    EditText etDescription;

    /**
     * When this is null, save posts the request on EventBus instead of sending it through the
     * presenter.
     */
    @Autowired(name = "id")
    String carId;

    /**
     * The record being built; initData replaces it with the loaded entity, so edits and save then
     * work on that same object.
     */
    private CarPayEntity carPayRequest = new CarPayEntity();

    BillApprovalAdapter adapter;
    /**
     * Approvers from getApprovalUserSuc; when the reimbursement switch is on, save collects the
     * ids of the selected ones.
     */
    private List<ApprovalUser.ApprovasBean> beans = new ArrayList<>();

    private List<CarPayEntity.DetailedsBean> itemList = new ArrayList<>();

    /**
     * Stays true until the end of initData, so etIncome.setText there does not rebuild the rows.
     * A new record has no initData, so initView clears it.
     */
    private boolean isLoading = true;


    /**
     * Record passed in or fetched by getPayEntity; null for a new record.
     */
    @Autowired(name = "object")
    CarPayEntity carPayEntity;
    /**
     * When non-empty, initView fetches the record by this id instead of showing the passed object.
     */
    @Autowired(name = "id1")
    String id1;
    /**
     * When true, save refuses a 收车价 entry unless an existing 收车价 record is being edited; when
     * false, a new record starts with 收车价 as its type.
     */
    @Autowired(name = "is_select")
    boolean isBuy;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_car_pay;
    }

    @Override
    public void suc() {

    }

    /**
     * Only an AppException shows a message, built from its response; any other throwable shows
     * nothing.
     */
    @Override
    public void doFail(Throwable throwable) {
        if (throwable instanceof AppException) {
            ToastHelper.show(CreateCarPayActivity.this, JsonUtils.getErrorContent(((AppException) throwable).getResponse()));
        }

    }

    /**
     * Set when the record is shown read-only for review or after a decision; getApprovalUserSuc
     * then turns off approver selection.
     */
    private boolean isCheck = false;


    /**
     * Request codes for startActivityForResult: GET_CUSTOME returns a payer from
     * BillMemberActivity and GET_ITEM returns a pay type from BillItemActivity.
     */
    private static int GET_CUSTOME = 0x03;
    private static int GET_ITEM = 0x04;

    private AlertDialog.Builder deleteBuilder;

    @OnClick({R.id.tvIncome, R.id.tvPass, R.id.tvRefuse, R.id.tvSave, R.id.tvRight})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // A stored record is deleted through the presenter. A record with no id has never
                // been saved, so the screen just closes with RESULT_OK.
                deleteBuilder = new AlertDialog.Builder(this)
                        .setMessage("是否删除该记录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (carPayEntity.getId() != null) {
                                    mvpPresenter.deleteCarPay(getToken(), carPayEntity.getId());
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                Dialog coverDialog = deleteBuilder.create();
                coverDialog.show();
                break;
            case R.id.tvIncome:
                // The chosen pay type comes back in onActivityResult under GET_ITEM.
                ARouter.getInstance().build("/app/bill/BillItemActivity").withInt("type", 3).navigation(this, GET_ITEM);
                break;
            case R.id.tvPass:
                // Approval sends the remark typed in etCheck together with the record id as text;
                // refusal below builds the same object with pass false.
                CheckUserEntity checkUserEntity = new CheckUserEntity();
                checkUserEntity.setCheckRemark(etCheck.getText().toString());
                checkUserEntity.setPass(true);
                checkUserEntity.setId(carPayEntity.getId() + "");
                mvpPresenter.passCheck(getToken(), checkUserEntity);
                break;
            case R.id.tvRefuse:
                CheckUserEntity checkUserEntity1 = new CheckUserEntity();
                checkUserEntity1.setCheckRemark(etCheck.getText().toString());
                checkUserEntity1.setId(carPayEntity.getId() + "");
                checkUserEntity1.setPass(false);
                mvpPresenter.passCheck(getToken(), checkUserEntity1);
                break;
            case R.id.tvSave:
                // With more than one row shown, the last child is hidden when its amount is zero,
                // so it is not saved.
                if (getItemCount() > 1) {

                    if (((CreateCarPayItem) llItem.getChildAt(llItem.getChildCount() - 1)).getAmount() == 0.00) {
                        llItem.getChildAt(llItem.getChildCount() - 1).setVisibility(View.GONE);
                    }
                }
                if (StringUtils.emptyOrNull(carPayRequest.getPayTypeId())) {
                    ToastHelper.show(this, "请选择支出项目");
                    return;
                }
                // The creator name is read from the user JSON stored under "user_info".
                String userJson = PreferencesHelper.getInstance().getString(this, "user_info");
                Gson gson = new Gson();
                UserEntity object = gson.fromJson(userJson, UserEntity.class);


                if (StringUtils.emptyOrNull(etIncome.getText().toString())) {
                    ToastHelper.show(this, "请输入金额");
                    return;
                }
                carPayRequest.setDescription(etDescription.getText().toString());
                carPayRequest.setLcarId(carId);
                carPayRequest.setBolReimburse(switchPay.isChecked());
                carPayRequest.setIsFake(true);
                // Each save stamps the current time as createTime, for an existing record as well.
                carPayRequest.setCreateTime(DateTimeUtils.getNow());
                carPayRequest.setCreateByName(object.getName());
                // Only emptiness was checked above. Text that is not a number stops the save
                // here.
                try {
                    carPayRequest.setTotalAmount(new Double(etIncome.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastHelper.show(this, "请输入金额");
                    return;
                }
                // Approver ids are replaced only when reimbursement is on; otherwise checkUser
                // keeps whatever the record already held.
                if (switchPay.isChecked()) {
                    List<Integer> count = new ArrayList<>();
                    for (ApprovalUser.ApprovasBean bean : beans) {
                        if (bean.isSelect()) {
                            count.add(bean.getApprovaId());
                        }
                    }
                    carPayRequest.setCheckUser(count);
                }

                List<CarPayEntity.DetailedsBean> list = new ArrayList<>();
                LogUtils.e("item_count", getItemCount() + "-----");
                // Only visible rows are saved. A visible row without a payer stops the save. A row
                // of zero amount is left out, and payOrder counts only the rows kept, so it runs
                // 0, 1, 2 without gaps.
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    CreateCarPayItem item = (CreateCarPayItem) llItem.getChildAt(i);
                    if (item.getVisibility() == View.VISIBLE) {
                        CarPayEntity.DetailedsBean detailedsBean = new CarPayEntity.DetailedsBean();
                        detailedsBean.setPayAmount(new Double(item.getAmount()));
                        detailedsBean.setPayDate(item.getTime());
                        detailedsBean.setPayOrder(list.size());
                        if (item.getUser() == null) {
                            ToastHelper.show(this, "请选择付款人");
                            return;
                        }
                        detailedsBean.setPayUserId(item.getUser().getMemberId());
                        detailedsBean.setPayUser(item.getUser().getMemberName());
                        //无效单子
                        if (item.getUser() == null) {
                            continue;
                        }
                        //金额为0
                        if (item.getAmount() > 0) {
                            list.add(detailedsBean);
                        }
                    }
                }
                carPayRequest.setDetaileds(list);
                // The unpaid part is the total minus the saved rows. For example, a total of 1000
                // with rows of 600 and 300 gives unPayAmount 100 and bolPay false. If the result
                // is 0 or less, bolPay is true and unPayAmount is 0.
                double result = carPayRequest.getTotalAmount() - getItemsTotal();
                if (result > 0) {
                    carPayRequest.setBolPay(false);
                    carPayRequest.setUnPayAmount(result);
                } else {
                    carPayRequest.setBolPay(true);
                    carPayRequest.setUnPayAmount(0.0);
                }
                // A second 收车价 entry is refused when isBuy is set, unless the record being edited
                // is itself 收车价 (isBuyEdit).
                if ("收车价".equals(carPayRequest.getPayTypeName())&&isBuy&&!isBuyEdit) {
                    ToastHelper.show(this, "已添加过收车价");
                    return;
                }

                // With a car id, the presenter saves the request and createSuc closes the screen;
                // without one, the request is posted on EventBus and the screen closes at once.
                if (carId != null) {
                    LogUtils.e("car1", "------------");
                    mvpPresenter.createCarPay(getToken(), carPayRequest);
                } else {
                    LogUtils.e("car2", carPayRequest.toString() + "------------");
                    EventBus.getDefault().post(carPayRequest);
                    finish();
                }
                break;
        }
    }

    /**
     * Totals payAmount over carPayRequest's detail list, which save has just set to the rows it
     * built.
     */
    double getItemsTotal() {
        double result = 0.0;
        for (CarPayEntity.DetailedsBean bean : carPayRequest.getDetaileds()) {
            LogUtils.e("fuck_p", bean.getPayAmount() + "--");
            result = result + bean.getPayAmount();
        }
        return result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("记一笔成本");

        // A passed record without id1 is shown at once and gets a delete action; with id1,
        // getPaySuc runs initData once the record arrives.
        if (carPayEntity != null && StringUtils.emptyOrNull(id1)) {
            initData(carPayEntity);
            tvRight.setText("删除");
            tvRight.setTextColor(getResources().getColor(R.color.red));
            tvRight.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.emptyOrNull(id1)) {
            mvpPresenter.getPayEntity(getToken(), id1);
        }
        // The picker offers year, month and day only. The chosen date goes to each row whose pos
        // equals the position stored by getData.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    if (((CreateCarPayItem) llItem.getChildAt(i)).getPos() == position) {
                        ((CreateCarPayItem) llItem.getChildAt(i)).setTIme(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                    }
                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // Editing the total calls changeItem with position -1, which hides every row and leaves
        // one row for the full amount; for example, typing 1000 leaves a single row of 1000.
        etIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isLoading) {
                    changeItem(-1, etIncome.getText().toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The approver list is visible only while the switch is on.
        switchPay.setOnCheckedChangeListener((button, isChecked) -> {
            rvUser.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // A new record opened without isBuy starts with the 收车价 type preselected.
        if(!isBuy&&(carPayEntity == null)){
            tvIncome.setText("收车价");
            carPayRequest.setPayTypeId("1445708061142753281");
            carPayRequest.setPayTypeName("收车价");
        }
        // Only a brand-new record clears isLoading here; on the other two paths initData clears it
        // after its own setText calls.
        if (carPayEntity == null && StringUtils.emptyOrNull(id1)) {
            isLoading = false;
            // A new reimbursement picks its approvers from the ledger's, as initData loads them.
            BillEntity.CollectionBean ledger = new Gson().fromJson(PreferencesHelper.getInstance().getString(this, "bill_object"), BillEntity.CollectionBean.class);
            mvpPresenter.getApprovalUser(getToken(), ledger.getId());
        }
    }

    /**
     * Amount change reported by a CreateCarPayItem; rebuilds the rows after that position through
     * changeItem.
     */
    @Override
    public void editItem(int position, String amount) {
        LogUtils.e("change_item", amount + "----");
        changeItem(position, amount);
    }

    /**
     * True when the signed-in user's id from "user_info" equals the approval id of one of the
     * record's selected approvers; a null record or a null selectCheck gives false.
     */
    private boolean canCheck(CarPayEntity carPay) {
        String userJson = PreferencesHelper.getInstance().getString(CreateCarPayActivity.this, "user_info");
        Gson gson = new Gson();
        UserEntity object = gson.fromJson(userJson, UserEntity.class);

        LogUtils.e("user_info", object.toString());
        if (carPay != null && carPay.getSelectCheck() != null)
            for (ApprovalUser.ApprovasBean bean : carPay.getSelectCheck()) {
                LogUtils.e("check_info", bean.getApprovalId() + "--" + object.getId());
                if (object.getId().equals(bean.getApprovalId())) {
                    LogUtils.e("check_info", "-------");
                    return true;
                }
            }
        return false;
    }

    /**
     * Row pos stored by getUser or getData and read when the member screen or the date picker
     * returns.
     */
    private int position;

    /**
     * Keeps the first position visible rows in order and zeroes and hides every later visible one.
     * For example, position 2 with four visible rows keeps rows 1 and 2 and hides rows 3 and 4; a
     * position of 0 or -1 hides them all.
     */
    private void cleanAllItem(int position) {

        int index = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            View view = llItem.getChildAt(i);
            if (view instanceof CreateCarPayItem && view.getVisibility() == View.VISIBLE) {

                if (index >= position) {

                    ((CreateCarPayItem) view).setAmount("0",false);
                    view.setVisibility(View.GONE);
                } else {
                    index++;
                }
            }
        }

    }

    /**
     * After cleanAllItem, sums the visible rows and hides any row whose pos is above position. On
     * each row the sum is taken before that hide. When the total is a number larger than the sum,
     * it appends one row for the difference. For example, a total of 1000 with kept rows of 600
     * and 300 appends a row of 100 with pos 3.
     */
    private void changeItem(int position, String amount) {
        cleanAllItem(position);

        double result = 0.0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            View view = llItem.getChildAt(i);
            if (view instanceof CreateCarPayItem) {
                if (view.getVisibility() == View.VISIBLE)
                    result += ((CreateCarPayItem) view).getAmount();

                if (((CreateCarPayItem) view).getPos() > position) {
                    ((CreateCarPayItem) view).setAmount("0",false);
                    view.setVisibility(View.GONE);
                }

            }
        }

        // A total that is empty or not a number adds no remainder row.
        if (!StringUtils.emptyOrNull(etIncome.getText().toString()) && StringUtils.isNumber(etIncome.getText().toString())) {
            Double income = new Double(etIncome.getText().toString());
            if (income > 0 && income > result) {
                double amount1 = income - result;
                CreateCarPayItem item = new CreateCarPayItem(this, this, getItemCount() + 1);
                item.setAmount(amount1 + "",getItemCount() ==0 );
                LogUtils.e("add_item_info",amount+"--");
                // The remainder row is added only when the edited text is non-empty, so clearing a
                // field leaves no new row.
                if(!StringUtils.emptyOrNull(amount))
                llItem.addView(item);
            }
        }
    }

    /**
     * Remembers which row asked for a payer and opens the member picker; the result arrives under
     * GET_CUSTOME.
     */
    @Override
    public void getUser(int position) {
        this.position = position;
        ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_CUSTOME);

    }

    private TimePickerView pvTime;

    /**
     * Remembers which row asked for a date, so the picker callback can find it.
     */
    @Override
    public void getData(int position) {
        this.position = position;
        pvTime.show();
    }

    /**
     * Results other than RESULT_OK are ignored. A picked member is set on each row whose pos
     * matches position, and a picked pay type updates carPayRequest and its label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_CUSTOME) {
                List<Integer> userId = new ArrayList<>();
                BillMemberEntity.CollectionBean collectionBean = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                userId.add(collectionBean.getMemberId());
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    if (((CreateCarPayItem) llItem.getChildAt(i)).getPos() == position)
                        ((CreateCarPayItem) llItem.getChildAt(i)).setUser(collectionBean);
                }
            } else if (requestCode == GET_ITEM) {
                BillItemEntity item = (BillItemEntity) data.getSerializableExtra("object");
                carPayRequest.setPayTypeId(item.getId());
                carPayRequest.setPayTypeName(item.getName());
                tvIncome.setText(item.getName());
            }
        }
    }

    @Override
    protected CreateCarPayContract.Presenter createPresenter() {
        return new CreateCarPayPresenter();
    }

    private boolean isBuyEdit = false;

    private void initData(CarPayEntity carPayEntity) {
        // From here on, carPayRequest is the loaded entity itself, so save updates that object
        // rather than a fresh one.
        carPayRequest = carPayEntity;
        // This setText fires the etIncome watcher, which does nothing while isLoading is still
        // true.
        etIncome.setText("" + carPayEntity.getTotalAmount());
        tvIncome.setText(carPayEntity.getPayTypeName());
        // Status 2 appends 已通过 and status 3 appends 未通过 to the title; both hide save.
        if (Integer.valueOf(2).equals(carPayEntity.getCheckStatus())) {
            tvSave.setVisibility(View.GONE);
            tvTitle.setText(tvTitle.getText() + "（已通过）");
        }
        if (Integer.valueOf(3).equals(carPayEntity.getCheckStatus())) {
            tvSave.setVisibility(View.GONE);
            tvTitle.setText(tvTitle.getText() + "（未通过）");
        }

        // Marks an existing 收车价 record so that save lets it past the isBuy check.
        if("收车价".equals(carPayEntity.getPayTypeName())){
            isBuyEdit = true;
        }


        if (!StringUtils.emptyOrNull(carPayEntity.getDescription())) {
            etDescription.setText(carPayEntity.getDescription());
        }
        // The switch shows the stored flag, so saving a reimbursement keeps it and its approvers.
        switchPay.setChecked(Boolean.TRUE.equals(carPayEntity.getBolReimburse()));
        rvUser.setVisibility(switchPay.isChecked() ? View.VISIBLE : View.GONE);
        // Builds one row per stored detail with pos numbered from 1 in order. Each row gets payer,
        // amount and date, and a null amount is first set to 0 so the sum can add it.
        if (carPayEntity.getDetaileds().size() > 0) {
            double result  = 0;
            for (CarPayEntity.DetailedsBean bean : carPayEntity.getDetaileds()) {


                CreateCarPayItem item = new CreateCarPayItem(this, this, llItem.getChildCount() + 1);

                BillMemberEntity.CollectionBean user = new BillMemberEntity.CollectionBean();
                user.setMemberId(bean.getPayUserId());
                user.setMemberName(bean.getPayUser());
                item.setUser(user);
                if(bean.getPayAmount() == null )bean.setPayAmount(new Double(0));
                item.setAmount("" + bean.getPayAmount(),true);
                item.setTIme(bean.getPayDate());
                result = result+ bean.getPayAmount();
                llItem.addView(item);
            }

            //若果有剩余钱
            if(result < carPayEntity.getTotalAmount()){
                CreateCarPayItem item = new CreateCarPayItem(this, this, getItemCount() + 1);
                llItem.addView(item);
            }

        }
        // Detail rows without a payer are zeroed and hidden, so they drop out of the counts and the save.
        for (int i = 0; i < llItem.getChildCount(); i++) {
            CreateCarPayItem item = (CreateCarPayItem) llItem.getChildAt(i);
            // The remainder row sits past the detail count, so it stays visible even though it has
            // no payer.
            if (item.getUser() == null && i < carPayEntity.getDetaileds().size()) {
                item.setAmount("0",false);
                item.setVisibility(View.GONE);
            }
        }
        // A pending record (status 1) opened by one of its selected approvers becomes read-only,
        // with the check area and its pass and refuse buttons shown.
        if (carPayEntity != null &&  Integer.valueOf(1).equals(carPayEntity.getCheckStatus()) && canCheck(carPayEntity)) {

            isCheck = true;
            etDescription.setEnabled(false);
            etIncome.setEnabled(false);
            tvIncome.setClickable(false);
            tvSave.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            switchPay.setClickable(false);
            switchPay.setChecked(true);
            rvUser.setVisibility(View.VISIBLE);
            for (int i = 0; i < llItem.getChildCount(); i++) {
                CreateCarPayItem item = (CreateCarPayItem) llItem.getChildAt(i);
                item.setCannot();
            }
        }
        // A decided record (status 2 or 3) is read-only too; the check area is shown but its
        // buttons are hidden.
        if (carPayEntity != null  && (Integer.valueOf(2).equals(carPayEntity.getCheckStatus())|| Integer.valueOf(3).equals(carPayEntity.getCheckStatus()))) {
            isCheck = true;
            etDescription.setEnabled(false);
            etIncome.setEnabled(false);
            tvIncome.setClickable(false);
            tvSave.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            llCheckButton.setVisibility(View.GONE);
            switchPay.setClickable(false);
            switchPay.setChecked(true);
            rvUser.setVisibility(View.VISIBLE);
            for (int i = 0; i < llItem.getChildCount(); i++) {
                CreateCarPayItem item = (CreateCarPayItem) llItem.getChildAt(i);
                item.setCannot();
            }
        }
        // Approvers are loaded for the ledger stored under "bill_object"; getApprovalUserSuc then
        // marks the ones in carPayEntity's selectCheck.
        String json = PreferencesHelper.getInstance().getString(CreateCarPayActivity.this, "bill_object");
        Gson gson = new Gson();
        BillEntity.CollectionBean bean = gson.fromJson(json, BillEntity.CollectionBean.class);
        mvpPresenter.getApprovalUser(getToken(), bean.getId());
        // Cleared last, so none of the setText calls above rebuild the rows that were just filled.
        isLoading = false;
    }

    @Override
    public void refreshTokenSuc(TokenEntity loginEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Posts RefreshEvent(7) on EventBus and closes the screen.
     */
    @Override
    public void createSuc() {
        EventBus.getDefault().post(new RefreshEvent(7));
        finish();
    }

    /**
     * Counts visible children of llItem. Hidden rows stay in the layout, so getChildCount is not
     * the row count.
     */
    private int getItemCount() {
        int count = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            if (llItem.getChildAt(i).getVisibility() == View.VISIBLE) count++;

        }
        return count;
    }

    /**
     * Replaces beans with the new list and marks each entry whose id matches an approval id in
     * carPayEntity's selectCheck. A fresh adapter over that same list allows selection only while
     * isCheck is false, and save reads the isSelect flags from beans.
     */
    @Override
    public void getApprovalUserSuc(List<ApprovalUser.ApprovasBean> apprvas) {
        this.beans = apprvas;
        LogUtils.e("check_pay", new Gson().toJson(carPayEntity));
        if (carPayEntity != null && carPayEntity.getSelectCheck()!=null) {
            for (ApprovalUser.ApprovasBean a : apprvas) {
                for (ApprovalUser.ApprovasBean b : carPayEntity.getSelectCheck()) {
                    LogUtils.e("check_info", a.getApprovaId() + "-?-" + b);
                    if (a.getApprovaId().equals(b.getApprovalId())) {
                        a.setSelect(true);
                        LogUtils.e("check_suc", "------");
                    }
                }
            }
        }

        rvUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillApprovalAdapter(apprvas);
        adapter.setSelectable(!isCheck);
        rvUser.setAdapter(adapter);
    }

    /**
     * Result of getPayEntity: keeps the fetched record, fills the form through initData and shows
     * the delete action.
     */
    @Override
    public void getPaySuc(CarPayEntity carPayEntity) {
        this.carPayEntity = carPayEntity;
        initData(carPayEntity);
        tvRight.setVisibility(View.VISIBLE);
    }

}
