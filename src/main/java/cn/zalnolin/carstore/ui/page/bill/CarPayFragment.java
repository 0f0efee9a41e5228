package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;

import cn.zalnolin.carstore.data.entity.CarBillChangeEvent;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.bill.CarPayAdapter;
import cn.zalnolin.carstore.ui.contract.bill.CarPayContract;
import cn.zalnolin.carstore.ui.presenter.bill.CarPayPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cost entries of one car ("成本" tab of CarMoneyActivity). The list held here is the working
 * copy; entries without a server id exist only in memory until the car is saved.
 */
public class CarPayFragment extends BaseListFragment<CarPayEntity, CarPayContract.Presenter,
        CarPayContract.MvpView> implements CarPayContract.MvpView {
    private List<CarPayEntity> list = new ArrayList<>();
    /**
     * Must stay equal to CarMoneyActivity's DELETE_ITEM_PAY, since the editor is started with it
     * through the host activity.
     */
    private static final int DELETE_ITEM_PAY = 1;
    /**
     * -1 means the next item received is appended. Any other value is the index of the entry it
     * replaces.
     */
    private int editPos = -1;
    private String id;
    private CarMoneyActivity carMoneyActivity;

    public CarPayFragment() {
    }

    /**
     * The car id is kept in the arguments too, for the fragment that the system recreates without
     * it.
     */
    public CarPayFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    public CarPayFragment(String id, CarMoneyActivity carMoneyActivity) {
        this(id);
        this.carMoneyActivity = carMoneyActivity;
    }

    /**
     * A fragment that the system recreates reads its car id back from the arguments, and its host
     * is the activity it is recreated in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (carMoneyActivity == null) {
            id = getArguments().getString("id");
            carMoneyActivity = (CarMoneyActivity) getActivity();
        }
    }

    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public int getEditPos() {
        return editPos;
    }

    /**
     * Posts CarBillChangeEvent so CarMoneyActivity recomputes its totals from this list.
     */
    public void setList(List<CarPayEntity> list) {
        this.list = list;
        EventBus.getDefault().post(new CarBillChangeEvent());
        doSucNew(list);
    }

    @Override
    protected CarPayContract.Presenter createPresenter() {
        return new CarPayPresenter();
    }

    @Override
    protected boolean getNeedEventBus() {
        return true;
    }

    @Override
    public void getListSuc(List<CarPayEntity> list) {
        doSucNew(list);
        this.list = list;
        EventBus.getDefault().post(new CarBillChangeEvent());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CarPayAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        this.editPos = position;
        CarPayEntity entity = (CarPayEntity) adapter.getItem(position);
        // Started through the host activity with request code 1, so a delete result reaches
        // CarMoneyActivity.onActivityResult, which calls removeEditItem.
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity")
                .withSerializable("object", entity)
                .withBoolean("is_select", hasBuy())
                .navigation(carMoneyActivity, DELETE_ITEM_PAY);
    }

    /**
     * A car that is not saved yet has no id; its costs come from CarMoneyActivity through setList.
     */
    @Override
    public void getData() {
        if (!StringUtils.emptyOrNull(id)) {
            mvpPresenter.getList(getToken(), id);
        }
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewData(RefreshEvent event) {
        // Only refresh events of type 7 reload this list.
        if (event.getType() == 7) {
            getData();
        }
    }

    /**
     * Removes the entry last opened for editing. With editPos -1 nothing is removed.
     */
    public void removeEditItem() {
        if (editPos >= 0) {
            list.remove(editPos);
            doSucNew(list);
        }
    }

    /**
     * True when an entry named "收车价" exists. It is passed to the editor as is_select, which then
     * refuses a second one. Recomputed from the current list each time.
     */
    public boolean hasBuy() {
        for (CarPayEntity entity : list) {
            if ("收车价".equals(entity.getPayTypeName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setSuc() {
        getData();
    }

    /**
     * A cost saved by CreateCarPayActivity without a car id arrives here. A new one is appended;
     * an edited one replaces the entry at editPos and, when it has a server id, is also sent to the
     * server for this car.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTaskData(CarPayEntity item) {
        LogUtils.e("add_pay_info------");
        if (editPos == -1) {
            list.add(item);
        } else {
            list.set(editPos, item);
            if (!StringUtils.emptyOrNull(item.getId())) {
                item.setLcarId(id);
                mvpPresenter.editItem(getToken(), item.getId(), item);
            }
        }
        doSucNew(list);
        EventBus.getDefault().post(new CarBillChangeEvent());
    }

    public List<CarPayEntity> getList() {
        return list;
    }

    @Override
    public void doFail(Throwable t) {

    }

    /**
     * Sum of totalAmount over all entries. An empty list gives 0.
     */
    public double getItemsTotal() {
        double total = 0;
        for (CarPayEntity entity : list) {
            total += entity.getTotalAmount();
        }
        return total;
    }
}
