/*
 * Forwards each window-insets dispatch on a view to BuoyOverlayManager, first for insets handling
 * and then for cutout handling on the captured activity.
 */
package app.cutout.bridge;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

class InsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * Both references are set once. The activity is held strongly for as long as this listener
     * stays attached to a view.
     */
    final Activity activity;
    final BuoyOverlayManager owner;

    InsetsListener(BuoyOverlayManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * 将 insets 交给 owner 处理后原样返回
     *
     * @param view    View
     * @param insets  {@link WindowInsets}
     * @return WindowInsets
     */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        BuoyOverlayManager.handleInsets(this.owner, view, insets);
        BuoyOverlayManager.applyCutout(this.owner, activity);
        return insets;
    }
}
