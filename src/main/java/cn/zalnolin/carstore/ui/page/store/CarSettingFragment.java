/*
 * Shows and edits one shop car's listing: sale and floor price, the switch state, the message text
 * and the introduction, and pushes every change to the server through the presenter. initView asks
 * for the template list and the car. The car's arrival fills the fields and asks for the owner,
 * whose name ends in tvUser. The text watchers and the switch post delayed messages to mHandler,
 * which sends a one-field update. Taps open the statement and owner screens for a result, open the
 * car editor, copy the introduction, or delist the car after confirmation and close the screen.
 * Choosing a template replaces the introduction with text fetched from the server.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.ShopCarEntity;
import cn.zalnolin.carstore.data.entity.TemplateEntity;
import cn.zalnolin.carstore.ui.adapter.bill.TemplateAdapter;
import cn.zalnolin.carstore.ui.contract.store.CarSettingContract;
import cn.zalnolin.carstore.ui.presenter.store.CarSettingPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.utils.HttpClientUtils;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.List;

public class CarSettingFragment extends MvpFragment<CarSettingContract.Presenter, CarSettingContract.MvpView> implements CarSettingContract.MvpView {
    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.etSalePrice)
    EditText etSalePrice;
    @BindView(R.id.etFloorPrice)
    EditText etFloorPrice;
    @BindView(R.id.switchOpen)
    Switch switchOpen;
    @BindView(R.id.rvTemp)
    RecyclerView rvTemp;
    @BindView(R.id.tvStment)
    TextView tvStment;
    @BindView(R.id.tvUser)
    TextView tvUser;
    private String carId;
    /**
     * Rebuilt on every delete tap. Only the dialog created from it is shown.
     */
    private AlertDialog.Builder deleteBuilder;
    private AddCarInfoEntity addCarInfoEntity;
    /**
     * The sale price as loaded, with null as 0. It does not follow later edits of etSalePrice, and
     * is passed to the statement screen as "price".
     */
    private float carTotalPrice = 0;
    /**
     * Message codes for mHandler, one per editable field. Each maps to the update type set in
     * handleMessage, for example EDIT_SALE to 1 and EDIT_NOTICE to 5.
     */
    private static final int EDIT_SALE = 3;
    private static final int EDIT_FLOOR = 4;
    private static final int EDIT_OPEN = 5;
    private static final int EDIT_MSG = 6;
    private static final int EDIT_NOTICE = 7;
    /**
     * Request codes for startActivityForResult, compared against requestCode in onActivityResult.
     */
    private static final int GET_STMENT = 257;
    private static final int GET_USER = 258;
    private static final int ADD_OWNER = 259;

    public CarSettingFragment() {
    }

    /**
     * carId keys every request this fragment makes. It is kept in the arguments too, for the
     * fragment that the system recreates without it.
     */
    public CarSettingFragment(String id) {
        this.carId = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    // Sends the edited field to the server one second after each change
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Builds a new ShopCarEntity holding only carId, the update type and one value. The value
        // is read from the view when the message runs, not when the change happened. Earlier
        // messages are not removed, so three quick keystrokes send three requests about a second
        // later, all with the final text. A price text that is no number, such as "" or ".",
        // sends nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShopCarEntity shopCarEntity = new ShopCarEntity();
            shopCarEntity.setLcarId(carId);
            switch (msg.what) {
                case EDIT_SALE:
                    shopCarEntity.setUpdateType(1);
                    try {
                        shopCarEntity.setSalePrice(new Float(etSalePrice.getText().toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    break;
                case EDIT_FLOOR:
                    shopCarEntity.setUpdateType(2);
                    try {
                        shopCarEntity.setFloorPrice(new Float(etFloorPrice.getText().toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    break;
                case EDIT_OPEN:
                    shopCarEntity.setUpdateType(3);
                    shopCarEntity.setBolUpkeepClaim(switchOpen.isChecked());
                    break;
                case EDIT_MSG:
                    shopCarEntity.setUpdateType(4);
                    shopCarEntity.setToStoreMsg(etMsg.getText().toString());
                    break;
                case EDIT_NOTICE:
                    shopCarEntity.setUpdateType(5);
                    shopCarEntity.setCarIntroduce(etNotice.getText().toString());
                    break;
            }
            mvpPresenter.editShopCar(getToken(), shopCarEntity);
        }
    };

    @Override
    protected CarSettingContract.Presenter createPresenter() {
        return new CarSettingPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_car_setting;
    }

    @Override
    protected void initView(View rootView) {
        // A fragment recreated through the empty constructor has no carId field, so it is read
        // back from the "id" argument.
        if (carId == null) {
            carId = getArguments().getString("id");
        }
        // Both requests start together. The owner request waits until getCarInfo returns, so the
        // owner can be stored on the loaded entity.
        mvpPresenter.getTemplate(getToken());
        mvpPresenter.getCarInfo(getToken(), carId);
        // Also fires when getCarInfo's setChecked changes the state, so loading can schedule an
        // EDIT_OPEN update.
        switchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mHandler.sendEmptyMessageDelayed(EDIT_OPEN, 1000);
            }
        });
        // The watchers react to programmatic setText as well as typing. Values filled in by
        // getCarInfo or a template therefore also schedule an update of that field about a second
        // later.
        etSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mHandler.sendEmptyMessageDelayed(EDIT_SALE, 1000);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mHandler.sendEmptyMessageDelayed(EDIT_MSG, 1000);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mHandler.sendEmptyMessageDelayed(EDIT_NOTICE, 1000);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etFloorPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mHandler.sendEmptyMessageDelayed(EDIT_FLOOR, 1000);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void getCarInfo(AddCarInfoEntity entity) {
        // Stored before the owner request goes out, because getCarOwnerSuc writes into this
        // entity.
        addCarInfoEntity = entity;
        mvpPresenter.getCarOwner(getToken(), carId);
        // A null sale price becomes 0; 12.5 stays 12.5.
        carTotalPrice = (addCarInfoEntity.getSalePrice() == null ? 0 : addCarInfoEntity.getSalePrice());
        // Concatenation turns a null price into the text "null" before StringUtils.isNumber
        // decides whether the field is filled.
        if (StringUtils.isNumber("" + entity.getSalePrice())) {
            etSalePrice.setText("" + entity.getSalePrice());
        }
        if (StringUtils.isNumber("" + entity.getFloorPrice())) {
            etFloorPrice.setText("" + entity.getFloorPrice());
        }
        switchOpen.setChecked(entity.getBolUpkeepClaim());
        etMsg.setText(entity.getToStoreMsg());
        etNotice.setText(entity.getCarIntroduce());
    }

    /**
     * tvStment and tvUser read addCarInfoEntity. It is only set once getCarInfo has returned, and
     * until then taps on them do nothing.
     */
    @OnClick({R.id.tvStment, R.id.tvUser, R.id.tvCarInfo, R.id.tvDelete, R.id.tvCopy})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvStment:
                if (addCarInfoEntity == null) {
                    break;
                }
                LogUtils.e("go", "--------");
                Intent stmentIntent = new Intent(getContext(), StoreStmentActivity.class);
                // Sends the price as loaded, not the current content of etSalePrice.
                stmentIntent.putExtra("price", carTotalPrice);
                stmentIntent.putExtra("object", addCarInfoEntity.getCarStment());
                stmentIntent.putExtra("id", carId);
                startActivityForResult(stmentIntent, GET_STMENT);
                break;
            case R.id.tvUser:
                if (addCarInfoEntity == null) {
                    break;
                }
                Intent userIntent = new Intent(getContext(), AddCarOwnerActivity.class);
                userIntent.putExtra("id", carId);
                userIntent.putExtra("object", addCarInfoEntity.getOwnerDTO());
                startActivityForResult(userIntent, ADD_OWNER);
                break;
            case R.id.tvCarInfo:
                ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", carId).navigation();
                break;
            case R.id.tvCopy: {
                // An empty or null introduction copies nothing and shows no toast.
                if (!StringUtils.emptyOrNull(etNotice.getText().toString())) {
                    StringUtils.clipboard(etNotice.getText().toString(), getActivity());
                    ToastHelper.show(getActivity(), "车辆介绍已复制");
                }
            }
            break;
            case R.id.tvDelete:
                // Only the positive button sends the delete request. deleteSuc then shows a toast
                // and closes the host activity, and the negative button just closes the dialog.
                deleteBuilder = new AlertDialog.Builder(getContext()).setMessage("是否从微店中下架此车").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mvpPresenter.deleteShopCar(getToken(), carId);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                deleteBuilder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case ADD_OWNER:
                    // Expects the owner screen to return the owner under "object". Only the label
                    // is updated; addCarInfoEntity keeps its previous owner, and the next tvUser
                    // tap passes that owner on.
                    AddCarInfoEntity.OwnerDTOBean bean = (AddCarInfoEntity.OwnerDTOBean) data.getSerializableExtra("object");
                    tvUser.setText(bean.getName());
                    break;
            }
        }
    }

    @Override
    public void deleteSuc() {
        ToastHelper.show(getActivity(), "车辆下架成功");
        // Closing the host activity leaves this screen, since the car it edits is no longer
        // listed.
        getActivity().finish();
    }

    @Override
    public void getCarOwnerSuc(AddCarInfoEntity.OwnerDTOBean ownerDTOBean) {
        // Runs after getCarInfo, which issued this request, so addCarInfoEntity is already set.
        addCarInfoEntity.setOwnerDTO(ownerDTOBean);
        tvUser.setText(ownerDTOBean.getName());
    }

    @Override
    public void setCarSuc() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getTemplateContentSuc(String content) {
        LogUtils.e("get_content", content + "-------");
        // Through the etNotice watcher, this text is also sent as an EDIT_NOTICE update about a
        // second later.
        etNotice.setText(content);
    }

    @Override
    public void getTemplateSuc(List<TemplateEntity.CollectionBean> temp) {
        TemplateAdapter templateAdapter = new TemplateAdapter(temp);
        // A tap fetches RELEASE_URL + "/template/" + id + "/transform" with the token. For id 7
        // the path ends in "/template/7/transform". The body is moved to the UI thread before it
        // is set into etNotice, and an error leaves the text unchanged.
        templateAdapter.setOnItemClickListener((adapter, view, position) ->
                HttpClientUtils.get(HttpConstant.RELEASE_URL + "/template/" + temp.get(position).getId() + "/transform", getToken(), new HttpClientUtils.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String body) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                etNotice.setText(body);
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                    }
                }));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Templates are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTemp.setLayoutManager(layoutManager);
        rvTemp.setAdapter(templateAdapter);
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }
}
