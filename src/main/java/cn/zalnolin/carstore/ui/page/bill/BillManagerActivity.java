/*
 * Lets the user manage the current bill. They can rename it, switch to another bill, delete or
 * quit it, hand over the admin role, and pick and toggle the store it syncs to; the screen also
 * opens the permission, notice, address and approval screens. initView asks the presenter for the
 * current bill, getCurrentBillSuc caches it as JSON under "bill_object", and onResume re-renders
 * from that cache, so both paths meet in initBillView. The billEntity and showStore fields are
 * shared by rendering, the click handlers, the sync switch and onActivityResult, where results
 * from the three launched pickers arrive by request code.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BaseCreateRequest;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.BillSyncEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreListEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.contract.bill.BillManagerContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillManagerPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

@Route(path = "/app/bill/BillManagerActivity")
public class BillManagerActivity extends MvpActivity<BillManagerContract.Presenter, BillManagerContract.MvpView> implements BillManagerContract.MvpView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBill)
    LinearLayout llBill;
    @BindView(R.id.llAdmin)
    LinearLayout llAdmin;
    @BindView(R.id.llAdmin2)
    LinearLayout llAdmin2;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.switchStore)
    Switch switchStore;

    @BindView(R.id.tvSendStore)
    TextView tvSendStore;

    @Autowired(name = "path")
    String openPath;

    @BindView(R.id.tvMemberTitle)
    TextView tvMemberTitle;
    @BindView(R.id.tvMemberAdmin)
    TextView tvMemberAdmin;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Bill being managed; null until onResume finds one in "bill_object" or getCurrentBillSuc
     * delivers it, which is why several click branches check it first.
     */
    private BillEntity.CollectionBean billEntity;

    /**
     * Request codes for the bill, member and store pickers, matched in onActivityResult.
     */
    private static int GET_BILL = 3;
    private static final int GET_USER = 5;
    private static final int GET_STORE = 6;

    private AlertDialog.Builder builder, changeBuilder, deleteBuilder;


    @Override
    public void switchSuc(){

    }

    @Override
    public void deleteSuc(){
        // The current bill changes after a delete or quit, so it is fetched again;
        // getCurrentBillSuc then caches and re-renders it.
        mvpPresenter.getCurrentBill(getToken());
    }

    @Override
    public void getCurrentBillSuc(BillEntity.CollectionBean billEntity) {
        this.billEntity = billEntity;
        // Caching here keeps onResume, which reads "bill_object", in step with the bill the
        // presenter returned.
        PreferencesHelper.getInstance().setString(this, "bill_object", new Gson().toJson(this.billEntity));
        initBillView();

        if(openPath!=null){
            // Fires when openPath is "goVali" or a tail of it. The click is simulated only after
            // the bill loads, because llMemberPermission opens the member list only for an admin
            // bill.
            if("goVali".endsWith(openPath)){
                findViewById(R.id.llMemberPermission).callOnClick();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders from the cached JSON on every resume, so a switch saved by another screen
        // appears without a network call; this can run before getCurrentBillSuc has answered.
        String bill = PreferencesHelper.getInstance().getString(this, "bill_object");
        Gson gson = new Gson();
        billEntity = gson.fromJson(bill, BillEntity.CollectionBean.class);
        initBillView();
    }

    /**
     * Store the bill sends entries to, shared by the display, the sync switch and the store picker
     * result; it starts as an empty entity so those readers always have an object.
     */
    private StoreCurrentEntity showStore = new StoreCurrentEntity();

    private void initBillView() {
        if (billEntity != null) {
            tvCurrent.setText(billEntity.getName());
            tvName.setText(billEntity.getName());
            tvDelete.setText("删除" + billEntity.getName() + "账本");
            llBill.setVisibility(View.VISIBLE);
            llAdmin.setVisibility(View.VISIBLE);

            // Non-admins get the quit wording and lose the bill and admin sections; admins keep
            // the state set just above.
            if (!billEntity.getAdmin()) {
                tvDelete.setText("退出" + billEntity.getName() + "账本");
                llBill.setVisibility(View.GONE);
                llAdmin.setVisibility(View.GONE);
            }



            //发送到哪个门店的选择
            if (StringUtils.emptyOrNull(billEntity.getSyncShopName())) {
                // When the bill has no sync store, the locally saved current store is shown
                // instead. Until the store tab has saved one, showStore is kept.
                String store = PreferencesHelper.getInstance().getString(this, "store_current");
                Gson gson = new Gson();
                if (!StringUtils.emptyOrNull(store)) {
                    showStore = gson.fromJson(store, StoreCurrentEntity.class);
                }

                if (showStore != null) {
                    tvSendStore.setText(StringUtils.emptyOrNull(showStore.getName()) ? "" : showStore.getName());
                }

            } else {
                tvSendStore.setText(billEntity.getSyncShopName());
                // The bill's own sync store overwrites showStore, so a later switch toggle sends
                // this store's id.
                if (showStore != null) {
                    showStore.setId(billEntity.getSyncShopId());
                    showStore.setName(billEntity.getSyncShopName());
                }
            }

            // Left untouched when the bill carries no flag, so the switch keeps its previous
            // state.
            if (billEntity.getBolSyncShop() != null) {
                // This is not a user press, so the listener set in initView ignores it and no sync
                // request is sent.
                switchStore.setChecked(billEntity.getBolSyncShop());
            }

            tvMemberTitle.setText("账本成员（" + billEntity.getMemberNum() + "人）");

            // The member row shows the logged-in user from "user_info", with the admin label added
            // when the bill says this user is its admin.
            String u = PreferencesHelper.getInstance().getString(this, "user_info");
            Gson gson = new Gson();
            UserEntity userEntity = gson.fromJson(u, UserEntity.class);

            String txt = "";
            if (billEntity.getAdmin()) {
                txt = userEntity.getName() + "\n 管理员";
            } else {
                txt = userEntity.getName();
            }

            tvMemberAdmin.setText(txt);
        }
    }

    @Override
    public void doFail(Throwable e) {
        // Shows the error text that JsonUtils extracts from the AppException's response.
        ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
    }

    @Override
    protected BillManagerContract.Presenter createPresenter() {
        return new BillManagerPresenter();
    }

    @OnClick({R.id.tvDelete, R.id.llBilMsg, R.id.tvCurrent, R.id.llMemberPermission, R.id.llStore, R.id.llChange, R.id.llCarPermission, R.id.llEveryPermission, R.id.llDatePermission, R.id.llApprover, R.id.llAddress, R.id.tvName})
    void onclick(View view) {
        switch (view.getId()) {

            case R.id.tvName:
                showInput();
                break;

            case R.id.tvCurrent:
                // The picked bill comes back in onActivityResult under GET_BILL.
                ARouter.getInstance().build("/app/bill/BillSelectListActivity")
                        .navigation(this, GET_BILL);
                break;
            case R.id.llEveryPermission:
                if (billEntity != null) {
                    // The three permission rows open the same screen with this bill's id and
                    // differ only in type: 1 here, 0 for llCarPermission and 2 for
                    // llDatePermission.
                    ARouter.getInstance().build("/app/bill/BillSettingPermissionActivity")
                            .withString("id", billEntity.getId())
                            .withInt("type", 1)
                            .navigation();
                }
                break;
            case R.id.llChange:
                // The picked member arrives under GET_USER and must be confirmed in a dialog
                // before the admin is changed.
                ARouter.getInstance().build("/app/bill/BillMemberActivity")
                        .navigation(this, GET_USER);

                break;

            case R.id.llMemberPermission:

                // Taps from non-admins do nothing, and that includes the simulated click from
                // getCurrentBillSuc.
                if (billEntity != null && billEntity.getAdmin()) {
                    ARouter.getInstance().build("/app/bill/BillMemberListActivity")
                            .navigation();
                }


                break;

            case R.id.tvDelete:
                // The message and the action use the same admin test, so the text matches the
                // request sent: deleteBill with the bill id for an admin, quitBill otherwise,
                // including when billEntity is null.
                deleteBuilder = new AlertDialog.Builder(this).setMessage(billEntity != null && billEntity.getAdmin() ? "是否删除该账本" : "是否退出该账本")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (billEntity != null && billEntity.getAdmin()) {
                                    mvpPresenter.deleteBill(getToken(), billEntity.getId());
                                } else {
                                    mvpPresenter.quitBill(getToken());
                                }

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                deleteBuilder.create().show();

                break;
            case R.id.llAddress:

                ARouter.getInstance().build("/app/bill/BillAddressListActivity")
                        .navigation();
                break;

            case R.id.llApprover:

                ARouter.getInstance().build("/app/bill/BillApprovalSettingActivity")
                        .navigation();
                break;

            case R.id.llCarPermission:
                if (billEntity != null) {
                    ARouter.getInstance().build("/app/bill/BillSettingPermissionActivity")
                            .withString("id", billEntity.getId())
                            .withInt("type", 0)
                            .navigation();
                }
                break;
            case R.id.llDatePermission:
                if (billEntity != null) {
                    ARouter.getInstance().build("/app/bill/BillSettingPermissionActivity")
                            .withString("id", billEntity.getId())
                            .withInt("type", 2)
                            .navigation();
                }
                break;

            case R.id.llStore:

                // The chosen store arrives under GET_STORE and is sent to the server at once.
                ARouter.getInstance().build("/app/store/StoreListActivity")
                        .navigation(this, GET_STORE);
                break;
            case R.id.llBilMsg:

                if (billEntity != null) {
                    // Opens the notice screen with type "ledger" and this bill's id.
                    ARouter.getInstance().build("/app/store/ShopNoticeActivity")
                            .withString("type", "ledger")
                            .withString("id", billEntity.getId())
                            .navigation();
                }

                break;

        }
    }

    private void showInput() {
        final EditText editText = new EditText(this);
        builder = new AlertDialog.Builder(this).setTitle("请输入账本名称").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty name only shows a toast; the dialog still closes, so the user
                        // has to tap the name again to retry.
                        if (StringUtils.emptyOrNull(editText.getText().toString())) {
                            ToastHelper.show(BillManagerActivity.this, "请输入账本名称");
                        } else {
                            mvpPresenter.editBill(getToken(), billEntity.getId(), editText.getText().toString());
                        }
                    }
                });
        builder.create().show();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("账本管理");

        //获取当前账本，为了获取账本权限
        mvpPresenter.getCurrentBill(getToken());


        // Only real presses reach the server. initBillView calls setChecked on every render, and
        // without the isPressed check each render would send a sync request.
        switchStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }

                BillSyncEntity syncEntity = new BillSyncEntity();
                // Uses showStore's id, so the store shown in tvSendStore is the one whose syncing
                // is toggled.
                syncEntity.setSyncShopId(showStore.getId());
                syncEntity.setBolSyncShop(isChecked);

                mvpPresenter.boolSyncStore(getToken(), billEntity.getId(), syncEntity);

            }
        });


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_manager;
    }

    @Override
    public void refreshTokenSuc(TokenEntity data) {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_BILL) {
                BillEntity.CollectionBean billEntity = (BillEntity.CollectionBean) data.getSerializableExtra("object");
                // The choice is cached and shown right away without waiting for switchBill's
                // outcome, since switchSuc does nothing on this screen.
                mvpPresenter.switchBill(getToken(), billEntity.getId());
                this.billEntity = billEntity;
                PreferencesHelper.getInstance().setString(this, "bill_object", new Gson().toJson(this.billEntity));

                initBillView();
            } else if (requestCode == GET_USER) {
                final BillMemberEntity.CollectionBean entity = (BillMemberEntity.CollectionBean) data.getSerializableExtra("object");

                // Only the positive button sends changeAdmin, with the member's id carried in a
                // BaseCreateRequest.
                changeBuilder = new AlertDialog.Builder(this).setMessage("您确定转让管理员给" + entity.getMemberName() + "吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        BaseCreateRequest request = new BaseCreateRequest();
                        request.setAdminId(entity.getMemberId());
                        mvpPresenter.changeAdmin(getToken(), billEntity.getId(), request);
                    }
                })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                changeBuilder.create().show();
            } else if (requestCode == GET_STORE) {
                StoreListEntity.CollectionBean storeEntity = (StoreListEntity.CollectionBean) data.getSerializableExtra("object");
                // Updating showStore here means a later switch toggle also syncs the newly picked
                // store.
                showStore.setName(storeEntity.getName());
                showStore.setId(storeEntity.getId());

                tvSendStore.setText(storeEntity.getName());
                //请求数据到服务器
                BillSyncEntity syncEntity = new BillSyncEntity();
                // The switch's current state is sent along with the new store, so picking a store
                // never changes whether syncing is on.
                syncEntity.setBolSyncShop(switchStore.isChecked());
                syncEntity.setSyncShopId(showStore.getId());

                mvpPresenter.syncStore(getToken(), billEntity.getId(), syncEntity);
            }

        }
    }
}
