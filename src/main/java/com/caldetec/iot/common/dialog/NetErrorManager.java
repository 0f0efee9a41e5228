/*
 * Shows a centered popup inflated from dialog_net_error. Only one is kept at a time: any popup
 * shown earlier is dismissed before the new one is built.
 */
package com.caldetec.iot.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.gszh.zhiot.common.R;

import com.example.zhouwei.library.CustomPopWindow;
import com.caldetec.iot.common.utils.PopUtils;

public class NetErrorManager {
  /**
   * This static field keeps the last popup, and through it the Context it was built with, so the
   * next showDialog call can dismiss it.
   */
  private static CustomPopWindow popEnum;
  public static void showDialog(Context context){
    if(popEnum!=null) {
      popEnum.dissmiss();
    }
    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_net_error,null);
    initPopupWindowView(contentView);
    popEnum = PopUtils.buildPopWindow(context, contentView, contentView, Gravity.CENTER, new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

      }
    });
  }

  private static void initPopupWindowView(View view) {
    ImageView ivClose = view.findViewById(R.id.ivClose);
  }
}
