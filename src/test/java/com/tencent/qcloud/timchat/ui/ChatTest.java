/*
 * Tests one-to-one chat over the IM SDK behind TIMManager: the inbox tab's unread row, reading and
 * replying in ChatActivity, revoking one's own message, sharing a song through the picker, and the
 * draft kept for unsent text. Each test creates two fresh users. The local signIn helper also
 * binds a phone number by capturing the SMS code printed to standard output, then starts the
 * splash so the IM login happens as it does in the app. Only one user is logged in at a time, so a
 * message is sent as one user and the test then signs in as the other to see it.
 */
package com.tencent.qcloud.timchat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.User;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.songs.MineSongsActivity;
import com.cyrenex.music.splash.SplashActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /** Signs in with a bound phone (sending needs one) and logs in to the IM as the splash does. */
    private static void signIn(String nickname) {
        Session.signIn(nickname);
        // Builds a number from "137" and the nanosecond clock modulo 10^8, e.g. a remainder of
        // 56789012 gives 13756789012; a smaller remainder gives fewer digits.
        String phone = "137" + (System.nanoTime() % 100000000L);
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The code is read from standard output, so output goes to a buffer during the request and
        // is restored in finally even if the request throws.
        System.setOut(new PrintStream(sms, true));
        try {
            new UserRepository().getSmsCode(phone, "CN").blockingFirst();
        } finally {
            System.setOut(out);
        }
        // Takes the six digits after "verification code" in the captured text; if find() matched
        // nothing, group(1) throws IllegalStateException.
        Matcher code = Pattern.compile("verification code (\\d{6})").matcher(sms.toString());
        code.find();
        PhoneNumberPresenter bind = new PhoneNumberPresenter();
        bind.bindPhone(phone, code.group(1), "CN");
        // Waits until the presenter reports the phone change as done.
        Idle.until(bind::getChanged);
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash performs the IM login; waiting until the IM's login user is this user's
        // identifier makes sure the login has finished.
        Idle.until(() -> me.identifier.equals(TIMManager.getInstance().getLoginUser()));
    }

    private static Fragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth-first through nested child fragment managers and returns the first
            // ConversationFragment found, or null.
            Fragment found = f instanceof ConversationFragment ? f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aReceivedMessageIsUnreadInTheInboxThenReadAndAnsweredInTheChat() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // "me" is only created here; the peer, signed in with phone and IM, sends the message to
        // me.
        Session.signIn("me-" + tag);
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        signIn("peer-" + tag);
        User peer = PreferenceUserService.INSTANCE.getLoginUser();
        Intent toMe = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("type", TIMConversationType.C2C).putExtra("user", me);
        ActivityController<ChatActivity> sending = Robolectric.buildActivity(ChatActivity.class, toMe).setup();
        ((EditText) sending.get().findViewById(R.id.input)).setText("hello " + tag);
        sending.get().findViewById(R.id.send).performClick();
        ListView outbox = sending.get().findViewById(R.id.list);
        // One item in the sender's list means the message went out.
        Idle.until(() -> outbox.getAdapter().getCount() == 1);
        // The sender's chat is destroyed before switching to the other user.
        sending.pause().stop().destroy();
        // Signed back in as me with the IM logged in, so the peer's message is waiting unread.
        signIn("me-" + tag);

        // Taken before MainActivity registers anything, as the baseline for the final observer
        // check.
        int observers = MessageEvent.getInstance().countObservers();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        Fragment[] tab = {null};
        // The ConversationFragment may sit inside another fragment, so find() searches nested
        // managers; the one-element array lets the lambda hand the result out.
        Idle.until(() -> (tab[0] = find(main.getSupportFragmentManager())) != null && tab[0].getView() != null);
        RecyclerView inbox = tab[0].getView().findViewById(R.id.list);
        View[] row = {null};
        // Scrolls on every poll so the layout manager binds position 1, and waits until that row
        // shows the peer's name.
        Idle.until(() -> {
            inbox.scrollToPosition(1);
            row[0] = inbox.getLayoutManager().findViewByPosition(1);
            return row[0] != null && ((TextView) row[0].findViewById(R.id.name)).getText().toString().equals(peer.name);
        });
        assertEquals("hello " + tag, ((TextView) row[0].findViewById(R.id.content)).getText().toString());
        // The single received message shows as one unread.
        assertEquals("1", ((TextView) row[0].findViewById(R.id.unread_num)).getText().toString());

        row[0].performClick();
        Intent toChat = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        ListView messages = chat.findViewById(R.id.list);
        Idle.until(() -> messages.getAdapter().getCount() == 1);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer.identifier);
        // Opening the chat has marked the peer's conversation as read.
        assertEquals(0, conversation.getUnreadMessageNum());

        ((EditText) chat.findViewById(R.id.input)).setText("hi " + tag);
        chat.findViewById(R.id.send).performClick();
        // Waits for at least two items and then asserts exactly two, so an extra item fails the
        // test instead of being waited past.
        Idle.until(() -> messages.getAdapter().getCount() >= 2);
        assertEquals(2, messages.getAdapter().getCount());
        Message sent = (Message) messages.getAdapter().getItem(1);
        assertTrue(sent.isSelf());
        assertEquals("hi " + tag, sent.getSummary());

        // Closed, the inbox no longer listens for messages.
        mainScreen.pause().stop().destroy();
        // The count must end exactly one above the value taken before MainActivity was built; an
        // observer left behind by the inbox would raise it further.
        assertEquals(observers + 1, MessageEvent.getInstance().countObservers());
    }

    @Test
    public void onlyThisChatsMessagesShowMineCanBeRevokedASongIsSharedAndAnUnsentTextStaysAsDraft() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // Only the chat owner uses the local signIn helper; the peer is just created, to be the
        // other side of the conversation.
        Session.signIn("peer-" + tag);
        User peer = PreferenceUserService.INSTANCE.getLoginUser();
        signIn("me-" + tag);
        Intent toChat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("type", TIMConversationType.C2C).putExtra("user", peer);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup();
        ListView messages = chat.get().findViewById(R.id.list);
        EditText input = chat.get().findViewById(R.id.input);

        input.setText("mine " + tag);
        chat.get().findViewById(R.id.send).performClick();
        // A message arrives from a third user; the wait for exactly one item checks that it is not
        // shown in this chat.
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "u-elsewhere-" + tag, new TextMessage("other").getMessage());
        Idle.until(() -> messages.getAdapter().getCount() == 1);
        // Fires the context item with id 4 for the first row; the overridden getMenuInfo supplies
        // the AdapterContextMenuInfo from which the activity reads the position.
        chat.get().onContextItemSelected(new RoboMenuItem(4) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(messages.getChildAt(0), 0, 0);
            }
        });
        // The message stays in the list but is marked revoked.
        Idle.until(() -> ((Message) messages.getAdapter().getItem(0)).revoked);
        assertEquals(1, messages.getAdapter().getCount());

        // Adds a song to my list so the picker has at least one row.
        new SongRepository().addSong("https://music.example/share-" + tag + ".mp3", null).blockingFirst();
        chat.get().findViewById(R.id.song_menu).performClick();
        // The chat starts the picker for a result; the test builds the picker from that same
        // intent.
        ShadowActivity.IntentForResult toPicker = shadowOf(chat.get()).getNextStartedActivityForResult();
        MineSongsActivity picker = Robolectric.buildActivity(MineSongsActivity.class, toPicker.intent).setup().get();
        RecyclerView songs = picker.findViewById(R.id.list);
        Idle.until(() -> songs.getChildCount() > 0);
        songs.getChildAt(0).performClick();
        picker.findViewById(R.id.finish).performClick();
        // Hands the picker's result code and intent back to the chat, as the platform would when
        // the picker returns.
        shadowOf(chat.get()).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Idle.until(() -> messages.getAdapter().getCount() >= 2);
        assertEquals(2, messages.getAdapter().getCount());
        // The second message is the shared song, whose summary contains the name from the added
        // song URL.
        assertTrue(((Message) messages.getAdapter().getItem(1)).getSummary().contains("share-" + tag));

        // The text is left unsent when the chat is destroyed; a new chat with the same peer must
        // restore it in the input field.
        input.setText("later " + tag);
        chat.pause().stop().destroy();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        Idle.until(() -> ("later " + tag).equals(((EditText) again.findViewById(R.id.input)).getText().toString()));
    }
}
