/*
 * Two-tab screen listing customers. Each tab is a BillCustomerFragment, built with 0 for the first
 * tab and 1 for the second. ARouter injects the "index" extra before initView runs; initView then
 * builds the fragment list, attaches it to the pager through the inner adapter, ties the tab bar
 * to the pager and opens the tab given by index. The right title button opens the
 * customer-creation route.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/bill/CustomerPoolActivity")
public class CustomerPoolActivity extends BaseActivity {
    @BindView(R.id.vpCustomer)
    ViewPager vpCustomer;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    /**
     * Filled from the "index" extra by the ARouter injector; it is used only as the pager position
     * in initView, so values other than 0 or 1 do not match any tab.
     */
    @Autowired(name = "index")
    int index;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @OnClick({R.id.tvRight})
    void onclick(View view){
        switch (view.getId()){
            case R.id.tvRight:
                ARouter.getInstance().build("/app/store/CustomerCreateActivity").navigation();
                break;
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    /**
     * Tab titles are read by position, so this array must line up with the order of fragmentList
     * in initView.
     */
    String[] tabTitle = new String[]{"公共客户", "我的发布"};
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("公共客户池");
        setTitleRight(tvRight,"新增");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BillCustomerFragment(0));
        fragmentList.add(new BillCustomerFragment(1));
        // With only two pages, a limit of 3 keeps both fragments alive while switching tabs.
        vpCustomer.setOffscreenPageLimit(3);
        vpCustomer.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // setupWithViewPager creates tabs from the adapter, taking each label from getPageTitle.
        tbTitle.setupWithViewPager(vpCustomer);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);
        // Runs after the adapter is set, so the position exists; for example index 1 opens the
        // second tab directly.
        vpCustomer.setCurrentItem(index);
    }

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
            // Indexes tabTitle with the same position as getItem, so a position past the array's
            // end would throw.
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_pool;
    }
}
