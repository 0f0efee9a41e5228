/*
 * Shows a list of parameter category names and highlights the entry at selectPos in blue with
 * white text, with all others white. Names are appended with addList, and taps are passed to the
 * OnItemClickListener together with the row position.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalnolin.carstore.R;

import java.util.ArrayList;
import java.util.List;

public class CarParamNameAdapter extends android.support.v7.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private LayoutInflater mLayoutInflater;
    private List<String> devices = new ArrayList<>();
    /**
     * Starts at 0, so the first name shows as selected until setSelectPos is called.
     */
    private int selectPos;

    public CarParamNameAdapter(Context context) {
        this.mcontext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * This only stores the index. The caller must refresh the adapter for the highlight to move.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Appends to the list already held, so repeated calls keep earlier names. It does not notify
     * the RecyclerView.
     */
    public void addList(List<String> list) {
        devices.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceHolder(mLayoutInflater.inflate(R.layout.item_store_car_param, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.tvClass.setText(devices.get(position));
        ((DeviceHolder) holder).itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        if (selectPos == position) {
            deviceHolder.llView.setBackgroundResource(R.color.text_blue);
            deviceHolder.tvClass.setTextColor(mcontext.getResources().getColor(R.color.white));
        } else {
            deviceHolder.llView.setBackgroundResource(R.color.white);
            deviceHolder.tvClass.setTextColor(mcontext.getResources().getColor(R.color.text_title));
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class DeviceHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups happen.
         */
        public TextView tvClass = (TextView) itemView.findViewById(R.id.tvClass);
        public LinearLayout llView = (LinearLayout) itemView.findViewById(R.id.llView);

        public DeviceHolder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
