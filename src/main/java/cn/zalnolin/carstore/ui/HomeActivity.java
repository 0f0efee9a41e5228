/*
 * Hosts the app's five tabs and loads the user's package data at startup. initView requests the
 * user package and stores it in UserPackageConstEntity, then uses its pkId to request the full
 * package and stores that too; both failures are only logged. It then builds the tab host, opens
 * the third tab and registers a broadcast receiver that onDestroy unregisters. A RefreshEvent of
 * type 12, handled on the main thread through EventBus, switches back to the first tab.
 */
package cn.zalnolin.carstore.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.page.home.BillFragment;
import cn.zalnolin.carstore.ui.page.home.FindFragment;
import cn.zalnolin.carstore.ui.page.home.MessageFragment;
import cn.zalnolin.carstore.ui.page.home.SettingFragment;
import cn.zalnolin.carstore.ui.page.home.StoreFragment;
import cn.zalnolin.carstore.ui.widget.MyFragmentTabHost;
import cn.zalnolin.carstore.utils.MyReceiver;

import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.HttpClientUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity{

    @BindView(android.R.id.tabhost)
    MyFragmentTabHost mTabHost;

    private MyReceiver mMessageReceiver;


    /**
     * On success the package is stored in UserPackageConstEntity. The error callback logs the
     * failure, and nothing is stored.
     */
    private void getPackageById(String id){
        HttpClientUtils.startTask(UserBiz.getInstance().getPackageById(getToken(), id),
                packageEntity -> UserPackageConstEntity.setPackageEntity(packageEntity), e -> {
                    Log.w("HomeActivity", "getPackageById failed: " + e);
                });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The second request needs the pkId from this response, so getPackageById is called only
        // inside the success callback, after the entity is stored; calling it earlier would read
        // whatever UserPackageConstEntity held before.
        HttpClientUtils.startTask(UserBiz.getInstance().getUserPackage(getToken()), userPackageEntity -> {
            UserPackageConstEntity.setUserPackageEntity(userPackageEntity);
            getPackageById(UserPackageConstEntity.getUserPackageEntity().getPkId());
        }, e -> {
            Log.w("HomeActivity", "getUserPackage failed: " + e);
        });
        initTabHost();
        // Index 2 is the third tab added in initTabHost, the BillFragment tab titled tab_count;
        // indexes follow the addTab order, so reordering those calls changes which tab opens
        // first.
        mTabHost.setCurrentTab(2);
        registerMessageReceiver(); // used for receive msg
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    /**
     * for receive msg
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // SYSTEM_HIGH_PRIORITY places this receiver early among receivers of ordered broadcasts
        // for the action below.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("cn.jpush.android.intent.REGISTRATION");
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration done in initView; the receiver has to be released before the
        // activity is destroyed.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(RefreshEvent event) {
        // Only type 12 is handled and every other RefreshEvent type is ignored; tab 0 is the
        // StoreFragment tab.
        if (event.getType() == 12) {
            mTabHost.setCurrentTab(0);
        }
    }


    private void initTabHost() {
        // setup must come before any addTab; fragments go into the android.R.id.tabcontent
        // container through the support fragment manager.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.addTab(getTab(R.string.tab_store, R.drawable.ic_menu_store), StoreFragment.class, null);
        mTabHost.addTab(getTab(R.string.tab_find, R.drawable.ic_menu_find), FindFragment.class, null);
        mTabHost.addTab(getTab(R.string.tab_count, R.drawable.ic_menu_count), BillFragment.class, null);
        mTabHost.addTab(getTab(R.string.tab_message, R.drawable.ic_menu_message), MessageFragment.class, null);
        mTabHost.addTab(getTab(R.string.tab_setting, R.drawable.ic_menu_setting), SettingFragment.class, null);
        // Removes the dividers the tab widget would otherwise draw between indicators.
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);

        // The listener body is empty, so a tab change does nothing beyond the tab host's own
        // fragment switch.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });
    }


    private TabHost.TabSpec getTab(int titleId, int iconId) {
        // The tab tag is the resolved title string, so tags follow the current locale's strings;
        // each indicator is a newly inflated view.
        return mTabHost.newTabSpec(getString(titleId)).setIndicator(getIndicator(titleId, iconId));
    }

    private View getIndicator(int titleId, int iconId) {
        // Inflated with no parent, so the tab widget supplies the layout params when the indicator
        // is added.
        View tab = getLayoutInflater().inflate(R.layout.item_bottom_tab, null);
        TextView title = tab.findViewById(R.id.tv_tab_name);
        title.setText(titleId);
        ImageView icon = tab.findViewById(R.id.iv_icon);
        icon.setImageResource(iconId);
        return tab;
    }
}
