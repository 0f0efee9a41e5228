/*
 * Builds a dialog of store promotion options for a car or a store, and wires each option either to
 * a navigation or to a share action. builder inflates the layout, fills in the car name, attaches
 * one click handler per row, then creates the Dialog at 80% of the display width. setCancelable,
 * setCanceledOnTouchOutside and show all act on that Dialog, so builder must be called first. The
 * mini-program and link rows read the current store and user as JSON from preferences, and the
 * link row opens a ShareCarPop whose callbacks share or copy a store URL.
 */
package cn.zalnolin.carstore.ui.dialog.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.caldetec.iot.common.data.local.Constant;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.ionic.starter.MainActivity;

import java.io.ByteArrayOutputStream;

public class StorePushDialog {
    private Activity context;
    private Display display;
    private Dialog dialog;
    /**
     * Passed to the soft list screen as its type extra.
     */
    private String type;
    /**
     * May be null. The car name then keeps the layout's text, and the soft list receives shopId as
     * its id.
     */
    private BillCarEntity billCarEntity;
    private String shopId;
    private String userId;

    public StorePushDialog(Activity context, String type, BillCarEntity billCarEntity, String shopId, String userId) {
        this.context = context;
        this.billCarEntity = billCarEntity;
        this.shopId = shopId;
        this.userId = userId;
        this.type = type;
        // Used only to size the dialog width in builder.
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public StorePushDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_car_push, null);
        TextView carName = view.findViewById(R.id.carName);
        if (this.billCarEntity != null) {
            carName.setText(this.billCarEntity.getBrandModel());
        }
        // The dialog field is assigned later in builder, but listeners read it only when clicked,
        // after builder has returned.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Unlike the other rows, this one navigates first and then dismisses, and it passes the
        // car id (the store id when there is no car) and type on.
        view.findViewById(R.id.tvSoft).setOnClickListener(v -> {
            ARouter.getInstance().build("/app/store/SoftListActivity")
                    .withString("type", type)
                    .withString("id", this.billCarEntity == null ? shopId : this.billCarEntity.getId())
                    .navigation();
            dialog.dismiss();
        });
        view.findViewById(R.id.tvPoster).setOnClickListener(v -> {
            dialog.dismiss();
            ARouter.getInstance().build("/app/store/StoreImgListActivity").navigation();
        });
        view.findViewById(R.id.tvShare).setOnClickListener(v -> {
            dialog.dismiss();
            ARouter.getInstance().build("/app/store/StoreShareActivity").navigation();
        });
        // Sends a chat mini-program card to a single conversation (WXSceneSession), built from the
        // stored store and user.
        view.findViewById(R.id.tvProgram).setOnClickListener(v -> {
            dialog.dismiss();
            // Constant.storeBit must be non-null here, because createScaledBitmap below reads it.
            Bitmap storeBit = Constant.storeBit;
            String storeInfo = PreferencesHelper.getInstance().getString(context, "store_current");
            // Requires store_current and user_info to hold valid JSON, because the parsed entities
            // are used without null checks.
            StoreCurrentEntity storeCurrentEntity = new Gson().fromJson(storeInfo, StoreCurrentEntity.class);
            String title = "[" + storeCurrentEntity.getName() + "]欢迎进店选购优选好车";
            String userString = PreferencesHelper.getInstance().getString(context, "user_info");
            UserEntity userEntity = new Gson().fromJson(userString, UserEntity.class);
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "https://app.example/client/";
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            // Example: shopId 12 and user id 7 give the path
            // /pages/webapp?path=/shops/12&referrer=7.
            miniProgramObj.path = "/pages/webapp?path=/shops/" + shopId + "&referrer=" + userEntity.getId();
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = "this is miniProgram's description";
            // Scales the image to 200x200 for the thumbnail. createScaledBitmap returns the source
            // object when the size already matches, so recycling is requested only for a new
            // bitmap, which keeps the shared Constant.storeBit usable.
            Bitmap miniBit = Bitmap.createScaledBitmap(storeBit, 200, 200, true);
            msg.thumbData = bmpToByteArray(miniBit, miniBit != storeBit);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            api.sendReq(req);
        });
        // Unlike the mini-program row, this row builds a web URL from the stored store's id rather
        // than from shopId. It then shows a ShareCarPop anchored to this dialog's view.
        view.findViewById(R.id.tvLink).setOnClickListener(v -> {
            dialog.dismiss();
            String currentStore = PreferencesHelper.getInstance().getString(context, "store_current");
            StoreCurrentEntity storeCurrentEntity = new Gson().fromJson(currentStore, StoreCurrentEntity.class);
            String userString = PreferencesHelper.getInstance().getString(context, "user_info");
            UserEntity userEntity = new Gson().fromJson(userString, UserEntity.class);
            // Example: store id 12 and user id 7 make the URL end in /shops/12?referrer=7.
            String url = "https://mobile.example/mobile/#/shops/" + storeCurrentEntity.getId() + "?referrer=" + userEntity.getId();
            Bitmap bitmap = Constant.storeBit;
            String title = "[" + storeCurrentEntity.getName() + "]欢迎进店选购优选好车";
            ShareCarPop.PopupWindowBuilder popupWindowBuilder = new ShareCarPop.PopupWindowBuilder(context, new ShareCarPop.Callback() {
                @Override
                public void shareWx() {
                    // The false flag here and the true flag in shareRing are the only difference
                    // between the two web shares.
                    WxShareUtils.shareWeb(context, url, title, "", false, bitmap);
                }

                @Override
                public void shareRing() {
                    WxShareUtils.shareWeb(context, url, title, "", true, bitmap);
                }

                @Override
                public void copy() {
                    StorePushDialog.clipboard(url, context);
                    ToastHelper.show(context, "复制成功");
                }
            });
            popupWindowBuilder.create(context).show(view);

        });
        // Saves a hybrid route for the store's popularization page in preferences, then starts
        // MainActivity. Example: shopId 12 stores /#/shops/12/my/popularization.
        view.findViewById(R.id.tvResult).setOnClickListener(v -> {
            dialog.dismiss();
            LogUtils.e("shop_info", shopId + "----");
            PreferencesHelper.getInstance().setString(context, "hybrid_path", "/#/shops/" + shopId + "/my/popularization");
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.8);
        return this;
    }

    /**
     * Must follow builder, because dialog is null until builder runs.
     */
    public StorePushDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public StorePushDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Compresses bmp to PNG at quality 100 and returns the bytes; PNG is lossless, so the quality
     * value has no effect. When needRecycle is true, bmp is recycled after compression and must
     * not be used again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Performs the same clipboard copy as ShareCarPop.clipboard: a plain-text clip labeled data,
     * with any exception printed and swallowed.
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

    /**
     * Requires builder to have run, because the dialog is created there.
     */
    public void show() {
        dialog.show();
    }
}
