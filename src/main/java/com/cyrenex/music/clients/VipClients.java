/*
 * Declares Retrofit endpoints for VIP purchases: creating WeChat or Alipay orders for a product,
 * listing products, querying a payment and redeeming a code, each returning an RxJava Observable
 * wrapping ResponseData.
 */
package com.cyrenex.music.clients;

import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;
import com.cyrenex.music.vip.order.AliOrder;
import com.cyrenex.music.vip.product.ProductList;
import com.cyrenex.music.vip.wechat.WechatOrder;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VipClients {

    @POST("/payment/weChatPay")
    Observable<ResponseData<WechatOrder>> generateWechatOrder(String productId);

    @POST("/payment/aliPay")
    Observable<ResponseData<AliOrder>> generateAliOrder(String productId);

    @GET("/purchase/getProductInfo")
    Observable<ResponseData<ProductList>> getVipProducts();

    /**
     * Both this query and code redemption yield a User rather than an order.
     */
    @GET("/payment/query")
    Observable<ResponseData<User>> queryOrderInfo(String paymentId);

    @POST("/payment/redemptionCode")
    Observable<ResponseData<User>> tryVipByCode(String code);

}
