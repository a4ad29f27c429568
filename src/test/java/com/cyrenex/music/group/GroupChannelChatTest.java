/*
 * Robolectric test of group channel chat, driven through the app's screens and service clients.
 * One signed-in user opens the third group from the first page of groups and enters its first
 * channel from the detail page. That user then posts a text and a picture, and a second user
 * opening the same channel intent must see both. Each screen is built from the intent the previous
 * one launched. Messages are checked through the chat activity's presenter, whose size is recorded
 * before posting so that later counts are relative to it.
 */
package com.cyrenex.music.group;

import static com.cyrenex.music.Idle.next;
import static com.cyrenex.music.Idle.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.ChannelServiceImpl;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.SendStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GroupChannelChatTest {
    @Test
    public void postTextAndAPictureInAGroupChannelThatOthersSee() throws Exception {
        // The first eight characters of a random UUID are appended to user names and message text,
        // so assertions match only this run's data.
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("chatter-" + tag);
        // Asks for page 1 with 20 per page and takes index 2, the third group; the first page must
        // hold at least three groups or get() throws.
        GroupModel group = new ChannelServiceImpl().getMoreGroups(1, 20, null).blockingFirst().container.list.get(2);

        // The group's first channel opens from its detail page.
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupDetailActivity.start(online, group);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, next(online)).setup().get();
        RecyclerView channels = detail.findViewById(R.id.list);
        // The list binds its rows after layout, so the test waits for a holder at position 0
        // before clicking it.
        Idle.until(() -> channels.findViewHolderForAdapterPosition(0) != null);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toChannel = next(detail);
        GroupChannelMessagesActivity chat = Robolectric.buildActivity(GroupChannelMessagesActivity.class, toChannel).setup().get();
        RecyclerView messages = chat.findViewById(R.id.list);
        Idle.until(() -> !chat.presenter.getLoading());
        // Count of messages already in the channel; the new text and picture are expected at
        // positions before and before + 1.
        int before = chat.presenter.size();
        // An empty field offers the picture picker, not send.
        assertEquals(View.GONE, chat.findViewById(R.id.send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.pic).getVisibility());

        ((EditText) chat.findViewById(R.id.edit)).setText("hello group " + tag);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.send).getVisibility());
        chat.findViewById(R.id.send).performClick();
        // Both conditions must hold, so the text has to be rendered in the list's views and not
        // just added to the presenter.
        Idle.until(() -> chat.presenter.size() == before + 1 && shows(messages, "hello group " + tag));

        // A picture is picked from the gallery, uploaded and sent (one message per 3 s at most).
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick-" + tag + ".png");
        // A 40 by 30 ARGB bitmap is written as PNG and offered as the gallery pick;
        // try-with-resources closes the stream so the file is complete first.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sleeps in real time past the 3 s gap between messages noted above, so the picture is not
        // held back after the text just sent.
        Thread.sleep(3100);
        chat.findViewById(R.id.pic).performClick();
        Idle.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        // The picker was started for a result; receiveResult returns the PNG's file Uri as if the
        // user had chosen it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picture message counts as done only when its first image has a key and its status is
        // SendSucc.
        Idle.until(() -> chat.presenter.size() == before + 2
                && chat.presenter.get(before + 1).imageList.get(0).key != null
                && chat.presenter.get(before + 1).status == SendStatus.SendSucc);

        // Another member opening the channel sees both, as others' messages.
        Session.signIn("reader-" + tag);
        // Reuses the same channel intent under the second sign-in, so the same channel is loaded
        // for a different member.
        GroupChannelMessagesActivity other = Robolectric.buildActivity(GroupChannelMessagesActivity.class, toChannel).setup().get();
        Idle.until(() -> !other.presenter.getLoading() && other.presenter.size() >= 2);
        // The last two items are taken as this run's text and picture; another post in between
        // would shift them.
        ChatMessage text = other.presenter.get(other.presenter.size() - 2);
        assertEquals("hello group " + tag, text.text);
        assertEquals("text", text.getItemType());
        assertEquals("image", other.presenter.get(other.presenter.size() - 1).getItemType());
    }
}
