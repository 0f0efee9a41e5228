/*
 * Receives callbacks from the WeChat SDK. onCreate builds the API object and gives it the
 * launching intent, and onNewIntent gives it each later intent, so the SDK can call onReq or
 * onResp on this activity. onResp closes the activity for responses of type 2, logging the error
 * code when that response is not ERR_OK; other response types leave the screen open.
 */
package cn.zalnolin.carstore.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.zalnolin.carstore.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which runs before onNewIntent can be delivered, so the later
     * handleIntent call always finds it set.
     */
    private IWXAPI wxapi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one that first started
        // the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);//必须调用此句话
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        //你的appid
        wxapi = WXAPIFactory.createWXAPI(this, "你的appId");
        // Only the launching intent is handled here; intents delivered while the activity already
        // exists arrive through onNewIntent.
        wxapi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
            if(baseResp.getType() == 2){
                finish();
            }

        }else{
            if(baseResp.getType() == 2){
                Log.i("WXEntryActivity" , ">>>errCode = " + baseResp.errCode);
                finish();
            }

        }
    }
}
