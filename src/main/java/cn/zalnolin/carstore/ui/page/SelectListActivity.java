/*
 * Shows a list of strings in a RecyclerView and returns a choice to the caller through setResult.
 * In single-select mode (isSelect true), tapping a row returns its position and text at once.
 * Otherwise, the right title button returns the adapter's selected list under the key list.
 * contentList and isSelect must be injected from the intent before initView, because the adapter
 * is built from them.
 */
package cn.zalnolin.carstore.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.adapter.SelectAdapter;

import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    ArrayList<String> contentList;
    boolean isSelect;
    SelectAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("请选择");
        tvRight.setText("确定");
        // Shown only for multi-select, whose result path below it is.
        tvRight.setVisibility(isSelect ? View.GONE : View.VISIBLE);
        adapter = new SelectAdapter(contentList, isSelect);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // In multi-select mode this listener does nothing, so the selection state lives only in
        // the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LogUtils.e("fucking_select", position + "---" + isSelect);
            if (isSelect) {
                Intent intent = new Intent();
                // Example: tapping the third row returns position 2, with the third string as
                // name.
                intent.putExtra("position", position);
                intent.putExtra("name", contentList.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tvRight})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                Intent intent = new Intent();
                // Passed as a Serializable, so the caller reads it back with
                // getSerializableExtra("list").
                intent.putExtra("list", (Serializable) adapter.getSelectList());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select;
    }
}
