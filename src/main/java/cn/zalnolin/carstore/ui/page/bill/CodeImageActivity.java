/*
 * Shows an invitation card with a QR image decoded from a Base64 string. The user can save a
 * snapshot of the card to the public Downloads folder or send it to a WeChat chat. The card texts
 * depend on whether a store entity came with the intent. Both buttons first make sure
 * contentBitmap holds llContent's drawing cache. Saving waits for the storage permission result
 * with request code 100, while sending builds a WeChat image message with a 120x120 PNG thumbnail.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;

import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CodeImageActivity extends BaseActivity {

    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvInfo3)
    TextView tvInfo3;
    /**
     * Set from the launch intent before initView; non-null selects the store invite texts.
     */
    StoreCurrentEntity currentEntity;
    /**
     * Expected to hold a comma followed by Base64 image data, as in a data URI.
     */
    String url;
    /**
     * Snapshot of llContent shared by the save and send actions.
     */
    Bitmap contentBitmap;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // url must contain a comma: otherwise indexOf returns -1 and substring throws.
        LogUtils.e("base_info", url.substring(url.indexOf(",")));
        // Can be null this early; onclick builds the cache when it is.
        contentBitmap = llContent.getDrawingCache();
        byte[] bytes = Base64.decode(url.substring(url.indexOf(",")), Base64.DEFAULT);
        // decodeByteArray returns null for bytes that do not form an image, which leaves ivCode
        // without a picture.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivCode.setImageBitmap(bitmap);
        // With a store entity the card shows its logo, display name and name; without one, only
        // the title and the third instruction line change.
        if (currentEntity != null) {
            tvTitle.setText("微店成员邀请");
            ImageHelper.load(ivStore, currentEntity.getShopLogo());
            tvName.setText(currentEntity.getShowName());
            tvId.setText(currentEntity.getName());
        } else {
            tvTitle.setText("账本成员邀请");
            tvInfo3.setText("3、等待账本管理员确认加入；");
        }
    }

    /**
     * Order matters: onRequestPermissionsResult reads result 0 as the write permission and result
     * 1 as the read permission.
     */
    String[] mPermissionList = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Both permissions must be granted. A shorter or denied result shows a toast instead
            // of saving.
            boolean flag = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean flag2 = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && flag && flag2) {
                saveBitmap(this, contentBitmap);
            } else {
                Toast.makeText(this, "请设置必要权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.tvSave, R.id.tvSend})
    void onclick(View view) {
        if (contentBitmap == null) {
            LogUtils.e("fucking_null", "0------");
            llContent.buildDrawingCache();
            contentBitmap = llContent.getDrawingCache();
        }
        switch (view.getId()) {
            case R.id.tvSave:
                // Saving continues in onRequestPermissionsResult once the user answers.
                ActivityCompat.requestPermissions(this, mPermissionList, 100);
                break;
            case R.id.tvSend:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
                long timestamp = System.currentTimeMillis();
                WXImageObject imgObj = new WXImageObject(contentBitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The thumbnail is a separate scaled copy. Passing false to bmpToByteArray leaves
                // that copy un-recycled.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(contentBitmap,
                        120, 120, true);
                msg.thumbData = bmpToByteArray(thumbBmp, false);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                // WXSceneSession targets a single chat rather than moments or favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
        }
    }

    private String buildTransaction(final String type) {
        // E.g. "img" gives "img" followed by the current millisecond count; null gives only the
        // count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG. Recycling happens only after compress has written the bytes, so
     * it is safe for the output either way.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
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
     * Writes to the public Downloads folder as <millis>car.jpg, deleting any file with the same
     * name first.
     */
    public void saveBitmap(Activity activity, Bitmap bitmap) {
        String time = System.currentTimeMillis() + "car.jpg";
        String savePath;
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            File file = Environment.getExternalStorageDirectory();
            savePath = file.getPath();
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + time;
        } else {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + time;

        }
        LogUtils.e("fucking_path", savePath);
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            // try-with-resources closes the stream even when compress or flush throws; those
            // errors reach the catch blocks below.
            try (FileOutputStream out = new FileOutputStream(file)) {
                //通过io流的方式来压缩保存图片
                boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }

            //发送广播，通知刷新图库的显示
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)));
                }
            });
        } catch (FileNotFoundException e) {
            // Either failure shows a toast and returns before the success toast.
            e.printStackTrace();
            ToastHelper.show(activity, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.show(activity, "保存失败");
            return;
        }
        // The toast and the second scan broadcast run only when the write above succeeded.
        ToastHelper.show(activity, "保存成功");
        Log.e("suc--", savePath);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + savePath)));
    }
}
