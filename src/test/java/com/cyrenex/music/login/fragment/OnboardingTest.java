/*
 * Drives the login activity's profile steps through their UI, then reads the stored profile back
 * through UserRepository to compare. The first test walks the nickname step, where the name is set
 * in a separate edit screen and the sex and birthday are chosen, then moves to the singers step,
 * picks the first singer in each group and finishes. The second crops a picked picture and checks
 * the uploaded avatar byte for byte. Step fragments are found by tag in child fragment managers,
 * and each tap is wrapped in main-looper idles so posted work settles.
 */
package com.cyrenex.music.login.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.avatar.CropImageActivity;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.edit.EditActivity;
import com.cyrenex.music.event.NicknameEvent;
import com.cyrenex.music.login.LoginActivity;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.User;
import com.cyrenex.music.widget.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 4: a new user's nickname, sex, birthday and favourite singers, each kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Searches each top-level fragment's child manager for the tag and accepts a match only once
     * it is added and has a view, so callers get a screen they can click; returns null otherwise.
     */
    private static Fragment step(FragmentActivity a, String tag) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Fragment c = f.getChildFragmentManager().findFragmentByTag(tag);
            if (c != null && c.isAdded() && c.getView() != null) {
                return c;
            }
        }
        return null;
    }

    /**
     * Idling before runs pending layout and transactions; idling after lets the click's posted
     * work, such as dialogs or fragment changes, happen before the next check.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the group's first tag and returns its label, which the saved favourites are later
     * compared against.
     */
    private static String tag(FlowTagLayout group) {
        tap(group.getChildAt(0));
        return ((TextView) group.getChildAt(0).findViewById(R.id.tag)).getText().toString();
    }

    @Test
    public void profileStepsAreSavedAndTheFlowEndsWithTheSingers() {
        // signIn returns the new user's id, used at the end to fetch the stored profile.
        String id = Session.signIn("new" + System.nanoTime());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Posting NicknameEvent on the default EventBus brings up the nickname step inside the
        // login screen.
        EventBus.getDefault().post(new NicknameEvent());
        Idle.until(() -> step(login, "nickname") != null);
        View nickname = step(login, "nickname").getView();

        tap(nickname.findViewById(R.id.name));
        // Tapping the name launches EditActivity; it is built from that launched intent so its
        // result returns to the nickname step.
        Activity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The suffix is nanoTime mod 100000, e.g. 1234567890 gives 67890, which keeps the name
        // short but different per run.
        String name = "歌者" + System.nanoTime() % 100000;
        ((EditText) edit.findViewById(R.id.edit)).setText(name);
        tap(edit.findViewById(R.id.publish));
        Idle.until(edit::isFinishing);
        Idle.until(() -> name.equals(((TextView) nickname.findViewById(R.id.name)).getText().toString()));

        tap(nickname.findViewById(R.id.female));
        tap(nickname.findViewById(R.id.date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 means May; the step then shows the year together
        // with its decade tag.
        picker.updateDate(1995, 4, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Idle.until(() -> "1995 · 95后".equals(((TextView) nickname.findViewById(R.id.date)).getText().toString()));

        tap(nickname.findViewById(R.id.next));
        Idle.until(() -> step(login, "favoriteSingers") != null);
        View singers = step(login, "favoriteSingers").getView();
        FlowTagLayout first = singers.findViewById(R.id.first_group_singers);
        FlowTagLayout second = singers.findViewById(R.id.second_group_singers);
        Idle.until(() -> first.getChildCount() > 0 && second.getChildCount() > 0);
        List<String> chosen = List.of(tag(first), tag(second));
        tap(singers.findViewById(R.id.finish));
        Idle.until(login::isFinishing);
        // The login screen finishes with result code 1 once the singers step is done.
        assertEquals(1, shadowOf(login).getResultCode());

        User saved = new UserRepository().getUserProfile(id).blockingFirst().model;
        assertEquals(name, saved.name);
        // The female choice is stored as sex 2.
        assertEquals(2, saved.sex);
        assertEquals("95后", saved.tagAge);
        List<String> favourites = new ArrayList<>();
        for (Singer s : saved.favoriteSingers) {
            favourites.add(s.name);
        }
        // Exactly the two chosen singers must be saved, in any order; the failure message prints
        // both lists.
        assertTrue(favourites + " vs " + chosen, favourites.containsAll(chosen) && favourites.size() == 2);
    }

    @Test
    public void croppedAvatarIsUploadedAndKeptOnTheProfile() throws Exception {
        String id = Session.signIn("face" + System.nanoTime());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300 by 200 solid red bitmap is written as PNG to the cache and passed to the crop
        // screen as its data Uri.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
        tap(crop.findViewById(R.id.use));
        Idle.until(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result Uri points to a local file; its bytes are the reference for the upload
        // check.
        byte[] cropped = Files.readAllBytes(new File(shadowOf(crop).getResultIntent().getData().getPath()).toPath());

        // the profile's avatar is the cropped picture as uploaded
        User saved = new UserRepository().getUserProfile(id).blockingFirst().model;
        // Downloads the avatar URL saved on the profile; equal bytes show the cropped file was
        // uploaded unchanged.
        try (InputStream in = new URL(saved.avatar).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }
}
