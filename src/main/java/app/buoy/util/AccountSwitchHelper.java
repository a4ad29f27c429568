package app.buoy.util;

import android.content.Context;

/**
 * Keeps the game sub-account that the buoy service switched to.
 */
public class AccountSwitchHelper {

    public static void applyAccountSwitch(Context context, String result) {
        context.getSharedPreferences("buoy_account", Context.MODE_PRIVATE).edit()
                .putString("gameSubAccount", result).apply();
    }
}
