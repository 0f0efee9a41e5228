/*
 * Records a follow-up entry for one customer. A single CustomerProgressEntity is created in
 * initView with the client id from the launching intent. The picker callbacks then fill in the
 * follow type and the two times as the user picks them. On confirm, the switch state and the
 * notice text are added and the entity is passed to the presenter with the token. doSuc closes the
 * screen. The pickers and the entity exist only after initView, so clicks that reach onclick
 * depend on initView having run.
 */
package cn.zalnolin.carstore.ui.page.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerProgressEntity;
import cn.zalnolin.carstore.ui.contract.customer.CreateProgressContract;
import cn.zalnolin.carstore.ui.presenter.customer.CreateProgressPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.DateTimeUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CreateProgressActivity extends MvpActivity<CreateProgressContract.Presenter, CreateProgressContract.MvpView> implements CreateProgressContract.MvpView {
    /**
     * Built once in initView and shown each time tvType is clicked; the same instance keeps its
     * last selection between showings.
     */
    private OptionsPickerView pvOptionsType;
    private TimePickerView pvTime;
    private TimePickerView pvNextTime;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvNextTime)
    TextView tvNextTime;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.etNotice)
    EditText etNotice;

    @BindView(R.id.switchNext)
    Switch switchNext;

    /**
     * Shared by every picker callback and by the confirm branch, so each field holds the most
     * recent value chosen before confirm.
     */
    private CustomerProgressEntity addProgressEntity;

    @Override
    protected CreateProgressContract.Presenter createPresenter() {
        return new CreateProgressPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addProgressEntity = new CustomerProgressEntity();
        // The client id comes from the intent extra "id"; getStringExtra gives null when the extra
        // is absent.
        addProgressEntity.setClientId(getIntent().getStringExtra("id"));

        // A picker index maps straight to a position in this list, which is why the callback can
        // index it with options1.
        final List<String> types = Arrays.asList(getResources().getStringArray(R.array.followType));
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvType.setText(types.get(options1));
                // Stored one-based: the first entry (options1 = 0) is saved as 1, and the third
                // (options1 = 2) as 3.
                addProgressEntity.setFollowType(options1 + 1);
            }
        }).build();
        pvOptionsType.setPicker(types);

        // GONE removes the next-time row from the layout entirely rather than just hiding it.
        switchNext.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rlNext.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // The six flags turn on every wheel from year to second, matching the seconds-precision
        // format below; the label and the entity receive the same formatted string.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                addProgressEntity.setFollowTime(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();

        // A picked next time stays on the entity even if the switch is turned off later; only the
        // bolNext flag set on confirm records the switch state.
        pvNextTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvNextTime.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                addProgressEntity.setNextTime(DateTimeUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
    }

    /**
     * One handler serves four views; the binding class routes each view's debounced click here and
     * the view id chooses the branch.
     */
    @OnClick({R.id.tvTime, R.id.tvType, R.id.tvNextTime, R.id.tvConfirm})
    void onclick(View v) {
        switch (v.getId()) {

            case R.id.tvConfirm:
                // The switch and the notice are read only at confirm time, so their final state is
                // what gets sent, while the picker values were stored as they were picked.
                addProgressEntity.setBolNext(switchNext.isChecked());
                addProgressEntity.setDescription(etNotice.getText().toString());
                mvpPresenter.createProgress(getToken(), addProgressEntity);
                break;

            case R.id.tvType:
                pvOptionsType.show();
                break;

            case R.id.tvTime:
                pvTime.show();
                break;

            case R.id.tvNextTime:
                pvNextTime.show();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_progress;
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    /**
     * Closing on success returns the user to the screen that launched this one.
     */
    @Override
    public void doSuc() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
