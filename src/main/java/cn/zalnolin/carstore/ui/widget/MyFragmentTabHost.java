/*
 * Keeps one fragment per tab in a container and switches tabs by hiding the previous fragment and
 * showing, or on first visit adding, the chosen one through the given FragmentManager. setup must
 * come before addTab; the host registers itself as the TabHost's change listener and keeps the
 * caller's listener to call after its own work. Fragments are touched only while attached to a
 * window: onAttachedToWindow finds fragments restored under each tab tag, hides all but the
 * current one, and shows the current tab.
 */
package cn.zalnolin.carstore.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * describe: 首页底部tab。和 FragmentTabHost 一样每个tab一个 Fragment，但切换时只 hide/show，
 * 不 detach/attach：页面不重建，重新显示时收到 onHiddenChanged(false)（微店、发现页在那里刷新）。
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Tabs in the order added; doTabChanged finds the new tab here by its tag.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabHost.OnTabChangeListener mOnTabChangeListener;
    /**
     * Tab whose fragment is showing; compared by identity so choosing the same tab again does
     * nothing.
     */
    private TabInfo mLastTab;
    /**
     * True between attach and detach; tab changes before attach only move the tab widget, and
     * onAttachedToWindow brings the fragments in line.
     */
    private boolean mAttached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Filled lazily: found by tag after a restore, or instantiated on the tab's first visit.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * The tab content is the fragment in the container, so each tab's own content is an empty view.
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before addTab. The layout holds android.R.id.tabs and android.R.id.tabcontent;
     * containerId is where the fragments go.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // Calls the super setter directly because this class's override only stores the caller's
        // listener.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // The caller's listener is kept aside and called from onTabChanged after the fragments are
        // switched, so it cannot replace the host's own listener.
        mOnTabChangeListener = l;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        if (mAttached) {
            // A fragment restored for this tag stays hidden until its tab is chosen.
            info.fragment = mFragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                mFragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        // The info is stored before the widget tab is added, because adding the first tab makes
        // TabHost select it and call onTabChanged, which looks the tag up in mTabs.
        mTabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // For tabs A, B, C with A current and all three restored visible, A becomes mLastTab and B
        // and C are hidden in one shared transaction.
        for (TabInfo tab : mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        mAttached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the commit at once, so the current fragment is in place right after attaching
            // instead of on a later main-thread pass.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, tab switches stop touching fragments until the host is attached again.
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Hides the last tab's fragment and shows the new one, adding it on its first visit.
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        // An unknown tag leaves newTab null, so the current fragment is hidden and nothing is
        // shown.
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        // Choosing the tab already showing does nothing, and ft comes back as passed in, possibly
        // null.
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // The tag given to add lets findFragmentByTag find this fragment again after a
                    // restore.
                    newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }
}
