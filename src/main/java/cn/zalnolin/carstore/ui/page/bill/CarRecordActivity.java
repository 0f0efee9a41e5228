package cn.zalnolin.carstore.ui.page.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarRecordEntity;
import cn.zalnolin.carstore.data.entity.RecordSimpleEntity;
import cn.zalnolin.carstore.ui.widget.MyFragmentAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caldetec.iot.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A car's record papers: pictures and a web link. type 0 is the claim record, 1 the maintenance
 * record, 2 the compulsory insurance and 3 the commercial insurance. Saving or going back uploads
 * the new pictures and returns a CarRecordEntity under "object"; the car is saved with it.
 */
public class CarRecordActivity extends BaseActivity implements CarRecordImgFragment.UploadCallback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tbTitle)
    TabLayout tbTitle;
    @BindView(R.id.vpRecord)
    ViewPager vpRecord;

    @Autowired(name = "object")
    RecordSimpleEntity recordEntity;
    @Autowired(name = "type")
    int type;

    private CarRecordImgFragment imgFragment;
    private CarRecordLinkFragment linkFragment;
    /**
     * Tab order matches the fragment order: pictures first, then the link.
     */
    String[] tabTitle = {"图片", "链接"};

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_car_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String[] titles = {"理赔记录", "维保记录", "交强险", "商业险"};
        tvTitle.setText(type >= 0 && type < titles.length ? titles[type] : titles[0]);
        setTitleRight(tvRight, "保存");
        if (recordEntity == null) {
            recordEntity = new RecordSimpleEntity();
        }
        imgFragment = new CarRecordImgFragment(recordEntity.getImages(), this);
        linkFragment = new CarRecordLinkFragment(recordEntity.getLink());
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(imgFragment);
        fragmentList.add(linkFragment);
        vpRecord.setOffscreenPageLimit(2);
        vpRecord.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitle));
        tbTitle.setupWithViewPager(vpRecord);
        tbTitle.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick({R.id.tvRight, R.id.tv_title_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
            case R.id.tv_title_back:
                imgFragment.uploadAll();
                break;
        }
    }

    /**
     * Back saves as well, like the memo screen.
     */
    @Override
    public void onBackPressed() {
        imgFragment.uploadAll();
    }

    /**
     * The picture fragment calls back with every picture's url once the new ones are uploaded.
     */
    @Override
    public void getUrls(List<String> urls) {
        CarRecordEntity carRecordEntity = new CarRecordEntity();
        carRecordEntity.setUrls(new ArrayList<>(urls));
        carRecordEntity.setLink(linkFragment.getLink());
        Intent intent = new Intent();
        intent.putExtra("object", carRecordEntity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
