/*
 * Receives WeChat Open SDK payment callbacks and turns them into a PayResultEvent on the EventBus.
 * Each intent that starts or reaches the activity goes to the app's utilHelper, with this activity
 * as the handler. The activity finishes itself once a pay result is handled.
 */
package com.cyrenex.music.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/** 微信支付回调 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a blank TextView so the activity has content while the result is handled.
        setContentView(new TextView(this));
        Application.getInstance().utilHelper.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest callback.
        setIntent(intent);
        Application.getInstance().utilHelper.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new PayResultEvent(true, false));
                finish();
                return;
            } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
                ToastUtils.show(Application.getInstance(), "充值失败");
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show(Application.getInstance(), "取消充值");
            }
            // Reached for every non-OK pay code, including codes with no toast, so listeners
            // always get a failure event.
            EventBus.getDefault().post(new PayResultEvent(false, false));
            finish();
        }
    }
}
