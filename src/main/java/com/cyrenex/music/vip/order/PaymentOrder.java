/*
 * Base for payment orders; checkPayment queries the server with paymentId.
 */
package com.cyrenex.music.vip.order;

public class PaymentOrder {
    public String paymentId;
}
