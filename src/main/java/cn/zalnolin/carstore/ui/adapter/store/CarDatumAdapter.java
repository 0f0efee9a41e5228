/*
 * Renders editable vehicle-document rows, where each CarDatumEntity decides which of a date
 * section, a text input and a unit label appear, and user input is written straight back into that
 * entity. A date tap opens a year-month-day picker whose choice is stored as yyyy-MM-dd, the
 * checkbox toggles the entity's select flag, and typing updates its input value. Because views are
 * recycled, every bind reapplies the select flag, input and date from the entity rather than
 * trusting the view.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarDatumEntity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * des:车辆资料
 */

public class CarDatumAdapter extends BaseQuickAdapter<CarDatumEntity, BaseViewHolder> {

    /**
     * Shared by all rows, it holds the flag of whichever item was bound or toggled last; each bind
     * reloads it from its own item before using it.
     */
    private boolean isSelect = false;
    /**
     * Refers to the most recently built picker, since each tap on a date section builds a new one.
     */
    private TimePickerView pvTimeSold;

    public CarDatumAdapter(List<CarDatumEntity> data) {
        super(R.layout.item_store_datum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDatumEntity item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        isSelect = item.isSelect();
        LogUtils.e("select_info",isSelect+"----");
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        EditText etValue = helper.getView(R.id.etValue);
        // Each section shows only when its text is non-empty, so a null unit hides tvUnit.
        helper.setGone(R.id.llTime, !StringUtils.emptyOrNull(item.getDayTitle()));
        helper.setGone(R.id.llValue, !StringUtils.emptyOrNull(item.getInputContent()));
        helper.setGone(R.id.tvUnit, !StringUtils.emptyOrNull(item.getUnit()));
        helper.setGone(R.id.tvNecessity, item.isNecessity());
        helper.setText(R.id.tvUnit, item.getUnit());
        helper.setText(R.id.tvTime, item.getDayTitle());
        helper.setText(R.id.tvValue, item.getInputContent());
        helper.setOnClickListener(R.id.llTime, v -> {
            pvTimeSold = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    helper.setText(R.id.tvTimeValue, DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                    item.setTimeValue(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            pvTimeSold.show();
        });
        helper.setOnClickListener(R.id.ivSelect, v -> {
            isSelect = !item.isSelect();
            item.setSelect(isSelect);
            ivSelect.setSelected(isSelect);
        });
        // The previous watcher is kept in a tag on the EditText and removed here, so typing in a
        // recycled field does not also write into the item the field showed before.
        Object oldWatcher = etValue.getTag(R.id.etValue);
        if (oldWatcher instanceof TextWatcher) {
            etValue.removeTextChangedListener((TextWatcher) oldWatcher);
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
                item.setInputValue(s.toString());
            }
        };

        // The restore happens before the watcher is attached, so setting etValue does not write
        // back into the item.
        ivSelect.setSelected(isSelect);
        if (item.getInputValue() != null) {
            helper.setText(R.id.etValue, item.getInputValue());
        } else {
            helper.setText(R.id.etValue, "");
        }
        etValue.addTextChangedListener(watcher);
        etValue.setTag(R.id.etValue, watcher);
        if (item.getTimeValue() != null) {
            helper.setText(R.id.tvTimeValue, item.getTimeValue());
        } else {
            helper.setText(R.id.tvTimeValue, "");
        }


    }
}
