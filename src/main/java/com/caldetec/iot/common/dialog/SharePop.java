/*
 * Share popup configured through the nested PopupWindowBuilder. The constructor takes the ids, the
 * setters fill SharePop's public fields, and create inflates the layout and wires the share and
 * copy-link clicks. create must run before show, because show passes mContentView, which only
 * create assigns.
 */
package com.caldetec.iot.common.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import cn.gszh.zhiot.common.R;

import com.example.zhouwei.library.CustomPopWindow;
import com.caldetec.iot.common.utils.PopUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.utils.WxShareUtils;

public class SharePop {

  /**
   * This is the default layout. setLayout only changes it if called before create inflates it.
   */
  public int     mLayoutResId = R.layout.dialog_share;
  public String  mTitle;
  public View mContentView;
  public String mFromId;
  public String mFromName;
  public String mToId;
  public String mToName;

  private Activity         mActivity;
  private CustomPopWindow  mPopWindow;

  public SharePop(Activity context) {
    this.mActivity = context;
  }

  /**
   * Each call builds a new popup and overwrites mPopWindow. This method does not dismiss an
   * earlier popup.
   */
  public void show(View vw) {
    mPopWindow = PopUtils.buildPopWindow(mActivity, vw, mContentView);
  }

  /**
   * Does nothing before show has run.
   */
  public void dismiss() {
    if (mPopWindow != null){
      mPopWindow.dissmiss();
    }
  }

  public static class PopupWindowBuilder {

    private SharePop mPop;

    private LayoutInflater mLayoutInflater;

    private String shareId,carId,userId,shareContent;
    private boolean isCar;


    /**
     * shareId, carId and userId are joined into the share URLs in create, and isCar picks which
     * URL is used.
     */
    public PopupWindowBuilder(Activity context,String shareId,String carId,String userId,boolean isCar,String shareContent) {
      mPop = new SharePop(context);
      mLayoutInflater = context.getLayoutInflater();
      this.shareId = shareId;
      this.userId = userId;
      this.carId = carId;
      this.isCar = isCar;
      this.shareContent =shareContent;


    }

    /**
     * The id is read only when create inflates the layout, so this has to be called before create.
     */
    public PopupWindowBuilder setLayout(int layoutResId) {
      mPop.mLayoutResId = layoutResId;
      return this;
    }

    public PopupWindowBuilder setTitle(String title) {
      mPop.mTitle = title;
      return this;
    }

    public PopupWindowBuilder setFromEntity(String fromId, String fromName) {
      mPop.mFromId = fromId;
      mPop.mFromName = fromName;
      return this;
    }

    public PopupWindowBuilder setToEntity(String toId, String toName) {
      mPop.mToId = toId;
      mPop.mToName = toName;
      return this;
    }
    public SharePop create(Context context) {
      mPop.mContentView =  mLayoutInflater.inflate(mPop.mLayoutResId, null);
      String wxUrl = "http://mobile.example/mobile/#/shops/"+shareId+"?referrer="+userId;
      String circleUrl = "https://timeline.example/timeline/shops/"+shareId+"/vehicles/"+carId+"?referrer="+userId;
      // With isCar, the vehicle link containing shareId, carId and the userId referrer replaces
      // the shop link, which contains only shareId and the referrer.
      if (isCar){
        wxUrl = circleUrl;
      }
      // Copied into a variable that is never reassigned so the click lambdas can capture it.
      String finalWxUrl = wxUrl;
      // The logo is decoded once per create call and reused as the thumbnail on every share click.
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_app,null);
      mPop.mContentView.findViewById(R.id.llWx).setOnClickListener(v->{
        WxShareUtils.shareWeb(context, finalWxUrl, isCar?"分享车辆":"分享微店","买卖二手车就到示例车行",false,bitmap);
      });
      mPop.mContentView.findViewById(R.id.llCircle).setOnClickListener(v->{
      });
      mPop.mContentView.findViewById(R.id.llLink).setOnClickListener(v->{
        // Copies the same URL that the share button sends.
        clipboard(finalWxUrl,context);
        ToastHelper.show(context,"复制成功");
      });
      mPop.dismiss();
      return mPop;
    }
  }

  /**
   * Any exception, such as a failed service lookup or cast, is printed and swallowed, so the
   * caller carries on afterwards.
   */
  public static void clipboard(String content, Context ctx) {
    try {
      ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData mClipData = ClipData.newPlainText("data", content);
      cm.setPrimaryClip(mClipData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
