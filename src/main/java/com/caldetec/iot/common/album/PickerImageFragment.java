/*
 * Shows the photos passed in the fragment arguments as a four-column grid and tracks which ones
 * the user picks. Arguments are read in onActivityCreated, then the adapter is built over that
 * same list, so later resets and updates change the list in place and then notify the adapter. A
 * selection toggle comes from a child-view click in a cell or from a RefreshAlbumEvent posted on
 * EventBus. Both paths run the same limit check and report the changed photo to the host activity,
 * which must implement OnPhotoSelectClickListener.
 */
package com.caldetec.iot.common.album;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.gszh.zhiot.common.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.album.adapter.PickerPhotoAdapter;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.base.BaseAlbumFragment;
import com.caldetec.iot.common.data.entity.event.RefreshAlbumEvent;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickerImageFragment extends BaseAlbumFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private PickerPhotoAdapter mPhotoAdapter;
    private List<PhotoInfo> mPhotoInfoList;

    /**
     * Multiple Select Mode
     */
    private boolean mIsMultiMode;
    /**
     * Per-session cap on picks, 9 when the argument is absent.
     */
    private int mMultiSelectLimitSize;
    /**
     * Overall cap that also counts earlier picks; -1 turns the overall cap off.
     */
    private int mMaxSelectLimitSize;
    /**
     * Photos already chosen before this picker opened; added to mHasSelected only when checking
     * the overall cap.
     */
    private int mSelectedNum = 0;


    /**
     * Photos currently chosen here; each toggle raises or lowers it, and resetFragment and
     * updateSelectedForAdapter overwrite it.
     */
    private int mHasSelected = 0;

    private OnPhotoSelectClickListener mPhotoSelectClickListener;
    private RecyclerView mRvPickerImageGrid;
    /**
     * Compared with 9 in onItemClick; any other value only reports the tap.
     */
    private int mediaType = 8;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void onAttach( Activity activity) {
        super.onAttach(activity);
        // The host activity becomes the listener, so an activity that does not implement
        // OnPhotoSelectClickListener makes this cast throw ClassCastException.
        if(mPhotoSelectClickListener == null) {
            mPhotoSelectClickListener = (OnPhotoSelectClickListener) activity;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refreshAlbumEvent receives events only
        // during the fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picker_images, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before findViews, because the adapter is created from mPhotoInfoList and
        // mIsMultiMode, which are set here.
        proceedExtra();
        findViews();
    }

    private void proceedExtra() {
        Bundle arguments = getArguments();
        // A new list is filled from the arguments, so the adapter shows a list this fragment owns.
        mPhotoInfoList = new ArrayList<>();
        mPhotoInfoList.addAll(getPhotos(arguments));
        mIsMultiMode = arguments.getBoolean("album_multi_select_mode");
        mMultiSelectLimitSize = arguments.getInt("album_multi_select_size_limit", 9);
        mMaxSelectLimitSize = arguments.getInt("album_multi_select_max_limit", -1);
        mSelectedNum = arguments.getInt("album_multi_selected_num", 0);
    }

    private void findViews() {
        mRvPickerImageGrid = ((RecyclerView) findView(R.id.rv_picker_images_grid));
        mPhotoAdapter = new PickerPhotoAdapter(mPhotoInfoList, mIsMultiMode);
        mRvPickerImageGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvPickerImageGrid.setAdapter(mPhotoAdapter);

        mPhotoAdapter.setOnItemClickListener(this);
        mPhotoAdapter.setOnItemChildClickListener(this);
    }


    /**
     * The list is cleared and refilled rather than replaced, because the adapter holds this same
     * list object. Call only after onActivityCreated, once mPhotoAdapter exists.
     */
    public void resetFragment(List<PhotoInfo> photoInfoList, int selectCount) {
        mPhotoInfoList.clear();
        mPhotoInfoList.addAll(photoInfoList);
        mHasSelected = selectCount;
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the selection state of the given photos onto the matching photos (by image id) and refreshes the grid.
     */
    public void updateGridview(List<PhotoInfo> updatePhotoInfoList) {
        if(updatePhotoInfoList == null) {
            return;
        }
        for(int i=0;i<updatePhotoInfoList.size();i++) {
            PhotoInfo updatePhotoInfo = updatePhotoInfoList.get(i);
            int imageId = updatePhotoInfo.getImageId();
            boolean isChoose = updatePhotoInfo.isChoose();
            // Linear search per update that stops at the first photo with the same image id;
            // updates with no match are skipped. Three updates over 100 photos take at most 300
            // comparisons.
            for(int j=0;j<mPhotoInfoList.size();j++) {
                PhotoInfo photoInfo = mPhotoInfoList.get(j);
                if(photoInfo.getImageId()==imageId) {
                    photoInfo.setChoose(isChoose);
                    break;
                }
            }
        }
        if(mPhotoAdapter != null) {
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the counter changes; the grid is not redrawn.
     */
    public void updateSelectedForAdapter(int selectCount) {
        mHasSelected = selectCount;
    }

    public List<PhotoInfo> getPhotos(Bundle extras) {
        Serializable serializable = extras.getSerializable("album_photo_list");
        return toPhotos(serializable);
    }

    /**
     * Any List is cast without checking its elements; a missing or non-list value gives null.
     */
    private List<PhotoInfo> toPhotos(Serializable serializable) {
        if(serializable != null && serializable instanceof List) {
            return (List<PhotoInfo>)serializable;
        }
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PhotoInfo photoInfo = mPhotoInfoList.get(position);
        // Deselecting never checks limits; selecting is refused when limitReached reports a cap.
        if (photoInfo.isChoose()) {
            photoInfo.setChoose(false);
            mHasSelected--;
        } else {
            if (limitReached()) {
                return;
            }
            photoInfo.setChoose(true);
            mHasSelected++;
        }
        mPhotoAdapter.notifyItemChanged(position);
        mPhotoSelectClickListener.onPhotoSelectClick(photoInfo);
    }

    /**
     * Whether one more pick would pass the per-session limit or the overall cap; if so, the user is
     * told which.
     */
    private boolean limitReached() {
        // With the default limit of 9 and 9 picked here, the tenth pick is refused.
        if (mHasSelected >= mMultiSelectLimitSize) {
            Toast.makeText(getActivity(),
                    String.format(getActivity().getString(R.string.picker_image_exceed_max_image_select), mMultiSelectLimitSize), Toast.LENGTH_SHORT).show();
            return true;
        } else if(mMaxSelectLimitSize != -1 && mHasSelected + mSelectedNum>= mMaxSelectLimitSize) {
            LogUtils.e("count_info", mHasSelected + "--" +mSelectedNum + "--" + mMultiSelectLimitSize);
            if(mHasSelected == 0) {
                Toast.makeText(getActivity(),
                        R.string.picker_image_exceed_max_not_more, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(),
                        String.format(getActivity().getString(R.string.picker_image_exceed_max_image_select), mHasSelected), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The host hears of every tap first; for media type 9 the file path is also sent as both
        // title and url to the video detail screen.
        mPhotoSelectClickListener.onPhotoSingleClick(mPhotoInfoList, position);
        // media type 9 is video
        if(mediaType == 9) {
            ARouter.getInstance().build("/user/ClassVideoDetailActivity")
                    .withString("title", mPhotoInfoList.get(position).getAbsolutePath())
                    .withString("url", mPhotoInfoList.get(position).getAbsolutePath())
                    .withInt("position", position)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAlbumEvent(RefreshAlbumEvent event) {
        Log.e("get_positon", event.getPosition() + "-----" + event.getVideoDesc());
        int mPosition = event.getPosition();
        // The event position indexes mPhotoInfoList directly, so it must lie within the list.
        PhotoInfo photoInfo = mPhotoInfoList.get(mPosition);
        // The description is stored even when the selection below is refused. Both the per-session
        // limit and the overall cap are checked here.
        photoInfo.setVideoDesc(event.getVideoDesc());
        if (photoInfo.isChoose()) {
            photoInfo.setChoose(false);
            mHasSelected--;
        } else {
            if (limitReached()) {
                return;
            }
            photoInfo.setChoose(true);
            mHasSelected++;
        }
        mPhotoAdapter.notifyItemChanged(mPosition);
        mPhotoSelectClickListener.onPhotoSelectClick(photoInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callbacks the host activity implements. onPhotoSelectClick runs after each accepted toggle.
     * onPhotoSingleClick runs on each cell tap with the full list and the tapped position.
     */
    public interface OnPhotoSelectClickListener {

        void onPhotoSelectClick(PhotoInfo photoInfo);

        void onPhotoSingleClick(List<PhotoInfo> photoInfoList, int position);
    }

}
