/*
 * Send states tied to the codes 1, 2 and 3, and the constructor always replaces the field's
 * default of 2.
 */
package com.cyrenex.music.model;

public enum SendStatus {
    //发送状态（1，发送中， 2，发送成功 ， 3，发送失败）
    Sending(1), SendSucc(2), SendFail(3);
    private int status = 2;

    private SendStatus(int status) {
      this.status = status;
    }

}
