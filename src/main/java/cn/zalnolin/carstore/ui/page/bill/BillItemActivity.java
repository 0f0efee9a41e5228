/*
 * Lists the items of one type, fetched through the presenter, and returns the tapped item to the
 * caller as a result. The title comes from getTitleByType, which the edit screen reuses. The right
 * title button starts the editor for the same type, and when the editor returns the list is loaded
 * again so that any changes show.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillItemAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillItemContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillItemPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

/**
 * Picks a pay or income item of the given type (1 income, 2 pay, 3 car cost, 4 car income,
 * 6 customer source) and hands it back under "object". tvRight opens the editor for the same type.
 */
public class BillItemActivity extends BaseListActivity<BillItemEntity, BillItemContract.Presenter, BillItemContract.MvpView>
        implements BillItemContract.MvpView {
    /**
     * Request code that lets onActivityResult recognise the editor's return.
     */
    private static final int EDIT_ITEM = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Filled from the "type" extra by ARouter injection.
     */
    @Autowired(name = "type")
    int type;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getTitleByType(type));
        setTitleRight(tvRight, "编辑");
        super.initView(savedInstanceState);
    }

    /**
     * Maps an item type to a screen title. Types 1 and 4 share the income title, and any unlisted
     * type, such as 5, gets the generic "项目". Example: 6 gives "客户来源".
     */
    static String getTitleByType(int type) {
        switch (type) {
            case 1:
            case 4:
                return "收入项目";
            case 2:
                return "支出项目";
            case 3:
                return "成本项目";
            case 6:
                return "客户来源";
            default:
                return "项目";
        }
    }

    @OnClick(R.id.tvRight)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Opens the editor for a result, so onActivityResult learns when it closes.
                ARouter.getInstance().build("/app/bill/BillItemEditActivity").withInt("type", type).navigation(this, EDIT_ITEM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor may have added, removed or reordered items.
        if (requestCode == EDIT_ITEM) {
            // Runs whatever the result code is, so an editor that was backed out of also causes a
            // reload.
            refresh();
        }
    }

    @Override
    public void getData() {
        mvpPresenter.getBillItemList(getToken(), type);
    }

    @Override
    public void doSuc(List<BillItemEntity> list) {
        // Hands the fetched items to the base list handling.
        doSucNew(list);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BillItemAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        BillItemEntity item = (BillItemEntity) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("object", item);
        // Hands the chosen item back under "object" with RESULT_OK and closes this screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected BillItemContract.Presenter createPresenter() {
        return new BillItemPresenter();
    }

    @Override
    public void doFail(Throwable e) {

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
