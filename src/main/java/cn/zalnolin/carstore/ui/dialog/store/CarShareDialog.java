/*
 * Builds a share sheet for one car listing and wires each button to an action: open the
 * SoftListActivity, shop share or poster routes, send a mini-program card to a chat, fetch a text
 * template then copy or share a detail link, or open MainActivity at a shop-specific path. The
 * constructor derives the share title and captures the display; builder() inflates the view and
 * creates the Dialog, so it must run before setCancelable, setCanceledOnTouchOutside or show.
 * Every button dismisses the dialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.utils.HttpClientUtils;
import com.caldetec.iot.common.utils.ImageUtils;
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

public class CarShareDialog {
    private Dialog dialog;
    private Activity context;
    private Display display;
    private BillCarEntity billCarEntity;
    private String shopId;
    private String userId;
    private String type;
    private Bitmap bitmap;
    /**
     * Share title built once in the constructor and reused by both share actions of the popup.
     */
    String title = "";
    public CarShareDialog(Activity context, String type, BillCarEntity billCarEntity, String shopId, String userId, Bitmap bitmap) {
        this.context =  context;
        this.billCarEntity = billCarEntity;
        this.shopId = shopId;
        this.userId = userId;
        this.type = type;
        this.bitmap = bitmap;

        // Starts from the first-license value, or empty if null. billCarEntity must not be null,
        // since its getters are read here. A non-zero stment type adds a space, the model, down
        // payment and price: 2019, X, 3 and 10 give "2019 X 首付:3万 标价:10万"; type zero gives "2019X
        // 标价:10万".
        String params = "";
        params = billCarEntity.getFirstLicense() == null ? "" : ""+ billCarEntity.getFirstLicense();
        if(billCarEntity.getStmentType() != 0) {
            params = params + " " + billCarEntity.getBrandModel() + " 首付:" + billCarEntity.getFirstPay()+"万 标价:" + billCarEntity.getSalePrice()+"万";
        }else {
            params = params + billCarEntity.getBrandModel() + " 标价:" + billCarEntity.getSalePrice()+"万";
        }
        title = params;

        // Kept so builder() can size the dialog from the screen width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    /**
     * Returns this so the setters and show() can be chained after it.
     */
    public CarShareDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_car_share, null);
        TextView carName = view.findViewById(R.id.carName);
        if(billCarEntity != null) {
            carName.setText(billCarEntity.getBrandModel());
        }
        view.findViewById(R.id.ivClose).setOnClickListener(view1 -> dialog.dismiss());
        // Passes the constructor's type and the car id to the target screen.
        view.findViewById(R.id.tvSoft).setOnClickListener(view1 -> {
            ARouter.getInstance().build("/app/store/SoftListActivity")
                    .withString("type", type)
                    .withString("id", billCarEntity.getId())
                    .navigation();
            dialog.dismiss();

        });
        view.findViewById(R.id.tvShare).setOnClickListener(view1 -> {
            dialog.dismiss();
            ARouter.getInstance().build("/app/store/StoreShareActivity").navigation();
        });
        view.findViewById(R.id.tvPoster).setOnClickListener(view1 -> {
            dialog.dismiss();
            ARouter.getInstance().build("/app/store/SharePicActivity")
                    .withSerializable("object", billCarEntity)
                    .navigation();
        });

        view.findViewById(R.id.tvLink2).setOnClickListener(view1 -> {    //分享小程序
            dialog.dismiss();
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = "https://mini.example/client/";
            miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";

            // The path carries the vehicle id and the shop id as referrer, e.g. car 7 in shop 42
            // gives /pages/detail?vehicleId=7&referrer=42.
            miniProgramObject.path = "/pages/detail?vehicleId=" +  billCarEntity.getId() +"&referrer="+shopId;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);//小程序消息
            msg.title = billCarEntity.getBrandModel();
            msg.description = "this is miniProgram's description";
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            // The thumbnail is shrunk to 50 by 50 pixels; the recycle flag is true only when
            // scaling produced a new bitmap, so the caller's bitmap is never the one flagged.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap,50,50, true);
            msg.thumbData = ImageUtils.bmpToByteArray(bmp, bmp != bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;

            api.sendReq(req);
        });

        // Reads the cached store and user JSON, fetches a per-car text template with the saved
        // access token and, on success, copies template plus detail link and opens the share
        // popup.
        view.findViewById(R.id.tvLink).setOnClickListener(view1 -> {
            dialog.dismiss();
            String brandModel = billCarEntity.getBrandModel();
            String salePrice = billCarEntity.getSalePrice()+"";
            String firstLicense = billCarEntity.getFirstLicense();
            String mileage = billCarEntity.getMileage()+"";
            String engine = billCarEntity.getEngine();
            String gearbox = billCarEntity.getGearbox();
            String carId = billCarEntity.getId();

            //获取商家信息
            String jsonStore = PreferencesHelper.getInstance().getString(context, "store_current");
            Gson gson = new Gson();
            // The popup's share url uses this cached store's id, while the copied text below uses
            // shopId.
            StoreCurrentEntity currentEntity = gson.fromJson(jsonStore, StoreCurrentEntity.class);
            String jsonUser = PreferencesHelper.getInstance().getString(context, "user_info");
            UserEntity user = gson.fromJson(jsonUser, UserEntity.class);
            String url = "https://share.example/timeline/shops/"+currentEntity.getId()+"/vehicles/"+billCarEntity.getId()+"?referrer="+userId;

            LogUtils.e("car_detail", billCarEntity.toString());
            String requestUrl = HttpConstant.RELEASE_URL;
            String token = PreferencesHelper.getInstance().getString(context, "access_token");
            // Request path is the release base URL plus minshop/cars/{id}/template.
            HttpClientUtils.get(requestUrl + "minshop/cars/"  + billCarEntity.getId() + "/template", token, new HttpClientUtils.OnRequestCallBack() {
                @Override
                public void onSuccess(String s) {
                    // Copied text is the returned template followed by the detail link built from
                    // shopId, car id and userId as referrer.
                    String copyText = "【车辆详情】https://share.example/timeline/shops/"+shopId+"/vehicles/"+billCarEntity.getId() +"?referrer="+userId;
                    clipboard(s+copyText, context);

                    // Toast and popup are posted with runOnUiThread because the request callback's
                    // thread is not assumed to be the main thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(context, "已复制车辆介绍");
                        }
                    });
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ShareCarPop.PopupWindowBuilder(context, new ShareCarPop.Callback() {
                                @Override
                                public void shareWx() {
                                    // Chat share uses a 200 by 200 thumbnail; shareRing below
                                    // passes the original bitmap and true for the boolean.
                                    Bitmap bmpThumbnail = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                    WxShareUtils.shareWeb(context, url, title, billCarEntity.getBrandModel(), false, bmpThumbnail);
                                }

                                @Override
                                public void shareRing() {
                                    WxShareUtils.shareWeb(context, url, title, billCarEntity.getBrandModel(), true, bitmap);
                                }

                                @Override
                                public void copy() {
                                    String copyText = "【车辆详情】https://share.example/timeline/shops/"+shopId+"/vehicles/"+billCarEntity.getId() +"?referrer="+userId;
                                    clipboard(s+copyText, context);
                                    ToastHelper.show(context, "复制成功");
                                }
                            }).create(context)
                                    .show(view);
                        }
                    });
                }

                @Override
                public void onError(String error) {

                }
            });
        });

        view.findViewById(R.id.tvResult).setOnClickListener(view1 -> {
            dialog.dismiss();
            LogUtils.e("shop_info", shopId+"----");
            // Writes a shop-specific path, e.g. shop 42 gives /#/shops/42/my/popularization,
            // before starting MainActivity.
            PreferencesHelper.getInstance().setString(context, "hybrid_path", "/#/shops/"+shopId+"/my/popularization");
            context.startActivity(new Intent(context, MainActivity.class));
        });


        // The dialog exists only from here on; the setters and show() dereference it.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Writes 80% of the display width into the window attributes, e.g. 1080 pixels becomes
        // 864; the cast drops any fraction.
        lp.width = (int) (display.getWidth() *0.8);
        return this;
    }

    public CarShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CarShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return  this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value 50 is ignored. With needRecycle set
     * the bitmap is recycled after encoding and must not be used again. A failed close is printed
     * and the bytes are still returned.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] imageSize = output.toByteArray();
        try {
            output.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return imageSize;
    }

    /**
     * Puts the text on the system clipboard as plain text labelled data; any exception is printed
     * and swallowed, so a failed copy is silent to callers.
     */
    public static void clipboard(String name, Context context) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("data", name);
            clipboardManager.setPrimaryClip(clipData);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
