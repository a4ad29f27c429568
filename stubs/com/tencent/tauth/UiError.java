// Stand-in for QQ Connect (com.tencent.tauth, the Tencent open SDK, not served); the QQ app can't be
// had here. A failed QQ request.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
