/*
 * Shows a fixed list of member payment records in a recycler view. The list comes from the
 * constructor, which also stores it in the arguments under "beans", or from those arguments when
 * the fragment is rebuilt. initView prefers the arguments and gives the list to a
 * MemberPayAdapter; the refresh layout is bound but not used here.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberDetailEntity;
import cn.zalnolin.carstore.ui.adapter.bill.MemberPayAdapter;

import com.caldetec.iot.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberDetailFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private List<MemberDetailEntity.PayDetailBean> beans;

    public MemberDetailFragment() {
        // Starts from an empty list, so initView still has a non-null list to pass to the adapter
        // when no arguments are set.
        this.beans = new ArrayList<>();
    }

    public MemberDetailFragment(List<MemberDetailEntity.PayDetailBean> beans) {
        // Stored as given and handed to the adapter only when initView runs. Kept in the arguments
        // too, for the page that the system recreates without them.
        this.beans = beans;
        Bundle arguments = new Bundle();
        // The cast throws ClassCastException if the given list's type is not Serializable; an
        // ArrayList passes.
        arguments.putSerializable("beans", (Serializable) beans);
        setArguments(arguments);
    }



    @Override
    protected void initView(View mView) {
        if (getArguments() != null) {
            // Whenever arguments exist they replace the field, so after a rebuild the list comes
            // from the saved Bundle, not from the constructor.
            beans = (List<MemberDetailEntity.PayDetailBean>) getArguments().getSerializable("beans");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        MemberPayAdapter adapter = new MemberPayAdapter(beans);
        rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_list;
    }
}
