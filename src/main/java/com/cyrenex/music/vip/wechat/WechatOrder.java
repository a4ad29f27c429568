/*
 * WeChat payment order from the server; its fields carry the WeChat pay request parameters, and
 * package is renamed because it is a Java keyword.
 */
package com.cyrenex.music.vip.wechat;

import com.google.gson.annotations.SerializedName;
import com.cyrenex.music.vip.order.PaymentOrder;

public class WechatOrder extends PaymentOrder {
    public String partnerid;

    public String prepayid;

    @SerializedName("package")
    public String packageValue;

    public String noncestr;

    public String timestamp;

    public String sign;
}
