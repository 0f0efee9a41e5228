/*
 * One row of a car payment schedule: an amount capped by a total, a payment date, a paying member,
 * and an overlay that setCannot shows. Like the income row, it reports through AddCarListener
 * keyed by its position, gets its cap from setAmount, and exposes its values through getAmount,
 * getValue, getTime and getUser.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.google.gson.Gson;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

public class CreateCarPayItem extends FrameLayout {
    public interface AddCarListener {
        void editItem(int pos, String value);

        void getData(int pos);

        void getUser(int pos);
    }

    private EditText etMoney;
    private TextView tvTime, tvUser, tvOrder;
    private View viewGone;
    private AddCarListener listener;
    private int pos;

    public int getPos() {
        return pos;
    }

    private String time = "";
    private BillMemberEntity.CollectionBean user;

    public CreateCarPayItem(Context context, AddCarListener listener, int pos) {
        this(context, null);
        this.listener = listener;
        this.pos = pos;
        // Position 1 is labelled as the deposit payment, and every other position as the Nth
        // payment.
        if (pos == 1) {
            tvOrder.setText("已付定金(第1次付款)");
        } else {
            tvOrder.setText("第" + pos + "次付款");
        }

    }

    public CreateCarPayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_create_car_pay, this, true);
        etMoney = findViewById(R.id.etMoney);
        tvTime = findViewById(R.id.tvTime);
        tvOrder = findViewById(R.id.tvOrder);
        viewGone = findViewById(R.id.viewGone);
        tvUser = findViewById(R.id.tvUser);
        // The no-op listener makes viewGone clickable, so once setCannot shows it, taps on it are
        // consumed and do nothing.
        viewGone.setOnClickListener(v -> {
        });
        tvUser.setOnClickListener(v -> {
            listener.getUser(pos);
        });
        tvTime.setOnClickListener(v -> {
            listener.getData(pos);
        });
        // The member defaults to the logged-in user from the "user_info" preference JSON, and the
        // time to today's date; that entry must be stored.
        String userInfo = PreferencesHelper.getInstance().getString(context, "user_info");
        UserEntity userEntity = new Gson().fromJson(userInfo, UserEntity.class);
        BillMemberEntity.CollectionBean userBean = new BillMemberEntity.CollectionBean();
        userBean.setMemberName(userEntity.getName());
        userBean.setMemberId(userEntity.getId());
        user = userBean;
        tvUser.setText(userBean.getMemberName());

        time = DateTimeUtils.getTodayDate();
        tvTime.setText(time);

        // pos is still 0 here, because the three-argument constructor assigns it only after this
        // constructor returns.
        LogUtils.e("pos_info", pos + "~~~");
        // textWatcher is declared further down, but as a field initializer it is already set when
        // this constructor body runs.
        etMoney.addTextChangedListener(textWatcher);
    }

    public String getTime() {
        return time;
    }

    public void setCannot() {
        viewGone.setVisibility(VISIBLE);
        LogUtils.e("set_close","-------");
    }

    public void setTIme(String time) {
        tvTime.setText(time);
        this.time = time;
        invalidate();
    }

    public BillMemberEntity.CollectionBean getUser() {
        return user;
    }

    public void setUser(BillMemberEntity.CollectionBean user) {
        this.user = user;
        tvUser.setText(user.getMemberName());
        invalidate();
    }


    public String getValue() {
        return etMoney.getText().toString();
    }

    /**
     * Empty text gives 0; getValue returns the raw text instead.
     */
    public double getAmount() {
        if (!StringUtils.emptyOrNull(etMoney.getText().toString())) {
            return new Double(etMoney.getText().toString());
        }
        return 0;
    }

    /**
     * Turned off around the code's own writes to etMoney, so the watcher does not react to them.
     */
    private boolean openListener = true;
    private double maxValue = 0;

    /**
     * Stores the cap with the watcher off. For the last row it also shows the full value, so
     * "800.0" shows "800".
     */
    public void setAmount(String v, boolean isLast) {
        openListener = false;
        double value = new Double(v);
        this.maxValue = value;
        if (isLast) {
            if (value == (int) value) {
                etMoney.setText("" + (int) maxValue);
            } else {
                etMoney.setText(StringUtils.double2Str(v));
            }
        }
        openListener = true;

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (openListener) {
                if (StringUtils.isNumber(s.toString())) {
                    // Zero or negative numbers are reported as typed, without the cap; only
                    // non-numeric text reports null.
                    if (new Double(s.toString()) > 0) {
                        // Example: with maxValue 500, typing "650" replaces the text with "500",
                        // shows a toast and reports "500". Before setAmount runs, the cap is 0.
                        if (new Double(s.toString()) > maxValue) {
                            openListener = false;
                            if (maxValue == (int) maxValue) {
                                etMoney.setText("" + (int) maxValue);
                            } else {
                                etMoney.setText(StringUtils.double2Str("" + maxValue));
                            }

                            ToastHelper.show(getContext(), "输入金额不能超过总金额");
                            openListener = true;
                        }
                        // The text is read again so that, after a reset, the owner receives the
                        // capped value and not what was typed.
                        listener.editItem(pos, etMoney.getText().toString());
                    } else {
                        listener.editItem(pos, s.toString());
                    }
                } else {
                    listener.editItem(pos, null);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
