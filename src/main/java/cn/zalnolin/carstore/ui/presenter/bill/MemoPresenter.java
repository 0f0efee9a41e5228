/*
 * Compresses each local image with Luban, uploads each compressed file through UserBiz and reports
 * all URLs to the view once every upload has returned. All callbacks append to one shared URL
 * list, and comparing its size with imgList decides when uploadSuc fires.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import android.text.TextUtils;

import cn.zalnolin.carstore.biz.UserBiz;
import cn.zalnolin.carstore.ui.contract.bill.MemoContract;

import com.caldetec.iot.common.base.BaseApplication;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MemoPresenter extends MemoContract.Presenter {
    @Override
    public void uploadImages(final String token, final List<String> imgList) {
        // Only a blank first entry is dropped, and it is removed from the caller's own list; blank
        // entries further on stay.
        if (imgList.size() > 0) {
            if (TextUtils.isEmpty(imgList.get(0))) {
                imgList.remove(0);
            }
        }
        final List<String> upLoadFileEntities = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // showLoading runs once per image; an empty list starts nothing and never reaches
            // uploadSuc.
            mvpView.showLoading();
            // ignoreBy sets Luban's size threshold below which files are left uncompressed, and
            // setTargetDir writes the output to a fixed directory.
            Luban.with(BaseApplication.getAppContext())
                    .load(new File(imgList.get(i)))
                    .ignoreBy(1024)
                    .setTargetDir("/storage/emulated/0/com.xtxn.carstore/temp/multimedia")
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            startTask(UserBiz.getInstance().upload(token, file), entity -> {
                                upLoadFileEntities.add(entity.getUrl());
                                LogUtils.e("photo_url", entity.getUrl() + "--" + upLoadFileEntities.size() + "-" + imgList.size());
                                // Example: two images give two uploads; the first URL makes the
                                // size 1 of 2, the second makes it 2 and fires uploadSuc. URLs
                                // follow callback order, and a single failure keeps the count
                                // short, so uploadSuc never fires.
                                if (upLoadFileEntities.size() == imgList.size()) {
                                    mvpView.uploadSuc(upLoadFileEntities);
                                    LogUtils.e("upload_suc", "-------");
                                }
                            }, throwable -> {
                                mvpView.hideLoading();
                                mvpView.doFail(throwable);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error is logged, hides loading and reports to the view.
                            LogUtils.e("compress_error", e.toString());
                            mvpView.hideLoading();
                            mvpView.doFail(e);
                        }
                    }).launch();
        }
    }
}
