/*
 * One row of a car income schedule: an amount capped by a total, an extra amount kept negative, a
 * collection date and a collecting member. The owner creates it with a listener and a position,
 * sets the cap through setAmount, receives amount changes and date or member taps through
 * AddCarListener keyed by that position, and reads the row back through the getters.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class CreateCarIncomeItem extends FrameLayout {
    /**
     * editItem receives the accepted amount text, or null. getData and getUser fire when the date
     * or member field is tapped.
     */
    public interface AddCarListener {
        void editItem(int pos, String value);

        void getData(int pos);

        void getUser(int pos);
    }

    private EditText etMoney, etElse;
    private TextView tvTime, tvUser, tvOrder;
    private AddCarListener listener;
    private int pos;

    public int getPos() {
        return pos;
    }

    private String time = "";
    private BillMemberEntity.CollectionBean user;
    /**
     * Static, so every row shares it: it holds the value last passed to setAmount with isLast
     * true.
     */
    public static double LastAmount;
    /**
     * Turned off while the code writes etMoney itself, so the amount watcher ignores those writes.
     */
    private boolean openListener = true;
    /**
     * Upper bound for the amount. It stays 0 until setAmount runs, so any positive entry before
     * then is replaced by "0".
     */
    private double max = 0;

    public CreateCarIncomeItem(Context context, AddCarListener listener, int pos) {
        // Chaining inflates the views first. The click lambdas read listener and pos only when
        // tapped, so they see the values assigned here.
        this(context, null);
        this.listener = listener;
        this.pos = pos;
        if (pos == 1) {
            tvOrder.setText("已付定金(第1次收款)");
        } else {
            tvOrder.setText("第" + pos + "次收款");
        }

    }

    public CreateCarIncomeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_create_car_income, this, true);
        etMoney = findViewById(R.id.etMoney);
        etElse = findViewById(R.id.etElse);
        tvTime = findViewById(R.id.tvTime);
        tvUser = findViewById(R.id.tvUser);
        tvOrder = findViewById(R.id.tvOrder);
        tvUser.setOnClickListener(v -> {
            listener.getUser(pos);
        });

        tvTime.setOnClickListener(v -> {
            listener.getData(pos);
        });
        // The member defaults to the logged-in user, parsed from the "user_info" JSON in
        // preferences, and the time defaults to now. This needs that entry to be stored.
        String userInfo = PreferencesHelper.getInstance().getString(context, "user_info");
        UserEntity userEntity = new Gson().fromJson(userInfo, UserEntity.class);
        LogUtils.e("user_info", userInfo.toString() );
        BillMemberEntity.CollectionBean userBean = new BillMemberEntity.CollectionBean();
        userBean.setMemberName(userEntity.getName());
        userBean.setMemberId(userEntity.getId());
        user = userBean;
        tvUser.setText(userBean.getMemberName());
        time = DateTimeUtils.getNow();
        tvTime.setText(time);


        etElse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep a leading minus sign on the other amount
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.emptyOrNull(etElse.getText().toString())) {
                            if (!etElse.getText().toString().contains("-")) {
                                LogUtils.e("fuck_add", "---");
                                etElse.setText("-" + etElse.getText().toString());
                                etElse.setSelection(etElse.getText().toString().length());

                            }
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (openListener) {
                    // Only positive numbers are checked against the cap; non-numeric, zero or
                    // negative text reports null.
                    if (StringUtils.isNumber(s.toString()) && Double.parseDouble(s.toString()) > 0) {
                        // Example: with max 1000, typing "1500" resets the text to "1000", shows a
                        // toast, and then reports "1000".
                        if (new Double(s.toString()) > max) {
                            openListener = false;
                            setEditContent(etMoney, max);
                            ToastHelper.show(getContext(), "输入金额不能超过总金额");
                            openListener = true;
                        }
                        listener.editItem(pos, etMoney.getText().toString());
                    } else {
                        listener.editItem(pos, null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private double value;


    public String getTime() {
        return time;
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

    public float getAmount() {
        if (!StringUtils.emptyOrNull(etMoney.getText().toString())) {
            return new Float(etMoney.getText().toString());
        }
        return 0;
    }

    public double getElse() {
        if (!StringUtils.emptyOrNull(etElse.getText().toString()) && !"-".equals(etElse.getText().toString())) {
            // The sign is dropped, so "-30" returns 30; empty text or a lone "-" returns 0.
            return Math.abs(new Double(etElse.getText().toString()));
        }
        return 0;
    }

    /**
     * Sets the cap with the watcher off. For the last row it also fills in the full value, so
     * "2500.0" shows "2500", and records it in LastAmount.
     */
    public void setAmount(String value, boolean isLast) {
        openListener = false;
        max = new Double(value);
        if (isLast) {
            setEditContent(etMoney, max);
            LastAmount = Double.parseDouble(value);
        }
        openListener = true;
    }

    public void setOtherAmount(String value) {
        // The second write reformats the number. Both writes trigger the minus-prefix watcher, so
        // "30" ends as "-30".
        etElse.setText(value);
        setEditContent(etElse, new Double(value));

    }

    private void setEditContent(EditText editText, double value) {
        // Whole values lose their decimal part, so 1000.0 becomes "1000"; other values go through
        // StringUtils.double2Str.
        if (value == (int) value) {
            editText.setText("" + (int) value);
        } else {
            editText.setText(StringUtils.double2Str("" + value));
        }
    }
}
