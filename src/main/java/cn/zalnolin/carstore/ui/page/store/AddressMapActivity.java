/*
 * Lets the user pick a store address on a Baidu map and returns it to the calling screen. initView
 * starts location tracking: each fix records the current city and centres the map on the first
 * fix. It also wires up two inputs. Tapping the map drops a marker and reverse-geocodes the point
 * into the search box. Typing in the box runs a suggestion search limited to the recorded city.
 * When a suggestion in the list is chosen, the adapter calls getAddress, which puts a
 * StoreAddressEntity in the result and finishes. onDestroy releases the location client, the
 * search objects and the map view.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreAddressEntity;
import cn.zalnolin.carstore.ui.widget.fuckingbaidu.LocationListAdapter;
import cn.zalnolin.carstore.ui.widget.fuckingbaidu.LocationListBean;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationListAdapter.Callback so the suggestion list can hand the chosen address back
 * through getAddress.
 */
public class AddressMapActivity extends BaseActivity implements LocationListAdapter.Callback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.content_seach)
    AutoCompleteTextView contentSeach;
    @BindView(R.id.click_cancel)
    TextView clickCancel;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.location_recy)
    RecyclerView locationRecy;

    BaiduMap mBaiduMap;
    RadioGroup.OnCheckedChangeListener radioButtonListener;

    // 定位相关
    LocationClient mLocClient;
    /**
     * Registered with mLocClient in initView and unregistered first thing in onDestroy, so it gets
     * no fixes after teardown starts.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    /**
     * Holds only the geocoder created by the most recent map tap; each tap destroys the previous
     * one before creating a new one, and onDestroy destroys whichever is left.
     */
    private GeoCoder mGeoCoder;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("地址");
        // The SDK is initialised before any location client, geocoder or search object below is
        // created.
        SDKInitializer.initialize(getApplicationContext());
        judgePermission();
        // Must run after the views are bound, because it attaches a watcher to contentSeach; it
        // also creates mSuggestionSearch, which onDestroy destroys without a null check.
        initpoiSearch();

        // 初始化POI搜索模块
        mPoiSearch = PoiSearch.newInstance();

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mapview.getMap();
        // The built-in location layer stays disabled even though location data is pushed to the
        // map on every fix.
        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // With a 1000 ms scan span the client reports a fix roughly every second, and each one
        // reaches MyLocationListenner.onReceiveLocation.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // A tap replaces any earlier marker with one at the tapped point and starts a
        // reverse-geocode of that point.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //获取点击的坐标
                final double latitude = latLng.latitude;
                final double longitude = latLng.longitude;

                LogUtils.e("map_click", latitude + " + latitude + " + longitude + " + longitude");
                // Clearing first keeps exactly one marker on the map, the one for the latest tap.
                mBaiduMap.clear();// 清空所有标记
                LatLng ll1 = new LatLng(latitude, longitude);
                BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_fucking_baidu_location);
                mBaiduMap.addOverlay(new MarkerOptions().position(ll1).icon(bitmap1));

                //经纬度转换
                if (mGeoCoder != null) {
                    mGeoCoder.destroy();
                }
                GeoCoder geoCoder = GeoCoder.newInstance();
                mGeoCoder = geoCoder;
                ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
                geoCodeOption.location(latLng);
                geoCoder.reverseGeoCode(geoCodeOption);
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        //无信息空处理
                        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            LogUtils.e("fucking_empty", "---");
                        }
                        LogUtils.e("fucking_info", geoCodeResult.toString() + "---");
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        String address = reverseGeoCodeResult.getAddress();
                        // Setting the text fires the TextWatcher in initpoiSearch, so a tapped
                        // address also starts a suggestion search and shows the list.
                        contentSeach.setText(address);
                    }
                });
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));


            }

            @Override
            public void onMapPoiClick (MapPoi mapPoi){

            }
        });
    }

    /**
     * Runs only on API 23 and above, where runtime permissions exist. All permissions not yet
     * granted are asked for together in one request with code 100.
     */
    protected void judgePermission () {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denied = new ArrayList<>();
            String permissionWRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
            int checkPermissionWRITE = ContextCompat.checkSelfPermission(this, permissionWRITE);
            if (checkPermissionWRITE != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionWRITE);
            }
            String permissionREAD = "android.permission.READ_PHONE_STATE";
            int checkPermissionREAD = ContextCompat.checkSelfPermission(this, permissionREAD);
            if (checkPermissionREAD != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionREAD);
            }
            String permissionFINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
            int checkPermissionFINE_LOCATION = ContextCompat.checkSelfPermission(this, permissionFINE_LOCATION);
            if (checkPermissionFINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionFINE_LOCATION);
            }
            String permissionCOARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
            int checkPermissionCOARSE_LOCATION = ContextCompat.checkSelfPermission(this, permissionCOARSE_LOCATION);
            if (checkPermissionCOARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionCOARSE_LOCATION);
            }
            String permissionRead = "android.permission.READ_EXTERNAL_STORAGE";
            int checkPermissionRead = ContextCompat.checkSelfPermission(this, permissionRead);
            if (checkPermissionRead != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionRead);
            }
            String permissionWrite = "android.permission.WRITE_EXTERNAL_STORAGE";
            int checkPermissionWrite = ContextCompat.checkSelfPermission(this, permissionWrite);
            // The same permission was already checked above, and the contains check keeps it from
            // being requested twice in one call.
            if (checkPermissionWrite != PackageManager.PERMISSION_GRANTED && !denied.contains(permissionWrite)) {
                denied.add(permissionWrite);
            }
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 100);
            }
        }
    }

    // 地址检索
    boolean isFirstLoc = true;

    private PoiSearch mPoiSearch;
    /**
     * The trimmed text last typed in the search box; the suggestion listener uses it as the name
     * of every list entry it builds.
     */
    private String mLocation;

    private SuggestionSearch mSuggestionSearch; //建议查询

    private void initpoiSearch() {
        final List<LocationListBean> listBeans = new ArrayList<>();
        mSuggestionSearch = SuggestionSearch.newInstance();
        //输入框
        contentSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces counts as empty and hides the list
                // instead of searching.
                mLocation = s.toString().trim();
                //如果输入内容为零控制显示和隐藏
                if (mLocation.length() < 1) {
                    locationRecy.setVisibility(View.GONE);
                    return;
                } else {
                    locationRecy.setVisibility(View.VISIBLE);
                }
                //地址自动补全 建议搜索模块,查询建议结果
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .keyword(mLocation).city(cityName));
            }
        });
        // 建议搜索结果获取
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {

                // A missing result or suggestion list is ignored, and the previous entries stay on
                // screen.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }
                // The shared list is emptied before it is refilled, so entries from an earlier
                // keyword never mix with the new ones.
                listBeans.clear();
                if (locationRecy.getAdapter() != null) {
                    locationRecy.getAdapter().notifyDataSetChanged();
                }
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    // Suggestions without coordinates are skipped because getAddress must return a
                    // latitude and longitude.
                    if (info.getPt() != null) {
                        listBeans.add(new LocationListBean(mLocation, info.getAddress(), info.getPt().latitude, info.getPt().longitude));
                        // 添加地址列表适配器
                        LocationListAdapter adapter = new LocationListAdapter(AddressMapActivity.this, listBeans, AddressMapActivity.this);
                        locationRecy.setLayoutManager(new LinearLayoutManager(AddressMapActivity.this));
                        locationRecy.setAdapter(adapter);
                        locationRecy.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Holds its initial value until the first fix. After that, every fix that carries a city
     * overwrites it with that fix's city.
     */
    private String cityName = "";

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (mapview == null) {
                    return;
                }
                // The city is only overwritten when the fix carries one, so a fix without a city
                // keeps the last known city for suggestion searches.
                if (location.getCity() != null) {
                    cityName = location.getCity();
                }
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius()).direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    // Zooms to two levels below the map's maximum; for example, a maximum of 21
                    // gives zoom 19.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, mBaiduMap.getMaxZoomLevel() - 2);
                    mBaiduMap.animateMapStatus(u);
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Poi检索结果监听
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

    };

    // 地址回调
    @Override
    public void getAddress(String address, double latitude, double longitude) {
        Intent intent = new Intent();
        StoreAddressEntity addressBean = new StoreAddressEntity();
        addressBean.setAddress(address);
        addressBean.setLatitude(latitude);
        addressBean.setLongitude(longitude);
        intent.putExtra("object", addressBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the search objects destroyed before mapview.onDestroy
        // and super.onDestroy, so no callback reaches the map after it is torn down.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
        mapview.onDestroy();
        super.onDestroy();
    }
}
