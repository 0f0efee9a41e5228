/*
 * Shows one row per member with three switches whose meaning depends on type. Every user toggle
 * goes to the callback as a new BillPermissionEntity holding the member id and all three switch
 * states. Each bind writes the item's flags into the switches, then attaches listeners, then locks
 * admin rows fully checked. Listeners are replaced on every bind and capture that row's item and
 * switches.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.widget.Switch;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillPermissionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillMemberPermissionAdapter extends BaseQuickAdapter<BillMemberEntity.CollectionBean, BaseViewHolder> {
    /**
     * 0 selects the car flags (add, modify, profit), 1 the bill flags (view, add, modify), and any
     * other value the three tip flags.
     */
    private int type;

    /**
     * Receives the full set of three flags for one member each time the user toggles any of that
     * member's switches.
     */
    public interface SwitchCallback {
        void setMember(BillPermissionEntity entity);
    }

    private SwitchCallback callback;

    public BillMemberPermissionAdapter(List<BillMemberEntity.CollectionBean> data, int type, SwitchCallback callback) {
        super(R.layout.item_bill_member_permission, data);
        this.callback = callback;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvName, item.getMemberName());
        Switch switch1 = helper.getView(R.id.switch1);
        Switch switch2 = helper.getView(R.id.switch2);
        Switch switch3 = helper.getView(R.id.switch3);
        // These setChecked calls run before the new listeners are attached, so they can fire a
        // listener left from an earlier bind of the same view; the press check below makes those
        // calls return without a callback.
        if (type == 0) {
            switch1.setChecked(item.getAddCar());
            switch2.setChecked(item.getModifyCar());
            // Boolean.TRUE.equals treats a null profit flag as unchecked.
            switch3.setChecked(Boolean.TRUE.equals(item.getProfitPermission()));
            // Only the car type touches ll3, and it hides it.
            helper.setGone(R.id.ll3, false);
        } else if (type == 1) {
            switch1.setChecked(item.getViewBill());
            switch2.setChecked(item.getAddBill());
            switch3.setChecked(item.getModifyBill());
        } else {
            switch1.setChecked(item.getMotTips());
            switch2.setChecked(item.getClivtaTips());
            switch3.setChecked(item.getMaterialTips());
        }
        switch1.setEnabled(!item.getAdmin());
        switch2.setEnabled(!item.getAdmin());
        switch3.setEnabled(!item.getAdmin());
        // Only react to changes made by the user, not to programmatic setChecked calls
        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            // Sends all three current states, not only the changed one. For example, in type 1,
            // turning switch2 off while 1 and 3 are on sends view true, add false, modify true.
            BillPermissionEntity bean = new BillPermissionEntity();
            bean.setId(item.getId());
            if (type == 0) {
                bean.setAddCar(switch1.isChecked());
                bean.setModifyCar(switch2.isChecked());
                bean.setProfitPermission(switch3.isChecked());
            } else if (type == 1) {
                bean.setViewBill(switch1.isChecked());
                bean.setAddBill(switch2.isChecked());
                bean.setModifyBill(switch3.isChecked());
            } else {
                bean.setMotTips(switch1.isChecked());
                bean.setClivtaTips(switch2.isChecked());
                bean.setMaterialTips(switch3.isChecked());
            }
            callback.setMember(bean);
        });

        // Builds the same payload as switch1's listener, so the callback gets the same shape
        // whichever switch is pressed.
        switch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            BillPermissionEntity bean = new BillPermissionEntity();
            bean.setId(item.getId());
            if (type == 0) {
                bean.setAddCar(switch1.isChecked());
                bean.setModifyCar(switch2.isChecked());
                bean.setProfitPermission(switch3.isChecked());
            } else if (type == 1) {
                bean.setViewBill(switch1.isChecked());
                bean.setAddBill(switch2.isChecked());
                bean.setModifyBill(switch3.isChecked());
            } else {
                bean.setMotTips(switch1.isChecked());
                bean.setClivtaTips(switch2.isChecked());
                bean.setMaterialTips(switch3.isChecked());
            }
            callback.setMember(bean);
        });

        switch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            BillPermissionEntity bean = new BillPermissionEntity();
            bean.setId(item.getId());
            if (type == 0) {
                bean.setAddCar(switch1.isChecked());
                bean.setModifyCar(switch2.isChecked());
                bean.setProfitPermission(switch3.isChecked());
            } else if (type == 1) {
                bean.setViewBill(switch1.isChecked());
                bean.setAddBill(switch2.isChecked());
                bean.setModifyBill(switch3.isChecked());
            } else {
                bean.setMotTips(switch1.isChecked());
                bean.setClivtaTips(switch2.isChecked());
                bean.setMaterialTips(switch3.isChecked());
            }
            callback.setMember(bean);
        });
        // Admin rows are forced on and locked after the listeners exist; these setChecked calls
        // fire them, but the press check stops any callback, so nothing is sent for admins here.
        if(item.getAdmin()){
            switch1.setClickable(false);
            switch2.setClickable(false);
            switch3.setClickable(false);
            switch1.setChecked(true);
            switch2.setChecked(true);
            switch3.setChecked(true);
            helper.setText(R.id.tvName,item.getMemberName()+"\n(管理员)");
        }else{
            switch1.setClickable(true);
            switch2.setClickable(true);
            switch3.setClickable(true);
        }
        // viewAdmin is visible only on admin rows.
        helper.setGone(R.id.viewAdmin,item.getAdmin());
    }

}
