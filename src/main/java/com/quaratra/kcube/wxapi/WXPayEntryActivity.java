package com.quaratra.kcube.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.ui.SendBroadCast;
import com.quaratra.kcube.utils.UserUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调页：把支付前存下的广播（action、flag）发出去，让订单页刷新，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (MyApplication.mWxApi == null || !MyApplication.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String action = UserUtils.getInstance().getAction();
            if (action != null) {
                SendBroadCast.mSendBroadCast(this, action, UserUtils.getInstance().getFlag());
            }
        }
        finish();
    }
}
