/*
 * Declares Retrofit HTTP calls for VIP purchases: listing products, creating WeChat or Alipay
 * payment orders, redeeming a code, and looking up a payment by id. Each call returns an RxJava
 * Observable of a ResponseData wrapper.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;
import com.cyrenex.music.vip.order.AliOrder;
import com.cyrenex.music.vip.product.ProductList;
import com.cyrenex.music.vip.wechat.WechatOrder;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipEndpoints {

    @GET("/purchase/getProductInfo")
    Observable<ResponseData<ProductList>> getVipProducts();

    /**
     * The caller builds the raw request body, so its format is not fixed here.
     */
    @POST("/payment/weChatPay")
    Observable<ResponseData<WechatOrder>> generateWechatOrder(@Body RequestBody requestBody);

    @POST("/payment/aliPay")
    Observable<ResponseData<AliOrder>> generateAliOrder(@Body RequestBody requestBody);

    @POST("/payment/redemptionCode")
    Observable<ResponseData<User>> tryVipByCode(@Body RequestBody requestBody);

    /**
     * Like tryVipByCode, this answers with a User rather than order data.
     */
    @GET("/payment/query")
    Observable<ResponseData<User>> queryOrderInfo(@Query("paymentId") String paymentId);
}
