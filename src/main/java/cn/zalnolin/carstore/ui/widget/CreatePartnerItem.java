/*
 * One partner transfer row: a money field capped by a total, and a date picked through the
 * listener. The owner passes a listener and a position, sets the cap with setAmount, receives
 * amount changes through editItem and date taps through getData, and reads getAmount and getTime.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

public class CreatePartnerItem extends FrameLayout {
    public interface AddPartnerListener {
        void editItem(int pos, String value);

        void getData(int pos);
    }

    private EditText etMoney;
    private TextView tvTime;
    private TextView tvCount;
    private AddPartnerListener listener;
    private int pos;

    public int getPos() {
        return pos;
    }

    private int count = 0;
    private String time = "";
    private BillMemberEntity.CollectionBean user;

    public CreatePartnerItem(Context context, AddPartnerListener listener, int pos) {
        this(context, null);
        this.listener = listener;
        this.pos = pos;
        // Labels the row as the Nth transfer; for example, pos 2 shows "第2次转账".
        tvCount.setText("第" + pos + "次转账");
    }

    public CreatePartnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_create_partner, this, true);
        tvCount = findViewById(R.id.tvCount);
        etMoney = findViewById(R.id.etMoney);
        tvTime = findViewById(R.id.tvTime);
        // The lambda reads listener and pos when tapped, after the three-argument constructor has
        // set them.
        tvTime.setOnClickListener(v -> {
            listener.getData(pos);
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (openListener) {
                    // Unlike the payment row, any numeric text is checked against the cap, zero
                    // and negatives included, and non-numeric text reports null.
                    if (StringUtils.isNumber(s.toString())) {
                        if (new Double(s.toString()) > maxValue) {
                            openListener = false;
                            // The reset value always goes through double2Str, even for whole
                            // numbers, so with maxValue 0, typing "5" is replaced by the formatted
                            // 0.
                            etMoney.setText(StringUtils.double2Str("" + maxValue));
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

    /**
     * These field initializers run before the constructor body, so the watcher starts out enabled
     * with a cap of 0.
     */
    private boolean openListener = true;
    private double maxValue = 0;

    public double getAmount() {
        // Text that StringUtils.isNumber rejects returns 0.
        if (StringUtils.isNumber(etMoney.getText().toString())) {
            return new Double(etMoney.getText().toString());
        }
        return 0;
    }

    /**
     * Stores the cap with the watcher off; only the last row also has the value written into its
     * amount field.
     */
    public void setAmount(String v, boolean isLast) {
        openListener = false;
        double value = new Double(v);
        this.maxValue = value;
        if (isLast) {
            etMoney.setText(StringUtils.double2Str(v));
        }
        openListener = true;
    }

    @Override
    public String toString() {
        // Lists the row's fields for logging, view and listener references included.
        return "CreatePartnerItem{" +
                "etMoney=" + etMoney +
                ", tvTime=" + tvTime +
                ", tvCount=" + tvCount +
                ", listener=" + listener +
                ", pos=" + pos +
                ", count=" + count +
                ", time='" + time + '\'' +
                ", user=" + user +
                ", openListener=" + openListener +
                ", maxValue=" + maxValue +
                '}';
    }
}
