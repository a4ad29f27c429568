/*
 * Robolectric tests of invite codes. The first test covers the user's list of three codes, copying
 * one with a long press, and opening it as a swipeable card. The second covers customising a code
 * on a chosen background. Screens are built from the intents the previous screen launched, and the
 * card screen receives the whole list plus the tapped position as extras. The customise test
 * submits the same six-character code twice; the second attempt must be refused with a toast and
 * leave the submit button enabled.
 */
package com.cyrenex.music.invitecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.InviteCode;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteCodesTest {
    /**
     * Builds whichever activity class the intent's component names, so the test follows the
     * launched screen without naming its type; Class.forName throws if the class is absent.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types a six-character code on the customise screen and submits it. */
    private static void submit(Activity edit, String code) {
        // The six single-character fields in order; code must have at least six characters or
        // substring throws.
        int[] fields = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};
        // Each field receives one character, e.g. "AB12CD" puts "A" in one, "B" in two and so on.
        for (int i = 0; i < 6; i++) ((EditText) edit.findViewById(fields[i])).setText(code.substring(i, i + 1));
        edit.findViewById(R.id.next_step).performClick();
    }

    @Test
    public void myUnusedCodesAreListedCopiedAndShownAsCards() throws Exception {
        Session.signIn("inviter-" + System.nanoTime());
        Activity codes = Robolectric.buildActivity(InviteCodesActivity.class).setup().get();
        RecyclerView list = codes.findViewById(R.id.list);
        // A new user must have exactly three codes; the child check waits until at least one row
        // view is laid out.
        Idle.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("点击查看", ((TextView) first.findViewById(R.id.code_status)).getText().toString());

        // The long press copies the code to the clipboard, and only its length of six is checked,
        // since the code itself is not known here.
        first.performLongClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(6, copied.length());

        first.performClick();
        Intent card = shadowOf(codes).getNextStartedActivity();
        // The extra is read as a serialized list of InviteCode, and PARAM_DATA_POSITION picks the
        // tapped entry, which must be the copied code.
        List<InviteCode> shown = (List<InviteCode>) card.getSerializableExtra(InviteCodeDetailFragment.PARAM_DATA_LIST);
        assertEquals(copied, shown.get(card.getIntExtra(InviteCodeDetailFragment.PARAM_DATA_POSITION, -1)).code);
        ViewPager pager = start(card).findViewById(R.id.pager);
        // All three codes become pages of the card pager.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aCodeIsCustomisedOnAChosenBackgroundOnlyOnce() throws Exception {
        // nanoTime in base 36, upper-cased; its last six characters form the code, so each run
        // tries a different one.
        String tag = Long.toString(System.nanoTime(), 36).toUpperCase();
        String code = tag.substring(tag.length() - 6);
        Session.signIn("customiser-" + tag);
        Activity backgrounds = Robolectric.buildActivity(InviteCodeBackgroundsActivity.class).setup().get();
        ViewPager pager = backgrounds.findViewById(R.id.pager);
        Idle.until(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // Runs queued main-looper work so the chosen background is applied before next_step reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        backgrounds.findViewById(R.id.next_step).performClick();
        Intent toEdit = shadowOf(backgrounds).getNextStartedActivity();
        // The chosen background travels to the edit screen as a positive code_category extra.
        assertTrue(toEdit.getIntExtra("code_category", 0) > 0);

        Activity edit = start(toEdit);
        submit(edit, code);
        Idle.until(edit::isFinishing);
        Intent card = shadowOf(edit).getNextStartedActivity();
        InviteCode made = ((List<InviteCode>) card.getSerializableExtra(InviteCodeDetailFragment.PARAM_DATA_LIST)).get(0);
        assertEquals(code, made.code);
        // The made code's image URL must end with the first background's file name.
        assertTrue(made.inviteCodeImage.url.endsWith("invite-bg-1.jpg"));

        // The same code can't be had twice.
        Activity again = start(toEdit);
        // A fresh edit screen from the same intent submits the code that was just taken.
        submit(again, code);
        Idle.until(() -> "该邀请码已被占用".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is enabled again, so the user can change the code and
        // resubmit.
        assertTrue(again.findViewById(R.id.next_step).isEnabled());
    }
}
