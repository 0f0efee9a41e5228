/*
 * Edits a car's installment plan, made of a down-payment choice, an annual rate and two switches,
 * and saves it as a CarStmentEntity through the presenter. totalPrice, carId and an optional
 * stored plan arrive by Intent. initView sets a 30% down payment, asks the presenter for the
 * stored plan, and fills the form from the extra if one was passed. Picking a down payment or
 * typing a rate recomputes the 36-period monthly payment in setMoney. getSuc later overwrites the
 * form with the presenter's plan. tvSave sends the current values.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;
import cn.zalnolin.carstore.ui.contract.store.StoreStmentContract;
import cn.zalnolin.carstore.ui.presenter.store.StoreStmentPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.Arrays;

public class StoreStmentActivity extends MvpActivity<StoreStmentContract.Presenter, StoreStmentContract.MvpView> implements StoreStmentContract.MvpView {

    String carId;

    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.tvFirstPrice)
    TextView tvFirstPrice;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.switchFirst)
    Switch switchFirst;
    @BindView(R.id.switchMonth)
    Switch switchMonth;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etRate)
    EditText etRate;

    private OptionsPickerView pvOptionsType; //首付类型

    float totalPrice;
    /**
     * Set to 30% of totalPrice in initView, then changed by the picker or by a loaded plan.
     */
    double firstPay = 0;
    CarStmentEntity stmentEntity;

    private double monthMoney;

    double periodRate;

    /**
     * Down-payment type from 1 to 4, equal to the picker index plus one.
     */
    private int payType = 1;

    @Override
    public void doSuc() {
        ToastHelper.show(StoreStmentActivity.this, "编辑成功");
        finish();
    }

    @OnClick({R.id.tvFirst, R.id.tvSave})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvFirst:
                pvOptionsType.show();
                break;
            case R.id.tvSave:
                CarStmentEntity entity = new CarStmentEntity();
                entity.setLcarId(carId);
                // An empty rate stops the save with a toast. Text that does not parse is caught
                // below with the same message, and the half-filled entity is discarded.
                if (StringUtils.emptyOrNull(etRate.getText().toString())) {
                    ToastHelper.show(StoreStmentActivity.this, "请输入年利率");
                    return;
                }
                entity.setBolFirst(switchFirst.isChecked());
                entity.setFirstPay(firstPay);
                entity.setMonthPay(monthMoney);
                entity.setStmentType(payType);
                try {
                    entity.setYearRate(new Double(etRate.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastHelper.show(StoreStmentActivity.this, "请输入年利率");
                    return;
                }
                entity.setBolMonth(switchMonth.isChecked());
                mvpPresenter.carStment(getToken(), entity);
                break;
        }
    }

    /**
     * Labels for 30%, 20%, 10% and zero down payment. Index i maps to payType i+1 and to a ratio
     * of 0.3, 0.2, 0.1 or 0.
     */
    private String[] type = new String[]{"首付三成", "首付二成", "首付一成", "零首付"};

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_stment;
    }

    @Override
    protected StoreStmentContract.Presenter createPresenter() {
        return new StoreStmentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to the first option; for example, totalPrice 200000 gives firstPay 60000.0.
        firstPay = totalPrice * 0.3;
        tvFirstPrice.setText(StringUtils.double2Str(firstPay + ""));
        // Fetches the stored plan. When it arrives, getSuc replaces whatever the extra filled in
        // below.
        mvpPresenter.getStment(getToken(), carId);
        LogUtils.e("total_info", totalPrice + "----");
        tvTitle.setText("分期方案");
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                payType = options1 + 1;
                tvFirst.setText(type[options1]);
                switch (options1) {
                    case 0:
                        firstPay = totalPrice * 0.3;
                        break;
                    case 1:
                        firstPay = totalPrice * 0.2;
                        break;
                    case 2:
                        firstPay = totalPrice * 0.1;
                        break;
                    case 3:
                        firstPay = 0;
                        break;
                }
                tvFirstPrice.setText(StringUtils.double2Str(firstPay + ""));
                setMoney();
            }
        }).build();
        pvOptionsType.setPicker(Arrays.asList(type));
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (stmentEntity != null) {
            // This setText fires the text watcher, so setMoney first runs with the default 30%
            // down payment. The lines after it then overwrite tvMonth, firstPay and monthMoney
            // with the stored values.
            etRate.setText(stmentEntity.getYearRate() + "");
            // The stored monthly pay is scaled by 10000 and cut at the decimal point for display;
            // for example, 0.5 becomes "5000.0" and then "5000".
            String month = new Double(stmentEntity.getMonthPay().toString()) * 10000 + "";
            tvMonth.setText(month.substring(0, month.indexOf('.')));
            switchFirst.setChecked(stmentEntity.getBolFirst());
            switchMonth.setChecked(stmentEntity.getBolMonth());
            // A stored type from 1 to 4 indexes the labels at type minus one. Any other value
            // throws ArrayIndexOutOfBoundsException.
            tvFirst.setText(type[stmentEntity.getStmentType() - 1]);
            payType = stmentEntity.getStmentType();
            firstPay = stmentEntity.getFirstPay();
            monthMoney = stmentEntity.getMonthPay();
        }
    }

    /**
     * 按36期计算月供
     */
    private void setMoney() {
        String s = "0";
        // Empty text, a trailing "." or text that is no number counts as rate 0, so the payment
        // still updates while typing.
        if (!StringUtils.emptyOrNull(etRate.getText().toString()) && !etRate.getText().toString().endsWith(".")) {
            s = etRate.getText().toString();
        }
        if (!StringUtils.emptyOrNull(s)) {
            try {
                // Converts percent to a fraction; for example, "4.5" gives 0.045.
                periodRate = (new Double(s)) / 100;
            } catch (NumberFormatException e) {
                periodRate = 0;
            }
            // The financed amount is passed in hundredths as a truncated long, along with the
            // fraction rate and 36 periods. For example, totalPrice 200000 and firstPay 60000 give
            // 14000000.
            monthMoney = StringUtils.getPerMonthPrincipalInterest((long) ((totalPrice - firstPay) * 100), periodRate, 36);
            // The result is scaled by 10000 and the text is cut before the decimal point, so
            // tvMonth shows the whole part without rounding.
            monthMoney = monthMoney * 10000;
            String month = StringUtils.double2Str(monthMoney + "");
            tvMonth.setText(month.substring(0, month.indexOf('.')));
        }

    }

    @Override
    public void getSuc(CarStmentEntity entity) {
        // Replaces the plan from the extra. As in initView, etRate.setText runs setMoney before
        // the lines below overwrite the form.
        stmentEntity = entity;
        etRate.setText(stmentEntity.getYearRate() + "");
        // Here the stored monthly pay is shown without scaling, whole part only; for example,
        // 3500.75 shows "3500".
        String month = new Double(stmentEntity.getMonthPay().toString()) + "";
        tvMonth.setText(month.substring(0, month.indexOf('.')));
        tvFirstPrice.setText(stmentEntity.getFirstPay() + "");
        switchFirst.setChecked(stmentEntity.getBolFirst());
        switchMonth.setChecked(stmentEntity.getBolMonth());
        tvFirst.setText(type[stmentEntity.getStmentType() - 1]);
        payType = stmentEntity.getStmentType();
        firstPay = stmentEntity.getFirstPay();
        monthMoney = stmentEntity.getMonthPay();
    }

    @Override
    public void hideLoading() {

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
}
