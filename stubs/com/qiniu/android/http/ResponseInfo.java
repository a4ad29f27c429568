// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk); Qiniu's storage cloud can't be had
// here. The answer to an upload: HTTP-like status code and error text.
package com.qiniu.android.http;

public final class ResponseInfo {
    public static final int InvalidToken = -5;
    public static final int InvalidFile = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
