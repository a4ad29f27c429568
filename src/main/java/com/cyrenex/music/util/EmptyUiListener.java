/*
 * A no-op IUiListener for Tencent SDK calls whose completion, error or cancellation the caller
 * does not handle.
 */
package com.cyrenex.music.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class EmptyUiListener implements IUiListener {
    @Override
    public void onComplete(Object object) {

    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {

    }
}
