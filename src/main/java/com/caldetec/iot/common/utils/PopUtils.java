/*
 * Shows popup windows over an activity in two styles. showPopwindow builds an Android PopupWindow
 * and keeps it in the static mPopupWindow, so a new call first dismisses the previous one. It
 * lowers the activity window's alpha to 0.5 until the dismiss listener sets it back to 1.0. The
 * buildPopWindow overloads use the CustomPopWindow builder with full width, wrap height and a 0.7
 * dark background, and differ only in gravity and dismiss listener. generatePopupWindow and
 * initmPopupWindowView only build a dropdown-style PopupWindow and leave showing it to the caller.
 */
package com.caldetec.iot.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.gszh.zhiot.common.R;

import com.example.zhouwei.library.CustomPopWindow;

public class PopUtils {

    /**
     * Holds the latest window from showPopwindow. The window's dismiss listener clears it, so at
     * most one such window is tracked at a time.
     */
    private static PopupWindow mPopupWindow;

    /**
     * 显示PopupWindow
     *
     * @param contentView 内容视图
     * @param animStyle   显示位置(Gravity)
     * @param activity    所在的Activity
     * @param width       popupwindow的宽度
     * @param height      popukwindow的高度
     */
    public static PopupWindow showPopwindow(View contentView, int animStyle,
                                            Activity activity, int width, int height) {
        // Uses offsets 0 and 100, so the window sits 100 pixels along the Y axis from the position
        // its gravity gives.
        return showPopwindow(contentView, animStyle, activity, width, height, 0, 100);
    }

    /**
     * 显示PopupWindow
     *
     * @param contentView 内容视图
     * @param animStyle   显示位置(Gravity)
     * @param activity    所在的Activity
     * @param width       popupwindow的宽度
     * @param height      popukwindow的高度
     * @param offsetX     相对于锚点X轴偏移量
     * @param offsetY     相对于锚点Y轴偏移量
     */
    public static PopupWindow showPopwindow(View contentView, int animStyle, Activity activity, int width, int height, int offsetX, int offsetY) {
        // The previous window is dismissed only while it is still showing with its content
        // attached. Its dismiss listener then runs right away and restores the alpha before the
        // field is replaced.
        if (mPopupWindow != null && mPopupWindow.isShowing()
                && mPopupWindow.getContentView().isAttachedToWindow()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(contentView, width, height, true);
        // The dismiss listener captures this local, so it acts on this window even after a later
        // call has replaced mPopupWindow.
        final PopupWindow popupWindow = mPopupWindow;
        //出现全屏遮罩
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Further down, animStyle is passed to showAtLocation as the gravity against the decor
        // view, and the dismiss listener is set only after the window is shown.
        mPopupWindow.setFocusable(true);
        //点击外部区域
        mPopupWindow.setOutsideTouchable(true);
        //设置View展示
        mPopupWindow.setContentView(contentView);
        //自定义动画
        mPopupWindow.setAnimationStyle(R.style.PopAnimationStyle);
        //展示位置
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), animStyle, offsetX, offsetY);
        //遮罩渐进效果
        darkenBackgroud(0.5f, activity.getWindow());
        //关闭时恢复渐进效果
        mPopupWindow.setOnDismissListener(() -> {
            // Restores the activity window to full opacity; the FLAG_DIM_BEHIND that
            // darkenBackgroud added stays set.
            darkenBackgroud(1.0f, activity.getWindow());
            popupWindow.dismiss();
            // Clears the field only if no newer window has taken its place. For example, an older
            // window whose content was detached was not dismissed at the top, and it may close
            // later.
            if (mPopupWindow == popupWindow) {
                mPopupWindow = null;
            }
        });
        return popupWindow;
    }

    /**
     * 设置遮罩渐进效果
     **/
    private static void darkenBackgroud(Float bgcolor, Window window) {
        // The alpha applies to the whole activity window: 0.5 makes it half transparent and 1.0
        // opaque. The changed attributes take effect only through setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgcolor;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * 弹出PopupWindow，展示在contentView处于anchor的位置，默认从底部显示
     *
     * @param context     上下文
     * @param anchor      锚布局view
     * @param contentView 内容View
     * @return CustomPopWindow
     */
    public static CustomPopWindow buildPopWindow(Context context, View anchor, View contentView) {
        // Shows the window at the bottom of the anchor's window with no offset; the return value
        // is whatever the library's showAtLocation returns.
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹出PopupWindow，展示在contentView处于anchor的位置
     *
     * @param context     上下文
     * @param anchor      锚布局view
     * @param contentView 内容View
     * @param gravity     弹出位置
     * @return CustomPopWindow
     */
    public static CustomPopWindow buildPopWindow(Context context, View anchor, View contentView,
                                                 int gravity) {
        // Same setup as the bottom variant, but with the caller's gravity.
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(anchor, gravity, 0, 0);
    }

    /**
     * 弹出PopupWindow，展示在contentView处于anchor的位置
     *
     * @param context     上下文
     * @param anchor      锚布局view
     * @param contentView 内容View
     * @param gravity     弹出位置
     * @return CustomPopWindow
     */
    public static CustomPopWindow buildPopWindow(Context context, View anchor, View contentView,
                                                 int gravity, PopupWindow.OnDismissListener onDismissListener) {
        // Adds the caller's listener so it can react when the window closes, for example after an
        // outside touch.
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(onDismissListener)
                .create()
                .showAtLocation(anchor, gravity, 0, 0);
    }
    /**
     * Returns a full-width, wrap-height window that is built but not shown; the caller must show
     * it, for example with showAsDropDown or showAtLocation.
     */
    public static PopupWindow generatePopupWindow(View popupWindowView) {
        PopupWindow mDropDownPw = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置background,空白部分是否可点击（true不可点击，false可点击）
        mDropDownPw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击空白部分pw是否消失（true不消失，false消失）
        mDropDownPw.setOutsideTouchable(false);
        //焦点true
        mDropDownPw.setFocusable(true);
        // This listener does nothing. A caller that needs dismiss handling sets its own with
        // setOnDismissListener, which replaces this one.
        mDropDownPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        return mDropDownPw;
    }
    /**
     * Delegates to generatePopupWindow, so both methods return the same setup.
     */
    public static PopupWindow initmPopupWindowView(View popupWindowView) {
        // 创建PopupWindow对象
        return generatePopupWindow(popupWindowView);

    }
}
