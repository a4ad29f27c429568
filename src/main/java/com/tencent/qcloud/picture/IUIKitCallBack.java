package com.tencent.qcloud.picture;

/**
 * Result of a Matisse pick: onSuccess gets the picked images as a List of Uri.
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
