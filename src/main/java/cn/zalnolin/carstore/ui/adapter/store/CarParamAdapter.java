/*
 * Builds a fixed list of 16 parameter groups for one car, each shown as a title above a nested
 * list of name/value rows. Every group object's declared fields are read by reflection, so each
 * field becomes one row without per-field code. Each position is its own view type, so a holder is
 * built once for its position and keeps that position's group.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarDatumItemEntity;
import cn.zalnolin.carstore.utils.CarInfoKey;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 车型参数
 */

public class CarParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Raw list of group objects. Positions 0 to 15 each read mList.get(position), so it needs at
     * least 16 entries, in display order.
     */
    private List mList;

    public CarParamAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType equals position, so 15 is the last of the 16 rows and gets the end layout.
        if (viewType == 15) {
            // The group object is given to the holder when it is built, not at bind time. This
            // works because no holder is shared between positions.
            holder = new TypeOneViewHolder(mLayoutInflater.inflate(R.layout.layout_item_car_param_end, parent, false), mList.get(viewType));
        } else {
            holder = new TypeOneViewHolder(mLayoutInflater.inflate(R.layout.layout_item_car_param, parent, false), mList.get(viewType));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeAbstarctViewHolder typeView = ((TypeAbstarctViewHolder) holder);
        typeView.bindHolder();
    }

    @Override
    public int getItemViewType(int postion) {
        // Returning the position as the view type stops the RecyclerView from giving one
        // position's holder, with its fixed group and inner list, to another position.
        return postion;
    }

    @Override
    public int getItemCount() {
        return 16;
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
     * 参数分组的ViewHolder
     */
    public class TypeOneViewHolder extends TypeAbstarctViewHolder {
        private TextView tvTitle;
        private RecyclerView rvContent;
        private Object item;

        /**
         * The inner list is filled once here from the group's fields. bindHolder only sets the
         * title.
         */
        public TypeOneViewHolder(View itemView, Object item) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            rvContent = (RecyclerView) itemView.findViewById(R.id.rvContent);
            this.item = item;
            CarItemAdapter carItemAdapter = new CarItemAdapter(getItemList(item));
            rvContent.setLayoutManager(new LinearLayoutManager(mContext));
            rvContent.setAdapter(carItemAdapter);
        }

        @Override
        public void bindHolder() {
            // 由内部类名（外部类$xxxBean）取出分组名
            String parentName = item.getClass().getName();
            // Takes the text between the first "$" and the first "Bean", in lower case. For
            // example "Outer$EngineBean" gives "engine", which is then looked up with
            // CarInfoKey.getKey.
            String sonName = parentName.substring(parentName.indexOf("$") + 1, parentName.indexOf("Bean")).toLowerCase();
            tvTitle.setText(CarInfoKey.getKey(sonName));
        }
    }

    /**
     * Turns each declared field of the object into one title/value row, with the title from
     * CarInfoKey.getKey(fieldName). The rows follow the order getDeclaredFields returns, which
     * Java does not specify.
     */
    private List<CarDatumItemEntity> getItemList(Object object) {
        List<CarDatumItemEntity> itemEntities = new ArrayList<>();
        Class classType = object.getClass();//得到类对象
        Field[] fs = classType.getDeclaredFields();//得到所有属性
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            String key = f.getName();//获得属性名
            try {
                // The earlier accessible flag is saved so it can be put back once the private
                // field has been read.
                boolean flag = f.isAccessible(); //记录原访问控制权限
                f.setAccessible(true); //设置些属性是可以访问的
                try {
                    Object val = f.get(object);//得到此属性的值
                    CarDatumItemEntity itemEntity = new CarDatumItemEntity();
                    itemEntity.setTitle(CarInfoKey.getKey(key));
                    itemEntity.setValue(val);
                    itemEntities.add(itemEntity);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                f.setAccessible(flag);//恢复访问控制权限
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return itemEntities;
    }

    private class CarItemAdapter extends BaseQuickAdapter<CarDatumItemEntity, BaseViewHolder> {

        public CarItemAdapter(List<CarDatumItemEntity> data) {
            super(R.layout.item_car_info_param, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarDatumItemEntity item) {
            helper.setText(R.id.tvName, item.getTitle());
            // A null value leaves tvValue as the layout or an earlier bind left it.
            if (item.getValue() != null) {
                helper.setText(R.id.tvValue, item.getValue().toString());
            }
        }
    }
}
