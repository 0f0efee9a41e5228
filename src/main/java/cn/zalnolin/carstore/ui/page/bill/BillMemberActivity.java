/*
 * Lists the members of the bill stored in preferences under "bill_object" and returns the one the
 * user chooses to the calling page. getData reads that JSON, parses it with Gson and asks the
 * presenter for the members of that bill's id. getListSuc hands the resulting collection to the
 * base list. Tapping a row returns that member under the "object" extra. When isEdit is set, an
 * input row also lets the user type a new name and return it in the same way, and tvAdd requests a
 * URL from the presenter and opens a code image page with it.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.UrlEntity;
import cn.zalnolin.carstore.ui.adapter.bill.MemberAdapter;
import cn.zalnolin.carstore.ui.contract.bill.BillMemberContract;
import cn.zalnolin.carstore.ui.presenter.bill.BillMemberPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本成员
 */
public class BillMemberActivity extends BaseListActivity<BillMemberEntity.CollectionBean, BillMemberContract.Presenter,
        BillMemberContract.MvpView> implements BillMemberContract.MvpView {
    /**
     * Filled from the "is_select" extra before initView reads it; true makes the name input row
     * visible.
     */
    boolean isEdit;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Backing list given to the adapter built in getAdapter.
     */
    private List<BillMemberEntity.CollectionBean> collectionBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("请选择");
        // Visibility is changed only in edit mode; otherwise llInput keeps the state the layout
        // gives it.
        if (isEdit) {
            llInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MemberAdapter(collectionBeans);
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // putExtra accepts the bean only as a Serializable or Parcelable, so CollectionBean must
        // stay one of those for this call to compile.
        intent.putExtra("object", (BillMemberEntity.CollectionBean) adapter.getItem(position));
        // The caller receives RESULT_OK together with the "object" extra, and finish closes the
        // picker at once.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getData() {
        // The selected bill is stored as JSON; getId of the parsed bean supplies the bill id for
        // the member request.
        String json = PreferencesHelper.getInstance().getString(this, "bill_object");
        BillEntity.CollectionBean billEntity = new Gson().fromJson(json, BillEntity.CollectionBean.class);
        mvpPresenter.getMemberList(getToken(), billEntity.getId());
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    protected BillMemberContract.Presenter createPresenter() {
        return new BillMemberPresenter();
    }

    @Override
    public void getListSuc(BillMemberEntity data) {
        doSucNew(data.getCollection());
    }

    @OnClick({R.id.tvConfirm, R.id.tvAdd})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // When StringUtils.emptyOrNull reports the typed text empty, nothing happens and
                // the page stays open.
                if (!StringUtils.emptyOrNull(etName.getText().toString())) {
                    Intent intent = new Intent();
                    // The typed name goes back twice: as the "name" string and inside a new bean
                    // that has only memberName set, under the same "object" key that itemClick
                    // uses, so the caller can read both paths the same way.
                    intent.putExtra("name", etName.getText().toString());
                    BillMemberEntity.CollectionBean bean = new BillMemberEntity.CollectionBean();
                    bean.setMemberName(etName.getText().toString());
                    intent.putExtra("object", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tvAdd:
                // Nothing is added to the list here; the presenter fetches a URL and getUrlSuc
                // opens the code image page with it.
                mvpPresenter.getUrl(getToken());
                break;
        }
    }

    @Override
    public void getUrlSuc(UrlEntity object) {
        // Opens the "/app/bill/CodeImageActivity" route and passes the returned URL as the "url"
        // extra.
        ARouter.getInstance().build("/app/bill/CodeImageActivity")
                .withString("url", object.getUrl())
                .navigation();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_list;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    public void showLoading() {

    }
}
