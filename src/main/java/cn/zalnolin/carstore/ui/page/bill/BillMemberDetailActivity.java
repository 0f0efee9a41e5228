/*
 * Shows one member's spending and income within a bill on two tabs. initView sets the title and
 * asks the presenter for details using the injected id, memberId and name. getMemberSuc then
 * builds one MemberDetailFragment per detail list, creates tab titles that carry the totals, and
 * attaches a pager adapter that the TabLayout follows. The three string fields must be filled by
 * injection before initView runs.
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
import cn.zalnolin.carstore.data.entity.MemberDetailEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberDetailContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillMemberDetailPresenter;

import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员收支明细
 */
public class BillMemberDetailActivity extends MvpActivity<BillMemberDetailContract.Presenter,
        BillMemberDetailContract.MvpView> implements BillMemberDetailContract.MvpView {
    String id;
    String name;
    String memberId;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vpPhoto)
    ViewPager vpPhoto;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    /**
     * Both fragmentList and tabTitle are built in getMemberSuc and are index-aligned: position 0
     * is the pay detail and position 1 is the income detail.
     */
    List<Fragment> fragmentList;
    String[] tabTitle;

    @Override
    public void getMemberSuc(MemberDetailEntity data) {
        MemberDetailFragment first = new MemberDetailFragment(data.getPayDetail());
        MemberDetailFragment second = new MemberDetailFragment(data.getIncomeDetail());

        // For example, getPayAmount() of 120 gives a first tab title of 总支出120元.
        tabTitle = new String[]{"总支出" + data.getPayAmount() + "元", "总收入" + data.getIncomeAmount() + "元"};
        fragmentList = new ArrayList<>();
        fragmentList.add(first);
        fragmentList.add(second);

        // A limit of 4 is above the two pages, so both fragments stay attached while the user
        // switches tabs.
        vpPhoto.setOffscreenPageLimit(4);
        vpPhoto.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Creates one tab per adapter page and takes each label from getPageTitle.
        tbTitle.setupWithViewPager(vpPhoto);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected BillMemberDetailContract.Presenter createPresenter() {
        return new BillMemberDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("成员收支明细");
        // The request runs after the title is set; the pager stays empty until getMemberSuc
        // arrives.
        mvpPresenter.getMemberDetail(getToken(), id, memberId, name);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_manager;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    /**
     * A non-static inner class, so getPageTitle can read the outer tabTitle array.
     */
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
            // Reads the outer tabTitle by position; its two entries match the two fragments in the
            // list.
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
