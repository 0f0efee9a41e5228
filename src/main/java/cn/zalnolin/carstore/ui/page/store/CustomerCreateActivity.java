/*
 * Screen for creating a customer, titled "新建客户". A ViewPager holds two tabs: a
 * CreateCustomerFragment built from the customerEntity passed in through the intent, and a
 * ProgressRecordFragment. The TabLayout is linked to the pager and labelled from tabTitle.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerEntity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caldetec.iot.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerCreateActivity extends BaseActivity {

    @BindView(R.id.vpPhoto)
    ViewPager vpPhoto;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Filled from the "object" extra by the ARouter injector class. initView reads it, so
     * injection has to happen before then; it stays null when no such extra was sent.
     */
    @Autowired(name = "object")
    CustomerEntity customerEntity;
    /**
     * getPageTitle indexes this array by page position, so it needs one entry for each fragment
     * added in initView.
     */
    String[] tabTitle = { "客户信息","跟进记录"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("新建客户");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CreateCustomerFragment(customerEntity));
        fragments.add(new ProgressRecordFragment());
        // A limit of 4 is more than the two pages, so neither fragment is torn down on swipe and
        // the form in CreateCustomerFragment keeps its state across tab changes.
        vpPhoto.setOffscreenPageLimit(4);
        vpPhoto.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        // Creates one tab per adapter page, taking each label from getPageTitle.
        tbTitle.setupWithViewPager(vpPhoto);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }




    /**
     * Serves a fixed list in order: position maps straight to list index, and the count comes from
     * the list, not from tabTitle.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList;
        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
