/*
 * Handles the switchGameSubAcct result. A non-empty result is applied through AccountSwitchHelper,
 * and then the listener, if one is set, is notified; empty results are ignored whatever the code.
 */
package app.buoy.floatwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.buoy.client.BuoyServiceApiClient;
import app.buoy.util.AccountSwitchHelper;

public class SwitchGameSubAcctHandler implements BuoyServiceApiClient.ResultCallback {

    private Context context;

    /**
     * May be null. It is captured when the handler is built, so later listener changes in
     * FloatWindowManager do not reach this instance.
     */
    private com.huawei.appmarket.component.buoycircle.api.b_2 accountListener;

    public SwitchGameSubAcctHandler(Context context,
                                    com.huawei.appmarket.component.buoycircle.api.b_2 listener) {
        this.context = context;
        this.accountListener = listener;
    }

    @Override
    public void onResult(int code, String result) {
        if (!TextUtils.isEmpty(result)) {
            AccountSwitchHelper.applyAccountSwitch(context, result);
            if (accountListener != null) {
                accountListener.notifySwitchGameAccount();
                Log.i("SwitchGameSubAcctHandler", "notify game switch account");
            }
        }
    }

}
