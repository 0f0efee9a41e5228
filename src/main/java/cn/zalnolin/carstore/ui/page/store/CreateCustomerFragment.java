/*
 * Shows a form for creating or editing a customer record and sends it through the presenter.
 * Picker choices and selection-screen results are written straight into addEntity, while the text
 * fields are copied into it only on save. When an existing record is shown, the presenter fetches
 * it, and getCustomerSuc replaces addEntity and fills the views. On save, local image paths are
 * uploaded first; uploadSuc merges the returned URLs and calls finishData, which sends create or
 * edit, and createSuc then broadcasts a refresh and closes the activity. The picture grid keeps an
 * empty string at index 0 as its add tile.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.ui.adapter.store.AddImageAdapter;
import cn.zalnolin.carstore.ui.contract.store.CreateCustomerContract;
import cn.zalnolin.carstore.ui.page.SelectListActivity;
import cn.zalnolin.carstore.ui.page.bill.BillCarListActivity;
import cn.zalnolin.carstore.ui.page.bill.BillItemActivity;
import cn.zalnolin.carstore.ui.presenter.store.CreateCustomerPresenter;
import cn.zalnolin.carstore.ui.widget.MyRatingStar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.OfficeTypeData;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.MediaConstant;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.DateTimeUtils;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TakeMultimediaManager;
import com.caldetec.iot.common.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter calls come back to this fragment through the MvpView methods: getCustomerSuc,
 * uploadSuc, createSuc and onFail.
 */
