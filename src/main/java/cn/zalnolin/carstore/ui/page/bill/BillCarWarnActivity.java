/*
 * Edits the reminder for the car whose id arrives in the "id" extra. initView asks the presenter
 * for the current reminder and builds a date-time picker. getWarnSuc then swaps in the server's
 * entity and fills the switch, date and notice fields. The picker, the member picker result and
 * the confirm button all write into whichever entity carWarnEntity holds at that moment. Confirm
 * sends it with sentWarn, and suc closes the screen.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarWarnEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillCarWarnContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillCarWarnPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillCarWarnActivity extends MvpActivity<BillCarWarnContract.Presenter, BillCarWarnContract.MvpView>
        implements BillCarWarnContract.MvpView {
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.switchPay)
    Switch switchPay;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etNotice)
    EditText etNotice;
    @Override
    protected boolean isHideStateBar() {
        return true;
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_warn;
    }

    @Override
    public void suc() {
        finish();
    }

    /**
     * Package-visible so the injector can fill it from the "id" extra. It is also copied into the
     * entity on confirm.
     */
    String carId;

    @Override
    protected BillCarWarnContract.Presenter createPresenter() {
        return new BillCarWarnPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆提醒");
        // The fetch is started before the placeholder entity is created. The picker and confirm
        // therefore have an object to write into even if getWarnSuc never runs.
        mvpPresenter.getWarn(getToken(),carId);
        carWarnEntity = new CarWarnEntity();
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows the time to the minute, while the entity stores it with seconds
                // in the longer pattern.
                tvDate.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
                carWarnEntity.setWarnTime(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
    }
    private CarWarnEntity carWarnEntity;
    @OnClick({R.id.tvUser, R.id.tvConfirm,R.id.tvDate})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                // pvTime is built in initView, so this click path relies on initView having run.
                pvTime.show();
                break;
            case R.id.tvUser:
                ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_CUSTOME);
                break;
            case R.id.tvConfirm:
                carWarnEntity.setBolOpen(true);
                carWarnEntity.setDescription(etNotice.getText().toString());
                carWarnEntity.setLcarId(carId);
                // The switch state overrides the true set a few lines above, so the sent flag is
                // always the switch's checked value.
                carWarnEntity.setBolOpen(switchPay.isChecked());
                mvpPresenter.sentWarn(getToken(),carWarnEntity);
                break;
        }
    }
    private TimePickerView pvTime;
    /**
     * Request code that matches the member picker's result in onActivityResult.
     */
    private static int GET_CUSTOME = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == GET_CUSTOME) {
            // Each pick replaces the users list with a one-element list of the chosen member id,
            // so picking again swaps the recipient rather than adding another.
            BillMemberEntity.CollectionBean customerEntity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
            List<Integer> users = new ArrayList<>();
            users.add(customerEntity.getMemberId());
            carWarnEntity.setUsers(users);
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void getWarnSuc(CarWarnEntity carWarnEntity) {
        // The whole working entity is replaced. Any date or member chosen before this callback is
        // not in the new object, while later choices go into it.
        this.carWarnEntity=carWarnEntity;
        switchPay.setChecked(carWarnEntity.getBolOpen());
        // The stored time is shown as received, not in the minute-only pattern the picker uses.
        tvDate.setText(carWarnEntity.getWarnTime());
        etNotice.setText(carWarnEntity.getDescription());
    }

    @Override
    public void doFail(Throwable e) {

    }
}
