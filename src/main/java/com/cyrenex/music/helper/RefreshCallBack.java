/*
 * Triggers a RefreshEvent refresh when the IM value call succeeds; errors are ignored and nothing
 * is refreshed.
 */
package com.cyrenex.music.helper;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.RefreshEvent;

final class RefreshCallBack implements TIMValueCallBack {
    @Override
    public void onSuccess(Object o) {
        RefreshEvent.getInstance().onRefresh();
    }

    @Override
    public void onError(int code, String error) {}
}
