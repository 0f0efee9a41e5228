/*
 * Shows one list of customers, chosen by an int type, and lets a row open the customer editor. The
 * type comes in through the constructor, is stored in the fragment arguments and is read back in
 * onCreate. getData then asks the presenter for the public list or the own list, and getListSuc
 * hands the result to the base list handling. A type 5 RefreshEvent on EventBus reloads the list.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.view.View;

import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.ui.adapter.bill.MyCustomerAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillCustomerContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillCustomerPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the customer pool: type 0 lists the public customers, type 1 the customers this
 * account published. A row opens the customer for editing.
 */
public class BillCustomerFragment extends BaseListFragment<CustomerEntity, BillCustomerContract.Presenter,
        BillCustomerContract.MvpView> implements BillCustomerContract.MvpView {
    /**
     * 0 selects the public list; any other value selects the account's own list.
     */
    private int type;

    /**
     * Fragments need a no-argument constructor to be recreated; type is then read from the
     * arguments in onCreate.
     */
    public BillCustomerFragment() {
    }

    /**
     * The type is kept in the arguments too, for the tab that the system recreates without it.
     */
    public BillCustomerFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the constructor's value with the copy in the arguments, so both ways of
        // creating the fragment end with the same type.
        type = getArguments().getInt("type");
    }

    @Override
    protected BillCustomerContract.Presenter createPresenter() {
        return new BillCustomerPresenter();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Starts empty; rows are filled in by doSucNew when the list arrives.
        return new MyCustomerAdapter(null);
    }

    @Override
    public void getData() {
        // Example: type 1 takes the else branch and loads getMyCustomerList.
        if (type == 0) {
            mvpPresenter.getPublicCustomerList(getToken());
        } else {
            mvpPresenter.getMyCustomerList(getToken());
        }
    }

    @Override
    public void getListSuc(List<CustomerEntity> list) {
        doSucNew(list);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CustomerEntity customerEntity = (CustomerEntity) adapter.getItem(position);
        // The whole customer goes to the editor as a Serializable extra under "object".
        ARouter.getInstance().build("/app/store/CustomerCreateActivity")
                .withSerializable("object", customerEntity)
                .navigation();
    }

    /**
     * Type 5 is posted when a customer was created or saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        if (event.getType() == 5) {
            refresh();
        }
    }

    @Override
    protected boolean getNeedEventBus() {
        // Opts in to EventBus, which refreshData below relies on.
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }
}
