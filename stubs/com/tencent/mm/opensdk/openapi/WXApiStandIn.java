// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta); the WeChat
// app can't be had here, and the stand-in in openapi plays its part. Plays the WeChat app: each request is answered at once
// by starting the app's own <package>.wxapi.WXEntryActivity (sign-in, share) or
// <package>.wxapi.WXPayEntryActivity (pay) with the answer in the intent's extras, which
// handleIntent turns back into a response. Sign-in answers ERR_OK with a fresh one-time auth code
// "wx-<account>.<uuid>", where <account> stands for the WeChat account signed in on this device
// (the same for this app each time), which the backend stand-in exchanges for that account,
// share answers ERR_OK, pay answers ERR_USER_CANCEL (see WXAPIFactory.setTestPayErrCode).
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

final class WXApiStandIn implements IWXAPI {
    private static final String COMMAND_TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String ERR_STR = "_wxapi_baseresp_errstr";
    private static final String TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String AUTH_CODE = "_wxapi_sendauth_resp_token";
    private static final String AUTH_STATE = "_wxapi_sendauth_resp_state";
    private static final String PAY_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String PAY_EXT_DATA = "_wxapi_payresp_extdata";

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Bundle answer = new Bundle();
        answer.putInt(COMMAND_TYPE, req.getType());
        answer.putString(TRANSACTION, req.transaction);
        String activity;
        if (req instanceof SendAuth.Req) {
            answer.putInt(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            answer.putString(AUTH_CODE, "wx-" + Integer.toHexString((appId + ":" + context.getPackageName()).hashCode()) + "." + UUID.randomUUID());
            answer.putString(AUTH_STATE, ((SendAuth.Req) req).state);
            activity = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            answer.putInt(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            activity = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            answer.putInt(ERR_CODE, WXAPIFactory.payErrCode);
            answer.putString(PAY_PREPAY_ID, ((PayReq) req).prepayId);
            answer.putString(PAY_EXT_DATA, ((PayReq) req).extData);
            activity = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + activity));
        intent.putExtras(answer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands the answer carried by intent to handler; false when intent carries none.
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(COMMAND_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(COMMAND_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(AUTH_CODE);
                auth.state = intent.getStringExtra(AUTH_STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(PAY_PREPAY_ID);
                pay.extData = intent.getStringExtra(PAY_EXT_DATA);
                resp = pay;
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(ERR_STR);
        resp.transaction = intent.getStringExtra(TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
