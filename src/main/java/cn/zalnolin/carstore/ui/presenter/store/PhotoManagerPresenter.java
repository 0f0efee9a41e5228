/*
 * Uploads a single video, or a list of images one at a time, and reports the resulting URLs to the
 * view. For images, uploadImages resets the shared counter, URL list and path list, and then calls
 * uploadEachImage. uploadEachImage compresses the current image with Luban, uploads the compressed
 * file, appends the returned URL and calls itself again for the next index. The view gets the
 * whole URL list only when the URL count equals the path count. A compression or upload error
 * stops the chain and is passed to the view.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import android.text.TextUtils;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.data.entity.UploadEntity;
import cn.zalnolin.carstore.ui.contract.store.PhotoManagerContract;

import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoManagerPresenter extends PhotoManagerContract.Presenter {


    /**
     * The view gets the returned URL on success. On failure, loading is hidden before the error is
     * passed on.
     */
    @Override
    public void uploadVideo(String token, String path) {
        this.startTask(UserBiz.getInstance().upload(token, new File(path)), (UploadEntity entity) -> {
             mvpView.uploadVideoSuc(entity.getUrl());
        }, (Throwable e) -> {
            mvpView.hideLoading();
            mvpView.doFail(e);
        });
    }

    /**
     * Index into imgList of the image now being compressed and uploaded. It moves forward only
     * after an upload succeeds.
     */
    int uploadProcessCount = 0;

    @Override
    public void uploadImages(String token, List<String> paths) {
        // All three pieces of state must be reset because an earlier batch may have left them
        // filled. A leftover URL count would throw off the size comparison that ends the chain.
        uploadProcessCount = 0;
        upLoadFileEntities.clear();
        imgList = new ArrayList<>();
        // A blank first entry is removed from the caller's own list, and imgList then refers to
        // that same list. For example, ["", a, b] becomes [a, b] and two uploads run. At least one
        // path must remain.
        if (paths.size() > 0 && TextUtils.isEmpty(paths.get(0))) {
            paths.remove(0);
        }
        imgList = paths;
        uploadEachImage(token);
        mvpView.showLoading();
    }

    /**
     * URLs collected so far, in upload order. Its size is compared with imgList to decide when the
     * batch is finished.
     */
    List<String> upLoadFileEntities = new ArrayList<>();
    List<String> imgList = new ArrayList<>();


    private void uploadEachImage(String token) {
        Luban.with(BaseApplication.getAppContext())
                .load(new File(imgList.get(uploadProcessCount)))                                   //传入要压缩的图片
                .ignoreBy(1024)         //设置忽略大小: 大于1024kb才压缩
                .setTargetDir("/storage/emulated/0/com.xtxn.carstore/temp/multimedia")//设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        startTask(UserBiz.getInstance().upload(token, file), entity -> {
                            LogUtils.e("photo_url", entity.getUrl() + "--" + upLoadFileEntities.size() + "-" + imgList.size());
                            upLoadFileEntities.add(entity.getUrl());
                            // Example with three paths: after the first and second uploads the
                            // sizes are 1 and 2 against 3, so the index moves on to 1 and then 2.
                            // After the third upload the sizes are 3 and 3, and the list is
                            // delivered.
                            if (upLoadFileEntities.size() == imgList.size()) {
                                mvpView.uploadSuc(upLoadFileEntities);
                                LogUtils.e("upload_suc", "-------");
                            } else {
                                uploadProcessCount++;
                                uploadEachImage(token);
                            }
                        }, (Throwable e) -> {
                            mvpView.hideLoading();
                            mvpView.doFail(e);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error is logged, loading is hidden and the error goes to
                        // the view. No later image is uploaded.
                        LogUtils.e("compress_error", e.toString());
                        mvpView.hideLoading();
                        mvpView.doFail(e);
                    }
                }).launch();    //启动压缩
    }
}
