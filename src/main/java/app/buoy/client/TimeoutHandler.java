/*
 * Handles the bind-timeout message: it unbinds and, if the bind was still pending, either retries
 * once or fails the waiting init callbacks with code 10.
 */
package app.buoy.client;

import static app.buoy.client.BuoyServiceApiClient.CONNECTING;
import static app.buoy.client.BuoyServiceApiClient.DISCONNECTED;
import static app.buoy.client.BuoyServiceApiClient.TAG;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class TimeoutHandler implements Handler.Callback {
    final BuoyServiceApiClient client;

    TimeoutHandler(BuoyServiceApiClient client) {
        this.client = client;
    }

    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        // Only message 2 is handled; returning false leaves any other message to the Handler.
        if (msg.what != 2) {
            return false;
        }

        // unbinding resets the state, so remember whether the bind was still pending
        boolean wasConnecting = this.client.connectionState == CONNECTING;
        this.client.unbindService();
        Log.e(TAG, "In connect buoy service, bind service time out");

        // A bind that connected before the timeout needs no retry or notification.
        if (wasConnecting) {
            this.client.connectionState = DISCONNECTED;

            if (this.client.retryOnFail) {
                this.client.retryBind();
            } else {
                this.client.notifyInitCallbacks(10);
            }
        }
        return true;
    }
}
