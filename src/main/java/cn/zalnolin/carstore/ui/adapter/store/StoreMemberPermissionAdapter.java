/*
 * Binds each store member row to four permission switches (add car, refresh car, remove car,
 * operate members) taken from the member's flags. When the user taps any switch, the adapter reads
 * all four switches and sends them, keyed by member id, to the SwitchCallback given to the
 * constructor. The receiver therefore always gets the whole permission set, not a single change.
 * Admin rows are forced fully on and locked, and every bind sets clickability again because row
 * views are recycled.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.widget.Switch;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberPermissionEntity;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreMemberPermissionAdapter extends BaseQuickAdapter<StoreMemberEntity.CollectionBean, BaseViewHolder> {

    private boolean isEdit = false;
    /**
     * Receives every change the user makes. The listeners call it without a null check, so the
     * constructor must be given a non-null instance.
     */
    private SwitchCallback callback;

    public StoreMemberPermissionAdapter(List<StoreMemberEntity.CollectionBean> list, SwitchCallback callback) {
        super(R.layout.item_member_permission, list);
        this.callback = callback;
    }

    public void setEdit(boolean bool) {
        this.isEdit = bool;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvName, item.getMemberName());
        // A recycled view still carries the previous row's listeners when setChecked runs below.
        // The isPressed guard in those listeners stops these programmatic updates from reporting
        // changes for the old member.
        Switch switchAdd, switchStore, switchRemove, switchMember;
        switchAdd = helper.getView(R.id.switchAdd);
        switchStore = helper.getView(R.id.switchStore);
        switchRemove = helper.getView(R.id.switchRemove);
        switchMember = helper.getView(R.id.switchMember);
        switchAdd.setChecked(item.getAddCar());
        switchMember.setChecked(item.getOpMember());
        switchRemove.setChecked(item.getRemoveCar());
        switchStore.setChecked(item.getRefreshCar());

        // The listener reads all four switches when it fires, so the one just toggled already
        // shows its new value. For example, tapping add on a member who has only remove enabled
        // sends addCar=true, removeCar=true and the other two false.
        switchAdd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Drops changes not caused by a touch, such as the setChecked calls made during
            // binding or in the admin branch below. Without this check those calls would trigger
            // extra callbacks.
            if (!compoundButton.isPressed()) {
                return;
            }
            MemberPermissionEntity entity = new MemberPermissionEntity();
            entity.setId(item.getMemberId() + "");
            entity.setAddCar(switchAdd.isChecked());
            entity.setOpMember(switchMember.isChecked());
            entity.setRefreshCar(switchStore.isChecked());
            entity.setRemoveCar(switchRemove.isChecked());
            callback.setMember(entity);
        });
        switchStore.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            MemberPermissionEntity entity = new MemberPermissionEntity();
            entity.setId(item.getMemberId() + "");
            entity.setAddCar(switchAdd.isChecked());
            entity.setOpMember(switchMember.isChecked());
            entity.setRefreshCar(switchStore.isChecked());
            entity.setRemoveCar(switchRemove.isChecked());
            callback.setMember(entity);
        });
        switchRemove.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            MemberPermissionEntity entity = new MemberPermissionEntity();
            entity.setId(item.getMemberId() + "");
            entity.setAddCar(switchAdd.isChecked());
            entity.setOpMember(switchMember.isChecked());
            entity.setRefreshCar(switchStore.isChecked());
            entity.setRemoveCar(switchRemove.isChecked());
            callback.setMember(entity);
        });

        switchMember.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            MemberPermissionEntity entity = new MemberPermissionEntity();
            entity.setId(item.getMemberId() + "");
            entity.setAddCar(switchAdd.isChecked());
            entity.setOpMember(switchMember.isChecked());
            entity.setRefreshCar(switchStore.isChecked());
            entity.setRemoveCar(switchRemove.isChecked());
            callback.setMember(entity);
        });
        // The admin branch runs after the listeners are attached. Its setChecked(true) calls reach
        // the listeners, but the isPressed guard drops them, so no callback fires for an admin
        // row.
        if (item.getAdmin()) {
            // 管理员
            switchAdd.setClickable(false);
            switchMember.setClickable(false);
            switchRemove.setClickable(false);
            switchStore.setClickable(false);
            switchAdd.setChecked(true);
            switchMember.setChecked(true);
            switchRemove.setChecked(true);
            switchStore.setChecked(true);
            helper.setText(R.id.tvName, item.getMemberName() + "\n(管理员)");
        } else {
            // Clickability must be restored here because a view last bound to an admin row stays
            // unclickable when it is reused.
            switchAdd.setClickable(true);
            switchMember.setClickable(true);
            switchRemove.setClickable(true);
            switchStore.setClickable(true);
        }
        // Shows the admin marker only for admins and removes it from the layout for everyone else.
        helper.setGone(R.id.viewAdmin, item.getAdmin());
    }

    /**
     * Implemented by the host and called once per user tap, with a fresh entity holding all four
     * flags.
     */
    public interface SwitchCallback {
        void setMember(MemberPermissionEntity entity);
    }
}
