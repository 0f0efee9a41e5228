/*
 * Bill home screen that pages between three sub-screens (garage, everyday, sold) in a ViewPager
 * and keeps three tab icons highlighted to match. Tab taps, page swipes, RefreshEvent types 9 and
 * 11, and setViewPagerCurrentItem all go through setSelectTab, which uses tabList indices that
 * match the pager pages. The bill name comes from a JSON string in preferences on each resume, or
 * from a CollectionBean posted on EventBus. The More tab opens a reused popup whose scan entry
 * launches a QR scanner. The scan result is posted back to the bus as RefreshEvent type 6.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.page.bill.EverydayFragment;
import cn.zalnolin.carstore.ui.page.bill.GarageFragment;
import cn.zalnolin.carstore.ui.page.bill.SoldFragment;
import cn.zalnolin.carstore.ui.widget.BillTabIcon;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.caldetec.iot.common.base.BaseFragment;
import com.caldetec.iot.common.utils.DisplayUtil;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PopUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.btGarage)
    BillTabIcon btGarage;
    @BindView(R.id.btEveryday)
    BillTabIcon btEveryday;
    @BindView(R.id.btSold)
    BillTabIcon btSold;
    @BindView(R.id.btCustomer)
    BillTabIcon btCustomer;
    @BindView(R.id.btMore)
    BillTabIcon btMore;
    @BindView(R.id.vpBill)
    ViewPager vpBill;
    @BindView(R.id.tvBillName)
    TextView tvBillName;

    /**
     * Kept after initPopView fills it; mPopView is inflated once and reused each time the popup is
     * shown.
     */
    private LayoutInflater mLayoutInflater;

    private View mPopView;
    /**
     * Set only when the More tab is tapped; the popup's own click handlers dismiss it, and they
     * can be reached only after that tap.
     */
    private PopupWindow mPopWindow;

    /**
     * Index order is garage, everyday, sold, matching the pager pages 0 to 2; setSelectTab relies
     * on this.
     */
    private List<BillTabIcon> tabList = new ArrayList<>();
    private BillEntity.CollectionBean billEntity;

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a bill chosen on another screen shows up on return; an
        // empty or missing value leaves the current name as it is.
        String bill_object = PreferencesHelper.getInstance().getString(getContext(), "bill_object");
        if (!StringUtils.emptyOrNull(bill_object)) {
            billEntity = new Gson().fromJson(bill_object, BillEntity.CollectionBean.class);
            tvBillName.setText(billEntity.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, instead of through the base class (see
        // getNeedEventBus).
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(final BillEntity.CollectionBean event) {
        LogUtils.e("get_bean??", event.toString());
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvBillName.setText(event.getName());
            }
        });
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tvBillName.setText(event.getName());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        // Type 9 only highlights the sold tab without moving the pager; type 11 highlights it and
        // also shows page 2. Any other type is ignored here.
        if (event.getType() == 9) {
            setSelectTab(2);
        } else if (event.getType() == 11) {
            setSelectTab(2);
            vpBill.setCurrentItem(2);
        }
    }

    private void initPopView() {
        mLayoutInflater = getLayoutInflater();
        mPopView = mLayoutInflater.inflate(R.layout.pop_bill_more, null);
        View scanning = mPopView.findViewById(R.id.tv_scanning);
        View create = mPopView.findViewById(R.id.tvCreate);
        // Asks for the camera permission and opens the scanner only if it is granted. The popup is
        // dismissed right away without waiting for the answer.
        scanning.setOnClickListener(v -> {
            new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    // This request code must match the check in onActivityResult.
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), 0x2AFA);
                }
            });
            mPopWindow.dismiss();
        });
        create.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/bill/BillSelectListActivity").navigation();
            mPopWindow.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result is handled. The text under "qr_scan_result" is posted
        // as RefreshEvent type 6 for other subscribers; a null result posts nothing.
        if (requestCode == 0x2AFA && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("qr_scan_result");
            if (result != null) {
                EventBus.getDefault().post(new RefreshEvent(6, result));
                LogUtils.e("result_info", result + "-------------");
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView(View view) {
        // Garage starts highlighted to match page 0. Customer and More are set selected and never
        // cleared, because they are not in tabList.
        btGarage.setSelected(true);
        tabList.add(btGarage);
        tabList.add(btEveryday);
        tabList.add(btSold);
        btCustomer.setSelected(true);
        btMore.setSelected(true);
        List<Fragment> fragmentList = new ArrayList<>();
        // The garage page gets a reference back to this fragment.
        fragmentList.add(new GarageFragment().setBillFragment(this));
        fragmentList.add(new EverydayFragment());
        fragmentList.add(new SoldFragment());
        // Uses the child fragment manager because the pages live inside this fragment.
        vpBill.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragmentList));
        vpBill.setOnPageChangeListener(this);
        vpBill.setCurrentItem(0);
        // A limit of 4 is more than the 3 pages, so each page stays alive once created instead of
        // being rebuilt on swipe.
        vpBill.setOffscreenPageLimit(4);

        // 初始化
        initPopView();
    }

    @OnClick({R.id.llBillName, R.id.btGarage, R.id.btEveryday, R.id.btSold, R.id.btCustomer, R.id.btMore})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.llBillName: {
                ARouter.getInstance().build("/app/bill/BillListActivity").navigation();
                break;
            }
            case R.id.btGarage: {
                // The tab cases set the page and highlight together; onPageSelected highlights the
                // same tab again, which has no further effect.
                vpBill.setCurrentItem(0);
                setSelectTab(0);
                break;
            }
            case R.id.btEveryday: {
                vpBill.setCurrentItem(1);
                setSelectTab(1);
                break;
            }
            case R.id.btSold: {
                vpBill.setCurrentItem(2);
                setSelectTab(2);
                break;
            }
            case R.id.btCustomer: {
                ARouter.getInstance().build("/app/bill/CustomerManagerActivity").navigation();
                break;
            }
            case R.id.btMore: {
                // The sizes and offset go through dip2px, so they scale with screen density; the
                // 20 is passed to PopUtils as is.
                mPopWindow = PopUtils.showPopwindow(mPopView, Gravity.TOP | Gravity.RIGHT, getActivity(),
                        DisplayUtil.dip2px(mContext, 125),
                        DisplayUtil.dip2px(mContext, 113), 20, DisplayUtil.dip2px(mContext, 50));

                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean getNeedEventBus() {
        // Reports no bus use to the base class; registration is done by hand in onCreate and
        // onDestroy.
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the user swipes between pages.
        setSelectTab(position);
    }

    /**
     * Lets other code move the pager and the tab highlight in one call.
     */
    public void setViewPagerCurrentItem(int position) {
        vpBill.setCurrentItem(position);
        setSelectTab(position);
    }

    private void setSelectTab(int position) {
        // Selects only the tab at position and clears the others. For example, position 2
        // highlights btSold; a value outside 0 to 2 clears all three.
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setSelected(i == position);
        }
    }


    /**
     * Serves a fixed list of fragments built in initView; the page count is the list size, 3.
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
        public int getCount() {
            return fragmentList.size();
        }
    }
}
