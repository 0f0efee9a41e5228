/*
 * Shows a store's image groups, such as logo, card or poster, each as a title over a two-column
 * grid of pictures. Tapping a picture opens the poster preview route and passes that image as the
 * "object" extra. As in the parameter list, each position is its own view type, and each holder
 * keeps its group from construction.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreImgEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

/**
 * 门店信息 logo名片海报
 */

public class StoreImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Each element is cast to StoreImgEntity when a holder is built, so the list must hold only
     * that type.
     */
    private List mList;

    public StoreImgAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The group at this position is bound to the holder once. The view type equals the
        // position, so the holder is never reused for another group.
        holder = new TypeOneViewHolder(mLayoutInflater.inflate(R.layout.layout_item_car_param, parent, false), mList.get(viewType));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeAbstarctViewHolder typeView = ((TypeAbstarctViewHolder) holder);
        typeView.bindHolder();
    }

    @Override
    public int getItemViewType(int postion) {
        // One view type per position keeps each group's built grid tied to that group.
        return postion;
    }

    @Override
    public int getItemCount() {
        //这里一定要返回实体类对象的个数
        return mList.size();
    }

    /**
     * 多类型ViewHolder的基类
     */
    public abstract class TypeAbstarctViewHolder extends RecyclerView.ViewHolder {
        public TypeAbstarctViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindHolder();
    }


    /**
     * 图片分组的ViewHolder
     */
    public class TypeOneViewHolder extends TypeAbstarctViewHolder {
        private TextView tvTitle;
        private RecyclerView rvContent;
        private Object item;

        /**
         * The grid adapter and its click handler are set up once here. bindHolder only refreshes
         * the title.
         */
        public TypeOneViewHolder(View itemView, Object item) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            rvContent = (RecyclerView) itemView.findViewById(R.id.rvContent);
            this.item = item;
            ImgAdapter imgAdapter = new ImgAdapter(((StoreImgEntity) item).getImages());
            imgAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The image is read from the grid adapter's own data at the tapped index, which is
                // the same list the grid shows.
                StoreImgEntity.ImagesBean imagesBean = imgAdapter.getData().get(position);
                ARouter.getInstance().build("/app/store/PosterPreviewActivity").withSerializable("object", imagesBean).navigation();
            });
            rvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvContent.setAdapter(imgAdapter);
        }

        @Override
        public void bindHolder() {
            String title = ((StoreImgEntity) item).getName();
            tvTitle.setText(title);
        }
    }

    private class ImgAdapter extends BaseQuickAdapter<StoreImgEntity.ImagesBean, BaseViewHolder> {

        public ImgAdapter(List<StoreImgEntity.ImagesBean> data) {
            super(R.layout.item_store_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreImgEntity.ImagesBean item) {
            ImageHelper.load((ImageView) helper.getView(R.id.ivShow), item.getImgUrl(), R.mipmap.icon_img_error);
        }
    }
}
