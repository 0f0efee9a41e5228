/*
 * Runs a two-step media picker: an album-folder fragment comes first, then a photo fragment for
 * the tapped album, and both are swapped into the same container. Options come from intent extras,
 * which proceedExtra reads before any view is built. Taps in the photo fragment arrive through
 * onPhotoSelectClick and collect in mHasSelectList, which keeps its contents when the user moves
 * between albums. The confirm button sends that list back under "album_photo_list" with RESULT_OK.
 * mIsAlbumPage tracks which fragment is showing, so the title back first returns from photos to
 * folders and only then finishes.
 */
package com.caldetec.iot.common.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.gszh.zhiot.common.R;

import com.caldetec.iot.common.album.data.AlbumInfo;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PickerAlbumActivity extends BaseActivity implements PickerAlbumFragment.OnAlbumItemClickListener, PickerImageFragment.OnPhotoSelectClickListener {

    TextView mTvTitle; //header 后退
    TextView mTvConfirm;
    private PickerAlbumFragment mPhotoFolderFragment; //相册文件夹
    private PickerImageFragment mPhotoFragment; //文件夹内的 照片
    private int mMediaType ; //媒体类型 video audio image vai
    private boolean mIsMutiMode = false ;
    private int mMultiSelectLimitSize; //多选时 最大数量
    /**
     * Membership is tested by image id in checkSelectPhoto, so two PhotoInfo objects with equal
     * ids count as the same photo.
     */
    private List<PhotoInfo> mHasSelectList = new ArrayList<>() ;
    private boolean mIsAlbumPage;
    private int mMaxLimitSize = -1; //是否限制可选择的 总数量限制
    private int mSelectedNum = 0; //已选择照片数量

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picker_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because mMediaType is read when the folder fragment is built below.
        proceedExtra();
        mTvTitle = (TextView) findViewById(R.id.tv_title_back);
        mTvConfirm = (TextView) findViewById(R.id.picker_bottom_select);
        // Stays disabled until onPhotoSelectClick adds the first photo.
        mTvConfirm.setEnabled(false);
        //初始化fragment
        setAlbumTitle(R.string.picker_image_folder);
        mPhotoFolderFragment = new PickerAlbumFragment(mMediaType);
        switchFragment(mPhotoFolderFragment);
        mIsAlbumPage = true;
        findViewById(R.id.tv_right).setOnClickListener(v -> finish());
        findViewById(R.id.picker_bottom_cancel).setOnClickListener(v -> finish());

        mTvConfirm.setOnClickListener(v -> {
            LogUtils.e(mHasSelectList.size()+"photo_confirm----------");
            // An empty selection sets no result and leaves the activity open.
            if(mHasSelectList.size()==0){
                LogUtils.e(mHasSelectList.size()+"photo_confirm???----------");
                return;
            }
            Intent data = new Intent() ;
            // The list is copied into a new ArrayList so that later toggles cannot change what is
            // returned.
            data.putExtra("album_photo_list", new ArrayList<>(mHasSelectList));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void setAlbumTitle(String title){
        mTvTitle.setText(title);
    }

    private void setAlbumTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    //切换fragment
    private void switchFragment(Fragment to) {
        if (to == null) return;
        switchFragment(R.id.picker_album_fragment, to).commit();
    }

   private void proceedExtra(){
       Intent intent = getIntent();
       if(intent!=null){
           mIsMutiMode = intent.getBooleanExtra("album_multi_select_mode", false);
           // Defaults used when an extra is missing: 9 for the multi-select limit, -1 for the max
           // limit, 0 already selected.
           mMultiSelectLimitSize = intent.getIntExtra("album_multi_select_size_limit",9);
           mMaxLimitSize = intent.getIntExtra("album_multi_select_max_limit",-1);
           mSelectedNum = intent.getIntExtra("album_multi_selected_num",0);
           mMediaType = intent.getIntExtra("album_media_type" , 8);
       }
   }

   /**
    * Linear scan comparing image ids; it stops at the first match.
    */
   private boolean checkSelectPhoto(PhotoInfo info){
       boolean isSelected = false ;
       for(int i=0 ;i<mHasSelectList.size() ;i++){
           if(mHasSelectList.get(i).getImageId() == info.getImageId()){
               isSelected = true ;
               break;
           }
       }
       return isSelected ;
   }

    //拼装数据
    public Bundle makeDataBundle(List<PhotoInfo> infos , boolean isMulti , int multiLimit ,int maxLimit){
        // Uses the same keys proceedExtra reads, so these values pass through unchanged; the
        // selected count comes from the field, not from a parameter.
        Bundle bundle = new Bundle() ;
        bundle.putSerializable("album_photo_list" ,new ArrayList<>(infos) );
        bundle.putBoolean("album_multi_select_mode" ,isMulti);
        bundle.putInt("album_multi_select_size_limit" , multiLimit);
        bundle.putInt("album_multi_select_max_limit" , maxLimit);
        bundle.putInt("album_multi_selected_num" , mSelectedNum);
        return bundle ;
    }

    /*****************  PickerAlbumFragment.OnAlbumItemClickListener  ****************/
    @Override
    public void OnAlbumItemClick(AlbumInfo albumInfo) {
        List<PhotoInfo> eachList = albumInfo.getList();
        if (eachList == null) return;
        // Marks each photo of the album according to the running selection, so photos picked in
        // earlier visits show as chosen again.
        for (PhotoInfo info : eachList) {
            if(checkSelectPhoto(info)){
                info.setChoose(true);
            }else{
                info.setChoose(false);
            }
        }
        //init or update the photo fragment
        if(mPhotoFragment == null){
            // Arguments are set only on first creation; later albums reuse this fragment through
            // resetFragment, which gets the current selection count.
            mPhotoFragment = new PickerImageFragment();
            mPhotoFragment.setMediaType(mMediaType);
            mPhotoFragment.setArguments(makeDataBundle(eachList ,mIsMutiMode ,mMultiSelectLimitSize,mMaxLimitSize));
        }else {
            int reSelectedNum = mHasSelectList.size();
            mPhotoFragment.resetFragment(eachList,reSelectedNum);
        }
        switchFragment(mPhotoFragment);
        setAlbumTitle(albumInfo.getAlbumName());
        mIsAlbumPage = false ;
    }


    /*****************  PickerImageFragment.OnPhotoSelectClickListener  ****************/
    @Override
    public void onPhotoSingleClick(List<PhotoInfo> dataInfo, int position) {

    }

    @Override
    public void onPhotoSelectClick(PhotoInfo info) {
        // Toggles the photo: selecting A and then B shows "确定(2)", and deselecting both disables
        // the button again.
        if(checkSelectPhoto(info)){
            mHasSelectList.remove(info);
        }else{
            mHasSelectList.add(info);
        }
        if(mHasSelectList.isEmpty()){
            mTvConfirm.setText(R.string.confirm);
            mTvConfirm.setEnabled(false);
        }else{
            mTvConfirm.setEnabled(true);
            mTvConfirm.setText("确定("+mHasSelectList.size()+")");
        }
    }

    @Override
    public void clickTitleBack(View view){
        // On the photo page the folder fragment created in initView is shown again instead of
        // finishing.
        if(mIsAlbumPage){
            finish();
        }else{
            mIsAlbumPage = true;
            setAlbumTitle(R.string.picker_image_folder);
            switchFragment(mPhotoFolderFragment);
        }
    }
}
