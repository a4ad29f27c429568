/*
 * Wraps the WeChat SDK's IWXAPI for message sharing, login authorization, callback handling and
 * payment. The constructor creates the API and registers the app id with it, and each method
 * forwards one request or intent to that instance and returns the SDK's boolean result.
 */
package com.cyrenex.music.util;

import android.content.Intent;

import com.cyrenex.music.Application;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.cyrenex.music.vip.wechat.WechatOrder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatApi {
    private IWXAPI api;

    public WeChatApi(Application context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * sendMessage and sendAuth both forward to sendReq and differ only in the request type they
     * accept.
     */
    public boolean sendMessage(SendMessageToWX.Req req) {
        return this.api.sendReq(req);
    }

    /**
     * Passes a callback intent on to the given handler and returns the SDK's result for it.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return this.api.handleIntent(intent, handler);
    }

    public boolean isInstalled() {
        return this.api.isWXAppInstalled();
    }

    public boolean sendAuth(SendAuth.Req req) {
        return this.api.sendReq(req);
    }

    /**
     * Sends the server's WeChat order to the WeChat app as a pay request.
     */
    public boolean pay(WechatOrder order) {
        // Every field except appId is copied unchanged from the order, and appId is the same value
        // registered in the constructor.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageValue;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        return this.api.sendReq(req);
    }

}
