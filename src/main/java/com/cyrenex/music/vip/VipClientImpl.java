/*
 * Implements VipClients on top of the VipEndpoints api held by BaseRetrofitClient. It covers VIP
 * product listing, Alipay and WeChat order creation, order lookup by payment id, and a VIP trial
 * by code. Each method returns the endpoint's Observable with subscribeOn set to the io scheduler,
 * so subscription happens off the caller's thread; callers choose where to observe. The order and
 * code calls build a one-field org.json object and pass it through createJsonBody before the
 * request.
 */
package com.cyrenex.music.vip;

import com.cyrenex.music.clients.VipClients;
import com.cyrenex.music.endpoints.VipEndpoints;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.api.BaseRetrofitClient;
import com.cyrenex.music.vip.order.AliOrder;
import com.cyrenex.music.vip.wechat.WechatOrder;
import com.cyrenex.music.vip.product.ProductList;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class VipClientImpl extends BaseRetrofitClient<VipEndpoints> implements VipClients {

    @Override
    public Observable<ResponseData<ProductList>> getVipProducts() {
        return api.getVipProducts()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Observable<ResponseData<AliOrder>> generateAliOrder(String productId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null productId sends an empty object,
            // {}, rather than a null field.
            jsonObject.put("productId", productId);
        } catch (JSONException e) {
            // The exception is only printed, and the request goes on with the object as built. A
            // String value under a fixed, non-null key does not make put throw here.
            e.printStackTrace();
        }
        return api.generateAliOrder(createJsonBody(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Observable<ResponseData<WechatOrder>> generateWechatOrder(String productId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.generateWechatOrder(createJsonBody(jsonObject))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Observable<ResponseData<User>> queryOrderInfo(String paymentId) {
        // The payment id goes straight to the endpoint with no JSON body, and the reply is read as
        // a User.
        return api.queryOrderInfo(paymentId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Observable<ResponseData<User>> tryVipByCode(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // As with productId, a null code leaves the object empty, so the endpoint receives {}.
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.tryVipByCode(createJsonBody(jsonObject)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
