/*
 * Hosts two tabs over one ViewPager, a car preview and the car's settings. Both are built for the
 * carId taken from the intent.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.MyFragmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/store/CarInfoActivity")
public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.vpPhoto)
    ViewPager viewPager;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Passed unchanged to both fragments, so each loads the same car.
     */
    @Autowired(name = "id")
    String carId;
    /**
     * Given to MyFragmentAdapter with fragmentList, in the same order as the fragments added in
     * initView.
     */
    String[] tabTitle = {"预览", "车辆设置"};

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆详情");
        List<Fragment> fragmentList = new ArrayList<>();
        LogUtils.e("car_info",carId +"------");
        fragmentList.add(new CarInfoFragment(carId));
        fragmentList.add(new CarSettingFragment(carId));
        // A limit of 3 exceeds the two pages, so both fragments stay alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        // Tabs are created from the adapter's pages, so this call follows setAdapter.
        tbTitle.setupWithViewPager(viewPager);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_manager;
    }

}
