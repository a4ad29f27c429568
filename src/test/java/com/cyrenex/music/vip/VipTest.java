/*
 * Checks that the VIP screens grant nothing without a real payment. A product bought through
 * either pay-menu entry ends with the unpaid-order toast and empty VIP info. A redeem code and the
 * trial button are both refused. The WeChat Pay answer reaches the app through the
 * WXPayEntryActivity intent the app itself starts. The Alipay result comes from
 * PayTask.setTestResultStatus, which is reset in a finally block so later tests see the default.
 */
package com.cyrenex.music.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static void waitToast(String text) {
        // Toasts appear only after the server answers, so this polls until the newest toast has
        // exactly the given text.
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a product's pay menu and picks an entry (1 WeChat Pay, 2 Alipay). */
    private static void pay(LinearLayout products, int menu) {
        // Only the first product is used: its open button brings up the pay menu dialog.
        products.getChildAt(0).findViewById(R.id.open).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.list);
        // Runs pending main-thread work so the menu's RecyclerView lays out its rows; until then
        // findViewHolderForAdapterPosition returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(menu).itemView.performClick();
    }

    @Test
    public void buyingLeavesUnpaidOrdersAndTheUserNotVip() {
        String name = "vip-buyer-" + System.nanoTime();
        Session.signIn(name);
        Activity screen = Robolectric.buildActivity(VipProductsActivity.class).setup().get();
        LinearLayout products = screen.findViewById(R.id.products);
        TextView shownName = screen.findViewById(R.id.name);
        // Waits for all three products and the signed-in name, so both the product list and the
        // user have loaded.
        Idle.until(() -> products.getChildCount() == 3 && name.equals(shownName.getText().toString()));
        assertEquals("月度会员", ((TextView) products.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // WeChat Pay answers cancelled through the app's own callback screen; the order stays unpaid.
        pay(products, 1);
        Intent[] started = new Intent[1];
        // The intent is captured inside the wait because getNextStartedActivity removes it from
        // the queue, and a second call would not return it again.
        Idle.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent callback = started[0];
        assertEquals(WXPayEntryActivity.class.getName(), callback.getComponent().getClassName());
        // Building the callback screen with the intent the app sent delivers the payment answer to
        // it.
        Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup();
        waitToast("订单尚未支付");

        // Even an Alipay "paid" answer does not make the user VIP: the server finds the order unpaid.
        PayTask.setTestResultStatus("9000");
        try {
            // Clears the WeChat toast, so the wait matches only the toast from the Alipay attempt.
            ShadowToast.reset();
            pay(products, 2);
            waitToast("订单尚未支付");
        } finally {
            PayTask.setTestResultStatus(null);
        }
        assertFalse(screen.isFinishing());
        // The screen stays open and its VIP info stays empty, so no membership was granted.
        assertEquals("", ((TextView) screen.findViewById(R.id.vip_info)).getText().toString());
    }

    @Test
    public void redeemCodeAndTrialAreRefused() {
        Session.signIn("vip-trial-" + System.nanoTime());
        Activity code = Robolectric.buildActivity(UserCodeActivity.class).setup().get();
        TextView info = code.findViewById(R.id.vip_info);
        // Waits for the status text the screen shows for a user without VIP, which also means the
        // user has loaded.
        Idle.until(() -> "未开通会员".equals(info.getText().toString()));
        ((EditText) code.findViewById(R.id.edit)).setText("VIP-2024-FREE");
        // Tapped until the screen has the user and answers.
        Idle.until(() -> {
            code.findViewById(R.id.confirm).performClick();
            return "兑换码无效".equals(ShadowToast.getTextOfLatestToast());
        });
        // The status text is unchanged after the refused code.
        assertEquals("未开通会员", info.getText().toString());

        Activity renewal = Robolectric.buildActivity(RenewalActivity.class).setup().get();
        View tryVip = renewal.findViewById(R.id.try_vip);
        // Tapped repeatedly until the button disables itself, which is the refused trial's visible
        // result.
        Idle.until(() -> {
            tryVip.performClick();
            return !tryVip.isEnabled();
        });
        assertFalse(renewal.isFinishing());
    }
}
