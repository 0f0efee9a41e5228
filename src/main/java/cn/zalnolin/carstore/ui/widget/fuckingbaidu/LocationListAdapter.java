/*
 * Binds a list of address suggestions to rows. Each row marks the first place the bean's keyword
 * appears in its address. A tap on a row sends that bean's raw address and coordinates to the
 * Callback. The adapter keeps the caller's list itself, not a copy.
 */
package cn.zalnolin.carstore.ui.widget.fuckingbaidu;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalnolin.carstore.R;

import java.util.List;

/**
 * The address suggestion list of AddressMapActivity. Each row shows an address with the searched
 * keyword marked; tapping a row hands its address and coordinates to the Callback.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    public interface Callback {
        void getAddress(String address, double latitude, double longitude);
    }

    private LayoutInflater inflater;
    private List<LocationListBean> list;
    private Callback callback;

    /**
     * The callback is used on every row tap without a null check, so it must be non-null whenever
     * rows can be tapped.
     */
    public LocationListAdapter(Context context, List<LocationListBean> list, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_location_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocationListBean bean = list.get(position);
        // A null address is shown as an empty string so that SpannableString gets text. The click
        // handler below still passes the bean's original value, which may be null.
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        SpannableString text = new SpannableString(address);
        String keyword = bean.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            // Only the first match is coloured. For address "12 Park Road" and keyword "Park",
            // start is 3 and the span covers characters 3 to 7.
            int start = address.indexOf(keyword);
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#3385FF")), start, start + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.tvAddress.setText(text);
        // The listener is set on every bind because holders are recycled. The lambda captures the
        // bean for this position.
        holder.itemView.setOnClickListener(v -> callback.getAddress(bean.getAddress(), bean.getLatitude(), bean.getLongitude()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
