/*
 * Lets the user reorder, add and delete the items of one type, then save the order. initView asks
 * the presenter for the items, and getListSuc stores them and rebuilds the adapter. Adding and
 * deleting each go to the server and then fetch the list again. Moving an item only swaps it in
 * the local list; nothing reaches the server until the save button writes each item's position
 * into orderSort and pushes the whole list, after which the screen closes with RESULT_OK.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.ui.adapter.bill.BillItemEditAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillItemEditContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillItemEditPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.exception.AppException;
import com.caldetec.iot.common.utils.JsonUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edits the pay or income items of one type: add a named item, delete items that are not built
 * in, move items up and down, and save the order ("保存").
 */
public class BillItemEditActivity extends MvpActivity<BillItemEditContract.Presenter, BillItemEditContract.MvpView>
        implements BillItemEditContract.MvpView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Filled from the "type" extra by ARouter injection; it picks the title, the list that is
     * fetched and the type given to new items.
     */
    @Autowired(name = "type")
    int type;

    /**
     * Shared by the adapter and the click handlers, so a swap here changes what the next
     * setAdapter shows.
     */
    private List<BillItemEntity> list = new ArrayList<>();
    /**
     * Rebuilt with every list, because it takes the list size once when it is created.
     */
    private BillItemEditAdapter adapter;
    /**
     * Delete mode flag, kept here so that a rebuilt adapter can be given the same mode.
     */
    private boolean showDelete = false;

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_item_edit;
    }

    @Override
    protected BillItemEditContract.Presenter createPresenter() {
        return new BillItemEditPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Example: type 2 gives the title "编辑支出项目".
        tvTitle.setText("编辑" + BillItemActivity.getTitleByType(type));
        setTitleRight(tvRight, "保存");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mvpPresenter.getList(getToken(), type);
    }

    @OnClick({R.id.tvRight, R.id.tvAdd, R.id.tvRemove})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // The list order is the new order.
                for (int i = 0; i < list.size(); i++) {
                    // Example: after moving C up in [A, B, C] the list is [A, C, B], and the three
                    // get 0, 1 and 2.
                    list.get(i).setOrderSort(i);
                }
                // The screen closes only when pushSuc reports that the save succeeded.
                mvpPresenter.pushList(getToken(), list);
                break;
            case R.id.tvAdd:
                showInput();
                break;
            case R.id.tvRemove:
                // Flips the flag and the live adapter together; with no list loaded yet only the
                // flag changes.
                showDelete = !showDelete;
                if (adapter != null) {
                    adapter.setShowDelete();
                }
                break;
        }
    }

    private void showInput() {
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入名称").setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = editText.getText().toString();
                    // An empty name shows a toast and sends nothing, and the dialog still closes.
                    if (StringUtils.emptyOrNull(name)) {
                        ToastHelper.show(BillItemEditActivity.this, "请输入名称");
                        return;
                    }
                    BillItemEntity entity = new BillItemEntity();
                    entity.setName(name);
                    // The new item takes this screen's type; the server's reply leads to a full
                    // reload in addSuc.
                    entity.setItemType(type);
                    mvpPresenter.addItem(getToken(), entity);
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    private void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ivUp:
                // Swaps with the row above; like every move, the change stays local until it is
                // saved.
                Collections.swap(list, position, position - 1);
                setAdapter();
                break;
            case R.id.ivDown:
                // Swaps with the row below.
                Collections.swap(list, position, position + 1);
                setAdapter();
                break;
            case R.id.tvDelete:
                // Captured before the dialog opens, so the confirm deletes the item named in the
                // message.
                BillItemEntity item = list.get(position);
                new AlertDialog.Builder(this).setMessage("是否删除" + item.getName())
                        .setPositiveButton("确定", (dialog, which) -> mvpPresenter.deleteItem(getToken(), item.getId()))
                        .setNegativeButton("取消", null)
                        .create().show();
                break;
        }
    }

    private void setAdapter() {
        adapter = new BillItemEditAdapter(list);
        // Applies the saved delete mode to each new adapter.
        if (showDelete) {
            adapter.setShowDelete();
        }
        // Child taps on up, down and delete reach onItemChildClick with the row position.
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        rvList.setAdapter(adapter);
    }

    @Override
    public void getListSuc(List<BillItemEntity> list) {
        // A null reply becomes an empty list, so later loops and swaps always have a list to work
        // on.
        this.list = list == null ? new ArrayList<>() : list;
        setAdapter();
    }

    @Override
    public void pushSuc() {
        // The item picker reloads on any return, and this result also tells it the save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addSuc() {
        // Fetches the whole list again, so the adapter is rebuilt from the server's copy.
        mvpPresenter.getList(getToken(), type);
    }

    @Override
    public void deleteSuc() {
        // Same reload after a delete.
        mvpPresenter.getList(getToken(), type);
    }

    @Override
    public void doFail(Throwable e) {
        // Only AppException failures show the server's error text; other errors show nothing.
        if (e instanceof AppException) {
            ToastHelper.show(this, JsonUtils.getErrorContent(((AppException) e).getResponse()));
        }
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
