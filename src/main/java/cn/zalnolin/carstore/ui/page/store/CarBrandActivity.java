/*
 * Lets the user pick a car brand from a list grouped by initial letter, with a letter sidebar and
 * a floating letter overlay. Tapping a brand asks the presenter for its series, which appear in a
 * popup over the right half of the screen. Picking a series either returns it at once
 * (selectBrand) or loads gear options and a car list into a second popup whose radio buttons
 * filter that list. The chosen item goes back through setResult under "object". bigBrand,
 * selectBandId, carId and brandName carry the selection across the presenter's callbacks, and the
 * overlay is a separate WindowManager view that must be removed explicitly.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarBrandDetailEntity;
import cn.zalnolin.carstore.data.entity.CarBrandEntity;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;
import cn.zalnolin.carstore.data.entity.CarGearEntity;
import cn.zalnolin.carstore.ui.adapter.store.CarBrandDetailAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarModelAdapter;
import cn.zalnolin.carstore.ui.contract.store.CarBrandContract;
import cn.zalnolin.carstore.ui.presenter.store.CarBrandPresenter;
import cn.zalnolin.carstore.ui.widget.MyRadioGroup;
import cn.zalnolin.carstore.ui.widget.brand.LetterListView;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.DisplayUtil;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBrandActivity extends MvpActivity<CarBrandContract.Presenter, CarBrandContract.MvpView> implements CarBrandContract.MvpView, AbsListView.OnScrollListener {
    /**
     * Filled from the "is_select" extra; when true, picking a series finishes the activity at once
     * instead of going on to gear and car lists.
     */
    boolean selectBrand;
    /**
     * Defaults to true, so getCarStyleSuc prepends the "不限车系" entry unless the launching Intent
     * turns it off.
     */
    boolean showUnlimitItem = true;
    @BindView(R.id.total_car_lv)
    ListView totalCarLv;
    @BindView(R.id.total_car_letters_lv)
    LetterListView lettersLv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    protected  CarBrandAdapter carListAdapter;
    protected List<CarBrandEntity> hotCarList = new ArrayList<>();
    protected List<CarBrandEntity> totalCarList = new ArrayList<>();

    /**
     * Filled in the CarBrandAdapter constructor; keys pass through getAlpha, so the initials "0"
     * and "1" are stored under their display labels, and the letter sidebar must send those same
     * labels to find them.
     */
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private TextView overlay;// 对话框首字母textview
    private OverlayThread overlayThread; // 隐藏首字母对话框
    private Handler handler;

    /**
     * Becomes true only in initOverlay, so onScroll does nothing before the overlay view exists.
     */
    private boolean mReady = false;
    /**
     * True only while the user drags or flings the list; a letter tap clears it so that the
     * onScroll caused by setSelection does not overwrite the overlay text.
     */
    private boolean isScroll = false;

    /**
     * Name of the last tapped brand; it titles the unlimited entry and prefixes the brand name
     * returned to the caller.
     */
    private String bigBrand = "";
    private String brandName = "";
    private int selectBandId;
    View contentView;
    View contentViewDetail;
    private RecyclerView rvCar;
    PopupWindow popupWindow;
    PopupWindow popupWindowDetail;

    private CarGearEntity carGearEntity;
    private CarBrandDetailAdapter carBrandDetailAdapter;
    /**
     * Stays -1 until a series is picked; it is the id sent with every gear and car-detail request.
     */
    private int carId = -1;

    @Override
    protected CarBrandContract.Presenter createPresenter() {
        return new CarBrandPresenter();
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The brand request goes out before initView creates handler and overlayThread, which the
        // scroll and letter callbacks later need.
        mvpPresenter.getCarBrands();
        initView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_brand;
    }

    @Override
    public void getCarBrandSuc(List<CarBrandEntity> entityList) {
        totalCarList = entityList;
        // A view of entries 1 through 9 (nine items) of the same list, so the list must hold at
        // least ten entries or subList throws.
        hotCarList = entityList.subList(1, 10);
        carListAdapter = new CarBrandAdapter(this, totalCarList, hotCarList);
        totalCarLv.setAdapter(carListAdapter);
        totalCarLv.setOnScrollListener(this);
        totalCarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception here, such as a position past the list's end, is swallowed, so the
                // tap simply does nothing.
                try {
                    CarBrandEntity entity = totalCarList.get(position);
                    bigBrand = entity.getName();
                    mvpPresenter.getCarStyle(entity.getId());
                    // Kept so getCarStyleSuc can use the brand id as the id of the
                    // unlimited-series entry.
                    selectBandId = entity.getId();
                } catch (Exception e) {

                }
            }
        });
        lettersLv.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Runs after the adapter is built, so alphaIndexer exists before the overlay is marked
        // ready and scroll events begin using it.
        initOverlay();
    }

    /**
     * Removes any overlay already attached, so a repeated brand load does not stack windows. The
     * new overlay is added as a non-focusable, non-touchable application window, so touches still
     * reach the list beneath it.
     */
    private void initOverlay() {
        mReady = true;
        removeOverlay();
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_brand_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(overlay, wmParams);
    }

    private void initView() {
        tvTitle.setText("选择汽车");
        handler = new Handler();

        overlayThread = new OverlayThread();
    }

    /**
     * Jumps the list to the first row of the touched letter and shows that letter in the overlay
     * for 700 ms; letters with no entry in alphaIndexer are ignored.
     */
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            isScroll = false;
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                totalCarLv.setSelection(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 700 ms timer, so quick letter
                // changes keep the overlay visible.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }
    }

    /**
     * Runs on the main thread through handler rather than on its own thread; it only hides the
     * overlay.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per brand and, in its constructor, fills alphaIndexer with the first position
     * of each initial.
     */
    private class CarBrandAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<CarBrandEntity> hotCarList;
        private List<CarBrandEntity> totalCarList;
        /**
         * Must cover every value from getItemViewType, which returns 0, 1 or 2.
         */
        final int VIEW_TYPE = 3;

        CarBrandAdapter(Context context, List<CarBrandEntity> totalCarList, List<CarBrandEntity> hotCarList) {
            this.context = context;
            this.totalCarList = totalCarList;
            this.hotCarList = hotCarList;
            inflater = LayoutInflater.from(context);

            alphaIndexer = new HashMap<>();
            for (int i = 0; i < totalCarList.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = totalCarList.get(i).getInitial();
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? totalCarList.get(i - 1).getInitial() : " ";
                // A new key is recorded only where the initial changes, e.g. initials A, A, B give
                // {A=0, B=2}. Because the list is expected sorted by initial, a repeated letter
                // later on would overwrite the earlier position.
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(currentStr);
                    alphaIndexer.put(name, i);
                }
            }
        }

        @Override
        public int getCount() {
            return totalCarList == null ? 0 : totalCarList.size();
        }

        @Override
        public Object getItem(int parent) {
            return totalCarList.get(parent);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Rows 0 and 1 each get their own view type and all later rows share type 2; every
            // type inflates the same row layout.
            if (position >= 2) {
                return 2;
            }
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int TYPE = getItemViewType(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_car_brand_info, null);
                holder.carNameTv = (TextView) convertView.findViewById(R.id.car_name_tv);
                holder.carKeyTv = (TextView) convertView.findViewById(R.id.car_key_tv);
                holder.ivBrand = (ImageView) convertView.findViewById(R.id.ivBrand);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CarBrandEntity entity = totalCarList.get(position);
            // The header is made visible first because recycled rows may still carry the GONE
            // state from an earlier row.
            holder.carKeyTv.setVisibility(View.VISIBLE);
            holder.carKeyTv.setText(getAlpha(entity.getInitial()));
            holder.carNameTv.setText(entity.getName());
            ImageHelper.load(holder.ivBrand, entity.getLogo());

            // The letter header is hidden when the previous row has the same initial, e.g. A, A, B
            // shows headers on rows 0 and 2 only; row 0 always shows its header.
            if (position >= 1) {
                String lastKey = totalCarList.get(position - 1).getInitial();
                if (lastKey.equals(entity.getInitial())) {
                    holder.carKeyTv.setVisibility(View.GONE);
                } else {
                    holder.carKeyTv.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        private class ViewHolder {
            TextView carNameTv;
            TextView carKeyTv;
            ImageView ivBrand;
        }
    }

    /**
     * Maps the initial "0" to the 定位 label and "1" to the 热门 label and returns every other key
     * unchanged; a null key throws NullPointerException.
     */
    private String getAlpha(String key){
        if (key.equals("0")) {
            return "定位";
        } else if (key.equals("1")) {
            return "热门";
        }else {
            return key;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        } else {
            isScroll = false;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Shows the initial of the first visible row only after the overlay is ready and during a
        // user-driven scroll.
        if (mReady) {
            if (!isScroll) {
                return;
            }
            CarBrandEntity car = totalCarList.get(firstVisibleItem);
            String text = getAlpha(car.getInitial());
            overlay.setText(text);
            if (!StringUtils.emptyOrNull(text)) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }
            // Cancelling the pending hide before posting a new one means the overlay disappears
            // 700 ms after the last scroll event.
            handler.removeCallbacks(overlayThread);
            // 延迟700毫秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 700);
        }
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void getCarStyleSuc(List<CarBrandStyleEntity> list) {
        // A new series popup is built on every call, so the old one is dismissed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Prepends a group with id -1 holding a single model whose id is the brand id, so picking
        // it sets carId to the brand id. The list passed in must be mutable for add(0, …) to work.
        if (showUnlimitItem) {
            CarBrandStyleEntity styleEntity = new CarBrandStyleEntity();
            styleEntity.setId(-1);
            styleEntity.setName(bigBrand);

            CarBrandStyleEntity.ModelsBean modelsBean = new CarBrandStyleEntity.ModelsBean();
            List<CarBrandStyleEntity.ModelsBean> beans = new ArrayList<>();
            modelsBean.setId(selectBandId);
            modelsBean.setName(bigBrand + "（不限车系）");
            modelsBean.setLogo("不限车系");
            beans.add(modelsBean);

            styleEntity.setModels(beans);
            list.add(0, styleEntity);

        }

        showPopupWindow(totalCarLv, list);
    }

    /**
     * Builds the series popup: half the screen wide, full height, anchored to the right edge and
     * not focusable. Picking a model records carId and brandName, then either returns the model to
     * the caller or requests its gear options.
     */
    public void showPopupWindow(View view, List<CarBrandStyleEntity> list) {
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_car_brand_model, null);
        RecyclerView rvModel = contentView.findViewById(R.id.rvModel);
        TextView tvPack = contentView.findViewById(R.id.tvPack);
        CarModelAdapter carModelAdapter = new CarModelAdapter(list, new CarModelAdapter.SelectItem() {
            @Override
            public void selectCar(CarBrandStyleEntity.ModelsBean entity) {
                carId = entity.getId();
                brandName = entity.getName();

                if (selectBrand) {
                    closeAllDialog();
                    // The returned name is the brand followed by a single space.
                    entity.setBrandName(bigBrand + " ".toString());
                    Intent intent = new Intent();
                    intent.putExtra("object", entity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    mvpPresenter.getCarGear(entity.getId());
                }
            }
        });
        rvModel.setLayoutManager(new LinearLayoutManager(this));
        rvModel.setAdapter(carModelAdapter);

        // The back control closes the series popup and, if it is open, the detail popup too.
        tvPack.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (popupWindowDetail != null && popupWindowDetail.isShowing()) {
                popupWindowDetail.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, DisplayUtil.getScreenWidth(this) / 2, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(false);// 设置PopupWindow不可获得焦点
        popupWindow.setOutsideTouchable(false);// 设置PopupWindow外部不可触摸
        popupWindow.setContentView(contentView);

        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }


    /**
     * Builds the car-detail popup. There is one radio button per non-empty displacement and gear
     * value, and checking one stores its value in a map shared by every button in this popup and
     * re-requests the list for carId. Because both filters go into the same map, choosing a
     * displacement and then a gear sends both.
     */
    public void showCarDetail(View view, CarGearEntity entity, List<CarBrandDetailEntity> list) {
        // The filters are cleared on each build, matching the new map, which also starts empty.
        requestDisplacement = "";
        requestGeartype = "";
        contentViewDetail = LayoutInflater.from(this).inflate(R.layout.layout_car_brand_detail, null);
        RadioButton radioButton;
        HashMap<String, Object> map = new HashMap<>();

        MyRadioGroup rgDisplacement = contentViewDetail.findViewById(R.id.rgDisplacement);
        MyRadioGroup rgGear = contentViewDetail.findViewById(R.id.rgGear);

        TextView tvNull1 = contentViewDetail.findViewById(R.id.tvNull1);
        TextView tvNull2 = contentViewDetail.findViewById(R.id.tvNull2);

        TextView tvPack = contentViewDetail.findViewById(R.id.tvPack);

        if (entity != null) {
            if (entity.getDisplacement() != null) {
                for (String value : entity.getDisplacement()) {
                    radioButton = (RadioButton) View.inflate(this, R.layout.view_radio, null);
                    radioButton.setTag(value);
                    radioButton.setButtonDrawable(null);
                    radioButton.setText(value);
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                requestDisplacement = buttonView.getTag().toString();
                                map.put("displacement", requestDisplacement);
                                mvpPresenter.refreshCarDetailList(carId, map);
                            }
                        }
                    });
                    // A button whose value is empty is still created and wired but never added, so
                    // it cannot be checked.
                    if (!StringUtils.emptyOrNull(value)) {
                        rgDisplacement.addView(radioButton);
                    }
                }
            }
            // The placeholder text is hidden only when at least one displacement option was added.
            if (rgDisplacement.getChildCount() > 0) {
                tvNull1.setVisibility(View.GONE);
            }
            if (entity.getGeartype() != null) {
                for (String value : entity.getGeartype()) {
                    radioButton = (RadioButton) View.inflate(this, R.layout.view_radio, null);
                    radioButton.setTag(value);
                    radioButton.setButtonDrawable(null);
                    radioButton.setText(value);
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                requestGeartype = buttonView.getTag().toString();
                                map.put("geartype", requestGeartype);
                                mvpPresenter.refreshCarDetailList(carId, map);
                            }
                        }
                    });
                    if (!StringUtils.emptyOrNull(value)) {
                        rgGear.addView(radioButton);
                    }
                }
            }
            if (rgGear.getChildCount() > 0) {
                tvNull2.setVisibility(View.GONE);
            }
        }

        rvCar = contentViewDetail.findViewById(R.id.rvCar);
        // Picking a car returns it with the brand name set to "<brand> <series> ", built from
        // bigBrand and brandName.
        carBrandDetailAdapter = new CarBrandDetailAdapter(list, new CarBrandDetailAdapter.SelectItem() {
            @Override
            public void selectCar(CarBrandDetailEntity.CarsBean entity) {
                closeAllDialog();
                entity.setBrandName(bigBrand + " " + brandName + " ");
                Intent intent = new Intent();
                intent.putExtra("object", entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        rvCar.setAdapter(carBrandDetailAdapter);

        // The back control closes the detail popup and moves the series popup back to x offset 0,
        // undoing the shift made in getCarGearSuc.
        tvPack.setOnClickListener(v -> {
            popupWindowDetail.dismiss();
            int height = popupWindow.getHeight();
            int width = popupWindow.getWidth();
            popupWindow.update(0, 0, width, height, true);
        });

        popupWindowDetail = new PopupWindow(contentViewDetail, DisplayUtil.getScreenWidth(this) / 2, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindowDetail.setBackgroundDrawable(new ColorDrawable(0));
        popupWindowDetail.setFocusable(false);// 设置PopupWindow不可获得焦点
        popupWindowDetail.setOutsideTouchable(false);// 设置PopupWindow外部不可触摸
        popupWindowDetail.setContentView(contentViewDetail);

        popupWindowDetail.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * Last chosen displacement and gear filters; both are reset each time showCarDetail builds the
     * popup.
     */
    private String requestDisplacement;
    private String requestGeartype;

    @Override
    public void refreshCarDetailListSuc(List<CarBrandDetailEntity> carBrandDetailEntityList) {
        // Results are applied only if the detail popup has been built; otherwise they are dropped.
        if (rvCar != null) {
            if (carBrandDetailAdapter != null) {
                carBrandDetailAdapter.setNewData(carBrandDetailEntityList);
                carBrandDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCarDetailListSuc(List<CarBrandDetailEntity> list) {
        // A fresh detail popup is built for each full list, so any open one is dismissed first.
        if (popupWindowDetail != null && popupWindowDetail.isShowing()) {
            popupWindowDetail.dismiss();
        }

        showCarDetail(totalCarLv, carGearEntity, list);
    }

    @Override
    public void getCarGearSuc(CarGearEntity entity) {
        // Moves the series popup by half its own width so the detail popup can sit beside it, e.g.
        // on a 1080 px screen the popup is 540 wide and moves to x 270. The gear options are kept
        // for showCarDetail, and the first car list is requested with an empty filter map.
        int height = popupWindow.getHeight();
        int width = popupWindow.getWidth();
        popupWindow.update(width / 2, 0, width, height, true);
        carGearEntity = entity;
        HashMap<String, Object> map = new HashMap<>();
        mvpPresenter.getCarDetailList(carId, map);
    }

    private void getCarDetailList() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable throwable) {

    }

    private class HotCarAdapter extends BaseAdapter {

        private List<CarBrandEntity> carEntities;
        private LayoutInflater inflater;

        HotCarAdapter(Context context, List<CarBrandEntity> carEntities) {
            this.carEntities = carEntities;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return carEntities == null ? 0 : carEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return carEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds each brand's name and logo to a hot-brand row, reusing the views found earlier
         * through the row's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_brand_hot_item, null);
                holder.carNameTv = (TextView) convertView.findViewById(R.id.tvBrandName);
                holder.ivBrand = (ImageView) convertView.findViewById(R.id.ivBrand);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CarBrandEntity entity = carEntities.get(position);
            holder.carNameTv.setText(entity.getName());
            ImageHelper.load(holder.ivBrand, entity.getLogo());

            return convertView;
        }

        private class ViewHolder {
            TextView carNameTv;
            ImageView ivBrand;
        }
    }

    /**
     * Used just before finishing with a result, so that no overlay window or popup outlives the
     * activity.
     */
    private void closeAllDialog() {
        removeOverlay();
        if (popupWindowDetail != null) {
            popupWindowDetail.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void removeOverlay() {
        // The overlay has a parent only while it is attached, so removal happens at most once and
        // is skipped before initOverlay runs.
        if (overlay != null && overlay.getParent() != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(overlay);
        }
    }

    @Override
    protected void onDestroy() {
        // The overlay is removed before super.onDestroy so that its window does not outlive the
        // activity.
        removeOverlay();
        super.onDestroy();
    }

}
