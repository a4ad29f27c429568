/*
 * Alipay order whose orderInfo string is passed to the Alipay helper.
 */
package com.cyrenex.music.vip.order;

public class AliOrder extends PaymentOrder {

    public String orderInfo;

}
