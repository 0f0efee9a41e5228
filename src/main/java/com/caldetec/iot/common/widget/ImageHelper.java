/*
 * Static helpers that load images into an ImageView through Glide: each builds a RequestOptions
 * and passes source, options and target to Glide.with(context). The short overloads add a default
 * placeholder and delegate. The avatar loaders build a URL from BaseApplication.baseUrl and turn
 * off the disk cache, and loadAvatarWithType chooses between the teacher and student paths. No
 * state is kept between calls.
 */
package com.caldetec.iot.common.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.gszh.zhiot.common.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.common.LogUtil;
import com.caldetec.iot.common.base.BaseApplication;

import java.io.File;

public class ImageHelper {
    /**
     * Delegates with ic_image_defalut as the placeholder; the File overload below does the same.
     */
    public static void load(ImageView imageView, String url) {
      load( imageView,  url,  R.mipmap.ic_image_defalut);
    }

    public static void load(ImageView imageView, File file) {
        load( imageView,  file,  R.mipmap.ic_image_defalut);
    }

    public static void load(ImageView imageView, String url,int placeHolderResoureId) {
        // Returns without loading on a null view, since Glide.with needs the view's Context.
        if (imageView == null) {
            return;
        }
        // The placeholder shows while the image loads; dontAnimate drops Glide's transition so the
        // image swaps in directly.
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolderResoureId)
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * bitmap加载
     * @param imageView
     * @param bitmap
     */
    public static void load(ImageView imageView, Bitmap bitmap) {
        if (imageView == null) {
            return;
        }
        // Same flow as the URL overload, but with no placeholder.
        RequestOptions options = new RequestOptions()
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

    /**
     * 文件加载
     * @param imageView
     * @param file
     * @param placeHolderResoureId
     */
    public static void load(ImageView imageView,File file, int placeHolderResoureId) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolderResoureId)
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载资源图标
     *
     * @param imageView
     * @param menuIconId
     */
    public static void load(ImageView imageView, int menuIconId) {
        if (imageView == null) {
            return;
        }
        // Loads a drawable resource id with Glide's default options, so no placeholder is set and
        // animation is left as Glide's default.
        Glide.with(imageView.getContext())
                .load(menuIconId)
                .into(imageView);
    }



    /**
     * 从服务器加载老师头像
     * @param imageView
     * @param avatarCode
     * @param resourceId
     */
    public static void loadTeacherAvatar(ImageView imageView, String avatarCode, int resourceId) {
        String avatarPrefix = "api/open/teacherHeadImg/";
        // Removes the /tap/ segment from the base URL before appending the path and code, and
        // replace acts on every occurrence. For example, a base ending in "/tap/" with code "42"
        // gives a URL ending in "/api/open/teacherHeadImg/42".
        String imageUrl = BaseApplication.baseUrl.replace("/tap/", "/") + avatarPrefix + avatarCode;
        LogUtil.e("retrofitBack = " +imageUrl);
        load(imageView, imageUrl, resourceId);
        if (imageView == null) {
            return;
        }



        // The memory cache stays on but disk caching is off, so once the in-memory copy is gone
        // the image is fetched from the server again.
        RequestOptions options = new RequestOptions()
                .placeholder(resourceId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();

        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载头像，不使用缓存
     *
     * @param avatarCode
     * @param imageView
     */
    public static void loadAvatar(ImageView imageView, String avatarCode, int resourceId) {


        // Unlike the teacher and student loaders, this also skips the memory cache, so every call
        // fetches again. avatarCode itself is the load source, with no base URL added.
        boolean skipMermorycache = true;

        RequestOptions options = new RequestOptions()
                .placeholder(resourceId)
                .skipMemoryCache(skipMermorycache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(avatarCode)
                .apply(options)
                .into(imageView);
    }

    /**
     * 从服务器加载学生头像
     * @param imageView
     * @param avatarCode
     * @param resourceId
     */
    public static void loadStudentAvatar(ImageView imageView, String avatarCode, int resourceId) {
        String avatarPrefix = "api/open/studentHeadImg/";
        String imageUrl = BaseApplication.baseUrl.replace("/tap/", "/") + avatarPrefix + avatarCode;
        LogUtil.e("retrofitBack = " +imageUrl);
        // The URL is built and logged before this check, so a null view still produces the log
        // line.
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(resourceId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();

        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 根据类型加载头像
     *
     * @param imageView
     * @param avatarCode
     */
    public static void loadAvatarWithType(ImageView imageView, String avatarCode,int resourceId,String userType) {
        // Only the exact string "1" takes the teacher path; any other value, including null, loads
        // the student avatar.
        if("1".equals(userType)){
            loadTeacherAvatar(imageView,avatarCode,resourceId);
        }else{
            loadStudentAvatar(imageView,avatarCode,resourceId);
        }

    }


    public static void loadRounded(ImageView imageView, String url, int placeHolderResoureId) {
        // RoundedCorners(20) is applied as a bitmap transform to the loaded image, rounding its
        // corners with a 20-pixel radius.
        RequestOptions options =   RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(placeHolderResoureId);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);

    }
}
