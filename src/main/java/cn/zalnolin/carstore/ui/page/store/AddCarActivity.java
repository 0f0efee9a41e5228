/*
 * Runs the add-or-edit car form. With a carId it loads an existing car through the presenter and
 * saves it with editCar; otherwise it prefills the collector and date and saves with addCar. Every
 * picker, child screen and recognition callback writes into one shared AddCarInfoEntity and sets
 * the matching label, while saveData copies the free-text fields in, validates and sends the
 * request. Child screens are started for a result, and onActivityResult routes their replies by
 * request code. Unsaved changes are found by comparing form views with a baseline kept in their
 * tags, and scanned licences or VINs pass through recognition callbacks, a confirmation screen and
 * EventBus posts.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.AddressEntity;
import cn.zalnolin.carstore.data.entity.BillAccountEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.CarBrandDetailEntity;
import cn.zalnolin.carstore.data.entity.CarImageEntity;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.CarPlateEntity;
import cn.zalnolin.carstore.data.entity.CarRecordEntity;
import cn.zalnolin.carstore.data.entity.CityEntity;
import cn.zalnolin.carstore.data.entity.MoneyCarEntity;
import cn.zalnolin.carstore.data.entity.OrcCodeEntity;
import cn.zalnolin.carstore.data.entity.ProvinceEntity;
import cn.zalnolin.carstore.data.entity.RecordSimpleEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.TemplateEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.data.entity.VinCodeEntity;
import cn.zalnolin.carstore.ui.CarMenuPop;
import cn.zalnolin.carstore.ui.adapter.bill.AddCarMenuAdapter;
import cn.zalnolin.carstore.ui.adapter.bill.TemplateAdapter;
import cn.zalnolin.carstore.ui.contract.store.AddCarContract;
import cn.zalnolin.carstore.ui.page.bill.CarPartnerListActivity;
import cn.zalnolin.carstore.ui.presenter.store.AddCarPresenter;
import cn.zalnolin.carstore.ui.widget.MyRatingStar;
import cn.zalnolin.carstore.utils.GetJsonDataUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.HttpClientUtils;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddCarActivity extends MvpActivity<AddCarContract.Presenter, AddCarContract.MvpView> implements AddCarContract.MvpView {
    /**
     * Request codes for startActivityForResult. onActivityResult also matches the literal 3 (photo
     * manager) and 8 (brand picker), so new codes must avoid these values as well.
     */
    private static final int ADD_OWNER = 5;
    private static final int CONFIRM_PIC = 32;
    private static final int CUSTOMER_REQUEST = 4;
    private static final int GET_CI = 22;
    private static final int GET_CLAIM = 18;
    private static final int GET_CLIVTA = 23;
    private static final int GET_DATUM = 9;
    private static final int GET_MEMO = 17;
    private static final int GET_MONEY = 16;
    private static final int GET_PARTNER = 20;
    private static final int GET_PREPARE_USER = 24;
    private static final int GET_STORE = 21;
    private static final int GET_TYPE = 7;
    private static final int GET_VERSION = 19;
    private static final int GET_WARN = 25;
    /**
     * Request code of the set-sale income screen. On RESULT_OK the form is saved in
     * SAVE_MODE_AFTER_SETSALE, so addCarSuc also posts the extra refresh event after the save
     * succeeds.
     */
    private static final int SET_SALE = 991;
    @BindView(R.id.rlInput)
    RelativeLayout rlInput;
    @BindView(R.id.rlBrand)
    RelativeLayout rlBrand;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.etBrand)
    EditText etBrand;
    @BindView(R.id.tvGearbox)
    TextView tvGearbox;
    @BindView(R.id.tvEngine)
    TextView tvEngine;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.etVin)
    EditText etVin;
    @BindView(R.id.tvFirstLicense)
    TextView tvFirstLicense;
    @BindView(R.id.etMileage)
    EditText etMileage;
    @BindView(R.id.tvExteriorColor)
    TextView tvExteriorColor;
    @BindView(R.id.tvInnerColor)
    TextView tvInnerColor;
    @BindView(R.id.tvStandard)
    TextView tvStandard;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.tvYearlyCheck)
    TextView tvYearlyCheck;
    @BindView(R.id.tvTraffic)
    TextView tvTraffic;
    @BindView(R.id.tvBusiness)
    TextView tvBusiness;
    @BindView(R.id.tvNature)
    TextView tvNature;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.ivAddCar)
    ImageView ivAddCar;
    @BindView(R.id.ivAddPager)
    ImageView ivAddPager;
    @BindView(R.id.ivAddCondition)
    ImageView ivAddCondition;
    @BindView(R.id.tvPaperCount)
    TextView tvPaperCount;
    @BindView(R.id.tvConditionCount)
    TextView tvConditionCount;
    @BindView(R.id.tvCarCount)
    TextView tvCarCount;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.etSalePrice)
    EditText etSalePrice;
    @BindView(R.id.etFloorPrice)
    EditText etFloorPrice;
    @BindView(R.id.tvDatum)
    TextView tvDatum;
    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.etCarNum)
    EditText etCarNum;
    @BindView(R.id.rsLevel)
    MyRatingStar rsLevel;
    @BindView(R.id.etCarNotice)
    EditText etCarNotice;
    @BindView(R.id.etCarCondition)
    EditText etCarCondition;
    @BindView(R.id.tvExact)
    TextView tvExact;
    @BindView(R.id.tvHandle)
    TextView tvHandle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTotalPay)
    TextView tvTotalPay;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvTotalProfit)
    TextView tvTotalProfit;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvCollectDate)
    TextView tvCollectDate;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llShowMore)
    LinearLayout llShowMore;
    @BindView(R.id.tvMarkMileage)
    TextView tvMarkMileage;
    @BindView(R.id.tvMarkStandard)
    TextView tvMarkStandard;
    @BindView(R.id.tvMarkFactory)
    TextView tvMarkFactory;
    @BindView(R.id.rlAdress)
    RelativeLayout rlAdress;
    @BindView(R.id.rlArea)
    RelativeLayout rlArea;
    @BindView(R.id.rlSale)
    RelativeLayout rlSale;
    @BindView(R.id.rlNum)
    RelativeLayout rlNum;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvPrepare)
    TextView tvPrepare;
    @BindView(R.id.tvPrepareUser)
    TextView tvPrepareUser;
    @BindView(R.id.rlPrepareUser)
    RelativeLayout rlPrepareUser;
    @BindView(R.id.tvPrepareReady)
    TextView tvPrepareReady;
    @BindView(R.id.rlPrepareReady)
    RelativeLayout rlPrepareReady;
    @BindView(R.id.tvPrepareIng)
    TextView tvPrepareIng;
    @BindView(R.id.rlPrepareIng)
    RelativeLayout rlPrepareIng;
    @BindView(R.id.tvPrepareFinish)
    TextView tvPrepareFinish;
    @BindView(R.id.rlPrepareFinish)
    RelativeLayout rlPrepareFinish;
    @BindView(R.id.llPrepare)
    LinearLayout llPrepare;
    @BindView(R.id.rlFirst)
    RelativeLayout rlFirst;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.rvTemp)
    RecyclerView rvTemp;
    @BindView(R.id.switchAsync)
    Switch switchAsync;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvReceiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.rlDetailGearbox)
    RelativeLayout rlDetailGearbox;
    @BindView(R.id.rlDetailEngine)
    RelativeLayout rlDetailEngine;
    /**
     * Empty or null selects add mode in initView, saveData and initPop. Otherwise this is the id
     * of the car to load and edit, and it is passed to the income, partner, log, send, warning and
     * member screens.
     */
    String carId;
    int carInfoId;
    private UserEntity userEntity;
    private TimePickerView pvTimeSold;
    private TimePickerView pvFirst;
    private TimePickerView pvCheck;
    private TimePickerView pvTraffic;
    private TimePickerView pvBusiness;
    private TimePickerView pvFactory;
    private TimePickerView pvPrepareReady;
    private TimePickerView pvPrepareIng;
    private TimePickerView pvPrepareFinish;
    private OptionsPickerView pvOptionsAddress;
    private OptionsPickerView pvOptionsEng;
    private OptionsPickerView pvOptionsArea;
    private OptionsPickerView pvOptionsOutColor;
    private OptionsPickerView pvOptionsPrepare;
    private OptionsPickerView pvOptionsType;
    private OptionsPickerView pvOptionsTag;
    private OptionsPickerView pvOptionsInColor;
    private OptionsPickerView pvOptionNature;
    private OptionsPickerView pvOptionsStandard;
    private OptionsPickerView pvOptionsKey;
    private OptionsPickerView pvOptionSale;
    /**
     * Key-count labels 1把 to 10把, built in initView. The picker index plus one is stored as
     * keyNum.
     */
    private List<String> keyArray;
    /**
     * Displacement column of the engine picker, holding the values 0.1 to 16.4 as text. initView
     * builds them as i / 10.0 for i from 1 to 164.
     */
    private List<String> engineOil;
    /**
     * True while the brand is typed into etBrand rather than chosen from the brand picker.
     * saveData then takes brandModel from etBrand; otherwise it takes it from tvBrand.
     */
    private boolean isHandle = false;
    PopupWindow mTopicPopupwindow;
    /**
     * Set when the photo manager returns any image group. Images have no view text to compare, so
     * checkDataHasEdit counts this flag as an edit, and saveViewCacheData clears it when it takes
     * a new baseline.
     */
    private boolean isImageChange = false;
    /**
     * The request body that saveData sends. Pickers and child-screen results write into it as they
     * happen, and getCarInfo replaces it with the loaded car, so any reference taken before
     * loading points to the old object.
     */
    private AddCarInfoEntity addCarInfoEntity = new AddCarInfoEntity();
    /**
     * Independent copy of the loaded car, made by a Gson round trip in getCarInfo. getMemo updates
     * it together with the working entity.
     */
    private AddCarInfoEntity addCarInfoEditEntity = new AddCarInfoEntity();
    private List<List<String>> imageList = new ArrayList<>();
    private List<String> carPagersImages = new ArrayList<>();
    private List<String> carSelfImages = new ArrayList<>();
    private List<String> carConditionImages = new ArrayList<>();
    /**
     * Prepare-state labels. The stored prepareStatus is the index plus one, so 1 is the first
     * label and 4 the last, and getCarInfo maps back with status - 1.
     */
    private String[] prepare = {"不整备", "待整备", "整备中", "已完成"};
    /**
     * Tag labels. The chosen text itself is stored as carTags, and the first entry is the add-mode
     * default.
     */
    private String[] tags = {"不标记", "批发", "零售"};
    /**
     * Filled only by initPop in add mode. Its first entry switches between the two mode-switch
     * labels according to isNew.
     */
    private String[] addMenu;
    private String[] editMenu = new String[]{"临时合车", "备忘录", "维保记录", "理赔记录", "改成已售", "发送车辆", "历史存根", "成员收支", "车辆提醒", "删除车辆"};
    private String[] engineUnit = new String[]{"L", "T"};
    final String timeFormat = "yyyy-MM-dd";
    /**
     * True for a new car rather than a used one. It is saved as carType 2 (1 otherwise) and read
     * back the same way in getCarInfo. It hides the used-car rows and skips the first-licence and
     * mileage checks in saveData.
     */
    private boolean isNew = false;

    private void initTimeWheel() {

    }

    /**
     * Takes the baseline for the unsaved-changes check. It stores each view's current value in its
     * tag: a String for EditText, a Boolean for Switch, and the CharSequence for other TextViews.
     * It also clears the image-change flag. It runs after the form is set up, after an existing car
     * is loaded, and after every save request.
     */
    private void saveViewCacheData() {
        List<View> views = getAlleditCheckViews();
        for (int i = 0, size = views.size(); i < size; i++) {
            View editText = views.get(i);
            // ImageView entries are skipped. Image edits are tracked by isImageChange instead of a
            // tag.
            if (editText instanceof ImageView) {
                continue;
            }
            if (editText instanceof EditText) {
                editText.setTag(((EditText) editText).getText().toString());
            } else if (editText instanceof Switch) {
                editText.setTag(((Switch) editText).isChecked());
            } else if (editText instanceof TextView) {
                editText.setTag(((TextView) editText).getText());
            }
        }
        isImageChange = false;
    }

    /**
     * Compares each view from getAlleditCheckViews with the tag set by saveViewCacheData and stops
     * at the first difference. Example: an EditText whose baseline was "12" and which now reads
     * "12.5" returns true. Text views are compared as strings, so a label rewritten to the same
     * text counts as unchanged. A pending image change also returns true.
     */
    private boolean checkDataHasEdit() {
        boolean dataChanged = false;
        List<View> views = getAlleditCheckViews();
        for (int i = 0, size = views.size(); i < size; i++) {
            View editText = views.get(i);
            if (editText instanceof ImageView) {
                continue;
            }
            if (editText instanceof EditText) {
                if (!((EditText) editText).getText().toString().equals(editText.getTag().toString())) {
                    dataChanged = true;
                    break;
                }
            } else if (editText instanceof Switch) {
                // Switch tags hold a Boolean, so the tag is unboxed and compared with the current
                // checked state.
                if ((boolean) editText.getTag() != ((Switch) editText).isChecked()) {
                    dataChanged = true;
                    break;
                }
            } else if (editText instanceof TextView) {
                // Plain TextView tags hold the CharSequence saved at baseline, and toString makes
                // the comparison independent of spans.
                if (!((TextView) editText).getText().toString().equals(editText.getTag().toString())) {
                    dataChanged = true;
                    break;
                }
            }
        }
        if (isImageChange) dataChanged = true;
        return dataChanged;
    }

    /**
     * Lists the views whose content counts as form data. saveViewCacheData and checkDataHasEdit
     * both build this same list, so a view added here is covered by both. Each view carries its
     * own baseline in its tag, so the order of the list does not change the result.
     */
    public List<View> getAlleditCheckViews() {
        List<View> editTextList = new ArrayList<>();
        editTextList.add(tvCustomer);
        editTextList.add(tvCollectDate);
        editTextList.add(tvArea);//省市
        editTextList.add(tvAddress);

        editTextList.add(tvBrand);
        editTextList.add(etBrand);
        editTextList.add(etVin);
        editTextList.add(tvEngine);

        editTextList.add(tvGearbox);
        editTextList.add(tvFirstLicense);
        editTextList.add(etMileage);

        editTextList.add(tvExteriorColor);
        editTextList.add(tvInnerColor);
        editTextList.add(tvStandard);
        editTextList.add(tvFactory);
        editTextList.add(tvYearlyCheck);
        editTextList.add(tvTraffic);
        editTextList.add(tvBusiness);

        editTextList.add(tvNature);
        editTextList.add(tvKey);
        editTextList.add(tvSale);

        editTextList.add(tvDatum);
        editTextList.add(etNotice);
        editTextList.add(etSalePrice);
        editTextList.add(etFloorPrice);

        editTextList.add(etCarNotice);
        editTextList.add(rsLevel);
        editTextList.add(etCarCondition);

        editTextList.add(etCarNum);
        editTextList.add(tvStoreAddress);
        editTextList.add(tvPrepare);
        editTextList.add(etCarNum);

        editTextList.add(tvTag);
        editTextList.add(tvOwner);
        editTextList.add(switch1);
        editTextList.add(etMsg);
        editTextList.add(switchAsync);
        return editTextList;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The logged-in user is stored as JSON under user_info. It supplies the default collector
        // in add mode and the default prepare user in the prepare picker.
        String userInfo = PreferencesHelper.getInstance().getString(this, "user_info");
        if (!StringUtils.emptyOrNull(userInfo)) {
            userEntity = new Gson().fromJson(userInfo, UserEntity.class);
        }
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_bill_more);
        // The template list is requested first. getTemplateSuc fills rvTemp when the answer
        // arrives.
        mvpPresenter.getTemplate(getToken());
        tvTitle.setText("添加车辆");
        // Add-mode defaults are prepare status 1 and the first tag, matching the labels set next.
        // getCarInfo overwrites them in edit mode.
        addCarInfoEntity.setPrepareStatus(1);
        tvPrepare.setText("不整备");
        addCarInfoEntity.setCarTags("不标记");
        tvTag.setText("不标记");
        // With a carId this is edit mode: data arrives later in getCarInfo, which takes the
        // baseline again. Add mode fills collector and date from the current user and today. Both
        // take the baseline at the end of this method.
        if (!StringUtils.emptyOrNull(carId)) {
            tvTitle.setText("编辑车辆");
            mvpPresenter.getCarInfo(getToken(), carId);
            mvpPresenter.getAccount(getToken(), carId);
        } else {
            //新增车辆的状态下
            addCarInfoEntity.setCollectUserId(userEntity.getId());
            addCarInfoEntity.setCollectUser(userEntity.getName());
            tvCustomer.setText(userEntity.getName());
            tvCollectDate.setText(DateTimeUtils.getTodayDate());
            addCarInfoEntity.setCollectDate(DateTimeUtils.getTodayDate());
        }
        // initPop needs carId to choose the menu. createJson must fill options1Items and
        // options2Items before the address and area pickers below receive them.
        initPop();
        createJson();
        setHandleInput(false);
        // Creates the capture manager and its callback. It must exist before the scan-type
        // picker's listener calls takeSelector.
        initSelectImg();
        keyArray = new ArrayList<>();
        engineOil = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            keyArray.add(i + "把");
        }
        // Example: i = 20 gives 2.0 and i = 164 gives 16.4, the first and last of 164 entries.
        for (int i = 1; i < 165; i++) {
            engineOil.add(i / 10.0 + "");
        }
        // The collection date is kept as yyyy-MM-dd. The other car dates below store only year and
        // month.
        pvTimeSold = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvCollectDate.setText(DateTimeUtils.dateToString(date, timeFormat));
                addCarInfoEntity.setCollectDate(DateTimeUtils.dateToString(date, timeFormat));
            }
        }).build();
        // The boolean array shows only the year and month columns, so the value is stored as
        // yyyy-MM, for example 2019-06. The same pattern applies to the yearly check, traffic,
        // business and factory pickers.
        pvFirst = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvFirstLicense.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addCarInfoEntity.setFirstLicense(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvCheck = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvYearlyCheck.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addCarInfoEntity.setYearlyCheck(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTraffic = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTraffic.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addCarInfoEntity.setClivta(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvPrepareReady = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The three prepare-date pickers write into the prepare DTO that is saved, only when
                // one exists; otherwise only the label changes.
                tvPrepareReady.setText(DateTimeUtils.dateToString(date, timeFormat));
                if (addCarInfoEntity.getPrepareDTO() != null) {
                    addCarInfoEntity.getPrepareDTO().setStartDate(DateTimeUtils.dateToString(date, timeFormat));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvPrepareIng = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvPrepareIng.setText(DateTimeUtils.dateToString(date, timeFormat));
                if (addCarInfoEntity.getPrepareDTO() != null) {
                    addCarInfoEntity.getPrepareDTO().setMiddleDate(DateTimeUtils.dateToString(date, timeFormat));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvPrepareFinish = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvPrepareFinish.setText(DateTimeUtils.dateToString(date, timeFormat));
                if (addCarInfoEntity.getPrepareDTO() != null) {
                    addCarInfoEntity.getPrepareDTO().setEndDate(DateTimeUtils.dateToString(date, timeFormat));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvBusiness = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBusiness.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addCarInfoEntity.setCi(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvFactory = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvFactory.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addCarInfoEntity.setMfd(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        // Cascading province and city picker over options1Items and options2Items. The same two
        // indexes look up the city in provinces: its code is stored as carBelong and its name is
        // shown.
        pvOptionsAddress = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = provinces.get(options1).getCities().get(option2).getCode();
                LogUtils.e("city_code", tx);
                tvAddress.setText(provinces.get(options1).getCities().get(
                        option2).getName());
                addCarInfoEntity.setCarBelong(tx);
            }
        }).build();
        pvOptionsAddress.setPicker(options1Items, options2Items, null);
        List<String> engine = Arrays.asList(getResources().getStringArray(R.array.engine));
        // Three columns: engine type, displacement and unit. Example: type index 0, displacement
        // index 19 and unit index 1 give the first type's text followed by 2.0T. The pure-electric
        // entry ignores the other two columns and stores only its own text.
        pvOptionsEng = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = engine.get(options1);
                String value2 = engineOil.get(option2);
                String value3 = engineUnit[options3];
                if (value.equals("纯电动")) {
                    tvEngine.setText("纯电动");
                    addCarInfoEntity.setEngine("纯电动");
                } else {
                    tvEngine.setText(value + "" + value2 + "" + value3);
                    addCarInfoEntity.setEngine(value + "" + value2 + "" + value3);
                }
            }
        }).build();
        pvOptionsEng.setNPicker(engine, engineOil, Arrays.asList(engineUnit));
        // Uses the same province and city lookup as the address picker, but stores the city code
        // as carLocation and shows it in tvArea.
        pvOptionsArea = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = provinces.get(options1).getCities().get(option2).getCode();
                tvArea.setText(provinces.get(options1).getCities().get(
                        option2).getName());
                addCarInfoEntity.setCarLocation(tx);
            }
        }).build();
        pvOptionsArea.setPicker(options1Items, options2Items, null);
        List<String> outColor = Arrays.asList(getResources().getStringArray(R.array.out_color));
        pvOptionsOutColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvExteriorColor.setText(outColor.get(options1));
                addCarInfoEntity.setExteriorColor(outColor.get(options1));
            }
        }).build();
        pvOptionsOutColor.setPicker(outColor);
        // Every pick builds a fresh prepare record with today's date in all three stages and the
        // current user as preparer, replacing any earlier dates. Index 0 drops the record and
        // hides the section. Indexes 1 to 3 show the section with one, two or three date rows.
        pvOptionsPrepare = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPrepare.setText(prepare[options1]);
                // The stored status runs from 1 to 4. getCarInfo reads the label back with status
                // - 1.
                addCarInfoEntity.setPrepareStatus(options1 + 1);

                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
                String dateString = formatter.format(currentTime);
                AddCarInfoEntity.PrepareDTOBean bean = new AddCarInfoEntity.PrepareDTOBean();
                bean.setPrepareUser(userEntity.getName());
                bean.setPrepareUserId(userEntity.getId());
                bean.setStartDate(dateString);
                bean.setMiddleDate(dateString);
                bean.setEndDate(dateString);
                tvPrepareUser.setText(bean.getPrepareUser());
                tvPrepareReady.setText(bean.getStartDate());
                tvPrepareIng.setText(bean.getMiddleDate());
                tvPrepareFinish.setText(bean.getEndDate());
                if (options1 == 0) {
                    addCarInfoEntity.setPrepareDTO(null);
                    llPrepare.setVisibility(View.GONE);
                } else if (options1 == 1) {
                    llPrepare.setVisibility(View.VISIBLE);
                    rlPrepareIng.setVisibility(View.GONE);
                    rlPrepareFinish.setVisibility(View.GONE);
                    addCarInfoEntity.setPrepareDTO(bean);
                } else if (options1 == 2) {
                    llPrepare.setVisibility(View.VISIBLE);
                    rlPrepareIng.setVisibility(View.VISIBLE);
                    rlPrepareFinish.setVisibility(View.GONE);
                    addCarInfoEntity.setPrepareDTO(bean);
                } else if (options1 == 3) {
                    llPrepare.setVisibility(View.VISIBLE);
                    rlPrepareIng.setVisibility(View.VISIBLE);
                    rlPrepareFinish.setVisibility(View.VISIBLE);
                    addCarInfoEntity.setPrepareDTO(bean);
                }
            }
        }).build();
        pvOptionsPrepare.setPicker(Arrays.asList(prepare));
        final String[] ss = {"识别行驶证", "识别车架号(VIN码)",};
        // Both storage permissions are requested for the album. onRequestPermissionsResult checks
        // them in this same order.
        final String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking index 1 sets scanType "1" and any other index sets "5". successful()
                // later reads this value to choose which recognition call to make.
                scanType = options1 == 1 ? "1" : "5";
                // With no field focused getCurrentFocus() is null; the tapped ivVin anchors the menu then.
                mTakeMultimediaManager.takeSelector(getCurrentFocus() != null ? getCurrentFocus() : findViewById(R.id.ivVin), mFileChooseTypeList, typeMenuEnum -> {
                    switch (typeMenuEnum) {
                        case 0://图库
                            // The album opens only after the permission answer, in
                            // onRequestPermissionsResult under request code 100.
                            ActivityCompat.requestPermissions(AddCarActivity.this, mPermissionList, 100);
                            break;
                        case 1://拍照
                            mTakeMultimediaManager.takeCamera();
                            break;
                    }
                });
            }
        }).build();
        pvOptionsType.setPicker(Arrays.asList(ss));
        pvOptionsTag = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTag.setText(tags[options1]);
                addCarInfoEntity.setCarTags(tags[options1]);
            }
        }).build();
        pvOptionsTag.setPicker(Arrays.asList(tags));
        List<String> insideColor = Arrays.asList(getResources().getStringArray(R.array.inside_color));
        pvOptionsInColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvInnerColor.setText(insideColor.get(options1));
                addCarInfoEntity.setInnerColor(insideColor.get(options1));
            }
        }).build();
        pvOptionsInColor.setPicker(insideColor);
        List<String> carNature = Arrays.asList(getResources().getStringArray(R.array.car_style));
        pvOptionNature = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = carNature.get(options1);
                tvNature.setText(value);
                addCarInfoEntity.setCarNature(value);
            }
        }).build();
        pvOptionNature.setPicker(carNature);
        List<String> carStandard = Arrays.asList(getResources().getStringArray(R.array.car_standard));
        pvOptionsStandard = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = carStandard.get(options1);
                tvStandard.setText(value);
                addCarInfoEntity.setEpa(value);
            }
        }).build();
        pvOptionsStandard.setPicker(carStandard);
        pvOptionsKey = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvKey.setText(keyArray.get(options1));
                // Index 0 stores one key, so the stored value matches the label number.
                addCarInfoEntity.setKeyNum(options1 + 1);
            }
        }).build();
        pvOptionsKey.setPicker(keyArray);
        List<String> saleCount = Arrays.asList(getResources().getStringArray(R.array.sale_count));
        pvOptionSale = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSale.setText(saleCount.get(options1));
                // The transfer count is the index itself, so the first entry saves 0.
                addCarInfoEntity.setTransferNum(options1);
            }
        }).build();
        pvOptionSale.setPicker(saleCount);
        // The title back button goes through onBackPressed, so the unsaved-changes dialog applies
        // there as well.
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCarActivity.this.onBackPressed();

            }
        });
        // Both modes take the baseline here, so back works before an edited car has loaded; edit
        // mode takes it again after getCarInfo fills the form.
        saveViewCacheData();
    }

    /**
     * Switches between typed brand entry (rlInput visible) and picker entry (rlBrand visible), and
     * swaps the selected state and text colours of the two tabs. initView starts in picker mode,
     * and the flag decides which brand text saveData sends.
     */
    private void setHandleInput(boolean isHandle) {
        this.isHandle = isHandle;
        tvExact.setSelected(!isHandle);
        tvHandle.setSelected(isHandle);
        tvHandle.setTextColor(isHandle ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_blue));
        tvExact.setTextColor(isHandle ? getResources().getColor(R.color.text_blue) : getResources().getColor(R.color.white));
        rlInput.setVisibility(isHandle ? View.VISIBLE : View.GONE);
        rlBrand.setVisibility(isHandle ? View.GONE : View.VISIBLE);
    }

    /**
     * One click dispatcher for all bound views. A snapshot of the three image groups is built
     * first because the three photo buttons hand it to the photo manager. Each button passes
     * position 0, 1 or 2 to mark which group was tapped, and the reply comes back under request
     * code 3.
     */
    @OnClick({R.id.llShowMore,R.id.rlDetailEngine,R.id.ivCi,R.id.ivClivta, R.id.ivVin, R.id.llBrand, R.id.tvExact, R.id.tvHandle, R.id.llKey, R.id.llStandard, R.id.llNature, R.id.rlSale, R.id.tvIncome, R.id.tvDetail, R.id.tvDatum, R.id.ivAddCar, R.id.ivAddCondition, R.id.rlOwner, R.id.ivAddPager, R.id.llFirst, R.id.rlSoldTime, R.id.llCheck, R.id.rlBusiness, R.id.llFactory, R.id.rlTraffic, R.id.tvTag, R.id.rlout, R.id.rlInside, R.id.tvGearbox, R.id.llAddress, R.id.llArea, R.id.tvPrepare, R.id.tvPrepareIng, R.id.tvPrepareReady, R.id.tvPrepareUser, R.id.tvPrepareFinish, R.id.tvSave, R.id.tvCopy, R.id.ivRight, R.id.tvStoreAddress, R.id.tvCustomer})
    void onclick(View view) {
        CarImageEntity imageEntity = new CarImageEntity();
        imageEntity.setCarSelfImages(addCarInfoEntity.getCarSelfImages());
        imageEntity.setCarPagersImages(addCarInfoEntity.getCarPagersImages());
        imageEntity.setCarConditionImages(addCarInfoEntity.getCarConditionImages());
        switch (view.getId()) {
            // All record screens share one route and differ by the type extra. This row uses type
            // 2 and ivCi uses 3, while the menu uses 0 and 1. Each reply stores images and a link
            // back on the entity.
            case R.id.ivClivta:
                RecordSimpleEntity clivtaEntity = new RecordSimpleEntity();
                clivtaEntity.setImages(addCarInfoEntity.getClivtaImages());
                clivtaEntity.setLink(addCarInfoEntity.getClivtaLink());
                ARouter.getInstance().build("/app/bill/CarRecordActivity")
                        .withSerializable("object", clivtaEntity)
                        .withInt("type", 2)
                        .navigation(this, GET_CLIVTA);
                break;
            case R.id.ivCi:
                RecordSimpleEntity ciEntity = new RecordSimpleEntity();
                ciEntity.setImages(addCarInfoEntity.getCiImages());
                ciEntity.setLink(addCarInfoEntity.getCiLink());
                ARouter.getInstance().build("/app/bill/CarRecordActivity")
                        .withSerializable("object", ciEntity)
                        .withInt("type", 3)
                        .navigation(this, GET_CI);
                break;
            case R.id.rlDetailEngine:
                pvOptionsEng.show();
                break;
            case R.id.tvCopy:
                // The introduction text is copied only when it is not empty. An empty field shows
                // no toast.
                if (!StringUtils.emptyOrNull(etNotice.getText().toString())) {
                    StringUtils.clipboard(etNotice.getText().toString(), this);
                    ToastHelper.show(this, "车辆介绍已复制");
                }
                break;
            case R.id.ivRight:
                ivRightClick(0);
                break;
            case R.id.llShowMore:
                showMore();
                break;
            case R.id.tvCustomer:
                // Opens the member chooser. The reply under CUSTOMER_REQUEST sets the collector's
                // id and name.
                ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, CUSTOMER_REQUEST);
                break;
            case R.id.rlOwner:
                // The owner editor receives the current owner record, which is still null until an
                // owner is loaded or entered.
                ARouter.getInstance().build("/app/store/AddCarOwnerActivity").withSerializable("object", addCarInfoEntity.getOwnerDTO()).navigation(this, ADD_OWNER);
                break;
            case R.id.tvDetail:
                // The detail screen opens only after a model id has been set by the brand picker,
                // a VIN result or a loaded car.
                if (addCarInfoEntity.getCarId() != null) {
                    ARouter.getInstance().build("/app/store/CarDetailActivity").withString("name", addCarInfoEntity.getBrandModel()).withInt("id", addCarInfoEntity.getCarId()).navigation();
                }
                break;
            case R.id.llAddress:
                pvOptionsAddress.show();
                break;
            case R.id.ivVin:
                pvOptionsType.show();
                break;
            case R.id.rlBusiness:
                pvBusiness.show();
                break;
            case R.id.tvDatum:
                ARouter.getInstance().build("/app/store/AddDatumActivity").withSerializable("object", addCarInfoEntity.getPapers()).navigation(this, GET_DATUM);
                break;

            case R.id.llArea:
                pvOptionsArea.show();
                break;
            case R.id.rlout:
                pvOptionsOutColor.show();
                break;
            case R.id.tvPrepareUser:
                ARouter.getInstance().build("/app/bill/BillMemberActivity").navigation(this, GET_PREPARE_USER);
                break;
            case R.id.tvStoreAddress:
                ARouter.getInstance().build("/app/bill/BillAddressListActivity").withString("name", "停放位置/店铺").navigation(this, GET_STORE);
                break;
            case R.id.tvGearbox:
                // Toggles between the two gearbox labels. Text containing 手 becomes 自动, and
                // anything else, including empty text, becomes 手动. The entity takes the new text
                // at once.
                if (tvGearbox.getText().toString().contains("手")) {
                    tvGearbox.setText("自动");
                } else {
                    tvGearbox.setText("手动");
                }
                addCarInfoEntity.setGearbox(tvGearbox.getText().toString());
                break;
            case R.id.rlInside:
                pvOptionsInColor.show();
                break;
            case R.id.tvHandle:
                setHandleInput(true);
                break;
            case R.id.tvExact:
                setHandleInput(false);
                break;
            case R.id.tvTag:
                pvOptionsTag.show();
                break;
            case R.id.tvSave:
                // The running dialog is dismissed in addCarSuc when the save succeeds.
                showRunningDialog();
                saveData(SAVE_MODE_NOR);
                break;
            case R.id.rlSale:
                pvOptionSale.show();
                break;
            case R.id.llKey:
                pvOptionsKey.show();
                break;
            case R.id.llStandard:
                pvOptionsStandard.show();
                break;
            case R.id.llBrand:
                // Brand picker without its unlimited item. The reply comes back under the literal
                // request code 8.
                ARouter.getInstance().build("/app/store/CarBrandActivity").withBoolean("showUnlimitItem", false).navigation(this, 8);
                break;
            case R.id.llNature:
                pvOptionNature.show();
                break;
            case R.id.rlSoldTime:
                pvTimeSold.show();
                break;
            case R.id.llFirst:
                pvFirst.show();
                break;
            case R.id.llCheck:
                pvCheck.show();
                break;
            case R.id.rlTraffic:
                pvTraffic.show();
                break;
            case R.id.tvPrepare:
                pvOptionsPrepare.show();
                break;
            case R.id.tvPrepareReady:
                pvPrepareReady.show();
                break;
            case R.id.tvPrepareIng:
                pvPrepareIng.show();
                break;
            case R.id.tvPrepareFinish:
                pvPrepareFinish.show();
                break;
            case R.id.llFactory:
                pvFactory.show();
                break;
            // The income screen receives the current income and payment lists. Its reply under
            // GET_MONEY replaces both lists and updates the three totals.
            case R.id.tvIncome:
                MoneyCarEntity moneyCarEntity = new MoneyCarEntity();
                moneyCarEntity.setCarIncomes(addCarInfoEntity.getCarIncomes());
                moneyCarEntity.setCarPays(addCarInfoEntity.getCarPays());
                ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId)
                        .withSerializable("object", moneyCarEntity)
                        .navigation(this, GET_MONEY);
                break;
            case R.id.ivAddCar:
                ARouter.getInstance().build("/app/store/PhotoManagerActivity").withSerializable("object", imageEntity).withInt("position", 0).navigation(this, 3);
                break;
            case R.id.ivAddCondition:
                ARouter.getInstance().build("/app/store/PhotoManagerActivity").withSerializable("object", imageEntity).withInt("position", 2).navigation(this, 3);
                break;
            case R.id.ivAddPager:
                ARouter.getInstance().build("/app/store/PhotoManagerActivity").withSerializable("object", imageEntity).withInt("position", 1).navigation(this, 3);
                break;

        }
    }

    private AlertDialog.Builder deleteBuilder;
    private CarMenuPop carMenuPop;
    private View popView;

    /**
     * Opens a selection list of the menu entries and returns the chosen name under GET_TYPE, where
     * menuItemClick runs it. A null carId selects addMenu and anything else selects editMenu. The
     * position argument is not read.
     */
    private void ivRightClick(int position) {
        List<String> data = carId == null ? Arrays.asList(addMenu) : Arrays.asList(editMenu);
        ARouter.getInstance().build("/app/SelectListActivity").withBoolean("is_select", true).withStringArrayList("list", new ArrayList<>(data))
                .navigation(this, GET_TYPE);
    }

    /**
     * Toggles the extra section by its label text. If the label contains 展开, the section opens and
     * the label becomes 收起; otherwise the section closes and the label goes back.
     */
    private void showMore() {
        if (tvMore.getText().toString().contains("展开")) {
            llMore.setVisibility(View.VISIBLE);
            tvMore.setText("收起");
            ivArrow.setImageResource(R.mipmap.icon_arrow_top);
        } else {
            llMore.setVisibility(View.GONE);
            tvMore.setText("展开");
            ivArrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    /**
     * Loads the first image's URL into the view as a rounded thumbnail. A null or empty list
     * returns early and leaves the current thumbnail as it is.
     */
    private void setImage(ImageView imageView, List<AddCarInfoEntity.ImagesBean> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        ImageHelper.loadRounded(imageView, images.get(0).getResourcesUrl(), R.mipmap.ic_image_defalut);
    }

    /**
     * Routes child results by request code. Everything is ignored unless the result is RESULT_OK,
     * so a cancelled child leaves the form unchanged. Most branches read a serializable extra
     * named object.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SET_SALE) {
                saveData(SAVE_MODE_AFTER_SETSALE);
            } else if (requestCode == 3) {
                CarImageEntity imageEntity = (CarImageEntity) data.getSerializableExtra("object");
                addCarInfoEntity.setCarSelfImages(imageEntity.getCarSelfImages());
                addCarInfoEntity.setCarPagersImages(imageEntity.getCarPagersImages());
                addCarInfoEntity.setCarConditionImages(imageEntity.getCarConditionImages());
                setImage(ivAddCondition, imageEntity.getCarConditionImages());
                setImage(ivAddPager, imageEntity.getCarPagersImages());
                setImage(ivAddCar, imageEntity.getCarSelfImages());
                LogUtils.e("result_info", imageEntity.toString());
                if (imageEntity.getCarSelfImages() != null) {
                    // photoCount counts only entries of resourcesType 1, so the counter can be
                    // lower than the list size. The label shows 20 as the limit.
                    tvCarCount.setText("车辆照片/视频\n(" + photoCount(imageEntity.getCarSelfImages()) + "/20)");
                    // A group that came back empty is sent to the server at once through
                    // postCarImage, with group number 1, 2 or 3.
                    if (imageEntity.getCarSelfImages().size() == 0)
                        mvpPresenter.postCarImage(getToken(), carId, 1);
                    isImageChange = true;
                }
                if (imageEntity.getCarPagersImages() != null) {
                    tvPaperCount.setText("证件照片/视频\n(" + photoCount(imageEntity.getCarPagersImages()) + "/20)");
                    if (imageEntity.getCarPagersImages().size() == 0)
                        mvpPresenter.postCarImage(getToken(), carId, 2);
                    isImageChange = true;
                }
                if (imageEntity.getCarConditionImages() != null) {
                    tvConditionCount.setText("其他照片/视频\n(" + photoCount(imageEntity.getCarConditionImages()) + "/20)");
                    if (imageEntity.getCarConditionImages().size() == 0)
                        mvpPresenter.postCarImage(getToken(), carId, 3);
                    isImageChange = true;
                }
            } else if (requestCode == CUSTOMER_REQUEST) {
                BillMemberEntity.CollectionBean collectionBean = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                addCarInfoEntity.setCollectUserId(collectionBean.getMemberId());
                addCarInfoEntity.setCollectUser(collectionBean.getMemberName());
                tvCustomer.setText(collectionBean.getMemberName());
            } else if (requestCode == GET_PREPARE_USER) {
                BillMemberEntity.CollectionBean collectionBean = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");
                // The prepare user is applied only when the entity carries the prepare DTO that is
                // saved; otherwise the pick is dropped.
                if (addCarInfoEntity.getPrepareDTO() != null) {
                    addCarInfoEntity.getPrepareDTO().setPrepareUser(collectionBean.getMemberName());
                    addCarInfoEntity.getPrepareDTO().setPrepareUserId(collectionBean.getMemberId());
                    tvPrepareUser.setText(collectionBean.getMemberName());
                }

            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // These are the camera and album requests of TakeMultimediaManager.
                // They are handed back to it so successful() gets called.
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            } else if (requestCode == ADD_OWNER) {
                AddCarInfoEntity.OwnerDTOBean infoEntity = (AddCarInfoEntity.OwnerDTOBean) data.getSerializableExtra("object");
                LogUtils.e("user_infos", infoEntity.toString());
                if (infoEntity != null) {
                    addCarInfoEntity.setOwnerDTO(infoEntity);
                    tvOwner.setText(infoEntity.getName());
                }
            } else if (requestCode == GET_TYPE) {
                // The position is only logged. The item is dispatched by its name.
                int position = data.getIntExtra("position", 0);
                String text = data.getStringExtra("name");
                LogUtils.e("pos_info", position + "----");
                // In add mode the menu is rebuilt first, so addMenu matches the current isNew
                // before the chosen name is handled.
                if (StringUtils.emptyOrNull(carId)) {
                    initPop();
                }
                menuItemClick(null, null, text);
            } else if (requestCode == 8) {
                CarBrandDetailEntity.CarsBean entity = (CarBrandDetailEntity.CarsBean) data.getSerializableExtra("object");
                // The label and the typed field both get brand, model name and price joined
                // together. brandModel stores only brand plus name.
                tvBrand.setText(entity.getBrandName() + entity.getName() + entity.getPrice());
                etBrand.setText(entity.getBrandName() + entity.getName() + entity.getPrice());
                addCarInfoEntity.setGearbox(entity.getGearbox());
                tvGearbox.setText(entity.getGearbox());
                // A model without gearbox data reveals the detailed gearbox and engine rows so
                // they can be filled by hand.
                if(entity.getGearbox()==null) {
                    rlDetailGearbox.setVisibility(View.VISIBLE);
                    rlDetailEngine.setVisibility(View.VISIBLE);
                }
                // The displacement is applied only when present. Otherwise the earlier engine
                // value stays.
                if (!StringUtils.emptyOrNull(entity.getDisplacement())) {
                    addCarInfoEntity.setEngine(entity.getDisplacement());
                    tvEngine.setText(entity.getDisplacement());
                }
                // The model id set here enables the detail screen and the presenter path for
                // template filling.
                addCarInfoEntity.setCarId(entity.getId());
                addCarInfoEntity.setBrandModel(entity.getBrandName() + entity.getName());
            } else if (requestCode == GET_DATUM) {
                AddCarInfoEntity.PapersDTOBean papersDTOBean = (AddCarInfoEntity.PapersDTOBean) data.getSerializableExtra("object");
                // The papers record is stored on both papersDTO and papers. getCarInfo counts from
                // papers.
                addCarInfoEntity.setPapersDTO(papersDTOBean);
                addCarInfoEntity.setPapers(papersDTOBean);
                String text = "已选" + papersDTOBean.getSelectCount() + "项 ";
                tvDatum.setText(text);
                // Example: selectCount 5 and selectNess 1 show 已选5项 followed by 缺2份必要材料 in red.
                // The span starts right after the length of the first part.
                if (papersDTOBean.getSelectNess() < 3) {
                    String insufficient = "缺" + (3 - papersDTOBean.getSelectNess()) + "份必要材料";
                    SpannableString spannableString = new SpannableString(text + insufficient);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, text.length(), text.length() + insufficient.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvDatum.setText(spannableString);
                }
            } else if (requestCode == GET_MONEY) {
                // list holds incomes at index 0 and payments at index 1. num is the total pay and
                // num2 the total income. Example: pay 3000 and income 5000 give a profit of 2000.0
                // before subZeroAndDot formats it.
                List list = (List) data.getSerializableExtra("list");
                List income = (List) list.get(0);
                List pays = (List) list.get(1);
                addCarInfoEntity.setCarIncomes(income);
                addCarInfoEntity.setCarPays(pays);
                double pay = (Double) data.getSerializableExtra("num");
                double income2 = (Double) data.getSerializableExtra("num2");
                tvTotalPay.setText(StringUtils.subZeroAndDot(pay + ""));
                tvTotalIncome.setText(StringUtils.subZeroAndDot(income2 + ""));
                tvTotalProfit.setText(StringUtils.subZeroAndDot((income2 - pay) + ""));
            } else if (requestCode == GET_MEMO) {
                AddCarInfoEntity.MemorandumBean memorandumBean = (AddCarInfoEntity.MemorandumBean) data.getSerializableExtra("object");
                LogUtils.e("memo_info", memorandumBean.toString());
                // The memo is tagged with this car's id before it is kept on the entity.
                memorandumBean.setLcarId(carId);
                addCarInfoEntity.setMemorandum(memorandumBean);
            } else if (requestCode == GET_CLAIM) {
                CarRecordEntity recordEntity = (CarRecordEntity) data.getSerializableExtra("object");
                // The claim, business, traffic and maintenance record replies each store the
                // returned URLs and link on their matching entity fields.
                addCarInfoEntity.setClaimImages(recordEntity.getUrls());
                addCarInfoEntity.setClaimLink(recordEntity.getLink());
            } else if (requestCode == GET_CI) {
                CarRecordEntity recordEntity = (CarRecordEntity) data.getSerializableExtra("object");
                addCarInfoEntity.setCiImages(recordEntity.getUrls());
                addCarInfoEntity.setCiLink(recordEntity.getLink());
            } else if (requestCode == GET_CLIVTA) {
                CarRecordEntity recordEntity = (CarRecordEntity) data.getSerializableExtra("object");
                addCarInfoEntity.setClivtaImages(recordEntity.getUrls());
                addCarInfoEntity.setClivtaLink(recordEntity.getLink());
            } else if (requestCode == GET_VERSION) {
                CarRecordEntity recordEntity = (CarRecordEntity) data.getSerializableExtra("object");
                addCarInfoEntity.setVersionImages(recordEntity.getUrls());
                addCarInfoEntity.setVersionLink(recordEntity.getLink());
            } else if (requestCode == GET_PARTNER) {
                List list = (List) data.getSerializableExtra("list");
                LogUtils.e("list_info", list.size() + "----");
                // Replaces the whole partner list with the one returned by the partner screen.
                addCarInfoEntity.setCarPartners(list);
            } else if (requestCode == GET_STORE) {
                AddressEntity entity = (AddressEntity) data.getSerializableExtra("object");
                // Only the parking id is saved. The address text is shown in the label.
                addCarInfoEntity.setParkingId(entity.getId());
                tvStoreAddress.setText(entity.getAddress());
            } else if (requestCode == GET_WARN) {

            } else if (requestCode == CONFIRM_PIC) {
                // Result of the scan confirmation screen. The steps run in order: inputVinInfo,
                // the first-licence date, OCR fields, plate data, then the last VIN lookup in
                // vinInfoEntity. Later steps overwrite earlier ones for brand, engine and emission
                // standard.
                VinCarInfoEntity entity = (VinCarInfoEntity) data.getSerializableExtra("object");
                inputVinInfo(entity);
                if (!StringUtils.emptyOrNull(entity.getFirstTime())) {
                    tvFirstLicense.setText(entity.getFirstTime());
                    addCarInfoEntity.setFirstLicense(entity.getFirstTime());
                }
                if (entity.getOrcCodeEntity() != null) {
                    // Only the first OCR result is read. Its VIN and plate values start further
                    // lookups, whose answers come back through getVinCarInfo and getCarPlate.
                    for (OrcCodeEntity.ResultListBean.FieldListBean field : entity.getOrcCodeEntity().getResultList().get(0).getFieldList()) {
                        if (field.getKey().equals("VIN")) {
                            etVin.setText(field.getValue());
                            mvpPresenter.getVinCar(getToken(), field.getValue());
                        }
                        if (field.getKey().equals("PlateNo")) {
                            etCarNum.setText(field.getValue());
                            mvpPresenter.getCarPlate(getToken(), field.getValue());
                        }
                        if (field.getKey().equals("UseCharacter")) {
                            tvNature.setText(field.getValue());
                            addCarInfoEntity.setCarNature(field.getValue());
                        }
                    }
                }
                if (entity.getCarPlateEntity() != null) {
                    getCarPlate(entity.getCarPlateEntity());
                }
                // Set only by getVinCarInfo, so it holds the most recent VIN lookup, which may
                // come from an earlier scan.
                if (vinInfoEntity != null) {
                    tvBrand.setText(vinInfoEntity.getName() + " " + vinInfoEntity.getPrice());
                    addCarInfoEntity.setBrandModel(vinInfoEntity.getName());
                    // Example: a displacement of 1998 shows 1.998. Text that is not an integer
                    // leaves the label as it was and stores an empty engine.
                    try {
                        // displacement comes in ml, shown in litres
                        double dis = (Integer.parseInt(vinInfoEntity.getDisplacementml()) / 1000.0);
                        tvEngine.setText(dis + "");
                        addCarInfoEntity.setEngine(dis + "");
                    } catch (Exception e) {
                        addCarInfoEntity.setEngine("");
                    }
                    tvStandard.setText(vinInfoEntity.getEnvironmentalstandards());
                    addCarInfoEntity.setEpa(vinInfoEntity.getEnvironmentalstandards());
                }
            }
        }
    }

    /**
     * Province list with nested cities, parsed by createJson. The pickers index into it, and
     * getCityName searches it by city code.
     */
    ArrayList<ProvinceEntity> provinces;
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Flattens provinces into the picker's two columns: one province name per row and, at the same
     * index, the list of its city names. It appends rather than resets, and initView calls it
     * once.
     */
    private void createJson() {
        provinces = parseData(new GetJsonDataUtil().getJson(this, "province_city.json"));
        for (int i = 0, size = provinces.size(); i < size; i++) {
            options1Items.add(provinces.get(i).getName());
            ArrayList<String> cityList = new ArrayList<>();
            for (CityEntity cityEntity : provinces.get(i).getCities()) {
                cityList.add(cityEntity.getName());
            }
            options2Items.add(cityList);
        }
    }

    /**
     * Parses a JSON array into ProvinceEntity objects one element at a time with Gson. A failure
     * stops parsing and returns what was read so far, so bad or empty input yields a shorter or
     * empty list instead of an exception.
     */
    public ArrayList<ProvinceEntity> parseData(String result) {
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

    /**
     * Album and camera choices in that order. takeSelector reports index 0 for the album and 1 for
     * the camera.
     */
    private List<OfficeTypeData> mFileChooseTypeList;
    private TakeMultimediaManager mTakeMultimediaManager;
    private String scanType;
    private static final int GET_CAMERA = 101;
    private static final int GET_ALBUM = 102;

    /**
     * Only an AppException shows the server's error text in a toast. Other failures show nothing.
     */
    @Override
    public void doFail(Throwable e) {
        if (e instanceof AppException) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
        }
    }

    /**
     * Save modes are remembered in saveMode so addCarSuc knows whether the save followed a
     * set-sale reply.
     */
    private static int SAVE_MODE_AFTER_SETSALE = 1998;
    private static int SAVE_MODE_NOR = 1;
    private int saveMode = SAVE_MODE_NOR;

    /**
     * Success callback for both add and edit. It closes the running dialog and posts RefreshEvent
     * 0, adds RefreshEvent 11 after a set-sale save, and then finishes the screen.
     */
    @Override
    public void addCarSuc() {
        dismissRunningDialog();
        EventBus.getDefault().post(new RefreshEvent(0));
        if (saveMode == SAVE_MODE_AFTER_SETSALE) {
            EventBus.getDefault().post(new RefreshEvent(11));
        }
        finish();
    }

    @Override
    protected AddCarContract.Presenter createPresenter() {
        return new AddCarPresenter();
    }

    /**
     * Answer from VIN recognition, run on the UI thread because it touches views. Error code "0"
     * fills the VIN and asks for the car. Any other answer, or none, posts a VinCarInfoEntity
     * named canNotScan on EventBus.
     */
    @Override
    public void getVinCode(VinCodeEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (entity != null && "0".equals(entity.getErrorCode())) {
                    etVin.setText(entity.getVIN());
                    mvpPresenter.getVinCar(getToken(), entity.getVIN());
                } else {
                    VinCarInfoEntity carInfoEntity = new VinCarInfoEntity();
                    carInfoEntity.setName("canNotScan");
                    EventBus.getDefault().post(carInfoEntity);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // grantResults follows the order of mPermissionList. Both entries must be granted, and
            // a shorter array counts as denied, which shows the permission toast.
            boolean storage = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean storages = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storage && storages) {
                mTakeMultimediaManager.takeAlbum(0);
            } else {
                Toast.makeText(this, "请设置必要权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private OrcCodeEntity orcCodeEntity;

    /**
     * Keeps the OCR result in orcCodeEntity, which inputVinInfo and getVinCarInfo attach to later
     * results. A null result or a non-zero error code posts canNotScan. Otherwise the first
     * result's VIN field starts getVinCar, and its plate field fills etCarNum and starts
     * getCarPlate.
     */
    @Override
    public void getVinSuc(OrcCodeEntity entity) {
        orcCodeEntity = entity;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (entity == null || entity.getErrorCode() != 0) {
                    VinCarInfoEntity carInfoEntity = new VinCarInfoEntity();
                    carInfoEntity.setName("canNotScan");
                    EventBus.getDefault().post(carInfoEntity);
                    return;
                }
                for (OrcCodeEntity.ResultListBean.FieldListBean field : entity.getResultList().get(0).getFieldList()) {
                    if (field.getKey().equals("VIN")) {
                        VinCarInfoEntity infoEntity = new VinCarInfoEntity();
                        infoEntity.setOrcCodeEntity(entity);
                        mvpPresenter.getVinCar(getToken(), field.getValue());
                    }
                    if (field.getKey().equals("PlateNo")) {
                        etCarNum.setText(field.getValue());
                        mvpPresenter.getCarPlate(getToken(), field.getValue());
                    }
                }
            }
        });
    }

    /**
     * The capture manager is limited to one file. Its camera and album replies arrive through
     * onActivityResult.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.picker_image_normal, "拍照"));
        mTakeMultimediaManager = new TakeMultimediaManager(this,MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(1);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean original, List<File> file, List<Uri> uris, String scaleImgPath) {
                for (final File file1 : file) {
                    VinCarInfoEntity entity = new VinCarInfoEntity();
                    entity.setFileUrl(file1.getAbsolutePath());
                    vinCarInfoEntity=entity;
                    ARouter.getInstance().build("/app/bill/VinConfirmActivity")
                            .withSerializable("object", entity)
                            .navigation(AddCarActivity.this, CONFIRM_PIC);
                    if (scanType.equals("1"))
                        mvpPresenter.checkVin(file1.getPath(), scanType);
                    if (scanType.equals("5")){
                        mvpPresenter.getCarInfo(getToken(),file1);
                    }
                    vinFileUrl=file1.getPath();
                }
            }

            @Override
            public void failed(int code, List<String> errorList) {
            }
        });
    }

    /**
     * Path of the last capture. inputVinInfo puts it on the confirmed entity.
     */
    private String vinFileUrl = "";

    @Override
    public void getTemplateContentSuc(String name) {
        LogUtils.e("get_content", name + "-------");
        // The filled template replaces the whole introduction text.
        etNotice.setText(name);
    }

    /**
     * Shows the templates in one horizontal row. Tapping a template fills the introduction in one
     * of two ways, depending on whether a model id is set.
     */
    @Override
    public void getTemplateSuc(List<TemplateEntity.CollectionBean> beans) {
        TemplateAdapter adapter = new TemplateAdapter(beans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // With a model id, the presenter fills the template from the sale price, first
            // licence, mileage, gearbox, the colours as exterior/inner, and the model id. The text
            // arrives in getTemplateContentSuc.
            if (addCarInfoEntity.getCarId() != null) {
                mvpPresenter.getTemplateContent(getToken(), beans.get(position).getId(),
                        etSalePrice.getText().toString(),
                        addCarInfoEntity.getFirstLicense(),
                        etMileage.getText().toString(),
                        addCarInfoEntity.getGearbox(),
                        addCarInfoEntity.getExteriorColor() + "/" + addCarInfoEntity.getInnerColor(), addCarInfoEntity.getCarId() + "");
            } else {
                // Without a model id the transform endpoint is called directly. The brand
                // placeholder then gets the brand label text appended after it, so 【品牌车型】 becomes
                // 【品牌车型】 followed by the label. The view is set on the UI thread.
                HttpClientUtils.get(HttpConstant.RELEASE_URL + "/template/" + beans.get(position).getId() + "/transform", getToken(), new HttpClientUtils.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String showStr = json.replace("【品牌车型】", "【品牌车型】" + tvBrand.getText());
                                etNotice.setText(showStr);
                            }
                        });

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTemp.setLayoutManager(manager);
        rvTemp.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // With no edit since the baseline the screen closes normally. Otherwise the dialog offers
        // a save, which finishes through addCarSuc, or an exit without saving.
        if (!checkDataHasEdit()) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this).setMessage("是否保存此次修改")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveData(SAVE_MODE_NOR);
                        }
                    }).setNegativeButton("不保存，退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).create().show();
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast: collector, then first
     * licence and mileage for used cars only, then exterior colour, inner colour and the number
     * fields. Only after every check passes are the remaining fields copied and the request sent.
     */
    private void saveData(int saveMode) {
        this.saveMode = saveMode;
        // A new car drops the transfer count and first licence before the checks, so values picked
        // while the form was in used-car mode are not sent.
        if(isNew){
            addCarInfoEntity.setTransferNum(null);
            addCarInfoEntity.setFirstLicense(null);
        }
        if (StringUtils.emptyOrNull(addCarInfoEntity.getCollectUser())) {
            ToastHelper.show(this, "请选择收车人");
            return;
        }
        if (!isNew&&StringUtils.emptyOrNull(addCarInfoEntity.getFirstLicense())) {
            ToastHelper.show(this, "请选择首次上牌时间");
            return;
        }
        if (!isNew&&StringUtils.emptyOrNull(etMileage.getText().toString())) {
            ToastHelper.show(this, "请填写表显里程");
            return;
        }
        if (StringUtils.emptyOrNull(addCarInfoEntity.getExteriorColor())) {
            ToastHelper.show(this, "请选择外观颜色");
            return;
        }
        if (StringUtils.emptyOrNull(addCarInfoEntity.getInnerColor())) {
            ToastHelper.show(this, "请选择内饰颜色");
            return;
        }
        // Mileage, sale price and floor price are parsed only when non-empty, so an empty field
        // keeps whatever the entity already held. Text that is no number, such as a lone ".",
        // asks for the field again.
        if (!StringUtils.emptyOrNull(etMileage.getText().toString())) {
            try {
                addCarInfoEntity.setMileage(new Float(etMileage.getText().toString()));
            } catch (NumberFormatException e) {
                ToastHelper.show(this, "请填写表显里程");
                return;
            }
        }
        addCarInfoEntity.setVinCode(etVin.getText().toString());
        addCarInfoEntity.setCarIntroduce(etNotice.getText().toString());
        if (!StringUtils.emptyOrNull(etSalePrice.getText().toString())) {
            try {
                // A trailing 万 is cut off before parsing, so 12.5万 saves 12.5. The number is
                // stored as typed and is not scaled.
                if(etSalePrice.getText().toString().endsWith("万")){
                    addCarInfoEntity.setSalePrice(new Float(etSalePrice.getText().toString().substring(0,etSalePrice.getText().toString().length()-1)));
                }else {
                    addCarInfoEntity.setSalePrice(new Float(etSalePrice.getText().toString()));
                }
            } catch (NumberFormatException e) {
                ToastHelper.show(this, "请输入零售价");
                return;
            }
        }
        if (!StringUtils.emptyOrNull(etFloorPrice.getText().toString())) {
            try {
                addCarInfoEntity.setFloorPrice(new Float(etFloorPrice.getText().toString()));
            } catch (NumberFormatException e) {
                ToastHelper.show(this, "请输入底价");
                return;
            }
        }
        addCarInfoEntity.setCarNumber(etCarNum.getText().toString());
        addCarInfoEntity.setCarStar(rsLevel.getStar());
        addCarInfoEntity.setCarNotice(etCarNotice.getText().toString());
        addCarInfoEntity.setCarCondition(etCarCondition.getText().toString());
        addCarInfoEntity.setToStoreMsg(etMsg.getText().toString());
        addCarInfoEntity.setBolUpkeepClaim(switch1.isChecked());
        addCarInfoEntity.setBolSyncNet(switchAsync.isChecked());
        // carType is 2 for a new car and 1 for a used one, the same mapping getCarInfo reads.
        addCarInfoEntity.setCarType(isNew ? 2 : 1);
        if (isHandle) {
            addCarInfoEntity.setBrandModel(etBrand.getText().toString());
        } else {
            addCarInfoEntity.setBrandModel(tvBrand.getText().toString());
        }
        // A gearbox already set by the brand picker, the VIN lookup or the toggle is kept. Only
        // when none is set is the label used.
        if (StringUtils.emptyOrNull(addCarInfoEntity.getGearbox())) {
            addCarInfoEntity.setGearbox(tvGearbox.getText().toString());
        }
        // carId chooses between editCar and addCar. Success returns through addCarSuc and failure
        // through doFail.
        if (!StringUtils.emptyOrNull(carId)) {
            mvpPresenter.editCar(getToken(), carId, addCarInfoEntity);
        } else {
            mvpPresenter.addCar(getToken(), addCarInfoEntity);
        }
        // The baseline is reset right after sending, so a later back press compares against the
        // values just sent.
        saveViewCacheData();
    }

    /**
     * Fills the form from a loaded car; a null car shows a toast and closes the screen. The loaded
     * car becomes the working entity and isNew follows carType 2. Fields go through
     * setTextContent, so empty or "null" values keep the current text. Afterwards the owner and
     * memo are fetched and the baseline is taken again.
     */
    @Override
    public void getCarInfo(AddCarInfoEntity entity) {
        if (entity == null) {
            ToastHelper.show(this, "查询失败，车辆不存在");
            finish();
            return;
        }
        addCarInfoEntity = entity;
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        // The round trip through JSON gives an independent copy, so later edits to
        // addCarInfoEntity do not reach addCarInfoEditEntity.
        addCarInfoEditEntity = gson.fromJson(json, AddCarInfoEntity.class);
        isNew=entity.getCarType()==2;
        setNewCarPager(isNew);
        setTextContent(tvCustomer, entity.getCollectUser());
        setTextContent(tvArea, getCityName(provinces, entity.getCarLocation()));
        setTextContent(tvAddress, getCityName(provinces, entity.getCarBelong()));
        setTextContent(etVin, entity.getVinCode());
        // Numbers are joined with "" here, so a missing value becomes the text "null", which
        // setTextContent skips.
        setTextContent(etMileage, entity.getMileage() + "");
        setTextContent(tvExteriorColor, entity.getExteriorColor());
        setTextContent(tvInnerColor, entity.getInnerColor());
        setTextContent(tvStandard, entity.getEpa());
        setTextContent(tvNature, entity.getCarNature());
        setTextContent(tvTag, entity.getCarTags());
        setTextContent(tvStoreAddress, entity.getParkingName());
        setTextContent(etMsg, entity.getToStoreMsg());
        switch1.setChecked(entity.getBolUpkeepClaim());
        switchAsync.setChecked(entity.getBolSyncNet());
        if (entity.getOwnerDTO() != null) {
            setTextContent(tvOwner, entity.getOwnerDTO().getName());
        }
        if (entity.getKeyNum() != null) {
            setTextContent(tvKey, entity.getKeyNum() + "把");
        }
        if (entity.getTransferNum() != null) {
            setTextContent(tvSale, entity.getTransferNum() + "次");
        }
        setTextContent(etNotice, entity.getCarIntroduce());
        setTextContent(etSalePrice, entity.getSalePrice() + "");
        setTextContent(etFloorPrice, entity.getFloorPrice() + "");
        setTextContent(etCarNum, entity.getCarNumber() + "");
        setTextContent(etCarNotice, entity.getCarNotice());
        setTextContent(etCarCondition, entity.getCarCondition());
        setTextContent(tvEngine, entity.getEngine());
        setTextContent(tvGearbox, entity.getGearbox());
        setTextContent(tvBrand, entity.getBrandModel());
        setTextContent(etBrand, entity.getBrandModel());

        setImage(ivAddCar, entity.getCarSelfImages());
        setImage(ivAddPager, entity.getCarPagersImages());
        setImage(ivAddCondition, entity.getCarConditionImages());
        if (entity.getCarSelfImages() != null) {
            tvCarCount.setText("车辆照片/视频\n(" + photoCount(entity.getCarSelfImages()) + "/20)");
        }
        if (entity.getCarPagersImages() != null) {
            tvPaperCount.setText("证件照片/视频\n(" + photoCount(entity.getCarPagersImages()) + "/20)");
        }
        if (entity.getCarConditionImages() != null) {
            tvConditionCount.setText("其他照片/视频\n(" + photoCount(entity.getCarConditionImages()) + "/20)");
        }
        // The prepare state is restored only when both the status and the record exist. Example:
        // status 3 shows the ready and in-progress rows but not the finish row.
        if (entity.getPrepareStatus() != null && entity.getCarPrepareVO() != null) {
            tvPrepare.setText(prepare[entity.getPrepareStatus() - 1]);
            AddCarInfoEntity.PrepareDTOBean bean = entity.getCarPrepareVO();
            tvPrepareUser.setText(bean.getPrepareUser());
            tvPrepareReady.setText(bean.getStartDate());
            tvPrepareIng.setText(bean.getMiddleDate());
            tvPrepareFinish.setText(bean.getEndDate());
            // The loaded record is placed on prepareDTO so the three date pickers and the
            // prepare-user reply write into it.
            addCarInfoEntity.setPrepareDTO(entity.getCarPrepareVO());
            if (entity.getPrepareStatus() - 1 == 0) {
                llPrepare.setVisibility(View.GONE);
            } else if (entity.getPrepareStatus() - 1 == 1) {
                llPrepare.setVisibility(View.VISIBLE);
                rlPrepareIng.setVisibility(View.GONE);
                rlPrepareFinish.setVisibility(View.GONE);
            } else if (entity.getPrepareStatus() - 1 == 2) {
                LogUtils.e("fucking_show", entity.getPrepareStatus() + "--");
                llPrepare.setVisibility(View.VISIBLE);
                rlPrepareIng.setVisibility(View.VISIBLE);
                rlPrepareFinish.setVisibility(View.GONE);
            } else if (entity.getPrepareStatus() - 1 == 3) {
                llPrepare.setVisibility(View.VISIBLE);
                rlPrepareIng.setVisibility(View.VISIBLE);
                rlPrepareFinish.setVisibility(View.VISIBLE);
            }
        }

        if (entity.getOwnerDTO() != null) {
            setTextContent(tvOwner, entity.getOwnerDTO().getName());
        }

        if (entity.getCarStar() != null) {
            rsLevel.setStar(entity.getCarStar());
        }

        // Each date is parsed with the format it was saved in, so its picker opens on the stored
        // date.
        setTimePicker(pvFactory, tvFactory, entity.getMfd(), "yyyy-MM");
        setTimePicker(pvTimeSold, tvCollectDate, entity.getCollectDate(), timeFormat);
        setTimePicker(pvFirst, tvFirstLicense, entity.getFirstLicense(), "yyyy-MM");
        setTimePicker(pvCheck, tvYearlyCheck, entity.getYearlyCheck(), "yyyy-MM");
        setTimePicker(pvTraffic, tvTraffic, entity.getClivta(), "yyyy-MM");
        setTimePicker(pvBusiness, tvBusiness, entity.getCi(), "yyyy-MM");


        // Example: papers 1, 3 and 7 selected give 已选3项 and 缺1份必要材料, because only papers 1 to 3
        // lower the insufficient count.
        if (addCarInfoEntity.getPapers() != null) {
            LogUtils.e("paper_info", addCarInfoEntity.getPapers().toString());
            int datumCount = 0;
            // the first three papers are required
            int insufficient = 3;
            if (isSelect(addCarInfoEntity.getPapers().getPapers_1())) {
                datumCount++;
                insufficient--;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_2())) {
                datumCount++;
                insufficient--;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_3())) {
                insufficient--;
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_4())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_5())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_6())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_7())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_8())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_9())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_10())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_11())) {
                datumCount++;
            }
            if (isSelect(addCarInfoEntity.getPapers().getPapers_12())) {
                datumCount++;
            }
            String text = "已选" + datumCount + "项 ";
            tvDatum.setText(text);
            if (insufficient > 0) {
                String insufficientStr = "缺" + insufficient + "份必要材料";
                SpannableString spannableString = new SpannableString(text + insufficientStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(foregroundColorSpan, text.length(), text.length() + insufficientStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvDatum.setText(spannableString);
            }
        }
        // Owner and memo arrive separately through getCarOwner and getMemo, after the baseline
        // below is taken.
        mvpPresenter.getOwner(getToken(), carId);
        mvpPresenter.getMemo(getToken(), carId);
        saveViewCacheData();
        // When openPath is goIncome, the income button is clicked after loading, so the income
        // screen opens with the loaded lists.
        if (openPath != null && "goIncome".equals(openPath)) {
            findViewById(R.id.tvIncome).callOnClick();
        }
    }

    String openPath;

    /**
     * Shows a stored date and presets its picker to it. Empty text is skipped, and a value that
     * does not parse leaves both the label and the picker untouched.
     */
    private void setTimePicker(TimePickerView pv, TextView textView, String time, String format) {
        if (!StringUtils.emptyOrNull(time)) {
            try {
                Date date = DateTimeUtils.stringToDate(time, format);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                textView.setText(time);
                pv.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void setTextContent(TextView textView, String content) {
        // A missing number arrives as the text "null" (number + ""), which saveData cannot parse.
        if (!StringUtils.emptyOrNull(content) && !"null".equals(content)) {
            textView.setText(content);
        }
    }

    /**
     * Searches every province's cities for the code and returns the name of the last match. When
     * nothing matches it returns an empty string, which setTextContent then skips.
     */
    private String getCityName(List<ProvinceEntity> provinces, String code) {
        String address = "";
        for (ProvinceEntity entity : provinces) {
            for (CityEntity cityEntity : entity.getCities()) {
                if (cityEntity.getCode().equals(code)) {
                    address = cityEntity.getName();
                }
            }
        }
        return address;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void dismissPopWindow(PopupWindow popWindow) {
        popWindow.dismiss();
    }

    /**
     * Builds the three-column grid menu. In add mode it also rebuilds addMenu, whose first entry
     * depends on isNew, so it runs again after each mode switch. A tap passes the item text to
     * menuItemClick.
     */
    private void initPop() {
        popView = LayoutInflater.from(this).inflate(R.layout.layout_car_menu, null, false);
        RecyclerView rvMenu = popView.findViewById(R.id.rvMenu);
        View view = popView.findViewById(R.id.viewDis);
        view.setOnClickListener(view1 -> {
            mTopicPopupwindow.dismiss();
        });
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        AddCarMenuAdapter adapter;
        if (StringUtils.emptyOrNull(carId)) {
            addMenu = new String[]{isNew ? "切换到二手车" : "切换到新车", "临时合车", "备忘录", "维保记录", "理赔记录"};
            adapter = new AddCarMenuAdapter(Arrays.asList(addMenu));
        } else {
            adapter = new AddCarMenuAdapter(Arrays.asList(editMenu));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String itemName = (String) adapter.getData().get(position);
                menuItemClick(adapter, view, itemName);
            }
        });
        rvMenu.setAdapter(adapter);
    }


    /**
     * Dispatches by item text and serves both the grid menu and the selection-list reply, so
     * adapter and view may be null. Text that matches no case does nothing.
     */
    public void menuItemClick(BaseQuickAdapter adapter, View view, String itemName) {
        switch (itemName) {
            case "临时合车":
                if(addCarInfoEntity.getCarPartners()!=null){
                    LogUtils.e("car_length",addCarInfoEntity.getCarPartners().toString());
                }
                Intent intent = new Intent(AddCarActivity.this, CarPartnerListActivity.class);
                // The partner list is sent as an ArrayList extra together with the car id. The
                // reply under GET_PARTNER replaces the list.
                intent.putExtra("list", (ArrayList) addCarInfoEntity.getCarPartners());
                intent.putExtra("id", carId);
                startActivityForResult(intent, GET_PARTNER);
                break;
            case "历史存根":
                ARouter.getInstance().build("/app/bill/LogActivity").withString("id", carId).navigation();
                break;
            case "发送车辆":
                ARouter.getInstance().build("/app/bill/SendListActivity").withString("id", carId).navigation();
                break;
            case "理赔记录":
                RecordSimpleEntity claimEntity = new RecordSimpleEntity();
                claimEntity.setImages(addCarInfoEntity.getClaimImages());
                claimEntity.setLink(addCarInfoEntity.getClaimLink());
                ARouter.getInstance().build("/app/bill/CarRecordActivity")
                        .withSerializable("object", claimEntity)
                        .withInt("type", 0)
                        .navigation(this, GET_CLAIM);
                break;
            case "维保记录":
                RecordSimpleEntity versionEntity = new RecordSimpleEntity();
                versionEntity.setImages(addCarInfoEntity.getVersionImages());
                versionEntity.setLink(addCarInfoEntity.getVersionLink());
                ARouter.getInstance().build("/app/bill/CarRecordActivity")
                        .withSerializable("object", versionEntity)
                        .withInt("type", 1)
                        .navigation(this, GET_VERSION);
                break;
            case "备忘录":
                ARouter.getInstance().build("/app/bill/MemoActivity")
                        .withSerializable("object", addCarInfoEntity.getMemorandum())
                        .navigation(this, GET_MEMO);
                break;
            case "改成已售":
                // Loads the income records first. getCarInComeListSuc decides whether the set-sale
                // screen may open.
                mvpPresenter.getCarInComeList(getToken(), carId);
                break;
            case "删除车辆":
                // Deletion asks for confirmation first. deleteCar runs only from the positive
                // button.
                deleteBuilder = new AlertDialog.Builder(AddCarActivity.this).setMessage("是否删除该车辆").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mvpPresenter.deleteCar(getToken(), carId);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                deleteBuilder.create().show();
                break;
            case "成员收支":
                ARouter.getInstance().build("/app/bill/billMemberIncome").withString("id", carId).navigation();
                break;
            // Both labels share one case. Confirming flips isNew, shows or hides the used-car
            // rows, and rebuilds the menu so the label flips too.
            case "切换到新车":
            case "切换到二手车":
                deleteBuilder = new AlertDialog.Builder(AddCarActivity.this).setMessage(isNew ? "是否切换到二手车?" : "是否切换到新车").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isNew = !isNew;
                        setNewCarPager(isNew);
                        initPop();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                deleteBuilder.create().show();
                break;
            case "车辆提醒":
                ARouter.getInstance().build("/app/bill/BillCarWarnActivity").withString("id", carId).navigation(this, GET_WARN);
                break;
        }
    }

    private AlertDialog.Builder changeBuilder;

    /**
     * Any income named 销售价 means the car already has a sale, so a toast blocks the change.
     * Otherwise CreateCarIncomeActivity opens, and its OK reply triggers a save in set-sale mode.
     */
    @Override
    public void getCarInComeListSuc(List<CarIncomeEntitiy> list) {
        boolean isSale = false;
        for (CarIncomeEntitiy entity : list) {
            if (entity.getIncomeTypeName().equals("销售价")) {
                isSale = true;
                break;
            }
        }
        if (isSale) {
            ToastHelper.show(this, "该车为已售车辆，不能修改。");
        } else {
            ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity").withBoolean("is_select", isSale).withString("id", carId)
                    .withString("name", "addCarActivity").navigation(this, SET_SALE);
        }
    }

    @Override
    public void getAccountSuc(BillAccountEntity entity) {
        // The three totals come from the server as they are; profit is not computed here, unlike
        // the GET_MONEY reply.
        tvTotalIncome.setText(StringUtils.subZeroAndDot(entity.getIncomeAmount() + ""));
        tvTotalPay.setText(StringUtils.subZeroAndDot(entity.getPayAmount() + ""));
        tvTotalProfit.setText(StringUtils.subZeroAndDot(entity.getProfitAmount() + ""));
    }

    /**
     * Counts the true flags among the twelve papers, so the result runs from 0 to 12.
     */
    private int getDatumCount(AddCarInfoEntity.PapersDTOBean papersDTOBean) {
        int datumCount = 0;
        if (papersDTOBean.getPapers_1()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_2()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_3()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_4()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_5()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_6()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_7()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_8()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_9()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_10()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_11()) {
            datumCount++;
        }
        if (papersDTOBean.getPapers_12()) {
            datumCount++;
        }
        return datumCount;
    }

    /**
     * Counts only entries whose resourcesType is 1. A null list gives 0.
     */
    private int photoCount(List<AddCarInfoEntity.ImagesBean> imageBeans) {
        int count = 0;
        if (imageBeans != null) {
            for (AddCarInfoEntity.ImagesBean bean : imageBeans) {
                if (bean.getResourcesType() == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * A new car hides the transfer count, first licence, address, area and plate rows and relabels
     * the collector and date as 入库人 and 入库时间. It also swaps the required marks: mileage hidden,
     * standard and factory shown. INVISIBLE keeps each mark's space while it is hidden.
     */
    private void setNewCarPager(boolean isNew) {
        if (isNew) {
            rlSale.setVisibility(View.GONE);
            rlFirst.setVisibility(View.GONE);
            tvReceiver.setText("入库人");
            tvReceiveTime.setText("入库时间");
            rlAdress.setVisibility(View.GONE);
            rlArea.setVisibility(View.GONE);
            tvMarkMileage.setVisibility(View.INVISIBLE);
            tvMarkStandard.setVisibility(View.VISIBLE);
            tvMarkFactory.setVisibility(View.VISIBLE);
            rlNum.setVisibility(View.GONE);
        } else {
            rlSale.setVisibility(View.VISIBLE);
            rlFirst.setVisibility(View.VISIBLE);
            tvReceiver.setText("收车人");
            tvReceiveTime.setText("收车时间");
            rlNum.setVisibility(View.VISIBLE);
            rlAdress.setVisibility(View.VISIBLE);
            rlArea.setVisibility(View.VISIBLE);
            tvMarkMileage.setVisibility(View.VISIBLE);
            tvMarkStandard.setVisibility(View.INVISIBLE);
            tvMarkFactory.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Treats a null Boolean as not selected, so papers the server left out count as missing.
     */
    private boolean isSelect(Boolean result) {
        return result != null && result == true;
    }

    @Override
    public void getCarOwner(AddCarInfoEntity.OwnerDTOBean ownerDTOBean) {
        // The owner is stored even when null. The label changes only for a non-null owner, so a
        // null owner leaves the earlier name shown.
        addCarInfoEntity.setOwnerDTO(ownerDTOBean);
        if (ownerDTOBean != null) {
            addCarInfoEntity.setOwnerDTO(ownerDTOBean);
            tvOwner.setText(ownerDTOBean.getName());
        }
    }

    @Override
    public void getMemo(AddCarInfoEntity.MemorandumBean memorandumBean) {
        // The same memo object goes onto both the working entity and the edit copy.
        this.addCarInfoEntity.setMemorandum(memorandumBean);
        this.addCarInfoEditEntity.setMemorandum(memorandumBean);
    }

    /**
     * Copies a confirmed scan into the form. The first car-list name becomes the brand. Gearbox,
     * engine, model id, emission standard and sale price are overwritten even when empty, while
     * the VIN and plate change only when present. The capture path and the last OCR result are
     * also attached to the entity.
     */
    private void inputVinInfo(VinCarInfoEntity entity) {
        if (entity.getCarlist() != null && entity.getCarlist().size() > 0) {
            tvBrand.setText(entity.getCarlist().get(0).getName());
            etBrand.setText(entity.getCarlist().get(0).getName());
            addCarInfoEntity.setBrandModel(etBrand.getText().toString());
        }
        entity.setFileUrl(vinFileUrl);
        entity.setOrcCodeEntity(orcCodeEntity);
        addCarInfoEntity.setGearbox(entity.getGearbox());
        addCarInfoEntity.setEngine(entity.getEngine());
        addCarInfoEntity.setCarId(entity.getCarid());
        tvGearbox.setText(entity.getGearbox());
        tvEngine.setText(entity.getEngine());
        tvStandard.setText(entity.getEnvironmentalstandards());
        addCarInfoEntity.setEpa(entity.getEnvironmentalstandards());
        etSalePrice.setText(entity.getPrice());
        if (!StringUtils.emptyOrNull(entity.getVin())) {
            etVin.setText(entity.getVin());
        }
        if (!StringUtils.emptyOrNull(entity.getCarNum())) {
            etCarNum.setText(entity.getCarNum());
        }
    }

    private VinCarInfoEntity vinInfoEntity = null;
    /**
     * Set by each capture in successful(). getVinCarInfo copies its file path onto the lookup
     * result.
     */
    VinCarInfoEntity vinCarInfoEntity;

    @Override
    public void getVinFail(Throwable e) {
        // Clears the VIN field and posts RefreshEvent -1 on EventBus after the toast.
        ToastHelper.show(AddCarActivity.this, "无法找到Vin码所对应的车辆信息");
        etVin.setText("");
        EventBus.getDefault().post(new RefreshEvent(-1));
    }

    @Override
    public void getVinCarInfo(VinCarInfoEntity vinCarInfoEntity) {
        // Copies the file path of the last capture and the last OCR result onto the lookup, keeps
        // it in vinInfoEntity for the CONFIRM_PIC branch, and posts it on EventBus.
        vinCarInfoEntity.setFileUrl(this.vinCarInfoEntity.getFileUrl());
        vinInfoEntity = vinCarInfoEntity;
        vinCarInfoEntity.setOrcCodeEntity(orcCodeEntity);
        EventBus.getDefault().post(vinInfoEntity);
    }

    @Override
    public void getCarPlate(CarPlateEntity carPlateEntity) {
        // The plate's city fills both the registration and location labels and codes, after the
        // plate entity is posted on EventBus. The CONFIRM_PIC branch also calls it with plate data
        // carried by the confirmation result.
        EventBus.getDefault().post(carPlateEntity);
        tvAddress.setText(carPlateEntity.getCityName());
        tvArea.setText(carPlateEntity.getCityName());
        addCarInfoEntity.setCarBelong(carPlateEntity.getCityId());
        addCarInfoEntity.setCarLocation(carPlateEntity.getCityId());
    }

    @Override
    public void getCarInfoSuc(OrcCodeEntity entity) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_add_car;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {
    }
}
