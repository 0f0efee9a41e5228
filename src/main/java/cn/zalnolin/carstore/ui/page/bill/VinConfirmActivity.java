/*
 * Lets the user review and edit car details read from a scanned VIN or vehicle licence before
 * handing them back to the caller. The entity arrives through ARouter injection. initView loads
 * its image, fills the province and city lists from an assets JSON file, and builds three pickers
 * that write each choice both to the screen and to the entity. EventBus handlers on the main
 * thread replace or update the entity as scan results and plate data arrive. The confirm button
 * copies the edited text back, returns the entity as the activity result and may open the car
 * detail page.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.CityEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.ProvinceEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.ui.page.home.FindFragment;
import cn.zalnolin.carstore.utils.GetJsonDataUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class VinConfirmActivity extends BaseActivity {

    /**
     * Filled by createJson in the same order as options1Items, so a picker index maps straight
     * back to a ProvinceEntity and its cities.
     */
    ArrayList<ProvinceEntity> provinces;
    @BindView(R.id.etCarNum)
    EditText etCarNum;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNature)
    TextView tvNature;
    @BindView(R.id.etCarVin)
    EditText etCarVin;
    @BindView(R.id.etEng)
    EditText etEng;
    @BindView(R.id.tvFirstLicense)
    TextView tvFirstLicense;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @Autowired(name = "object")
    VinCarInfoEntity entity;
    @Autowired(name = "IS_FRAGMENT")
    boolean isFragment = false;
    @Autowired(name = "object2")
    FindFragment findFragment;
    @Autowired
    String type;
    private OptionsPickerView pvOptionsAddress, pvOptionNature;
    private TimePickerView pvFirst;

    /**
     * A FindFragment posted on EventBus replaces whatever injection put into findFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFindFragment(FindFragment fragment) {
        findFragment = fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_confirm;
    }

    /**
     * entity must be non-null when the screen opens, since its image URL is read at once.
     * createJson must run before the address picker receives options1Items and options2Items.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // The dialog stays up until refresh or getVinInfo dismisses it.
        showRunningDialog(false);
        ImageHelper.load(ivCar, entity.getFileUrl());
        createJson();
        final List<String> carNature = Arrays.asList(getResources().getStringArray(R.array.car_style));
        // Only year and month can be picked, so a choice of 5 March 2016 is shown and stored as
        // 2016-03.
        pvFirst = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvFirstLicense.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                entity.setFirstTime(DateTimeUtils.dateToString(date, "yyyy-MM"));

            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        // The chosen index is looked up in the same car_style list the picker shows, so position 0
        // stores that list's first entry as the use character.
        pvOptionNature = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = carNature.get(options1);
                tvNature.setText(name);
                entity.setUseCharacter(name);

            }
        }).build();
        pvOptionNature.setPicker(carNature);

        // options1 is the province index and option2 the city index within it; options3 is unused
        // because no third level is given. For options1 = 0 and option2 = 2, the code and name of
        // the third city of the first province go to the screen and to the entity's plate record,
        // which must already exist.
        pvOptionsAddress = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                String code = provinces.get(options1).getCities().get(option2).getCode();
                LogUtils.e("city_code", code);
                tvAddress.setText(provinces.get(options1).getCities().get(option2).getName());
                entity.getCarPlateEntity().setCityId(code);
                entity.getCarPlateEntity().setCityName(provinces.get(options1).getCities().get(option2).getName());

            }
        }).build();
        //二级联动效果
        pvOptionsAddress.setPicker(options1Items, options2Items, null);
    }

    /**
     * Only closes the running dialog; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) throws ParseException {
        dismissRunningDialog();
    }

    /**
     * A result named canNotScan clears entity, so the confirm button later shows the same toast
     * instead of returning. Any other result becomes the new entity with a fresh CarPlateEntity,
     * which drops any earlier city choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVinInfo(VinCarInfoEntity entity) {
        dismissRunningDialog();
        if ("canNotScan".equals(entity.getName())) {
            ToastHelper.show(this, "无法识别照片中的Vin码或行驶证信息");
            this.entity = null;

        } else {
            this.entity = entity;
            this.entity.setCarPlateEntity(new CarPlateEntity());
            etCarVin.setText(this.entity.getVin());
            if (this.entity.getOrcCodeEntity() != null) {
                // Only the first entry of resultList is read. Keys are compared case-sensitively,
                // and each match overwrites what was set before, so a VIN field replaces the VIN
                // shown from getVin above.
                List<OrcCodeEntity.ResultListBean.FieldListBean> fieldListBeans = this.entity.getOrcCodeEntity().getResultList().get(0).getFieldList();
                for (OrcCodeEntity.ResultListBean.FieldListBean fieldListBean : fieldListBeans) {
                    if (fieldListBean.getKey().equals("PlateNo")) {
                        etCarNum.setText(fieldListBean.getValue());
                    }
                    if (fieldListBean.getKey().equals("UseCharacter")) {
                        tvNature.setText(fieldListBean.getValue());
                        this.entity.setUseCharacter(fieldListBean.getValue());
                    }
                    if (fieldListBean.getKey().equals("EngineNo")) {
                        etEng.setText(fieldListBean.getValue());
                    }
                    if (fieldListBean.getKey().equals("RegisterDate")) {
                        try {
                            // The register date is parsed as yyyy-MM-dd and cut to year and month:
                            // for example, 2015-03-20 becomes 2015-03. A value that fails to parse
                            // is ignored and leaves the earlier date in place.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = simpleDateFormat.parse(fieldListBean.getValue());
                            String format = DateTimeUtils.dateToString(date, "yyyy-MM");
                            tvFirstLicense.setText(format);
                            this.entity.setFirstTime(format);
                        } catch (Exception e) {

                        }
                    }
                    if (fieldListBean.getKey().equals("VIN")) {
                        this.entity.setVin(fieldListBean.getValue());
                        etCarVin.setText(fieldListBean.getValue());
                    }
                }
            }

        }

    }

    /**
     * Replaces the entity's plate record with the posted one and shows its city name; entity must
     * not be null when this arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(CarPlateEntity carPlateEntity) {
        tvAddress.setText(carPlateEntity.getCityName());
        this.entity.setCarPlateEntity(carPlateEntity);
    }

    @Override
    protected boolean getNeedEventBus() {
        return true;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @OnClick({R.id.tvNature, R.id.tvRight, R.id.tvFirstLicense})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvNature:
                pvOptionNature.show();
                break;
            case R.id.tvRight:
                if (entity == null) {
                    ToastHelper.show(VinConfirmActivity.this, "无法识别照片中的Vin码或行驶证信息");
                    return;
                } else {
                    // Blank fields leave the entity's existing plate number and VIN as they were
                    // instead of clearing them.
                    if (!StringUtils.emptyOrNull(etCarNum.getText().toString())) {
                        entity.setCarNum(etCarNum.getText().toString());
                    }
                    if (!StringUtils.emptyOrNull(etCarVin.getText().toString())) {
                        entity.setVin(etCarVin.getText().toString());
                    }
                    // The entity goes back under the same "object" key it was launched with.
                    Intent intent = new Intent();
                    intent.putExtra("object", entity);
                    setResult(RESULT_OK, intent);
                    finish();
                    // When the screen was opened from a fragment, the car detail page is also
                    // started with the entity's brand, car id and show image.
                    if (isFragment) {
                        ARouter.getInstance().build("/app/store/CarDetailActivity").withString("name", entity.getBrand()).withInt("id", entity.getCarid()).withString("url", entity.getShowImage()).navigation();
                    }

                }

                break;
            case R.id.tvFirstLicense:
                pvFirst.show();
                break;
        }
    }

    /**
     * These lists are initialised when the activity is constructed, before initView runs, so
     * createJson can append to them. options2Items.get(i) holds the city names of province i.
     */
    private  List<String> options1Items = new ArrayList<>();
    private  ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Reads province_city.json from assets and builds picker lists parallel to provinces. Each
     * call appends to the existing lists.
     */
    private void createJson() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province_city.json");//获取assets目录下的json文件数据
        provinces = parseData(JsonData);

        for (ProvinceEntity provinceEntity : provinces) {//遍历省份
            options1Items.add(provinceEntity.getName());//省份
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            for (CityEntity city : provinceEntity.getCities()) {//遍历该省份的所有城市
                city_AreaList.add(city.getName());//添加城市

            }

            options2Items.add(city_AreaList);

        }
    }

    /**
     * Each element of the JSON array is turned back into a string and mapped by Gson to a
     * ProvinceEntity. A parse failure is printed and ends the loop, returning the provinces read
     * so far; if the text is not a JSON array, the list is empty.
     */
    public ArrayList<ProvinceEntity> parseData(String result) {//Gson 解析
        ArrayList<ProvinceEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceEntity entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
