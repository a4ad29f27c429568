// Stand-in for QQ Connect (com.tencent.tauth, the Tencent open SDK, not served); the QQ app can't be
// had here. Told the result of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
