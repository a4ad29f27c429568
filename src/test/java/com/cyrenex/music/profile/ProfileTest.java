/*
 * Robolectric tests for another user's profile screen and the user actions behind it: follow,
 * block, repeated likes, and saving the photo wall. Each test creates its accounts with unique
 * names through Session.signIn and acts as whichever one is signed in. Screens are opened with
 * open, and their ProfilePresenter is reached through the first fragment. Results are confirmed by
 * fetch, which re-reads the profile from the server as the current user.
 */
package com.cyrenex.music.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.channel.ChannelActivity;
import com.cyrenex.music.client.PostsServiceImpl;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.presenter.MineCardEditPresenter;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static String unique(String name) {
        // Appends six random UUID characters so that account names and post text differ on every
        // run.
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    private static ProfileActivity open(String userId) {
        // The User passed in carries only the id, and the screen fills in the rest from the
        // server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("user", new User(userId));
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    private static ProfilePresenter presenterOf(ProfileActivity activity) {
        return ((ProfileFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter;
    }

    /** A profile as the server has it now, seen by the signed-in user. */
    private static User fetch(String userId) {
        // A fresh UserPresenter refreshes the given user, and a non-null name marks the server
        // reply; each call makes a new request.
        UserPresenter presenter = new UserPresenter();
        presenter.setUser(new User(userId));
        presenter.refresh();
        Idle.until(() -> presenter.getUser().name != null);
        return presenter.getUser();
    }

    /** Job 34: another user's profile shows their card; the follow button follows them. */
    @Test
    public void followFromProfile() {
        String other = unique("pfo");
        String otherId = Session.signIn(other);
        // The post is created while the other account is signed in, so it belongs to them.
        new PostsServiceImpl().createPostFromImages("post of " + other, new ArrayList<>()).blockingFirst();
        Session.signIn(unique("pfme"));
        ProfileActivity activity = open(otherId);
        RecyclerView list = activity.findViewById(R.id.list);
        // Waits until row 0 has rendered the other user's name, so the header has bound before the
        // presenter is read.
        Idle.until(() -> list.getChildCount() > 0 && other.equals(((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString()));
        ProfilePresenter profile = presenterOf(activity);
        // Size 2 is the header plus the single post, which is why item 1 is the post.
        Idle.until(() -> profile.size() == 2);
        assertEquals("post of " + other, ((Post) profile.get(1)).text);
        TextView follow = activity.findViewById(R.id.text_follow);
        assertEquals(activity.getString(R.string.follow), follow.getText().toString());

        activity.findViewById(R.id.follow_container).performClick();
        Idle.until(() -> activity.getString(R.string.followed).equals(follow.getText().toString()));
        // The label change is only local, so the server copy is also read to confirm the follow.
        assertTrue(fetch(otherId).followed);

        // The menu's channel entry, open to followers only, now opens their channel.
        activity.findViewById(R.id.setting).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // findViewHolderForAdapterPosition stays null until the dialog's list has laid out that
        // row.
        Idle.until(() -> menu.findViewHolderForAdapterPosition(1) != null);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A blocked user gets the blocked-me header and none of the blocker's posts. */
    @Test
    public void blockShowsBlockedMeHeaderToTheOtherSide() {
        String other = unique("pfb");
        String otherId = Session.signIn(other);
        String meId = Session.signIn(unique("pfme"));
        // This post belongs to me and is the one the blocked account must not see.
        new PostsServiceImpl().createPostFromImages("post before the block", new ArrayList<>()).blockingFirst();
        ProfilePresenter profile = presenterOf(open(otherId));
        Idle.until(() -> !profile.getLoading() && profile.getUser().name != null);
        profile.toggleBlock();
        // Each poll calls fetch again until the server reports the other user as blocked.
        Idle.until(() -> fetch(otherId).blocked);

        // Switches to the blocked side, which now views the blocker's profile.
        Session.signIn(other);
        ProfilePresenter seen = presenterOf(open(meId));
        Idle.until(() -> !seen.getLoading() && seen.size() > 0 && seen.getUser().name != null);
        assertEquals("blockedMe", seen.get(0).getItemType());
        // The blocked-me header is the only item, yet isEmpty is false, so the screen does not
        // treat the list as empty.
        assertEquals(1, seen.size());
        assertFalse(seen.isEmpty());
    }

    /** Likes add up by the chosen count; liking again when liked takes the like back. */
    @Test
    public void likeCountsAddUpAndUnlikeClears() {
        String otherId = Session.signIn(unique("pfl"));
        Session.signIn(unique("pfme"));
        UserPresenter presenter = new UserPresenter();
        presenter.setUser(fetch(otherId));
        // The false flag adds the count: 0 plus 2 is 2, and then 2 plus 3 is 5.
        presenter.toggleLike(2, false);
        Idle.until(() -> presenter.getMeLikedCount() == 2);
        presenter.toggleLike(3, false);
        Idle.until(() -> presenter.getMeLikedCount() == 5);
        assertTrue(fetch(otherId).liked);
        // With the flag true the count drops to 0 rather than 5 minus 1, which is 4, so taking the
        // like back clears all of it.
        presenter.toggleLike(1, true);
        Idle.until(() -> presenter.getMeLikedCount() == 0);
        assertFalse(fetch(otherId).liked);
    }

    /** Saving the photo wall while a picture is still uploading does nothing; saving once it is up goes through. */
    @Test
    public void saveWhileAPictureUploadsThenSaveAgain() {
        Session.signIn(unique("pfcard"));
        MineCardEditPresenter card = new MineCardEditPresenter();
        Picture picture = new Picture("https://img.example/" + unique("wall") + ".jpg", unique("key"), 10, 10);
        // Marking the picture as still sending should make the save skip.
        picture.status = SendStatus.Sending;
        card.photosPresenter.addAll(Collections.singletonList(picture));
        card.saveCard();
        // Checked right after the call: a skipped save never raises the uploading flag.
        assertFalse(card.getUploading());
        picture.status = SendStatus.SendSucc;
        card.saveCard();
        // Once the picture is marked as sent, the same presenter saves, and the success flag marks
        // the end.
        Idle.until(card::getSuccess);
    }
}
