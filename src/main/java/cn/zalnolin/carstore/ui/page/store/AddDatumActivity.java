/*
 * Builds a twelve-row checklist from a string array and the incoming PapersDTOBean, hands the rows
 * to CarDatumAdapter, and on save copies every row's state back into that same bean. The rows in
 * datumList are the shared state: initView fills them, the adapter is given the same
 * CarDatumEntity objects, and onclick reads them back by fixed index. Rows 3, 4, 7 and 8 also
 * carry a date or an input field. onclick counts required papers by position, not by the necessity
 * flag set on each row.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarDatumEntity;
import cn.zalnolin.carstore.ui.adapter.store.CarDatumAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆材料: ticks a car's twelve paper documents. The first three are required. Opened from
 * AddCarActivity with the car's PapersDTOBean under "object" (null for a new car); 保存 returns the
 * edited bean under "object" with selectCount and selectNess filled in. Nothing is sent here: the
 * papers are saved with the car.
 */
@Route(path = "/app/store/AddDatumActivity")
public class AddDatumActivity extends BaseActivity {
    /**
     * The first REQUIRED_COUNT papers are the required ones.
     */
    private static final int REQUIRED_COUNT = 3;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvDatum)
    RecyclerView rvDatum;

    @Autowired(name = "object")
    AddCarInfoEntity.PapersDTOBean papersDTOBean;

    /**
     * Filled once in initView and read by index 0 to 11 afterwards. Its order must match
     * R.array.store_datum_titles and the papers_1 to papers_12 order used in getFlags and onclick.
     */
    private List<CarDatumEntity> datumList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_datum;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.store_datum_title);
        tvRight.setText(R.string.store_save);
        // A fresh bean has every papers flag null, so all rows start unticked. onclick writes into
        // this bean, so it must not stay null.
        if (papersDTOBean == null) {
            papersDTOBean = new AddCarInfoEntity.PapersDTOBean();
        }
        // The array needs exactly twelve titles. More would run past the end of flags, and fewer
        // would leave datumList too short for the get(3) to get(11) calls below and in onclick.
        String[] titles = getResources().getStringArray(R.array.store_datum_titles);
        Boolean[] flags = getFlags(papersDTOBean);
        for (int i = 0; i < titles.length; i++) {
            CarDatumEntity entity = new CarDatumEntity();
            entity.setTitle(titles[i]);
            entity.setNecessity(i < REQUIRED_COUNT);
            // A null flag counts as unticked, and the null check keeps the unboxing from throwing.
            entity.setSelect(flags[i] != null && flags[i]);
            datumList.add(entity);
        }
        // papers_4 保险单: commercial insurance (ci) end date and amount
        CarDatumEntity policy = datumList.get(3);
        policy.setDayTitle(getString(R.string.store_datum_ci));
        policy.setTimeValue(papersDTOBean.getCi());
        policy.setInputContent(getString(R.string.store_datum_ci_amount));
        policy.setUnit(getString(R.string.store_datum_unit_yuan));
        // Keeps a missing amount as null, because plain concatenation would turn it into the text
        // "null". An amount of 5000 becomes "5000".
        policy.setInputValue(papersDTOBean.getCiAmount() == null ? null : papersDTOBean.getCiAmount() + "");
        // papers_5 回厂单和车况表: regular check indicator number
        CarDatumEntity check = datumList.get(4);
        check.setInputContent(getString(R.string.store_datum_regular_code));
        check.setInputValue(papersDTOBean.getRegularCode());
        // papers_8 交强险: compulsory insurance (clivta) end date
        CarDatumEntity clivta = datumList.get(7);
        clivta.setDayTitle(getString(R.string.store_datum_clivta));
        clivta.setTimeValue(papersDTOBean.getClivta());
        // papers_9 合格证: new car guide code
        CarDatumEntity newCar = datumList.get(8);
        newCar.setInputContent(getString(R.string.store_datum_new_car));
        newCar.setInputValue(papersDTOBean.getNewCar());

        rvDatum.setLayoutManager(new LinearLayoutManager(this));
        rvDatum.setAdapter(new CarDatumAdapter(datumList));
    }

    /**
     * Lists the getters in row order, so flags[i] belongs to datumList.get(i) and element 0 is
     * papers_1.
     */
    private Boolean[] getFlags(AddCarInfoEntity.PapersDTOBean bean) {
        return new Boolean[]{bean.getPapers_1(), bean.getPapers_2(), bean.getPapers_3(), bean.getPapers_4(),
                bean.getPapers_5(), bean.getPapers_6(), bean.getPapers_7(), bean.getPapers_8(),
                bean.getPapers_9(), bean.getPapers_10(), bean.getPapers_11(), bean.getPapers_12()};
    }

    @OnClick(R.id.tvRight)
    void onclick(View view) {
        if (view.getId() == R.id.tvRight) {
            papersDTOBean.setPapers_1(datumList.get(0).isSelect());
            papersDTOBean.setPapers_2(datumList.get(1).isSelect());
            papersDTOBean.setPapers_3(datumList.get(2).isSelect());
            papersDTOBean.setPapers_4(datumList.get(3).isSelect());
            papersDTOBean.setPapers_5(datumList.get(4).isSelect());
            papersDTOBean.setPapers_6(datumList.get(5).isSelect());
            papersDTOBean.setPapers_7(datumList.get(6).isSelect());
            papersDTOBean.setPapers_8(datumList.get(7).isSelect());
            papersDTOBean.setPapers_9(datumList.get(8).isSelect());
            papersDTOBean.setPapers_10(datumList.get(9).isSelect());
            papersDTOBean.setPapers_11(datumList.get(10).isSelect());
            papersDTOBean.setPapers_12(datumList.get(11).isSelect());
            int selectCount = 0;
            int selectNess = 0;
            // Example: with rows 0, 2, 4 and 8 ticked, selectCount is 4 and selectNess is 2,
            // because only rows 0 and 2 fall below REQUIRED_COUNT.
            for (int i = 0; i < datumList.size(); i++) {
                if (datumList.get(i).isSelect()) {
                    selectCount++;
                    if (i < REQUIRED_COUNT) {
                        selectNess++;
                    }
                }
            }
            papersDTOBean.setSelectCount(selectCount);
            papersDTOBean.setSelectNess(selectNess);
            papersDTOBean.setCi(datumList.get(3).getTimeValue());
            String amount = datumList.get(3).getInputValue();
            // isDigitsOnly returns true for an empty string, so the isEmpty test must come first
            // to map blank input to null. Text such as "12.5" or "-3" also becomes null. Digits
            // beyond the int range make Integer.valueOf throw NumberFormatException.
            papersDTOBean.setCiAmount(TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount) ? null : Integer.valueOf(amount));
            papersDTOBean.setRegularCode(datumList.get(4).getInputValue());
            papersDTOBean.setClivta(datumList.get(7).getTimeValue());
            papersDTOBean.setNewCar(datumList.get(8).getInputValue());

            Intent intent = new Intent();
            // Returns the same bean object that came in, now updated; the caller reads it back
            // under "object" along with RESULT_OK.
            intent.putExtra("object", papersDTOBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
