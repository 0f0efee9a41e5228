/*
 * Screen that shows a grid of image URLs and saves the selected images to the public Downloads
 * folder. initView keeps only non-empty http URLs from the injected list and wraps each in an
 * unselected ImageDownEntity for the adapter. The download button counts the selected entries into
 * selectCount and asks for storage permissions. The permission callback then starts a background
 * thread that fetches each selected image through Glide, copies it with copySdcardFile and asks
 * the media scanner to index it. selectCount is shared state between the click and that thread,
 * and the success toast depends on it.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ImageDownEntity;
import cn.zalnolin.carstore.ui.adapter.bill.DownloadImageAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/app/bill/DownloadImgActivity")
public class DownloadImgActivity extends BaseActivity {
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @Autowired(name = "list")
    ArrayList<String> contentList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private DownloadImageAdapter mImageAdapter;
    /**
     * Holds the same entity objects the adapter displays, so changes to their selected flag here
     * show up after notifyDataSetChanged.
     */
    List<ImageDownEntity> entities = new ArrayList<>();
    /**
     * Both storage permissions are requested together; the callback proceeds only if every one is
     * granted.
     */
    String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("照片下载");
        // contentList must be non-null here; entries that are empty or fail isHttpUrl are left
        // out, so the grid can have fewer items than the list.
        for (String url : contentList) {
            if (StringUtils.emptyOrNull(url) || !StringUtils.isHttpUrl(url)) {
                continue;
            }
            ImageDownEntity entity = new ImageDownEntity();
            entity.setSelect(false);
            entity.setUrl(url);
            LogUtils.e("add_url", url + "----");
            entities.add(entity);
        }
        // Five columns; for example 12 images fill two full rows and three cells of a third.
        rvImg.setLayoutManager(new GridLayoutManager(this, 5));
        mImageAdapter = new DownloadImageAdapter(entities);
        rvImg.setAdapter(mImageAdapter);
    }

    /**
     * Number of selected entries at the last download press; the background thread compares its
     * success count against it.
     */
    private int selectCount = 0;

    @OnClick({R.id.tvAll, R.id.tvDownload})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvAll:
                // This branch only selects; it never clears selections.
                for (ImageDownEntity entity : entities) {
                    entity.setSelect(true);
                }
                mImageAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDownload:
                // Reset before counting, so repeated presses do not add up across presses.
                selectCount = 0;
                for (ImageDownEntity entity : entities) {
                    if (entity.isSelect()) {
                        selectCount++;
                    }
                }
                // Request code 100 must match the check in onRequestPermissionsResult, which is
                // where downloading actually starts.
                ActivityCompat.requestPermissions(this, mPermissionList, 100);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, which Android returns when the request is interrupted, ends
            // here without downloading.
            if (grantResults.length == 0) {
                return;
            }
            // One denied permission is enough to stop, with no message to the user.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Glide's blocking get() must not be called on the main thread, so the fetch and copy
            // loop runs on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int sucCount = 0;
                    try {
                        for (int c = 0; c < entities.size(); c++) {
                            ImageDownEntity entity = entities.get(c);
                            LogUtils.e("down", "--------");
                            if (entity.isSelect()) {
                                String url = entity.getUrl();
                                // Name is the current second timestamp plus the entry's position;
                                // for example timestamp 5000 and position 2 give "5002", which
                                // becomes "5002.jpg" in Downloads.
                                String photoName = "" + (TimeUtils.getSecondTimestamp(new Date()) + c);
                                String path = getFilesDir().getAbsolutePath();

                                String newPath = "";
                                if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                                    newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + photoName;
                                } else {
                                    newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + photoName;
                                }

                                Context context = getApplicationContext();
                                // downloadOnly with SIZE_ORIGINAL fetches the full-size file into
                                // Glide's cache; get() blocks until it is ready or throws.
                                File file = Glide.with(context)
                                        .load(url)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .get();
                                File f = new File(newPath + ".jpg");
                                LogUtils.e("image_info", "--" + newPath);
                                // A failed copy skips this entry without counting it, so sucCount
                                // can no longer reach selectCount and no toast appears.
                                if (copySdcardFile(file.getAbsolutePath(), newPath + ".jpg") != 0) {
                                    continue;
                                }
                                // The scan broadcast lets gallery apps see the new file without
                                // waiting for a later media scan.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath + ".jpg")));
                                sucCount += 1;
                                LogUtils.e("file_info", file.getAbsolutePath() + "-" + newPath);
                                // The toast shows only when every selected image was copied; for
                                // example with 3 selected and 1 failed copy, sucCount stops at 2.
                                if (sucCount == selectCount) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "下载成功", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Copies fromFile to toFile in 1024-byte chunks and returns 0 on success or -1 on any
     * exception, which it logs; try-with-resources closes both streams on either path.
     */
    public int copySdcardFile(String fromFile, String toFile) {
        try (InputStream fosfrom = new FileInputStream(fromFile);
             OutputStream fosto = new FileOutputStream(toFile)) {
            byte bt[] = new byte[1024];
            int c;
            // read returns -1 at end of file, which ends the loop; each write uses the count
            // actually read, so the final partial chunk is written exactly.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
            return 0;

        } catch (Exception ex) {
            LogUtils.e("image_error", ex.toString());
            return -1;
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_download_list;
    }
}
