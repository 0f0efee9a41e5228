/*
 * Base for fragments hosted by a BaseActivity: onCreateView inflates the subclass layout, binds
 * ButterKnife views and calls initView, and EventBus registration, off by default, follows the
 * view lifecycle. Error handling and the loading dialog are forwarded to the host activity
 * captured in onAttach.
 */
package com.caldetec.iot.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    Unbinder unbinder;
    protected Context mContext;
    protected BaseActivity baseActivity;
    protected View mContentView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = getLayoutResID();
        // A layout ID of 0 or less skips inflation and binding, returning a null view and leaving
        // unbinder null.
        if (layoutResID > 0) {
            // Inflated with a null parent, so the root's layout parameters are not resolved
            // against the container.
            mContentView = inflater.inflate(layoutResID, null);
            unbinder = ButterKnife.bind(this, mContentView);
            initView(mContentView);
        }
        // Registered each time the view is created and unregistered in onDestroyView, so a
        // recreated view registers only after the previous unregister.
        if (getNeedEventBus()) {
            EventBus.getDefault().register(this);
        }

        return mContentView;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseHelper.initSwipeRefreshLayoutColor(view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (getNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView();
    }

    /**
     * 获取布局
     */
    protected abstract @LayoutRes
    int getLayoutResID();

    /**
     * 初始化
     */
    protected abstract void initView(View mContentView);

    protected boolean getNeedEventBus() {
        return false;
    }


    protected void defOnError(Throwable throwable) {
        // Forwarding is skipped while no host activity is attached.
        if (baseActivity != null) {
            baseActivity.defOnError(throwable);
        }
    }


    protected void showRunningDialog() {
        if (baseActivity != null) {
            baseActivity.showRunningDialog();
        }
    }

    protected void dismissRunningDialog() {
        if (baseActivity != null) {
            baseActivity.dismissRunningDialog();
        }
    }


    private void onAttachToContext(Context context) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        baseActivity = (BaseActivity) context;
        if (context != null) {
            mContext = context;
        } else {
            mContext = getActivity();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }


    @Override
    public void onAttach(Activity activity) {
        //noinspection deprecation
        super.onAttach(activity);
        // onAttach(Context) already records the host; this path repeats it only below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected String getToken() {
        // Returns the bare access token, without the token_type prefix that BaseActivity.getToken
        // adds.
        return PreferencesHelper.getInstance().getString(getContext(),
                "access_token");
    }

    protected void setContent(TextView view, String content) {
        // Content that StringUtils.emptyOrNull rejects is written as an empty string, so the view
        // never keeps a previous value.
        if (!StringUtils.emptyOrNull(content)) {
            view.setText(content);
        } else {
            view.setText("");
        }

    }

}
