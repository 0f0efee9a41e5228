/*
 * Runs the income tab of a car's money screen. It keeps the list of income entries, loading them
 * from the presenter by car id or taking them from the host through setList. Clicking an entry
 * opens the income editor from the host activity, with editPos recording which row is being
 * edited. An edited or new entry arrives as an EventBus event, and a deletion comes back through
 * the host's onActivityResult into removeEditItem. After each change the fragment posts
 * CarBillChangeEvent so the host can recompute its totals.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;

import cn.zalnolin.carstore.data.entity.CarBillChangeEvent;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.bill.CarIncomeAdapter;
import cn.zalnolin.carstore.ui.contract.bill.CarIncomeContract;
import cn.zalnolin.carstore.ui.presenter.bill.CarIncomePresenter;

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

public class CarIncomeFragment extends BaseListFragment<CarIncomeEntitiy, CarIncomeContract.Presenter,
        CarIncomeContract.MvpView> implements CarIncomeContract.MvpView {
    private List<CarIncomeEntitiy> list = new ArrayList<>();
    /**
     * The same request code the host checks in onActivityResult, which sends a deletion result to
     * removeEditItem.
     */
    private static final int DELETE_ITEM_INCOME = 2;
    /**
     * A value of -1 means the next incoming entry is new; any other value is the index of the row
     * opened in the editor.
     */
    private int editPos = -1;
    /**
     * Set to true when an entry's type name is "销售价". isBuy recomputes it from the current list.
     */
    private boolean isBuy = false;
    private String id;
    /**
     * The host activity. Editors are launched from it so that their results reach its
     * onActivityResult.
     */
    private CarMoneyActivity carMoneyActivity;

    /**
     * Used when the system recreates the fragment; onCreate then restores id and the host.
     */
    public CarIncomeFragment() {
    }

    /**
     * The car id is kept in the arguments too, for the fragment that the system recreates without
     * it.
     */
    public CarIncomeFragment(String id) {
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    public CarIncomeFragment(String id, CarMoneyActivity carMoneyActivity) {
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
     * Stores the given list object itself rather than a copy, so later adds and removes act on the
     * caller's list.
     */
    public void setList(List<CarIncomeEntitiy> list) {
        this.list = list;
        EventBus.getDefault().post(new CarBillChangeEvent());
        doSucNew(list);
    }

    @Override
    protected CarIncomeContract.Presenter createPresenter() {
        return new CarIncomePresenter();
    }

    @Override
    protected boolean getNeedEventBus() {
        return true;
    }

    @Override
    public void getListSuc(List<CarIncomeEntitiy> list) {
        doSucNew(list);
        this.list = list;
        // This loop only ever sets the flag to true. It is never cleared here.
        for (CarIncomeEntitiy entitiy : list) {
            if ("销售价".equals(entitiy.getIncomeTypeName())) {
                isBuy = true;
            }
        }
        EventBus.getDefault().post(new CarBillChangeEvent());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows are supplied through doSucNew.
        return new CarIncomeAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Records which row is open so that an edit event can replace it and a deletion can remove
        // it.
        this.editPos = position;
        CarIncomeEntitiy entitiy = (CarIncomeEntitiy) adapter.getItem(position);
        ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity")
                .withSerializable("object", entitiy)
                .withBoolean("is_select", isBuy())
                .navigation(carMoneyActivity, DELETE_ITEM_INCOME);
    }

    @Override
    public void getData() {
        mvpPresenter.getList(getToken(), id);
    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewData(RefreshEvent cardInfoEntity) {
        // Only RefreshEvent type 7 triggers a reload of this tab.
        if (cardInfoEntity.getType() == 7) {
            getData();
        }
    }

    public void removeEditItem() {
        // With editPos at -1 no row is open, so nothing is removed.
        if (editPos >= 0) {
            list.remove(editPos);
            doSucNew(list);
        }
    }

    public boolean isBuy() {
        // The flag is reset first so that it reflects the current list. A list holding any "销售价"
        // entry returns true; an empty list returns false.
        isBuy = false;
        for (int i = 0; i < list.size(); i++) {
            if ("销售价".equals(list.get(i).getIncomeTypeName())) {
                isBuy = true;
            }
        }
        return isBuy;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTaskData(CarIncomeEntitiy item) {
        // The null check comes first because the type name is compared with equals.
        if (null != item.getIncomeTypeName()) {
            if (item.getIncomeTypeName().equals("销售价")) {
                isBuy = true;
            }
        }

        LogUtils.e("add_info------");
        // When editPos is -1 the entry is appended. Otherwise it replaces the row at editPos, and
        // if it has a server id it is also sent to the presenter as an edit.
        if (editPos == -1)
            list.add(item);
        else {
            list.set(editPos, item);
            if (StringUtils.emptyOrNull(item.getId())) {
                list.set(editPos, item);
            } else {
                // The car id is attached before the edit is sent.
                item.setLcarId(id);
                mvpPresenter.editItem(getToken(), item.getId(), item);
            }
        }
        doSucNew(list);
        EventBus.getDefault().post(new CarBillChangeEvent());
    }

    public List<CarIncomeEntitiy> getList() {
        return list;
    }

    @Override
    public void doFail(Throwable t) {

    }

    /**
     * Sums the total amount of each entry. An empty list gives 0.
     */
    public double getItemsTotal() {
        double total = 0;
        for (CarIncomeEntitiy entitiy : list) {
            total += entitiy.getTotalAmount();
        }
        return total;
    }
}
