/*
 * Builds and shows a share popup whose content view is inflated from a layout resource, with a
 * cancel row and three action rows wired to Callback methods. PopupWindowBuilder fills the public
 * fields of one ShareCarPop, and create inflates the layout and makes each action row call its
 * Callback method and then dismiss. show then wraps the content view in a CustomPopWindow anchored
 * to a view. create must run before show, because show passes mContentView, which only create
 * sets.
 */
package cn.zalnolin.carstore.ui.dialog.store;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import cn.zalnolin.carstore.R;

import com.example.zhouwei.library.CustomPopWindow;
import com.caldetec.iot.common.utils.PopUtils;

public class ShareCarPop {
    /**
     * Null until show runs; dismiss checks for null, so it can be called before show.
     */
    private CustomPopWindow mPopWindow;
    private Activity mActivity;
    public View mContentView;
    /**
     * Defaults to the share dialog layout and setLayout replaces it. Any layout used must contain
     * tvCancel, llWx, llCircle and llLink, because create looks up each of them and calls
     * setOnClickListener on it.
     */
    public int mLayoutResId = R.layout.dialog_share;
    public String mTitle;
    public String mFromId;
    public String mFromName;
    public String mToId;
    public String mToName;

    public ShareCarPop(Activity context) {
        this.mActivity = context;
    }

    /**
     * Builds a new popup window through PopUtils on each call and stores it in mPopWindow,
     * replacing any earlier reference.
     */
    public void show(View anchorView) {
        mPopWindow = PopUtils.buildPopWindow(mActivity, anchorView,
                mContentView);
    }

    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dissmiss();
        }
    }

    /**
     * Creates one ShareCarPop in its constructor. Each setter changes that instance, and create
     * returns the same instance.
     */
    public static class PopupWindowBuilder {
        private Callback mCallback;
        private ShareCarPop mPop;
        private LayoutInflater mLayoutInflater;

        public PopupWindowBuilder(Activity context, Callback callback) {
            mPop = new ShareCarPop(context);
            mLayoutInflater = context.getLayoutInflater();
            mCallback = callback;
        }

        public PopupWindowBuilder setLayout(int layout) {
            mPop.mLayoutResId = layout;
            return this;
        }

        public PopupWindowBuilder setTitle(String title) {
            mPop.mTitle = title;
            return this;
        }

        public PopupWindowBuilder setFromEntity(String id, String name) {
            mPop.mFromId = id;
            mPop.mFromName = name;
            return this;
        }

        public PopupWindowBuilder setToEntity(String id, String name) {
            mPop.mToId = id;
            mPop.mToName = name;
            return this;
        }

        /**
         * Inflates the layout with no parent view and then binds each row. Every action row runs
         * its Callback method first and dismisses the popup second.
         */
        public ShareCarPop create(Context context) {
            mPop.mContentView = mLayoutInflater.inflate(mPop.mLayoutResId,
                    null);
            BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.icon_logo_app, null);
            mPop.mContentView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                mPop.dismiss();
            });

            mPop.mContentView.findViewById(R.id.llWx).setOnClickListener(v -> {
                mCallback.shareWx();
                mPop.dismiss();
            });

            mPop.mContentView.findViewById(R.id.llCircle).setOnClickListener(v -> {
                mCallback.shareRing();
                mPop.dismiss();
            });

            mPop.mContentView.findViewById(R.id.llLink).setOnClickListener(v -> {
                mCallback.copy();
                mPop.dismiss();
            });
            mPop.dismiss();
            return mPop;
        }
    }

    /**
     * Receives the three share actions. create calls each one before dismissing, so an
     * implementation runs while the popup is still showing.
     */
    public interface Callback {
        void shareWx();

        void shareRing();

        void copy();
    }


    /**
     * Puts url on the system clipboard as a plain-text clip labeled data. Any exception is printed
     * and swallowed, so callers get no signal that the copy failed.
     */
    public static void clipboard(String url, Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("data", url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
