/*
 * Opens a view inside the service package by starting its transfer activity with the task id as an
 * extra.
 */
package app.buoy.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TransferViewLauncher {
    private Context context;

    public TransferViewLauncher(Context context) {
        this.context = context;
    }

    public void openView(String taskId) {
        if (context == null) {
            Log.e("c", "openExternalView mContext is null");
            return;
        }
        try {
            Intent requestIntent = new Intent("com.huawei.gamebox.transferactivity");
            requestIntent.setPackage(BuoyServiceApiClient.getInstance().getServicePackage());
            // This replaces the action given to the constructor, so the intent carries the
            // open-view action.
            requestIntent.setAction("com.huawei.gamebox.ACTION_OPEN_VIEW");
            requestIntent.putExtra("taskId", taskId);

            // The flag is required when starting from a non-Activity context; exceptions such as a
            // missing matching activity are only logged.
            if (!(context instanceof Activity)) {
                requestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(requestIntent);
        } catch (Exception err) {
            Log.e("c", "start transfer activity meet exception");
        }
    }
}
