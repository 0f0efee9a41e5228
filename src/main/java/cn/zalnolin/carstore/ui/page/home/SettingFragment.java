/*
 * Settings screen. It shows the user's avatar, name and phone from the JSON saved under
 * "user_info" and sends each row to its screen. The VIP row is shown only when
 * AppVersionEntity.CANPAY is true; it stores the "/#/vip" route under "hybrid_path" before
 * starting MainActivity.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AppVersionEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.caldetec.iot.common.base.BaseFragment;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.CircleImageView;
import com.caldetec.iot.common.widget.ImageHelper;

import io.ionic.starter.MainActivity;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_settting;
    }

    @Override
    protected void initView(View view) {
        // When CANPAY is false, the VIP row keeps the visibility set in the layout.
        if(AppVersionEntity.CANPAY){
            view.findViewById(R.id.llVip).setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.llHead, R.id.llContact, R.id.llFeedback, R.id.llAbout, R.id.llBill, R.id.llStoreManager, R.id.llVip})
    void onclick(View v) {
        // The ARouter rows open screens by path. llVip follows the same
        // hybrid-path-then-MainActivity order as the shortcuts in FindFragment.
        switch (v.getId()) {
            case R.id.llAbout:
                ARouter.getInstance().build("/app/pager/AboutActivity").navigation();
                break;
            case R.id.llContact:
                ARouter.getInstance().build("/app/pager/ServiceActivity").navigation();
                break;
            case R.id.llFeedback:
                ARouter.getInstance().build("/app/Feedback").navigation();
                break;
            case R.id.llHead:
                ARouter.getInstance().build("/app/UserActivity").navigation();
                break;
            case R.id.llBill:
                ARouter.getInstance().build("/app/bill/BillManagerActivity").navigation();
                break;

            case R.id.llStoreManager:
                ARouter.getInstance().build("/app/store/StoreManagerActivity").navigation();
                break;

            case R.id.llVip:
                PreferencesHelper.getInstance().setString(getContext(), "hybrid_path", "/#/vip");
                startActivity(new Intent(getContext(), MainActivity.class));
                break;

        }
    }


    @Override
    public void onResume() {
        // The profile is re-read on every resume, so changes saved under "user_info" elsewhere
        // appear when the user returns.
        String userString = PreferencesHelper.getInstance().getString(getContext(), "user_info");
        // A missing or empty entry skips the update, leaving the views as they were.
        if (!StringUtils.emptyOrNull(userString)) {
            Gson gson = new Gson();
            // Gson maps the stored JSON fields onto UserEntity; the avatar falls back to
            // icon_head_default.
            UserEntity userEntity = gson.fromJson(userString, UserEntity.class);
            ImageHelper.loadAvatar(ivHead, userEntity.getHeadImgUrl(), R.mipmap.icon_head_default);
            tvName.setText(userEntity.getName());
            tvMobile.setText(userEntity.getPhone());
        }
        // The views are filled first, then super.onResume runs.
        super.onResume();
    }
}
