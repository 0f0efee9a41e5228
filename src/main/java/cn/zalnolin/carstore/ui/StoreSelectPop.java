/*
 * Filter panel popup for the car store list. The constructor inflates layout_store_select, wires
 * seven three-column chip grids and six range text fields, and keeps each choice in a string
 * field; range chips also fill the matching text fields. Confirm rebuilds selectList from those
 * fields through addSelectItem and hands it to the Select host, while cancel resets everything and
 * reports an empty list; both then dismiss. The brand and colour rows only forward a row code to
 * the host, and setBrand, setOutColor and setInnerColor change only the shown text.
 */
package cn.zalnolin.carstore.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.SelectEntity;
import cn.zalnolin.carstore.ui.adapter.store.SelectTypeAdapter;

import com.caldetec.iot.common.utils.DisplayUtil;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreSelectPop extends PopupWindow implements View.OnClickListener {

    private Activity context;
    private View mContentView;
    private Select select;
    private LinearLayout llBrand;
    private TextView tvInnerColor;
    private TextView tvOutColor;
    private LayoutInflater inflater;
    private TextView tvBrand;
    private LinearLayout llInner;
    private LinearLayout llOut;
    private RecyclerView rvType;
    private RecyclerView rvPrice;
    private RecyclerView rvTime;
    private RecyclerView rvKilo;
    private RecyclerView rvEngine;
    private RecyclerView rvStandard;
    private RecyclerView rvDriver;
    private TextView tvConfirm;
    private TextView tvCancel;

    private RecyclerView.ItemDecoration gridItemDecoration;

    /**
     * Current filter values; null means no choice, and addSelectItem skips null, empty and "不限"
     * values, so such a filter is left out of the confirmed list.
     */
    private String brand, carYear, carType, price, driveKilo, gearbox, outColor, insideColor, carStandard, driveType;

    private EditText etMax;
    private EditText etMin;
    private EditText etFinish;
    private EditText etStart;
    private EditText etBegin;
    private EditText etEnd;

    /**
     * Replaced with a new list on each confirm, so the list handed to the host earlier is a
     * separate object from the next one.
     */
    private List<SelectEntity> selectList = new ArrayList<>();
    private SelectTypeAdapter selectTimeAdapter, selectKiloAdapter, selectEngineAdapter, selectStandardAdapter, selectDriverAdapter;
    SelectTypeAdapter selectTypeAdapter;
    SelectTypeAdapter selectPriceAdapter;
    /**
     * Kept as a field, unlike the other label arrays, because setPrice also needs its last index
     * to spot the open-ended "42万以上" entry.
     */
    private String[] prices;


    public StoreSelectPop(Activity context, Select select) {
        super(context);
        this.context = context;
        this.select = select;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.layout_store_select, null);
        llBrand = mContentView.findViewById(R.id.llBrand);
        tvInnerColor = mContentView.findViewById(R.id.tvInnerColor);
        tvOutColor = mContentView.findViewById(R.id.tvOutColor);
        tvBrand = mContentView.findViewById(R.id.tvBrand);
        llInner = mContentView.findViewById(R.id.llInner);
        llOut = mContentView.findViewById(R.id.llOut);
        rvType = mContentView.findViewById(R.id.rvType);
        rvPrice = mContentView.findViewById(R.id.rvPrice);
        rvTime = mContentView.findViewById(R.id.rvTime);
        rvKilo = mContentView.findViewById(R.id.rvKilo);
        rvEngine = mContentView.findViewById(R.id.rvEngine);
        rvStandard = mContentView.findViewById(R.id.rvStandard);
        rvDriver = mContentView.findViewById(R.id.rvDriver);
        etMax = mContentView.findViewById(R.id.etMax);
        etMin = mContentView.findViewById(R.id.etMin);
        etFinish = mContentView.findViewById(R.id.etFinish);
        etStart = mContentView.findViewById(R.id.etStart);
        etBegin = mContentView.findViewById(R.id.etBegin);
        etEnd = mContentView.findViewById(R.id.etEnd);
        tvConfirm = mContentView.findViewById(R.id.tvConfirm);
        tvCancel = mContentView.findViewById(R.id.tvCancel);
        // Row codes sent to the host: 0 for the brand row, 1 for the outer colour row, 2 for the
        // inner colour row.
        llBrand.setOnClickListener(v -> select.selectType(0));
        llOut.setOnClickListener(v -> select.selectType(1));
        llInner.setOnClickListener(v -> select.selectType(2));
        tvConfirm.setOnClickListener(v -> {
            selectList = new ArrayList<>();
            // A typed range wins over the chip label only when both ends are filled: start 5 and
            // finish 10 give "5-10万公里"; since chip taps fill these fields, chip "1万公里以内" arrives
            // here as "0-1万公里", while "40万公里以上" leaves finish empty and keeps its chip label.
            if (!StringUtils.emptyOrNull(etStart.getText().toString()) && !StringUtils.emptyOrNull(etFinish.getText().toString())) {
                driveKilo = etStart.getText() + "-" + etFinish.getText() + "万公里";
            }
            // Same rule for price: min 9 and max 20 give "9-20万", and chip "4万以内" becomes "0-4万".
            if (!StringUtils.emptyOrNull(etMin.getText().toString()) && !StringUtils.emptyOrNull(etMax.getText().toString())) {
                price = etMin.getText() + "-" + etMax.getText() + "万";
            }
            // Same rule for age: begin 3 and end 5 give "3-5年", while chip "10年以上" leaves end
            // empty and keeps its label.
            if (!StringUtils.emptyOrNull(etBegin.getText().toString()) && !StringUtils.emptyOrNull(etEnd.getText().toString())) {
                carYear = etBegin.getText() + "-" + etEnd.getText() + "年";
            }
            // The second argument becomes the entry key, and entries appear in the list in this
            // call order.
            addSelectItem(brand, "brandId");
            addSelectItem(carYear, "date");
            addSelectItem(carType, "bodyType");
            addSelectItem(price, "price");
            addSelectItem(driveKilo, "mileage");
            addSelectItem(gearbox, "gearbox");
            addSelectItem(outColor, "outColours");
            addSelectItem(insideColor, "innerColours");
            addSelectItem(carStandard, "epa");
            addSelectItem(driveType, "driveMode");
            select.selectList(selectList);
            dismiss();
        });
        // Cancel nulls every filter field and clears the texts and chip positions, then sends an
        // empty list followed by clearAll, so the host gets both before the popup closes.
        tvCancel.setOnClickListener(v -> {
            brand = null;
            carYear = null;
            carType = null;
            price = null;
            driveKilo = null;
            gearbox = null;
            outColor = null;
            insideColor = null;
            carStandard = null;
            driveType = null;
            tvBrand.setText("不限制品牌");
            // -1 is the no-selection position, the same value the mileage and age handlers test
            // getPos against.
            selectTimeAdapter.setPos(-1);
            etMax.setText("");
            etMin.setText("");
            etStart.setText("");
            etFinish.setText("");
            etBegin.setText("");
            etEnd.setText("");
            selectPriceAdapter.setPos(-1);
            selectTypeAdapter.setPos(-1);
            selectKiloAdapter.setPos(-1);
            selectDriverAdapter.setPos(-1);
            selectEngineAdapter.setPos(-1);
            selectStandardAdapter.setPos(-1);
            // This empties the list object passed to the host on the last confirm, since confirm
            // hands it over without a copy; that same empty object is then passed again.
            selectList.clear();
            select.selectList(selectList);
            select.clearAll();
            dismiss();

        });
        // One decoration instance is added to all seven grids; it casts to GridLayoutManager, so
        // any other layout manager would throw ClassCastException.
        gridItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                //总列数
                int spanCount = layoutManager.getSpanCount();
                //当前view位置
                int childViewPos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                //如果不为整行，则添加leftSpace/rightSpace间距
                if (lp.getSpanSize() != spanCount) {
                    //当前item所在列
                    int column = childViewPos % 3;
                    // The column is position % 3, matching the three-column managers below: column
                    // 0 gets 6dp right, column 1 3dp on each side, column 2 6dp left, so every
                    // cell gives up 6dp and the columns keep equal widths; every item, full-width
                    // ones included, then gets a 10dp top gap.
                    if (column == 0) {
                        outRect.right = DisplayUtil.dip2px(context, 6);
                    }
                    if (column == 1) {
                        outRect.left = DisplayUtil.dip2px(context, 3);
                        outRect.right = DisplayUtil.dip2px(context, 3);
                    }
                    if (column == 2) {
                        outRect.left = DisplayUtil.dip2px(context, 6);
                    }
                }
                //设置顶部间距
                outRect.set(outRect.left, DisplayUtil.dip2px(context, 10), outRect.right, outRect.bottom);
            }
        };
        // Each grid gets the shared decoration and its own three-column GridLayoutManager; the
        // decoration's column arithmetic relies on that count of 3.
        rvType.addItemDecoration(gridItemDecoration);
        rvType.setLayoutManager(new GridLayoutManager(context, 3));

        rvPrice.addItemDecoration(gridItemDecoration);
        rvPrice.setLayoutManager(new GridLayoutManager(context, 3));

        rvTime.addItemDecoration(gridItemDecoration);
        rvTime.setLayoutManager(new GridLayoutManager(context, 3));

        rvKilo.addItemDecoration(gridItemDecoration);
        rvKilo.setLayoutManager(new GridLayoutManager(context, 3));

        rvEngine.addItemDecoration(gridItemDecoration);
        rvEngine.setLayoutManager(new GridLayoutManager(context, 3));

        rvStandard.addItemDecoration(gridItemDecoration);
        rvStandard.setLayoutManager(new GridLayoutManager(context, 3));

        rvDriver.addItemDecoration(gridItemDecoration);
        rvDriver.setLayoutManager(new GridLayoutManager(context, 3));

        // Only the price, age, mileage and gearbox lists start with "不限", which addSelectItem
        // drops; the body type and drive lists have none, so a choice there can be changed but not
        // turned back into no filter except through cancel.
        String[] type = {"两厢轿车", "三厢轿车", "SUV", "MPV", "跑车", "面包车/客车", "皮卡", "卡车货车", "抵押车", "新车"};
        prices = new String[]{"不限", "4万以内", "4-6万", "6-9万", "9-20万", "20-31万", "31-42万", "42万以上"};
        final String[] years = new String[]{"不限", "一年以内", "1-3年", "3-5年", "6-8年", "8-10年", "10年以上"};
        final String[] kilos = new String[]{"不限", "1万公里以内", "1-5万公里", "5-10万公里", "10-20万公里", "20-40万公里", "40万公里以上"};
        String[] gear = new String[]{"不限", "手动", "自动"};
        String[] driver = new String[]{"前驱", "后驱", "四驱"};

        selectTypeAdapter = new SelectTypeAdapter(Arrays.asList(type));
        selectPriceAdapter = new SelectTypeAdapter(Arrays.asList(prices));
        selectTimeAdapter = new SelectTypeAdapter(Arrays.asList(years));
        selectKiloAdapter = new SelectTypeAdapter(Arrays.asList(kilos));
        selectEngineAdapter = new SelectTypeAdapter(Arrays.asList(gear));
        selectStandardAdapter = new SelectTypeAdapter(Arrays.asList(context.getResources().getStringArray(R.array.car_standard)));
        selectDriverAdapter = new SelectTypeAdapter(Arrays.asList(driver));

        rvType.setAdapter(selectTypeAdapter);
        rvPrice.setAdapter(selectPriceAdapter);
        rvTime.setAdapter(selectTimeAdapter);
        rvKilo.setAdapter(selectKiloAdapter);
        rvEngine.setAdapter(selectEngineAdapter);
        rvStandard.setAdapter(selectStandardAdapter);
        rvDriver.setAdapter(selectDriverAdapter);

        // Each simple grid handler marks the tapped chip and stores its label in the matching
        // field; nothing reaches the host until confirm.
        selectDriverAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectDriverAdapter.setPos(position);
            driveType = selectDriverAdapter.getItem(position);

        });

        selectStandardAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectStandardAdapter.setPos(position);
            carStandard = selectStandardAdapter.getItem(position);

        });
        selectEngineAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectEngineAdapter.setPos(position);
            gearbox = selectEngineAdapter.getItem(position);
        });

        // Mileage chips also fill start/finish so that confirm rebuilds the same range: index 0
        // clears both, index 1 sets 0 and 1, the last index sets 40 with no end, and the rest are
        // parsed.
        selectKiloAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectKiloAdapter.setPos(position);
            driveKilo = selectKiloAdapter.getItem(position);
            if (selectKiloAdapter.getPos() != -1) {
                if (position == 0) {
                    etStart.setText("");
                    etFinish.setText("");
                } else if (position == 1) {
                    etStart.setText("0");
                    etFinish.setText("1");
                } else if (position == kilos.length - 1) {
                    etStart.setText("40");
                    etFinish.setText("");
                } else {
                    // Takes the text before "-" and between "-" and "万": "5-10万公里" gives start "5"
                    // and finish "10"; every middle label holds both characters.
                    String time = adapter.getData().get(position).toString();
                    int index1 = time.indexOf("-");
                    int index2 = time.indexOf("万");
                    // 起始里程
                    etStart.setText(time.substring(0, index1));
                    // 结束里程
                    etFinish.setText(time.substring(index1 + 1, index2));
                }
            }
        });

        // Age chips follow the mileage pattern, with 0 and 1 for "一年以内" and 10 with no end for
        // "10年以上".
        selectTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTimeAdapter.setPos(position);
            carYear = selectTimeAdapter.getItem(position);
            if (selectTimeAdapter.getPos() != -1) {
                if (position == 0) {
                    etBegin.setText("");
                    etEnd.setText("");
                } else if (position == 1) {
                    etBegin.setText("0");
                    etEnd.setText("1");
                } else if (position == years.length - 1) {
                    etBegin.setText("10");
                    etEnd.setText("");
                } else {
                    // "3-5年" splits at "-" and "年" into begin "3" and end "5".
                    String time = adapter.getData().get(position).toString();
                    int index1 = time.indexOf("-");
                    int index2 = time.indexOf("年");
                    // 前面的年份
                    etBegin.setText(time.substring(0, index1));
                    // 后面的年份
                    etEnd.setText(time.substring(index1 + 1, index2));
                }
            }
        });

        selectTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTypeAdapter.setPos(position);
            carType = selectTypeAdapter.getItem(position);
        });

        // Price chips fill min/max the same way: empty for "不限", 0 and 4 for "4万以内", 42 with no
        // max for "42万以上".
        selectPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPriceAdapter.setPos(position);
            price = selectPriceAdapter.getItem(position);
            if (position == 0) {
                etMax.setText("");
                etMin.setText("");
            } else if (position == 1) {
                etMin.setText("0");
                etMax.setText("4");
            } else if (position == prices.length - 1) {
                etMin.setText("42");
                etMax.setText("");
            } else {
                // "20-31万" splits at "-" and "万" into min "20" and max "31".
                String time = adapter.getData().get(position).toString();
                int index1 = time.indexOf("-");
                int index2 = time.indexOf("万");
                // 最低价格
                etMin.setText(time.substring(0, index1));
                // 最高价格
                etMax.setText(time.substring(index1 + 1, index2));
            }
        });
        initView();
    }

    private void initView() {
        //设置contentView
        setContentView(mContentView);
        // ADJUST_RESIZE asks for the popup to resize rather than pan when the keyboard opens for
        // the range fields.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setClippingEnabled(false);
        // Three quarters of the screen width, e.g. 810px on a 1080px-wide screen; the height
        // starts at full screen and showAsDropDown may lower it.
        setWidth(3 * DisplayUtil.getScreenWidth(context) / 4);
        setHeight(DisplayUtil.getScreenHeigh(context));
        // Focus is needed for the EditTexts to take typed input.
        setFocusable(true);
        setAnimationStyle(R.anim.pop_enter_anim);
        // Closing the panel sets the host window alpha back to 1f, undoing any dimming applied
        // through darkenBackgroud.
        setOnDismissListener(() -> {
            darkenBackgroud(1f, context.getWindow());
            this.dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * 24及以上版本, 按锚点下方的可见区域设置pop高度
     */
    @Override
    public void showAsDropDown(View anchor) {
        // A 1920px-tall display with the anchor's visible bottom at 300px gives a 1620px popup
        // that fills the space below the anchor; older versions keep the full-screen height set in
        // initView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 设置背景的透明度
     */
    public static void darkenBackgroud(Float bgcolor, Window window) {
        // Sets the whole window's alpha to the given value and turns on dim-behind; passing 1f, as
        // the dismiss listener does, gives full opacity again. The Float is unboxed, so null
        // throws a NullPointerException.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgcolor;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void addSelectItem(String content, String tag) {
        LogUtils.e("content_info" + tag, content + "----");
        if (content != null && !"".equals(content) && !"不限".equals(content)) {
            LogUtils.e("content_info_", content + "----");
            // Name and value both get the display text, and the key carries the field tag such as
            // "price" or "mileage".
            SelectEntity selectEntity = new SelectEntity();
            selectEntity.setName(content);
            LogUtils.e("value_info", selectEntity.getValue() + "--" + content);
            selectEntity.setValue(content);
            selectEntity.setKey(tag);
            selectList.add(selectEntity);
        }

    }

    /**
     * Changes only the displayed label; no filter field is touched.
     */
    public void setInnerColor(String color) {
        tvInnerColor.setText(color);
    }

    public void setOutColor(String color) {
        tvOutColor.setText(color);
    }

    public void setBrand(String color) {
        tvBrand.setText(color);
    }

    /**
     * Preselects a body-type chip from code as a tap would, without notifying the host.
     */
    public void setType(int pos) {
        selectTypeAdapter.setPos(pos);
        carType = selectTypeAdapter.getItem(pos);
    }


    /**
     * Mirrors the price chip handler so code can preselect a price with min/max filled; pos has to
     * be a valid index into prices.
     */
    public void setPrice(int pos) {
        selectPriceAdapter.setPos(pos);
        price = selectPriceAdapter.getItem(pos);
        if (pos == 0) {
            etMax.setText("");
            etMin.setText("");
        } else if (pos == 1) {
            etMin.setText("0");
            etMax.setText("4");
        } else if (pos == prices.length - 1) {
            etMin.setText("42");
            etMax.setText("");
        } else {
            String time = selectPriceAdapter.getData().get(pos).toString();
            int index1 = time.indexOf("-");
            int index2 = time.indexOf("万");
            // 最低价格
            etMin.setText(time.substring(0, index1));
            // 最高价格
            etMax.setText(time.substring(index1 + 1, index2));
        }
    }


    /**
     * Host callbacks: selectList gets the confirmed entries (empty after cancel), selectType gets
     * the 0/1/2 row code, and clearAll follows the empty list on cancel.
     */
    public interface Select {
        void selectList(List<SelectEntity> selectEntities);

        void selectType(int type);

        void clearAll();
    }
}
