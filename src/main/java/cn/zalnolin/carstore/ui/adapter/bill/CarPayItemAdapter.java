/*
 * Turns each income detail entry into an editable amount row. On every bind the row's text watcher
 * is swapped. The old watcher is found through a view tag and removed, the item's amount is
 * written into the field, and only then is a new watcher attached. This way, edits reach the item
 * that is currently bound and the listener set through setListener.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.caldetec.iot.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CarPayItemAdapter extends BaseQuickAdapter<CarIncomeEntitiy.DetailedsBean, BaseViewHolder> {

    /**
     * Must be set before the user types, because every text change calls it.
     */
    private AddCarListener listener;

    public void setListener(AddCarListener listener) {
        this.listener = listener;
    }

    public CarPayItemAdapter(@Nullable List<CarIncomeEntitiy.DetailedsBean> data) {
        super(R.layout.item_create_car_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarIncomeEntitiy.DetailedsBean item) {
        EditText etMoney = helper.getView(R.id.etMoney);
        // The watcher is stored under the field's own id as the tag key. Without removing it, a
        // recycled row would keep updating the entry it showed before.
        Object oldWatcher = etMoney.getTag(R.id.etMoney);
        if (oldWatcher instanceof TextWatcher) {
            etMoney.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The item keeps the amount while it reads as a number, so a rebind shows it again.
                item.setIncomeAmount(StringUtils.isNumber(s.toString()) ? new BigDecimal(s.toString()) : null);
                // Reports the position counting from 1, along with the raw text, even when that
                // text is not a number.
                listener.editItem(helper.getPosition() + 1, etMoney.getText().toString());
            }
        };
        // Shown before the watcher is attached, so showing the item's own amount is not reported
        // as an edit.
        etMoney.setText(item.getIncomeAmount() == null ? "" : "" + item.getIncomeAmount());
        etMoney.addTextChangedListener(watcher);
        etMoney.setTag(R.id.etMoney, watcher);
    }

    public interface AddCarListener {
        /**
         * position is the adapter position plus one; money is the field's text unchanged.
         */
        void editItem(int position, String money);
    }
}
