/*
 * Hosts two pages, expense entry and then income entry, in a ViewPager whose tabs take their
 * titles from tabTitle. initView builds the fragment list, hands it to the inner pager adapter and
 * links the TabLayout, which reads the page count and titles from that adapter. The page-change
 * callbacks are implemented but empty.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BillRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vpPhoto)
    ViewPager viewPager;

    @BindView(R.id.tbTitle)
    TabLayout tbTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    List<String> titles = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("日常记账");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RecordPayFragment());
        fragmentList.add(new RecordIncomeFragment());
        // The limit of 3 is larger than the two pages, so both fragments stay alive and neither is
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Linking after setAdapter lets the tabs be built from the adapter's count and titles.
        tbTitle.setupWithViewPager(viewPager);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_manager;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Titles are matched to fragmentList by index, so both must keep the same length and order; a
     * page with no title would throw in getPageTitle.
     */
    String[] tabTitle = new String[]{"记支出", "记收入"};

    private class MyFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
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
