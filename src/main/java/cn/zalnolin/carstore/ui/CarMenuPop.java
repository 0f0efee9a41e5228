/*
 * Builds a popup menu: PopupWindowBuilder creates the instance and, in create, inflates
 * mLayoutResId into mContentView; show then passes that view to PopUtils.buildPopWindow anchored
 * at the given parent. create must run before show, since only create fills mContentView.
 */
package cn.zalnolin.carstore.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import cn.zalnolin.carstore.R;

import com.example.zhouwei.library.CustomPopWindow;
import com.caldetec.iot.common.utils.PopUtils;

public class CarMenuPop {

    private CustomPopWindow mPopWindow;
    public int mLayoutResId = R.layout.layout_car_menu;
    public View mContentView;
    private Activity mActivity;

    public CarMenuPop(Activity activity) {
        this.mActivity = activity;
    }


    public void show(View parent) {
        // Each call builds a new window and replaces the stored reference.
        mPopWindow = PopUtils.buildPopWindow(mActivity, parent, mContentView);
    }


    public static class PopupWindowBuilder {
        private CarMenuPop mPop;
        private LayoutInflater mLayoutInflater;

        public PopupWindowBuilder(Activity activity) {
            mPop = new CarMenuPop(activity);
            mLayoutInflater = activity.getLayoutInflater();
        }

        public CarMenuPop create() {
            mPop.mContentView = mLayoutInflater.inflate(mPop.mLayoutResId, null);
            return mPop;
        }
    }

}
