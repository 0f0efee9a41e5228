/*
 * Builds a share poster on screen from the BillCarEntity passed in and the store and user saved as
 * JSON in preferences, then either writes it to Downloads or sends it to a WeChat chat. initView
 * fills the poster views and defers the QR code until the code view has been laid out. Both
 * actions capture the poster by drawing llContent into a bitmap of its current size. Saving first
 * requests the storage permissions and continues in onRequestPermissionsResult; sending goes
 * straight to the WeChat SDK.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;
import com.google.gson.Gson;
import com.google.zxing.util.CreateQcodeUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享海报: a poster of one store car (from CarShareDialog, "object" is the BillCarEntity): photo,
 * model, price, first licence and mileage, the store's card and a QR code of the car's share link.
 * The poster can be saved to Downloads or sent as a picture to a WeChat chat.
 */
@Route(path = "/app/store/SharePicActivity")
public class StoreSharePicActivity extends BaseActivity {
    /**
     * Request code linking the permission request made in onclick to its result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 100;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.ivCode)
    ImageView ivCode;

    @Autowired(name = "object")
    BillCarEntity billCarEntity;

    /**
     * Both permissions are requested together, and the result handler goes on only when both, in
     * this order, are granted.
     */
    private String[] mPermissionList = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_share_pic;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.store_share_pic_title);
        ImageHelper.load(ivCar, billCarEntity.getImage(), R.mipmap.icon_img_error);
        tvName.setText(billCarEntity.getBrandModel());
        // For a sale price printing as 12.5 this gives "标价:12.5万"; a non-zero stmentType appends
        // the first pay, e.g. "标价:12.5万  首付:3万".
        String price = "标价:" + billCarEntity.getSalePrice() + "万";
        if (billCarEntity.getStmentType() != 0) {
            price = price + "  首付:" + billCarEntity.getFirstPay() + "万";
        }
        tvPrice.setText(price);
        // Both parts are optional: with no licence and a mileage of 4.2 the text is "  4.2万公里",
        // leading spaces kept; with neither it is empty.
        String info = billCarEntity.getFirstLicense() == null ? "" : billCarEntity.getFirstLicense() + "上牌";
        if (billCarEntity.getMileage() != null) {
            info = info + "  " + billCarEntity.getMileage() + "万公里";
        }
        tvInfo.setText(info);

        Gson gson = new Gson();
        // Gson returns null for a null JSON string, and the null checks below then leave the store
        // views untouched and the shop id empty.
        StoreCurrentEntity store = gson.fromJson(PreferencesHelper.getInstance().getString(this, "store_current"), StoreCurrentEntity.class);
        UserEntity user = gson.fromJson(PreferencesHelper.getInstance().getString(this, "user_info"), UserEntity.class);
        String shopId = "";
        if (store != null) {
            shopId = store.getId();
            ImageHelper.load(ivStore, store.getShopLogo());
            tvStoreName.setText(store.getShowName());
            tvMobile.setText(store.getShowPhone());
        }
        // Concatenating with "" turns the id into text; without a saved user the referrer part of
        // the link is empty.
        String userId = user == null ? "" : user.getId() + "";
        // The same detail link that CarShareDialog shares.
        String url = "https://share.example/timeline/shops/" + shopId + "/vehicles/" + billCarEntity.getId() + "?referrer=" + userId;
        // The code is sized from the view, so it is drawn once the view has been laid out.
        ivCode.post(() -> {
            // If the posted run still sees a zero size, the code view stays empty; nothing retries
            // the drawing.
            if (ivCode.getWidth() > 0 && ivCode.getHeight() > 0) {
                ivCode.setImageBitmap(CreateQcodeUtil.createCode(url, ivCode));
            }
        });
    }

    /**
     * Draws the poster layout as it is currently shown into a new ARGB bitmap of the same pixel
     * size, so what is saved or sent is exactly the on-screen poster, QR code included once drawn.
     */
    private Bitmap getPoster() {
        Bitmap bitmap = Bitmap.createBitmap(llContent.getWidth(), llContent.getHeight(), Bitmap.Config.ARGB_8888);
        llContent.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * tvSave only asks for the permissions and the save happens in the result callback; tvSend
     * builds and sends the message right away.
     */
    @OnClick({R.id.tvSave, R.id.tvSend})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                ActivityCompat.requestPermissions(this, mPermissionList, REQUEST_STORAGE);
                break;
            case R.id.tvSend:
                Bitmap poster = getPoster();
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = new WXImageObject(poster);
                // The message carries the full poster plus a 120 by 120 PNG thumbnail;
                // bmpToByteArray recycles only the scaled copy, not the poster.
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(poster, 120, 120, true));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // transaction only needs to tell requests apart, and the millisecond suffix gives
                // each send its own value.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                // WXSceneSession sends to a chat rather than to moments or favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // The length check comes first so that an empty result array, as when the request is
            // interrupted, falls to the toast instead of failing on the index.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                savePoster(getPoster());
            } else {
                ToastHelper.show(this, "请设置必要权限");
            }
        }
    }

    private void savePoster(Bitmap bitmap) {
        // The millisecond prefix gives each save a new file name in Downloads.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                System.currentTimeMillis() + "car.jpg");
        try {
            // mkdirs makes sure the Downloads folder exists; a folder that still cannot be written
            // shows up as the stream's IOException.
            file.getParentFile().mkdirs();
            // try-with-resources closes the stream even when compressing fails; JPEG quality 100
            // keeps the most detail.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // The media scanner broadcast makes the new picture appear in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastHelper.show(this, "保存成功");
        } catch (IOException e) {
            // On failure the partly written file is deleted so no broken image stays in Downloads.
            file.delete();
            ToastHelper.show(this, "保存失败");
        }
    }

    /**
     * Encodes the bitmap as PNG bytes and then recycles it, so callers must pass a bitmap they no
     * longer need.
     */
    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        bmp.recycle();
        return output.toByteArray();
    }
}
