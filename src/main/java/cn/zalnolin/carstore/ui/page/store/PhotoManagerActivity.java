/*
 * Shows a car's media in three tabbed pages, one each for the car itself, its papers and its
 * condition, and collects the upload results of all three before it closes. initView splits each
 * image group of the incoming CarImageEntity into one video URL and a list of image URLs, and
 * builds a PhotoManagerFragment from them. The back button and the title's back view do not close
 * the screen directly. They ask every page to upload, and each page reports back through a
 * PhotoFinishEvent on the main thread. The handler copies each event into a fresh CarImageEntity
 * and adds the event types to a running total. Once the total reaches 6, it returns that entity
 * under "object" and finishes.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarImageEntity;
import cn.zalnolin.carstore.data.entity.PhotoFinishEvent;

import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vpPhoto)
    ViewPager vpPhoto;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Position i holds page type i+1. The adapter shares this list and writes restored pages back
     * into it, so getAllImage reaches the pages actually on screen.
     */
    List<PhotoManagerFragment> fragmentList;
    List<String> titles = new ArrayList<>();
    /**
     * getPageTitle indexes this array by page position, so it needs one entry per page.
     */
    String[] tabTitle = new String[]{"车辆照片/视频", "证件照片/视频", "其他照片/视频"};
    /**
     * Filled from the "position" extra and used as the tab shown first.
     */
    int pos;
    /**
     * Filled from the "object" extra. initView calls its getters with no null check, so the extra
     * must be present.
     */
    CarImageEntity carImageEntity;
    private List<List<String>> imageList = new ArrayList<>();
    /**
     * Sum of the event types received since the last getAllImage() call.
     */
    private int totalType = 0;
    /**
     * Collects the uploaded groups and counts that are handed back to the caller.
     */
    CarImageEntity addCarInfoEntity = new CarImageEntity();

    @OnClick(R.id.tv_title_back)
    void onclick(View view) {
        if (view.getId() == R.id.tv_title_back) {
            LogUtils.e("send_1", "--------");
            // Starts the uploads. The screen closes only after all pages report back.
            getAllImage();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_manager;
    }

    @Override
    protected void initView(Bundle bundle) {
        tvTitle.setText("照片管理");
        fragmentList = new ArrayList<>();
        // Pages are numbered 1 to 3 in the same order the event handler maps types back to the
        // self, papers and condition groups.
        fragmentList.add(new PhotoManagerFragment(1, getVideoUrl(carImageEntity.getCarSelfImages()), getImageList(carImageEntity.getCarSelfImages())));
        fragmentList.add(new PhotoManagerFragment(2, getVideoUrl(carImageEntity.getCarPagersImages()), getImageList(carImageEntity.getCarPagersImages())));
        fragmentList.add(new PhotoManagerFragment(3, getVideoUrl(carImageEntity.getCarConditionImages()), getImageList(carImageEntity.getCarConditionImages())));
        // Three pages need a limit of at least 2 to keep every page alive. A limit of 4 does this,
        // so uploadAll() never reaches a page whose views were torn down.
        vpPhoto.setOffscreenPageLimit(4);
        vpPhoto.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList));
        tbTitle.setupWithViewPager(vpPhoto);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);
        // Opens on the tab the caller asked for.
        vpPhoto.setCurrentItem(pos);
    }

    @Override
    public void onBackPressed() {
        LogUtils.e("send_2", "--------");
        // super is not called, so Back waits for the uploads instead of closing at once.
        getAllImage();
    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {
        List<PhotoManagerFragment> fragmentList;

        public MyFragmentAdapter(FragmentManager fm, List<PhotoManagerFragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * On a recreated screen the pager shows the pages that the system restored, not the new
         * ones, so the page it shows takes its place in the list that uploads.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoManagerFragment page = (PhotoManagerFragment) super.instantiateItem(container, position);
            fragmentList.set(position, page);
            return page;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    /**
     * Asks every page to upload its images; results arrive as PhotoFinishEvent.
     */
    private void getAllImage() {
        // Resets the total so that events from an earlier run cannot add to this one.
        totalType = 0;
        showRunningDialog(false);
        for (PhotoManagerFragment fragment : fragmentList) {
            fragment.uploadAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAllImage(PhotoFinishEvent event) {
        // Events of types 1 and then 3 bring the total to 4; a later type 2 brings it to 6.
        totalType += event.getType();
        LogUtils.e("get_type", event.getType() + "----" + event.getImageList().size());
        // The type decides which group receives the image list and the image count.
        if (event.getType() == 3) {
            LogUtils.e("image_info", event.getImageList().toString());
            addCarInfoEntity.setCarConditionImages(event.getImageList());
            addCarInfoEntity.setConditionCount(event.getImgLength());
        }
        if (event.getType() == 2) {
            addCarInfoEntity.setCarPagersImages(event.getImageList());
            addCarInfoEntity.setPagerCount(event.getImgLength());
        }
        if (event.getType() == 1) {
            LogUtils.e("image_le--", event.getImageList().size() + "----");
            addCarInfoEntity.setCarSelfImages(event.getImageList());
            addCarInfoEntity.setSelfCount(event.getImgLength());
        }
        // types 1 + 2 + 3: all three pages have finished
        if (totalType == 6) {
            dismissRunningDialog();
            Intent intent = new Intent();
            // Uses the same "object" key as the incoming extra, so the caller reads the result the
            // same way it passed the input.
            intent.putExtra("object", addCarInfoEntity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void sendImage() {
        imageList.add(fragmentList.get(0).getmImageList());
        LogUtils.e("photo_info", fragmentList.get(0).getmImageList().size() + "---");
        imageList.add(fragmentList.get(1).getmImageList());
        imageList.add(fragmentList.get(2).getmImageList());
        Intent intent = new Intent();
        intent.putExtra("album_photo_list", new ArrayList<>(imageList));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the URL of the first item whose resource type is 2. It returns "" for a null list or
     * when no such item exists, and any later type-2 items are ignored.
     */
    private String getVideoUrl(List<AddCarInfoEntity.ImagesBean> imagesBeanList) {
        if (imagesBeanList != null) {
            for (AddCarInfoEntity.ImagesBean bean : imagesBeanList) {
                if (bean.getResourcesType() == 2) {
                    return bean.getResourcesUrl();
                }
            }
        }
        return "";
    }

    /**
     * Keeps the URLs of type-1 items in list order. A null list gives an empty list, so a page
     * never receives null.
     */
    private List<String> getImageList(List<AddCarInfoEntity.ImagesBean> imagesBeanList) {
        List<String> imgList = new ArrayList<>();
        if (imagesBeanList != null) {
            for (AddCarInfoEntity.ImagesBean bean : imagesBeanList) {
                if (bean.getResourcesType() == 1) {
                    imgList.add(bean.getResourcesUrl());
                }
            }
        }
        return imgList;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

}
