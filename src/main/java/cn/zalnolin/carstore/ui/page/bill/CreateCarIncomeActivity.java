/*
 * Records one income for a car. The user picks an income type, enters a total and splits it across
 * CreateCarIncomeItem rows in llItem. Whenever the total or a row amount changes, rows after the
 * edited one are hidden and a row holding the uncovered remainder is appended. Payee, income type,
 * sales person and loan company come back from router screens through onActivityResult, and dates
 * come from two time pickers that share the position field with the rows. Save checks the form,
 * fills the shared carIncomeEntitiy from the visible rows, then either sends it to the presenter
 * when carId is set or posts it on EventBus and closes.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.contract.bill.CreateCarIncomeContract;
import cn.zalnolin.carstore.ui.presenter.bill.CreateCarIncomePresenter;
import cn.zalnolin.carstore.ui.widget.CreateCarIncomeItem;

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

public class CreateCarIncomeActivity extends MvpActivity<CreateCarIncomeContract.Presenter, CreateCarIncomeContract.MvpView> implements CreateCarIncomeContract.MvpView, CreateCarIncomeItem.AddCarListener {

    /**
     * Filled from the "id" extra; when it is null, save hands the entity back over EventBus
     * instead of calling the presenter.
     */
    String carId;

    boolean isSelect;

    CarIncomeFragment carIncomeFragment;
    List<CarIncomeEntitiy> list;

    /**
     * Filled from the "name" extra; suc tests it with "addCarActivity".endsWith, so it matches
     * that whole string or any suffix of it.
     */
    String startFromActity;


    /**
     * Always posts refresh code 7. For a sale-price income opened from the add-car screen it also
     * posts codes 0 and 2 and sets RESULT_OK. Then it finishes. carIncomeEntitiy is never null
     * here because the field is initialised at declaration.
     */
    @Override
    public void suc() {
        EventBus.getDefault().post(new RefreshEvent(7));
        if ("销售价".equals(carIncomeEntitiy.getIncomeTypeName()) && !StringUtils.emptyOrNull(startFromActity)
                && "addCarActivity".endsWith(startFromActity)) {
            EventBus.getDefault().post(new RefreshEvent(0));
            EventBus.getDefault().post(new RefreshEvent(2));
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected CreateCarIncomeContract.Presenter createPresenter() {
        return new CreateCarIncomePresenter();
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    /**
     * Shows a toast only for an AppException that carries a response; any other failure is dropped
     * without feedback.
     */
    @Override
    public void doFail(Throwable e) {
        if (e instanceof AppException && ((AppException) e).getResponse() != null) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_car_income;
    }


    /**
     * Request codes for router navigation with a result; onActivityResult tells the results apart
     * by them, so they must stay distinct.
     */
    private static int GET_CUSTOME = 3;
    private static int GET_ITEM = 4;
    private static int GET_SOLD = 5;
    private static int GET_LOAN = 6;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLoan)
    TextView tvLoan;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llLoan)
    LinearLayout llLoan;

    /**
     * Also read from "is_select". When it is true, saving a sale-price income is refused unless
     * isSaleEdit is set, and getListSuc does not default the type to sale price.
     */
    boolean isBuy;

    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvSold)
    TextView tvSold;
    @BindView(R.id.tvSaleTime)
    TextView tvSaleTime;
    @BindView(R.id.etIncome)
    EditText etIncome;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.etFirst)
    EditText etFirst;
    @BindView(R.id.etOther)
    EditText etOther;

    private AlertDialog.Builder deleteBuilder;
    private TimePickerView pvTimeSold;
    /**
     * Sale type sent on save: 1 shows "全款" and hides llLoan, 2 shows llLoan and makes first-pay
     * and loan amounts mandatory.
     */
    private int type = 1;

    private void setTypeText(TextView tvType, int type) {
        tvType.setText(type == 1 ? "全款" : "贷款");
        llLoan.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("记一笔收入");
        tvSaleTime.setText(DateTimeUtils.getTodayDate());

        // The response arrives in getListSuc, which sets the default income type. Type 4 matches
        // what tvIncome passes to the item picker.
        mvpPresenter.getBillItemList(getToken(), 4);

        // The logged-in user read here becomes the default sales person and the creator name on
        // save.
        String user = PreferencesHelper.getInstance().getString(this, "user_info");
        userEntity = new Gson().fromJson(user, UserEntity.class);

        // The chosen date goes to the row whose getPos equals position, which getData stores just
        // before showing this picker.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    if (((CreateCarIncomeItem) llItem.getChildAt(i)).getPos() == position) {
                        ((CreateCarIncomeItem) llItem.getChildAt(i)).setTIme(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
        // Writes the sale date both to the entity and to the label, which save reads back for
        // sale-price incomes.
        pvTimeSold = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                carIncomeEntitiy.setSaleDate(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                tvSaleTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();

        // An injected record means edit mode: the form is filled from it and tvRight becomes a
        // delete button. Only here is tvRight made visible.
        if (incomeEntitiy != null) {
            initData(incomeEntitiy);
            tvRight.setText("删除");
            tvRight.setTextColor(getResources().getColor(R.color.red));
            tvRight.setVisibility(View.VISIBLE);
        }

        // Attached after initData, so the total that initData writes into etIncome does not
        // trigger changeItem and wipe the loaded rows. Each keystroke calls changeItem(-1): every
        // visible row is hidden and zeroed, and a single row holding the whole total is appended,
        // e.g. typing 1000 leaves one visible row of 1000.0.
        etIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeItem(-1, etIncome.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Adds a row for the record's uncollected amount (tmpAmount). intValue truncates, so a
        // remainder such as 0.5 gives 0 and no row is added.
        if (incomeEntitiy != null && incomeEntitiy.getUnInAmount() != null && incomeEntitiy.getUnInAmount().intValue() != 0) {
            LogUtils.e("add_item_info", llItem.getChildCount() + "-------");
            CreateCarIncomeItem item = new CreateCarIncomeItem(this, this, getItemCount() + 1);
            item.setAmount("" + tmpAmount, false);
            llItem.addView(item);
            llItem.invalidate();
            LogUtils.e("add_item_info_", llItem.getChildCount() + "-------");
        }
    }


    private List<CarIncomeEntitiy.DetailedBean> itemList = new ArrayList<>();


    /**
     * The record being edited, injected from the Serializable "object" extra; null for a new
     * income.
     */
    CarIncomeEntitiy incomeEntitiy;

    private void initData(CarIncomeEntitiy incomeEntitiy) {
        // Same reference as the injected record from here on, so every setter during save changes
        // that instance.
        this.carIncomeEntitiy = incomeEntitiy;
        tmpAmount = incomeEntitiy.getUnInAmount();
        etIncome.setText("" + incomeEntitiy.getTotalAmount());
        tvIncome.setText(incomeEntitiy.getIncomeTypeName());
        // Lets save skip the "sale price already added" refusal when an existing sale-price record
        // is edited.
        if ("销售价".equals(incomeEntitiy.getIncomeTypeName())) {
            isSaleEdit = true;
        }
        etDescription.setText(incomeEntitiy.getDescription());
        if (!StringUtils.emptyOrNull(incomeEntitiy.getSaleDate())) {
            tvSaleTime.setText(incomeEntitiy.getSaleDate());
        }
        LogUtils.e("income_info", incomeEntitiy.toString());
        if (incomeEntitiy.getDetaileds() != null && incomeEntitiy.getDetaileds().size() > 0) {
            for (CarIncomeEntitiy.DetailedsBean detailed : incomeEntitiy.getDetaileds()) {
                // Row positions are 1-based and follow the child count, so the first loaded detail
                // gets position 1.
                CreateCarIncomeItem item = new CreateCarIncomeItem(this, this, llItem.getChildCount() + 1);
                BillMemberEntity.CollectionBean userEntity = new BillMemberEntity.CollectionBean();
                userEntity.setMemberId(detailed.getPayeeUserId());
                userEntity.setMemberName(detailed.getPayeeUser());
                item.setUser(userEntity);
                // Replaces a null amount with 0 so that the string built below and doubleValue see
                // a number.
                if (detailed.getIncomeAmount() == null) {
                    detailed.setIncomeAmount(0);
                }
                if (detailed.getOtherAmount() != null) {
                    item.setOtherAmount("" + detailed.getOtherAmount());
                }
                item.setAmount("" + detailed.getIncomeAmount(), true);
                item.setAmount("" + incomeEntitiy.getTotalAmount(), false);
                item.setTIme(detailed.getCollectionDate());
                LogUtils.e("add_item", item.toString() + incomeEntitiy.getDetaileds().size());
                detailed.getIncomeAmount().doubleValue();
                llItem.addView(item);
            }
        }

        // Hide items that have no payee
        for (int i = 0; i < llItem.getChildCount(); i++) {
            CreateCarIncomeItem item = (CreateCarIncomeItem) llItem.getChildAt(i);
            if (item.getUser() == null) {
                item.setAmount("0", false);
                item.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The edited record's uncollected amount, used by initView to seed an extra row; 0 for a new
     * income.
     */
    Number tmpAmount = 0;


    /**
     * Called by a row when its amount changes; recomputes which rows stay and appends a remainder
     * row.
     */
    @Override
    public void editItem(int pos, String amount) {
        changeItem(pos, amount);


    }

    /**
     * Keeps the first cleanCount visible rows and hides and zeroes every later visible row. For
     * example, with 4 visible rows and cleanCount 2, rows 3 and 4 are hidden; a cleanCount of 0 or
     * -1 hides them all. Hidden rows stay in llItem.
     */
    private void cleanAllItem(int cleanCount) {
        int count = 0;

        for (int i = 0; i < llItem.getChildCount(); i++) {
            View itemView = llItem.getChildAt(i);
            if (itemView instanceof CreateCarIncomeItem && itemView.getVisibility() == View.VISIBLE) {
                if (count >= cleanCount) {
                    ((CreateCarIncomeItem) itemView).setAmount("0", false);
                    itemView.setVisibility(View.GONE);
                } else {
                    count++;
                }
            }

        }
    }

    // Adds an item for the part of the total income not yet covered by visible items
    private void changeItem(int pos, String amount) {
        // Example: total 1000 with visible rows at positions 1, 2 and 3, and row 1 edited to 600.
        // cleanAllItem(1) hides rows 2 and 3, and the visible sum is 600. A new row at position 2
        // (one visible row + 1) then gets 400.0.
        cleanAllItem(pos);
        double count = 0.0;

        for (int i = 0; i < llItem.getChildCount(); i++) {
            View itemView = llItem.getChildAt(i);
            if (itemView instanceof CreateCarIncomeItem) {
                if (itemView.getVisibility() == View.VISIBLE) {
                    count += ((CreateCarIncomeItem) itemView).getAmount();
                }
                if (((CreateCarIncomeItem) itemView).getPos() > pos) {
                    itemView.setVisibility(View.GONE);
                }
            }

        }
        // An empty or non-numeric total leaves the rows cleared, with no remainder row.
        if (!StringUtils.emptyOrNull(etIncome.getText().toString()) && StringUtils.isNumber(etIncome.getText().toString())) {
            Double incomeCount = new Double(etIncome.getText().toString());
            if (incomeCount > 0 && incomeCount > count) {
                double value = incomeCount - count;
                LogUtils.e("value_info", value + "------");
                CreateCarIncomeItem item = new CreateCarIncomeItem(CreateCarIncomeActivity.this, CreateCarIncomeActivity.this, getItemCount() + 1);
                // The flag is true only when no row is visible, i.e. the new row is the first one.
                item.setAmount("" + value, getItemCount() == 0);
                // With an empty amount the remainder row is built but never added.
                if (!StringUtils.emptyOrNull(amount)) {
                    llItem.addView(item);
                }
            }
        }
    }

    /**
     * Remembers the asking row so the member returned under GET_CUSTOME can be set on the row with
     * the same position.
     */
    @Override
    public void getUser(int pos) {
        this.position = pos;
        ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_CUSTOME);
    }

    private int position;

    /**
     * Remembers the asking row for the pvTime callback, which matches rows by position.
     */
    @Override
    public void getData(int pos) {
        this.position = pos;
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_CUSTOME) {
                List<Integer> userIdList = new ArrayList<>();
                BillMemberEntity.CollectionBean userEntity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                userIdList.add(userEntity.getMemberId());
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    if (((CreateCarIncomeItem) llItem.getChildAt(i)).getPos() == position) {
                        ((CreateCarIncomeItem) llItem.getChildAt(i)).setUser(userEntity);
                    }
                }
                return;
            }

            // Choosing sale price shows llInfo and defaults the sales person to the logged-in
            // user. Any other type hides llInfo and clears the sales person, their id and the sale
            // date.
            if (requestCode == GET_ITEM) {
                BillItemEntity entity = (BillItemEntity) data.getSerializableExtra("object");
                carIncomeEntitiy.setIncomeTypeId(entity.getId());
                carIncomeEntitiy.setIncomeTypeName(entity.getName());
                tvIncome.setText(entity.getName());

                if (entity.getName().equals("销售价")) {
                    llInfo.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.VISIBLE);
                    carIncomeEntitiy.setSaleUser(userEntity.getName());
                    carIncomeEntitiy.setSaleUserId("" + userEntity.getId());
                    tvSold.setText(userEntity.getName());
                    // Only the label is set; save copies the label into the sale date.
                    tvSaleTime.setText(DateTimeUtils.getNow());
                } else {
                    llInfo.setVisibility(View.GONE);
                    llInfo.setVisibility(View.GONE);
                    carIncomeEntitiy.setSaleUser(null);
                    carIncomeEntitiy.setSaleUserId(null);
                    carIncomeEntitiy.setSaleDate(null);
                }
                return;
            }

            // Replaces the sales person chosen by default or by an earlier pick.
            if (requestCode == GET_SOLD) {
                BillMemberEntity.CollectionBean entity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                tvSold.setText(entity.getMemberName());
                carIncomeEntitiy.setSaleUser(entity.getMemberName());
                carIncomeEntitiy.setSaleUserId(entity.getMemberId() + "");
                return;
            }

            // The loan company id goes to the entity, and only its name is shown.
            if (requestCode == GET_LOAN) {
                BillItemEntity entity = (BillItemEntity) data.getSerializableExtra("object");
                carIncomeEntitiy.setLoanCompany(entity.getId());
                tvLoan.setText(entity.getName());
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Counts visible children only, since hidden rows stay in llItem. With 5 children of which 2
     * are hidden it returns 3, and new row positions are built from this count.
     */
    private int getItemCount() {
        int count = 0;
        for (int i = 0; i < llItem.getChildCount(); i++) {
            View itemView = llItem.getChildAt(i);
            if (itemView.getVisibility() == View.VISIBLE) {
                count++;
            }

        }
        return count;
    }


    @OnClick({R.id.tvIncome, R.id.tvSold, R.id.tvSave, R.id.tvLoan, R.id.tvSaleTime, R.id.tvRight, R.id.tvType})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // With more than one visible row, the last child of llItem is hidden if its amount
                // is 0, whether or not that child was visible.
                if (getItemCount() > 1) {
                    if (((CreateCarIncomeItem) llItem.getChildAt(llItem.getChildCount() - 1)).getAmount() == 0) {
                        llItem.getChildAt(llItem.getChildCount() - 1).setVisibility(View.GONE);
                    }
                }


                // Checks run in order: income type, sales person (sale price only), total, loan
                // amounts (type 2), then payee of each row. The first failure shows a toast and
                // returns, but setters already called stay applied to carIncomeEntitiy.
                if (StringUtils.emptyOrNull(carIncomeEntitiy.getIncomeTypeId())) {
                    ToastHelper.show(this, "请选择收入项目");
                    return;
                }

                if (carIncomeEntitiy.getIncomeTypeName().equals("销售价")) {
                    if (StringUtils.emptyOrNull(carIncomeEntitiy.getSaleUserId())) {
                        ToastHelper.show(this, "请选择销售人");
                        return;
                    }
                    // Taken from the label text, which holds today's date, the record's date, a
                    // picked date or the time of choosing sale price.
                    carIncomeEntitiy.setSaleDate(tvSaleTime.getText().toString());
                }
                carIncomeEntitiy.setCreateByName(userEntity.getName());
                carIncomeEntitiy.setCreateTime(DateTimeUtils.getNow());
                carIncomeEntitiy.setDescription(etDescription.getText().toString());
                carIncomeEntitiy.setLcarId(carId);

                if (StringUtils.emptyOrNull(etIncome.getText().toString())) {
                    ToastHelper.show(this, "请输入金额");
                    return;
                }
                try {
                    // A total that is not a number throws here and gets the same toast as an empty
                    // one.
                    carIncomeEntitiy.setTotalAmount(new Float(etIncome.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastHelper.show(this, "请输入金额");
                    return;
                }

                carIncomeEntitiy.setSaleType(type);

                List<CarIncomeEntitiy.DetailedsBean> detaileds = new ArrayList<>();
                // Loan mode requires both a first payment and a loan amount, each parsed as a
                // Double.
                if (type == 2) {
                    if (StringUtils.emptyOrNull(etFirst.getText().toString())) {
                        ToastHelper.show(this, "请输入首付金额");
                        return;
                    }
                    try {
                        carIncomeEntitiy.setFirstPay(new Double(etFirst.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastHelper.show(this, "请输入首付金额");
                        return;
                    }

                    if (StringUtils.emptyOrNull(etOther.getText().toString())) {
                        ToastHelper.show(this, "请输入贷款金额");
                        return;
                    }
                    try {
                        carIncomeEntitiy.setLoanPay(new Double(etOther.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastHelper.show(this, "请输入贷款金额");
                        return;
                    }

                }

                // Only visible rows become details, in child order. payeeOrder is the 0-based
                // index among them, so visible rows A and C get orders 0 and 1.
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    CreateCarIncomeItem item = (CreateCarIncomeItem) llItem.getChildAt(i);
                    if (item.getVisibility() == View.VISIBLE) {
                        CarIncomeEntitiy.DetailedsBean detailedsBean = new CarIncomeEntitiy.DetailedsBean();
                        detailedsBean.setIncomeAmount(item.getAmount());
                        detailedsBean.setOtherAmount(item.getElse());
                        detailedsBean.setCollectionDate(item.getTime());
                        detailedsBean.setPayeeOrder(detaileds.size());
                        LogUtils.e("add_item_info", detailedsBean.getIncomeAmount() + "----");
                        // A single visible row without a payee stops the whole save.
                        if (item.getUser() == null) {
                            ToastHelper.show(this, "请选择收款人");
                            return;
                        }
                        detailedsBean.setPayeeUserId(item.getUser().getMemberId());
                        detailedsBean.setPayeeUser(item.getUser().getMemberName());
                        detaileds.add(detailedsBean);
                    }
                }

                // Both lists get the same details. getItemsTotals reads getDetailed, and initData
                // reads getDetaileds.
                carIncomeEntitiy.setDetailed(detaileds);
                carIncomeEntitiy.setDetaileds(detaileds);


                // Reads getDetailed, which was set just above, so the totals reflect the rows
                // being saved.
                double count[] = getItemsTotals();

                // Set only when the details sum less than the total: a total of 1000 with 700
                // collected gives 300. Otherwise the field is set to 0.
                if (carIncomeEntitiy.getTotalAmount() - count[0] > 0) {
                    carIncomeEntitiy.setUnInAmount(carIncomeEntitiy.getTotalAmount() - count[0]);
                } else {
                    carIncomeEntitiy.setUnInAmount(0.0);
                }

                // The handling fee is written only when the rows' other amounts sum above 0;
                // otherwise any earlier value on the entity stays.
                if (count[1] > 0) {
                    carIncomeEntitiy.setHandlingFee(count[1]);
                }

                // With isBuy set, a new sale-price income is refused; editing an existing
                // sale-price record (isSaleEdit) is allowed.
                if ("销售价".equals(carIncomeEntitiy.getIncomeTypeName())) {
                    if (isBuy) {
                        if (!isSaleEdit) {
                            ToastHelper.show(this, "已添加过销售价");
                            return;
                        }
                    }
                }


                // Without a car id no server call is made: the entity is posted on EventBus for
                // whichever screen receives it, and this screen closes.
                if (carId != null) {
                    LogUtils.e("carid", "------------");
                    mvpPresenter.createCarIncome(getToken(), carIncomeEntitiy);
                } else {
                    LogUtils.e("carid", "1------------");
                    LogUtils.e("car_income1", new Gson().toJson(carIncomeEntitiy) + "---");
                    EventBus.getDefault().post(carIncomeEntitiy);
                    finish();
                }
                break;
            case R.id.tvType:
                // Switches between 1 and 2 and updates the label and the loan block.
                type = type == 1 ? 2 : 1;
                setTypeText(tvType, type);
                break;
            case R.id.tvSaleTime:
                pvTimeSold.show();
                break;
            case R.id.tvRight:
                // After confirmation, a record with a server id is deleted through the presenter.
                // A record without an id only returns RESULT_OK and closes. incomeEntitiy is set
                // whenever initView made tvRight visible.
                deleteBuilder = new AlertDialog.Builder(this).setMessage("是否删除该记录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (incomeEntitiy.getId() != null) {
                            mvpPresenter.deleteCarIncome(getToken(), incomeEntitiy.getId());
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
                deleteBuilder.create().show();
                break;
            case R.id.tvLoan:
                ARouter.getInstance().build("/app/bill/LoanCompanyActivity").navigation(this, GET_LOAN);
                break;
            case R.id.tvIncome:
                // Passes type 4, the same type as the list request in initView.
                ARouter.getInstance().build("/app/bill/BillItemActivity").withInt("type", 4).navigation(this, GET_ITEM);
                break;
            case R.id.tvSold:
                ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_SOLD);
                break;
        }
    }

    // Returns {sum of income amounts, sum of other amounts} of the details
    double[] getItemsTotals() {
        double incomeAmount = 0;
        double otherAmount = 0;
        // Each detail's other amount is unboxed along with its income amount, so both must be
        // non-null.
        for (CarIncomeEntitiy.DetailedsBean detailed : carIncomeEntitiy.getDetailed()) {
            incomeAmount += detailed.getIncomeAmount().doubleValue();
            otherAmount += detailed.getOtherAmount().doubleValue();
        }
        double count[] = {incomeAmount, otherAmount};
        return count;
    }

    private TimePickerView pvTime;

    /**
     * The returned list is not read; the callback only chooses the income type. A new income with
     * isBuy false defaults to sale price with a fixed type id. A sale-price record being edited
     * restores its type and sales person. In other cases llInfo is hidden, and the type is left as
     * it was.
     */
    @Override
    public void getListSuc(List<BillItemEntity> data) {
        if (isBuy || incomeEntitiy != null) {
            if (incomeEntitiy != null && "销售价".equals(incomeEntitiy.getIncomeTypeName())) {
                isSaleEdit = true;
                tvIncome.setText("销售价");
                llInfo.setVisibility(View.VISIBLE);
                carIncomeEntitiy.setIncomeTypeId(incomeEntitiy.getIncomeTypeId());
                carIncomeEntitiy.setIncomeTypeName(incomeEntitiy.getIncomeTypeName());
                tvSold.setText(incomeEntitiy.getSaleUser());
            } else {
                llInfo.setVisibility(View.GONE);
            }

        } else {
            tvIncome.setText("销售价");
            llInfo.setVisibility(View.VISIBLE);
            carIncomeEntitiy.setIncomeTypeId("1443542328518344709");
            carIncomeEntitiy.setIncomeTypeName("销售价");
        }
    }

    /**
     * True only when a sale-price record is being edited; it exempts save from the isBuy refusal.
     */
    boolean isSaleEdit = false;


    /**
     * Parsed from preferences in initView; it supplies the creator name and the default sales
     * person.
     */
    private UserEntity userEntity;


    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {

        @Override

        public boolean canScrollVertically() {

            return false;

        }


    };

    /**
     * The entity that save fills and sends. It starts empty and is replaced by the injected record
     * in edit mode.
     */
    private CarIncomeEntitiy carIncomeEntitiy = new CarIncomeEntitiy();
    public static final int DELETE_INCOME_WITH_NOCAR = 0x10a;


}
