/*
 * A screen shown with the status bar hidden, since isHideStateBar returns true. Tapping the call
 * row opens the phone dialer with a number already filled in.
 */
package cn.zalnolin.carstore.ui.page.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.zalnolin.carstore.R;

import com.caldetec.iot.common.base.BaseActivity;

public class ServiceActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_service;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick(
            {R.id.llCall}
    )
    void onclick(View view){
        switch (view.getId()){
            case R.id.llCall:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to place the call, so this path needs no call permission.
                Intent intent= new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:000-0000-0000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
}