public class CreateCustomerFragment extends MvpFragment<CreateCustomerContract.Presenter, CreateCustomerContract.MvpView> implements CreateCustomerContract.MvpView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBuyType)
    TextView tvBuyType;
    @BindView(R.id.tvCarAge)
    TextView tvCarAge;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvFirstLicense)
    TextView tvFirstLicense;
    @BindView(R.id.tvCarBrand)
    TextView tvCarBrand;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etIntroduce)
    EditText etIntroduce;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.etWx)
    EditText etWx;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvOutColor)
    TextView tvOutColor;
    @BindView(R.id.tvInnerColor)
    TextView tvInnerColor;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.etBudget)
    EditText etBudget;
    @BindView(R.id.etMileage)
    EditText etMileage;
    @BindView(R.id.tvCarBelong)
    TextView tvCarBelong;
    @BindView(R.id.tvClientCarBrand)
    TextView tvClientCarBrand;
    @BindView(R.id.tvClientOutColor)
    TextView tvClientOutColor;
    @BindView(R.id.tvClientInnerColor)
    TextView tvClientInnerColor;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.etMaxBudget)
    EditText etMaxBudget;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.rsLevel)
    MyRatingStar rsLevel;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvBrand)
    TextView tvBrand;

    /**
     * Request codes for startActivityForResult. onActivityResult tests them in one if/else chain
     * and takes the first match, so they must differ from each other and from the MediaConstant
     * photo codes tested last.
     */
    private static final int GET_CAR_TYPE = 8;
    private static int GET_ITEM = 9;
    private static int GET_BRAND = 16;
    private static int GET_ATTENTION = 17;

    /**
     * Holds everything that will be sent. Callbacks write into it as soon as a choice is made, and
     * finishData adds the text fields. getCustomerSuc swaps in the fetched record, so an edit
     * keeps its id and every untouched field.
     */
    private CustomerEntity addEntity = new CustomerEntity();

    private int GET_TYPE = 3;
    private int GET_OUT_COLOR = 4;
    private int GET_INNER_COLOR = 5;
    private int GET_CLIENT_OUT_COLOR = 6;
    private int GET_CLIENT_INNER_COLOR = 7;


    private TakeMultimediaManager mTakeMultimediaManager;
    private List<OfficeTypeData> mFileChooseTypeList;
    /**
     * Picture cap, used three ways: it is passed to the media manager, checked before opening the
     * selector, and compared against mPicNum to restore the add tile.
     */
    public static final int MAX_IMG = 20;
    /**
     * Raised once per file returned by the picker and lowered once per removal; only
     * OnItemChildClick reads it.
     */
    private int mPicNum;
    /**
     * Backing list of the grid adapter: "" is the add tile, the rest are local file paths or http
     * URLs. uploadImg splits the list on that difference.
     */
    private List<String> mImageList = new ArrayList<>();
    private AddImageAdapter mImageAdapter;

    private OptionsPickerView pvOptionsType, pvOptionsTime, pvOptionsBuy, pvOptionsAge;
    private TimePickerView pvTimeSold, pvTimeFirst;

    List<String> yearList, times;

    /**
     * carAge is stored as the chosen index plus one, so "1-3年" at index 2 is stored as 3. initData
     * maps it back with the same offset.
     */
    String[] timeList = {"不限", "一年以内", "1-3年", "3-5年", "6-8年", "8-10年", "10年以上"};

    /**
     * buyType is stored as index plus one: "全款" at index 1 is saved as 2, and initData reads
     * buyArray[2 - 1].
     */
    String[] buyArray = {"贷款", "全款", "都可以"};


    /**
     * Only the id of this entity is used here, to decide whether to fetch the stored record.
     */
    private CustomerEntity customerEntity;

    /**
     * A null entity, or one with an empty id, gives a blank form; otherwise initView fetches the
     * stored record and getCustomerSuc fills the fields. The entity is kept in the arguments too,
     * for the form that the system recreates without it.
     */
    public CreateCustomerFragment(CustomerEntity entity) {
        this.customerEntity = entity;
        Bundle arguments = new Bundle();
        arguments.putSerializable("object", entity);
        setArguments(arguments);
    }

    public CreateCustomerFragment() {
    }

    @Override
    protected CreateCustomerContract.Presenter createPresenter() {
        return new CreateCustomerPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_create_customer;
    }

    @Override
    protected void initView(View rootView) {
        // A null field means the constructor with no argument was used, so the entity is read back
        // from the arguments bundle instead.
        if (customerEntity == null) {
            customerEntity = (CustomerEntity) getArguments().getSerializable("object");
        }
        // With no id, addEntity keeps a null id, so finishData later calls createCustomer rather
        // than editCustomer.
        if (customerEntity != null && !StringUtils.emptyOrNull(customerEntity.getId())) {
            mvpPresenter.getCustomer(getToken(), customerEntity.getId());
        }

        //性别
        final List<String> sexList = Arrays.asList("先生", "女士");
        // Sex defaults to 1, matching the first label, so a form saved without opening the picker
        // still sends a value.
        addEntity.setSex(1);
        pvOptionsType = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picker index 0 becomes 1 and index 1 becomes 2; initData shows the first label
                // only for 1.
                addEntity.setSex(options1 + 1);
                tvSex.setText(options1 == 0 ? "先生" : "女士");
            }
        })
                .build();
        pvOptionsType.setPicker(sexList);

        //购买类型
        final List<String> buys = Arrays.asList(buyArray);
        pvOptionsBuy = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvBuyType.setText(buys.get(options1));
                addEntity.setBuyType(options1 + 1);
            }
        })
                .build();
        pvOptionsBuy.setPicker(buys);


        //车龄
        times = Arrays.asList(timeList);
        // This picker is not opened by any click, but its list times is still read by initData to
        // label a loaded carAge.
        pvOptionsTime = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCarAge.setText(times.get(options1));
                addEntity.setCarAge(options1 + 1);
            }
        })
                .build();
        pvOptionsTime.setPicker(times);


        pvTimeSold = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The type flags enable year, month and day only. The same "yyyy-MM-dd" string is
                // shown and stored as limitDay.
                tvAge.setText(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
                addEntity.setLimitDay(DateTimeUtils.dateToString(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTimeFirst = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only year and month are enabled, so firstLicense is stored as "yyyy-MM".
                tvFirstLicense.setText(DateTimeUtils.dateToString(date, "yyyy-MM"));
                addEntity.setFirstLicense(DateTimeUtils.dateToString(date, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .build();

        // The car-age field opens this picker. Its index plus one overwrites the same carAge code
        // that the times picker would write.
        yearList = Arrays.asList(getResources().getStringArray(R.array.carAge));

        pvOptionsAge = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCarAge.setText(yearList.get(options1));
                addEntity.setCarAge(options1 + 1);
            }
        }).build();
        pvOptionsAge.setPicker(yearList);


        // Must run before the adapter gets its click listener, since onItemClick calls
        // mTakeMultimediaManager.
        initSelectImg();

        // Drops any empty entries and then puts a single "" at the front, so the grid has exactly
        // one add tile, in the first cell.
        for (Iterator<String> iterator = mImageList.iterator(); iterator.hasNext(); ) {
            if (StringUtils.emptyOrNull(iterator.next())) {
                iterator.remove();
            }
        }
        mImageList.add(0, "");
        // Five pictures per row.
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mImageAdapter = new AddImageAdapter(mImageList);
        rvPicture.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this::onItemClick);
        mImageAdapter.setOnItemChildClickListener(this::OnItemChildClick);


    }


    /**
     * Tapping the add tile opens the album/camera choice unless the cap is reached. Tapping a
     * picture collects the non-empty entries into imgList and does nothing else with them.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String string = (String) baseQuickAdapter.getItem(position);

        if (TextUtils.isEmpty(string)) {
            // The size includes the add tile, so 21 entries (20 pictures plus the tile) gives the
            // toast and 20 entries still opens the selector.
            if (mImageList.size() > MAX_IMG) {
                ToastHelper.show(getContext(), "图片最多可以上传20张！");
            } else {
                // The indexes in this switch follow the order the two entries are added in
                // initSelectImg: 0 is the album, 1 is the camera.
                mTakeMultimediaManager.takeSelector(view, mFileChooseTypeList, which -> {
                    switch (which) {
                        case 0:
                            // Passes the number of pictures already present; the minus one leaves
                            // out the add tile.
                            mTakeMultimediaManager.takeAlbum(mImageList.size() - 1); //打开相册
                            break;
                        case 1:
                            mTakeMultimediaManager.takeCamera();  //打开摄像头
                            break;
                        default:
                            break;
                    }
                });
            }
            return;
        }

        List<String> imgList = new ArrayList<>();
        for (String url : mImageList) {
            if (!TextUtils.isEmpty(url)) {
                imgList.add(url);
            }
        }

    }

    /**
     * Removes the tapped entry by its adapter position, which equals its index in mImageList
     * because the adapter wraps that same list.
     */
    private void OnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            mImageList.remove(position);
            mPicNum--;
            // Restores the add tile when the count drops back below the cap. For example, 20
            // pictures minus one removal gives mPicNum 19, and the tile returns if it was missing.
            if (mPicNum == (MAX_IMG - 1) && !mImageList.contains("")) {
                mImageList.add(0, "");
            }
            // A full refresh is used because the removal, and possibly the tile insert, shift
            // every later position.
            mImageAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Sets up the two-entry chooser used by onItemClick and the media manager whose callback
     * appends picked files to the grid.
     */
    private void initSelectImg() {
        mFileChooseTypeList = new ArrayList<>();
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.file_picker_def, "相册"));
        mFileChooseTypeList.add(new OfficeTypeData(R.mipmap.icon_camera, "拍照"));

        mTakeMultimediaManager = new TakeMultimediaManager(this, MediaConstant.TAKE_STYLE_CUSTOMIZE);
        mTakeMultimediaManager.setMaxLimit(MAX_IMG);
        mTakeMultimediaManager.setTakePictureCallBackListener(new TakeMultimediaManager.TakeMediaCallBackListener() {
            @Override
            public void successful(boolean isOriginal, List<File> compressFileList, List<Uri> list, String strInputPath) {
                // Compressed files are appended after the existing entries, so the add tile stays
                // at index 0 and mPicNum grows by one per file.
                for (File item : compressFileList) {
                    mImageList.add(item.getPath());
                    mPicNum++;
                }

                // The adapter refresh and dialog dismissal are posted to the main thread, so views
                // are touched there whatever thread delivers the callback.
                getActivity().runOnUiThread(() -> {
                    for (String path : mImageList) {
                        LogUtils.e("image_info", "" + path);
                    }
                    mImageAdapter.notifyDataSetChanged();
                    dismissRunningDialog();
                });

            }

            @Override
            public void failed(int i, List<String> list) {

            }
        });
    }

    @Override
    public void createSuc() {
        EventBus.getDefault().post(new RefreshEvent(5));
        getActivity().finish();
    }

    /**
     * Decides the toggle from the current label: text containing "展开" opens llMore and flips the
     * label and arrow; any other text collapses it.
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

    @OnClick({R.id.tvSex, R.id.tvBuyType, R.id.tvCarAge, R.id.tvAge, R.id.tvCarBrand, R.id.tvFirstLicense,
            R.id.ivChange, R.id.tvAttention, R.id.tvCarType, R.id.tvOutColor, R.id.tvInnerColor, R.id.tvFrom,
            R.id.tvClientOutColor, R.id.tvClientInnerColor, R.id.llShowMore, R.id.tvBrand, R.id.tvSave})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // With the add tile at index 0, a size above 1 means at least one picture, which
                // goes through uploadImg. Otherwise finishData runs directly and addEntity's image
                // list is left as it was.
                if (mImageList.size() > 1) {
                    uploadImg();
                } else {
                    finishData();
                }
                break;
            case R.id.tvSex:
                pvOptionsType.show();
                break;
            case R.id.tvBuyType:
                pvOptionsBuy.show();
                break;

            case R.id.tvCarAge:
                // The car-age field shows pvOptionsAge, which is built from the carAge resource
                // array.
                pvOptionsAge.show();
                break;
            case R.id.tvAge:
                pvTimeSold.show();
                break;
            case R.id.tvFirstLicense:
                pvTimeFirst.show();
                break;
            case R.id.tvCarBrand:
                // The chosen car comes back as "object" under GET_CAR_TYPE.
                Intent intent = new Intent(getContext(), BillCarListActivity.class);
                intent.putExtra("is_select", true);
                startActivityForResult(intent, GET_CAR_TYPE);
                break;
            case R.id.ivChange:
                // finishData reads this selected state as bolSaleCar.
                ivChange.setSelected(!ivChange.isSelected());
                break;
            case R.id.tvCarType:
                // Screens started with is_select false are read back in onActivityResult as a
                // "list" extra of several choices.
                List<String> typeList = Arrays.asList("不限", "两厢车", "三厢车", "SUV", "MPV", "跑车", "面包车/客车"
                        , "皮卡", "牵引车", "卸货车", "自卸车", "挂车", "搅拌车", "专用车", "新车");
                Intent typeIntent = new Intent(getContext(), SelectListActivity.class);
                typeIntent.putExtra("is_select", false);
                typeIntent.putExtra("list", new ArrayList<>(typeList));
                startActivityForResult(typeIntent, GET_TYPE);
                break;
            case R.id.tvAttention:
                List<String> AttentionList = Arrays.asList(getResources().getStringArray(R.array.attention));
                Intent AttentionIntent = new Intent(getContext(), SelectListActivity.class);
                AttentionIntent.putExtra("is_select", false);
                AttentionIntent.putExtra("list", new ArrayList<>(AttentionList));
                startActivityForResult(AttentionIntent, GET_ATTENTION);

                break;
            case R.id.tvOutColor:
                List<String> outColorList = Arrays.asList(getResources().getStringArray(R.array.out_color));

                LogUtils.e("list_length", outColorList.size() + "-----");

                Intent outColorIntent = new Intent(getContext(), SelectListActivity.class);
                outColorIntent.putExtra("is_select", false);
                outColorIntent.putExtra("list", new ArrayList<>(outColorList));
                startActivityForResult(outColorIntent, GET_OUT_COLOR);
                break;
            case R.id.tvInnerColor:
                List<String> innerColorList = Arrays.asList(getResources().getStringArray(R.array.inside_color));
                Intent innerColorIntent = new Intent(getContext(), SelectListActivity.class);
                innerColorIntent.putExtra("is_select", false);
                innerColorIntent.putExtra("list", new ArrayList<>(innerColorList));
                startActivityForResult(innerColorIntent, GET_INNER_COLOR);
                break;
            case R.id.tvClientInnerColor:
                List<String> clientInnerColorList = Arrays.asList(getResources().getStringArray(R.array.inside_color));
                Intent clientInnerColorIntent = new Intent(getContext(), SelectListActivity.class);
                // Screens started with is_select true are read back as one "name" string.
                clientInnerColorIntent.putExtra("is_select", true);
                clientInnerColorIntent.putExtra("list", new ArrayList<>(clientInnerColorList));
                startActivityForResult(clientInnerColorIntent, GET_CLIENT_INNER_COLOR);
                break;
            case R.id.tvClientOutColor:
                List<String> clientOutColorList = Arrays.asList(getResources().getStringArray(R.array.out_color));
                Intent clientOutColorIntent = new Intent(getContext(), SelectListActivity.class);
                clientOutColorIntent.putExtra("is_select", true);
                clientOutColorIntent.putExtra("list", new ArrayList<>(clientOutColorList));
                startActivityForResult(clientOutColorIntent, GET_CLIENT_OUT_COLOR);
                break;
            case R.id.tvFrom:
                Intent customerIntent = new Intent(getContext(), BillItemActivity.class);
                // The result comes back under GET_ITEM as a BillItemEntity whose name becomes the
                // source.
                customerIntent.putExtra("type", 6);
                startActivityForResult(customerIntent, GET_ITEM);
                break;
            case R.id.llShowMore:
                showMore();
                break;
            case R.id.tvBrand:
                // The chosen model comes back as "object" under GET_BRAND. It writes the same
                // clientCarBrand field as GET_CAR_TYPE, so whichever result arrives last wins.
                Intent carIntent = new Intent(getContext(), CarBrandActivity.class);
                carIntent.putExtra("is_select", true);
                carIntent.putExtra("showUnlimitItem", false);
                startActivityForResult(carIntent, GET_BRAND);
                break;
        }
    }

    /**
     * Copies the text fields into addEntity and sends it, creating when there is no id and editing
     * otherwise. It is reached from the save click, uploadImg or uploadSuc.
     */
    private void finishData() {


        addEntity.setName(etName.getText().toString());
        addEntity.setPhone(etMobile.getText().toString());
        // Every save sets client type 1.
        addEntity.setClientType(1);
        addEntity.setIntroducer(etIntroduce.getText().toString());
        // The tag holds the chosen source's name, which is set only when a result arrives for
        // GET_ITEM; with no source chosen it is null.
        addEntity.setFromSrc((String) tvFrom.getTag());
        addEntity.setBolSaleCar(ivChange.isSelected());
        addEntity.setWxNum(etWx.getText().toString());

        // Empty budget fields are skipped, so an edit keeps any budget already on addEntity. Text
        // that Double cannot parse throws NumberFormatException here.
        if (!StringUtils.emptyOrNull(etBudget.getText().toString())) {
            addEntity.setMinBudget(new Double(etBudget.getText().toString()));
        }

        if (!StringUtils.emptyOrNull(etMaxBudget.getText().toString())) {
            addEntity.setMaxBudget(new Double(etMaxBudget.getText().toString()));
        }


        addEntity.setLevel(rsLevel.getStar());
        addEntity.setDescription(etDescription.getText().toString());

        // An id is present only when addEntity came from getCustomerSuc.
        if (StringUtils.emptyOrNull(addEntity.getId())) {
            mvpPresenter.createCustomer(getToken(), addEntity);
        } else {
            mvpPresenter.editCustomer(getToken(), addEntity.getId(), addEntity);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("request_code", requestCode + "-----");
        // Any result other than RESULT_OK, such as a cancel with null data, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_TYPE) {
                // The cast is unchecked. The label shows List.toString, for example "[SUV, MPV]".
                List<String> typeList = (List<String>) data.getSerializableExtra("list");
                addEntity.setCarTypes(typeList);
                tvCarType.setText(typeList.toString());
            } else if (requestCode == GET_INNER_COLOR) {
                List<String> innerList = (List<String>) data.getSerializableExtra("list");
                addEntity.setInnerColours(innerList);
                tvInnerColor.setText(innerList.toString());
            } else if (requestCode == GET_OUT_COLOR) {
                List<String> outList = (List<String>) data.getSerializableExtra("list");
                addEntity.setOutColours(outList);
                tvOutColor.setText(outList.toString());
            } else if (requestCode == GET_CLIENT_INNER_COLOR) {
                String name = data.getStringExtra("name");
                addEntity.setClientInnerColour(name);
                tvClientInnerColor.setText(name);
            } else if (requestCode == GET_CLIENT_OUT_COLOR) {
                String name = data.getStringExtra("name");
                addEntity.setClientOutColour(name);
                tvClientOutColor.setText(name);
            } else if (requestCode == GET_CAR_TYPE) {
                // Shows getBrandModel but stores getBrandId as clientCarBrand.
                BillCarEntity carEntity = (BillCarEntity) data.getSerializableExtra("object");
                tvCarBrand.setText(carEntity.getBrandModel());
                addEntity.setClientCarBrand(carEntity.getBrandId());
            } else if (requestCode == GET_ITEM) {
                LogUtils.e("get_item_info", "--------------");
                BillItemEntity billItem = (BillItemEntity) data.getSerializableExtra("object");
                LogUtils.e("item_info", billItem.toString());
                tvFrom.setText(billItem.getName());
                tvFrom.setTag(billItem.getName());
            } else if (requestCode == GET_BRAND) {
                LogUtils.e("get_brand", "--------");
                SelectEntity selectEntity = new SelectEntity();
                CarBrandStyleEntity.ModelsBean brandEntity = (CarBrandStyleEntity.ModelsBean) data.getSerializableExtra("object");
                selectEntity.setKey("seriesId");
                selectEntity.setName(brandEntity.getName());
                selectEntity.setValue(brandEntity.getId());
                tvBrand.setText(brandEntity.getName());
                addEntity.setClientCarBrand(brandEntity.getId());
            } else if (requestCode == GET_ATTENTION) {
                List<String> attentionList = (List<String>) data.getSerializableExtra("list");
                addEntity.setFocusPoints(attentionList);
                tvAttention.setText(attentionList.toString());
            } else if (requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_ALBUM || requestCode == MediaConstant.CODE_ORIGINAL_PHOTO_CAMERA) {
                // 相册 / 拍照结果交给多媒体管理器处理
                mTakeMultimediaManager.attachToActivityRxJava(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFail(Throwable throwable) {
        if (throwable instanceof AppException) {
            ToastHelper.show(getContext(), JsonUtils.getErrorContent(((AppException) throwable).getResponse()));
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void getCustomerSuc(CustomerEntity customerEntity) {
        addEntity = customerEntity;

        initData(customerEntity);
    }

    /**
     * Fills the views from a loaded record. Fields that are null are skipped and keep their
     * blank-form text.
     */
    private void initData(CustomerEntity customerEntity) {

        // getImages must not be null. Stored URLs go after the add tile and are not counted in
        // mPicNum.
        if (!customerEntity.getImages().isEmpty()) {
            for (String item : customerEntity.getImages()) {
                mImageList.add(item);
            }
        }
        mImageAdapter.notifyDataSetChanged();
        LogUtils.e("customer_info", customerEntity.toString());
        setContent(etName, customerEntity.getName());
        // Any sex other than 1 shows the second label.
        tvSex.setText(customerEntity.getSex() == 1 ? "先生" : "女士");
        if (customerEntity.getBuyType() != null) {
            // buyType must be between 1 and 3 to index buyArray.
            tvBuyType.setText(buyArray[customerEntity.getBuyType() - 1]);
        }

        // carAge minus one must be a valid index into times (7 entries) and also into yearList
        // below; the yearList label is written second, so it is the one shown.
        if (customerEntity.getCarAge() != null) {
            tvCarAge.setText(times.get(customerEntity.getCarAge() - 1));
        }

        if (customerEntity.getFirstLicense() != null) {
            tvFirstLicense.setText(customerEntity.getFirstLicense());
        }

        if (customerEntity.getCarAge() != null) {
            tvCarAge.setText(yearList.get(customerEntity.getCarAge() - 1));
        }

        if (customerEntity.getPhone() != null) {
            etMobile.setText(customerEntity.getPhone());
        }

        if (customerEntity.getIntroducer() != null) {
            etIntroduce.setText(customerEntity.getIntroducer());
        }

        if (customerEntity.getBolSaleCar() != null) {
            ivChange.setSelected(customerEntity.getBolSaleCar());
        }

        if (customerEntity.getWxNum() != null) {
            etWx.setText(customerEntity.getWxNum());
        }

        if (customerEntity.getMinBudget() != null) {
            // Shows the Double as Java prints it, so 5 appears as "5.0".
            etBudget.setText(customerEntity.getMinBudget().toString());
        }

        if (customerEntity.getMaxBudget() != null) {
            etMaxBudget.setText(customerEntity.getMaxBudget().toString());
        }

        if (customerEntity.getLevel() != null) {
            rsLevel.setStar(customerEntity.getLevel());
        }

        if (customerEntity.getDescription() != null) {
            etDescription.setText(customerEntity.getDescription());
        }

        if (customerEntity.getCarTypes() != null) {
            tvCarType.setText(customerEntity.getCarTypes().toString());
        }

        if (customerEntity.getInnerColours() != null) {
            tvInnerColor.setText(customerEntity.getInnerColours().toString());
        }

        if (customerEntity.getOutColours() != null) {
            tvOutColor.setText(customerEntity.getOutColours().toString());
        }

        if (customerEntity.getClientInnerColour() != null) {
            tvClientInnerColor.setText(customerEntity.getClientInnerColour());
        }

        if (customerEntity.getClientOutColour() != null) {
            tvClientOutColor.setText(customerEntity.getClientOutColour());
        }
    }


    /**
     * Kept as fields because uploadSuc appends the uploaded URLs to netUrl after the upload
     * returns. Both lists are cleared at the start of each uploadImg.
     */
    private List<String> netUrl = new ArrayList<>();
    private List<String> fileUrl = new ArrayList<>();

    /**
     * Splits the grid entries into http URLs that are already stored and local paths that still
     * need uploading, skipping the add tile.
     */
    private void uploadImg() {
        netUrl.clear();
        fileUrl.clear();
        for (String item : mImageList) {
            if (StringUtils.emptyOrNull(item)) {
                continue;
            }
            if (StringUtils.isHttpUrl(item)) {
                netUrl.add(item);
            } else {
                fileUrl.add(item);
            }
        }

        // Only local files are uploaded. With none, the existing URLs become the image list and
        // the save goes ahead at once.
        if (fileUrl.size() > 0) {
            mvpPresenter.uploadImages(getToken(), fileUrl);
        } else {
            addEntity.setImages(netUrl);
            finishData();
        }

    }

    @Override
    public void uploadSuc(List<String> urls) {
        netUrl.addAll(urls);
        addEntity.setImages(netUrl);
        finishData();
    }

}
