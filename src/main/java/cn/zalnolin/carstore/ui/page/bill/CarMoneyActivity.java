/*
 * Shows a car's cost and income entries in two tabs, with pay, income and profit totals. The pay
 * fragment and the income fragment both hold a reference to this activity. The add button opens
 * the editor for whichever tab is selected. Editor results with RESULT_OK remove the edited row. A
 * CarBillChangeEvent from either fragment makes layoutInfo recompute the totals from both lists.
 * Going back returns both lists and the totals to the caller instead of just closing.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarBillChangeEvent;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;
import cn.zalnolin.carstore.data.entity.CarPayEntity;
import cn.zalnolin.carstore.data.entity.MoneyCarEntity;
import cn.zalnolin.carstore.ui.widget.MyFragmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarMoneyActivity extends BaseActivity {
    private CarPayFragment carPayFragment;
    private CarIncomeFragment carIncomeFragment;
    /**
     * Raw list that sendPay fills with the two fragments' lists when leaving.
     */
    private List payList = new ArrayList();

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vpPhoto)
    ViewPager viewPager;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;

    @Autowired(name = "id")
    String carId;

    @Autowired(name = "object")
    MoneyCarEntity moneyCarEntity;

    @BindView(R.id.tvTotalProfit)
    TextView tvTotalProfit;
    @BindView(R.id.tvTotalPay)
    TextView tvTotalPay;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    /**
     * The tab order matches the fragment order: cost at 0 and income at 1. onClick relies on
     * position 0 being the pay tab.
     */
    String[] tabTitle = {"成本", "收入"};

    /**
     * Request codes for editor results. CarIncomeFragment launches its editor with 2.
     */
    private static final int DELETE_ITEM_PAY = 1;
    private static final int DELETE_ITEM_INCOME = 2;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_money;
    }

    @Override
    protected void initView(Bundle bundle) {
        carPayFragment = new CarPayFragment(carId, this);
        carIncomeFragment = new CarIncomeFragment(carId, this);
        List<Fragment> list = new ArrayList<>();
        list.add(carPayFragment);
        list.add(carIncomeFragment);
        // A limit of 3 covers both pages, so the pager keeps both fragments alive. Their lists
        // stay available for the totals.
        viewPager.setOffscreenPageLimit(3);

        tvTitle.setText("成本列表");


        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list, tabTitle));
        tbTitle.setupWithViewPager(viewPager);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);

        // Runs one second after setup. Without a car id, the fragments' lists come from the passed
        // moneyCarEntity. The totals are then recomputed either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.emptyOrNull(carId)) {
                    if (null != moneyCarEntity) {
                        if (null != moneyCarEntity.getCarIncomes()) {
                            LogUtils.e("set_list_info", "---------");
                            carIncomeFragment.setList(moneyCarEntity.getCarIncomes());
                        }
                        if (null != moneyCarEntity.getCarPays()) {
                            LogUtils.e("set_list_info", "2---------");
                            carPayFragment.setList(moneyCarEntity.getCarPays());
                        }
                    }
                }
                layoutInfo(new CarBillChangeEvent());
            }
        }, 1000);
    }

    @OnClick({R.id.fabAdd, R.id.tv_title_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabAdd:
                // On the cost tab, hasBuy is passed as both "exist" and "is_select".
                if (tbTitle.getSelectedTabPosition() == 0) {
                    boolean exist = carPayFragment.hasBuy();
                    // Resetting editPos to -1 makes the entry that comes back get appended rather
                    // than replace a row.
                    carPayFragment.setEditPos(-1);
                    ARouter.getInstance().build("/app/bill/CreateCarPayActivity")
                            .withString("id", carId)
                            .withBoolean("exist", exist)
                            .withBoolean("is_select", exist)
                            .navigation();
                } else {
                    boolean isBuy = carIncomeFragment.isBuy();
                    carIncomeFragment.setEditPos(-1);
                    ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity")
                            .withString("id", carId)
                            .withBoolean("is_select", isBuy)
                            .navigation();
                }
                break;
            case R.id.tv_title_back:
                sendPay();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. The request code decides which fragment removes its row at
        // editPos, and then the totals are redrawn.
        if (resultCode == RESULT_OK) {
            if (requestCode == DELETE_ITEM_PAY) {
                carPayFragment.removeEditItem();
                layoutInfo(new CarBillChangeEvent());
            } else if (requestCode == DELETE_ITEM_INCOME) {
                carIncomeFragment.removeEditItem();
                layoutInfo(new CarBillChangeEvent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This handler only logs the back-title click.
     */
    @OnClick(R.id.tv_title_back)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                LogUtils.e("send_1", "--------");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through sendPay, so the caller always receives the lists and the totals.
        sendPay();
    }

    /**
     * Sums both fragments' lists in floats. For example, pay entries of 1000 and 300 with one
     * income entry of 1500 give pay 1300, income 1500 and profit 200.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void layoutInfo(CarBillChangeEvent cardInfoEntity) {
        float payNum = 0;
        float incomeNum = 0;
        for (CarPayEntity entity : carPayFragment.getList()) {
            LogUtils.e("item_info", entity.toString());
            payNum += entity.getTotalAmount();
        }
        for (CarIncomeEntitiy carIncomeEntity : carIncomeFragment.getList()) {
            incomeNum += carIncomeEntity.getTotalAmount();
        }
        tvTotalPay.setText(StringUtils.subZeroAndDot(payNum + ""));
        tvTotalIncome.setText(StringUtils.subZeroAndDot(incomeNum + ""));
        tvTotalProfit.setText(StringUtils.double2Str(StringUtils.subZeroAndDot((double) (incomeNum - payNum) + "")));
    }

    private void sendPay() {
        // Index 0 holds the income list and index 1 holds the pay list.
        payList.add(carIncomeFragment.getList());
        payList.add(carPayFragment.getList());
        Intent intent = new Intent();
        intent.putExtra("list", new ArrayList(payList));
        // Both "page" and "num" carry the pay total, while "num2" carries the income total.
        intent.putExtra("page", carPayFragment.getItemsTotal());
        intent.putExtra("num", carPayFragment.getItemsTotal());
        intent.putExtra("num2", carIncomeFragment.getItemsTotal());
        setResult(RESULT_OK, intent);
        finish();
    }

}
