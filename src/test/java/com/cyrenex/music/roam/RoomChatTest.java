/*
 * Tests the FM studio chat: a visitor chatting, greeting and being kicked out, the IM notices of
 * coming and going, and opening one's own studio from the status screen. RoomChatPresenter is a
 * singleton, so the tests read its receivedMessages, mineMessages and room to see what the open
 * screen uses. openStudio is also used by FMStudiosTest to make a live studio. sentTo reads the IM
 * conversation with the owner to check notices. The tests switch users with Session.signIn and tag
 * names with System.nanoTime.
 */
package com.cyrenex.music.roam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.service.PreferenceUserService;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    /**
     * getInstance returns the presenter that every studio screen in the process shares, so its
     * state reflects the screen open at the moment.
     */
    private final RoomChatPresenter chat = RoomChatPresenter.getInstance();

    /** Opens the studio screen the way the app starts it. */
    private static ActivityController<RoomChatActivity> open(FMRoom room, boolean mine) {
        // The start call runs from a plain activity, and the started intent is used to build and
        // set up the studio screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomChatActivity.start(from, room, mine);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(RoomChatActivity.class, intent).setup();
    }

    /** The visitor, on their own phone, enters the studio and says text there. */
    private static void visits(FMRoom room, String visitor, String text) {
        // The visitor uses the API directly instead of a screen; afterwards the visitor stays
        // signed in, so callers sign back in as the owner.
        Session.signIn(visitor);
        AnchorClient client = new AnchorClient();
        client.enterStudio(room.id).blockingFirst();
        client.sendText(text).blockingFirst();
    }

    private static void pickMenu(Activity screen, int item) {
        // The menu button opens a popup window, and the item is found in the latest popup's
        // content view.
        screen.findViewById(R.id.menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** The owner opens a studio, with the first status offered. */
    static FMRoom openStudio(String owner) {
        Session.signIn(owner);
        // The first status is loaded, its image at index 0 is selected and the studio is
        // published; the wait ends once the presenter holds the new FMRoom.
        RoamStatusPresenter status = new RoamStatusPresenter(null, "Night of " + owner);
        status.load();
        Idle.until(() -> status.size() > 0);
        status.selectImage(status.get(0).getItemId(), 0);
        status.publish();
        Idle.until(() -> status.getFMRoom() != null);
        return status.getFMRoom();
    }

    /** The texts of the IM messages the signed-in user sent to peer. */
    private static String sentTo(String peer) {
        // Up to 20 messages are read; the callback appends each message's first custom element as
        // text, with no charset given.
        StringBuilder texts = new StringBuilder();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(20, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        for (TIMMessage m : messages) texts.append(new String(((TIMCustomElem) m.getElement(0)).getData()));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        // Idling the main looper lets the callback run before the text is returned; on an error
        // nothing is appended, so the caller's wait keeps polling.
        shadowOf(Looper.getMainLooper()).idle();
        return texts.toString();
    }

    @Test
    public void visitorChatsGreetsAndIsKickedOutByTheOwner() {
        String tag = Long.toString(System.nanoTime());
        FMRoom room = openStudio("fm-owner-" + tag);
        String ownerId = room.owner.id;

        // A visitor enters: the studio's owner is who they see, then they chat and greet.
        Session.signIn("fm-visitor-" + tag);
        ActivityController<RoomChatActivity> visitor = open(room, false);
        // On entering, the user shown to the visitor must be the studio's owner.
        Idle.until(() -> chat.receivedMessages.userPresenter.getUser() != null);
        assertEquals(ownerId, chat.receivedMessages.userPresenter.getUser().id);
        EditText edit = visitor.get().findViewById(R.id.edit);
        edit.setText("hello " + tag);
        visitor.get().findViewById(R.id.send).performClick();
        TextView said = visitor.get().findViewById(R.id.mine_text_message);
        Idle.until(() -> ("hello " + tag).equals(said.getText().toString()));
        // Sending clears the text field.
        assertEquals("", edit.getText().toString());
        visitor.get().findViewById(R.id.roam_hi).performClick();
        // The greeting counts as sent once the mine-messages greeting holds a message.
        Idle.until(() -> chat.mineMessages.greetingMessage.getMessage() != null);
        // The visitor's user is saved so the owner's side can check who it hears.
        User guest = PreferenceUserService.INSTANCE.getLoginUser();
        // The visitor's screen is torn down before the owner signs in.
        visitor.pause().stop().destroy();

        // The owner's open studio, told by the IM, shows the visitor coming back in and speaking; the
        // owner shares the studio's code and asks the visitor out.
        Session.signIn("fm-owner-" + tag);
        // The owner logs into the IM so the owner's open screen is told when the visitor comes
        // back.
        CallPeer.imLogin();
        ActivityController<RoomChatActivity> owner = open(room, true);
        visits(room, "fm-visitor-" + tag, "again " + tag);
        // visits leaves the visitor signed in, so the owner signs back in before reading the
        // screen.
        Session.signIn("fm-owner-" + tag);
        TextView heard = owner.get().findViewById(R.id.text_message);
        Idle.until(() -> ("again " + tag).equals(heard.getText().toString()));
        // The user shown to the owner is now the visitor.
        assertEquals(guest.id, chat.receivedMessages.userPresenter.getUser().id);
        // The second menu item opens the share dialog.
        pickMenu(owner.get(), R.id.menu2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shares = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Position 6 is scrolled into view and laid out before its view holder is looked up.
        shares.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        shares.findViewHolderForAdapterPosition(6).itemView.performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // That share option copies text containing "S" plus the studio id to the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("S" + room.id));
        // The fourth menu item asks the visitor out, and the shown user is cleared once that is
        // done.
        pickMenu(owner.get(), R.id.menu4);
        Idle.until(() -> chat.receivedMessages.userPresenter.getUser() == null);
        owner.pause().stop().destroy();

        // The kicked visitor is told so on screen, and can't come back in.
        Session.signIn("fm-visitor-" + tag);
        // A kicked visitor's screen finishes as soon as it opens and shows the kicked-out toast.
        ActivityController<RoomChatActivity> back = open(room, false);
        Idle.until(back.get()::isFinishing);
        assertEquals("你已被请出直播间", ShadowToast.getTextOfLatestToast());
        back.pause().stop().destroy();
    }

    @Test
    public void theOwnerHearsOfComingAndGoingAndAKickClosesTheScreen() {
        String tag = Long.toString(System.nanoTime());
        FMRoom room = openStudio("fm-host-" + tag);
        Session.signIn("fm-guest-" + tag);
        User guest = PreferenceUserService.INSTANCE.getLoginUser();
        // The guest logs into the IM so the notices sent to the owner can be read with sentTo.
        CallPeer.imLogin();

        ActivityController<RoomChatActivity> screen = open(room, false);
        // Opening the studio sends the owner an entered notice.
        Idle.until(() -> sentTo(room.owner.identifier).contains("进入了你的直播间"));
        // The first menu item leaves the studio: the screen finishes, the presenter drops the
        // room, and a left notice is sent.
        pickMenu(screen.get(), R.id.menu1);
        assertTrue(screen.get().isFinishing());
        assertNull(chat.room);
        Idle.until(() -> sentTo(room.owner.identifier).contains("离开了直播间"));
        screen.pause().stop().destroy();

        // Asked out by the owner, the screen is told so by the IM and closes.
        Activity again = open(room, false).get();
        Idle.until(() -> chat.receivedMessages.userPresenter.getUser() != null);
        Session.signIn("fm-host-" + tag);
        // The host kicks the guest through the API, and the guest's open screen finishes.
        new AnchorClient().kickOff(guest.id).blockingFirst();
        Idle.until(again::isFinishing);

        // The first screen is gone, so a send that fails is told once, by the screen still open.
        Session.signIn("fm-guest-" + tag);
        // The toast count is taken before the send, so only toasts from this failed send are
        // counted.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) again.findViewById(R.id.edit)).setText("after " + tag);
        again.findViewById(R.id.send).performClick();
        Idle.until(() -> ShadowToast.shownToastCount() > toasts);
        // Exactly one toast: the destroyed first screen adds none.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aTitleOpensOnesOwnStudioFromTheStatusScreen() throws InterruptedException {
        Session.signIn("fm-self-" + System.nanoTime());
        RoamStatusPresenter statuses = new RoamStatusPresenter(null, null);
        statuses.load();
        // More than one status must load, since the second one is passed to the screen as
        // "default_state".
        Idle.until(() -> statuses.size() > 1);
        String state = statuses.get(1).getItemId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoamStatusActivity.class).putExtra("default_state", state);
        Activity screen = Robolectric.buildActivity(RoamStatusActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        Idle.until(() -> list.getChildCount() > 1);

        screen.findViewById(R.id.start).performClick();
        // Starting with an empty title shows the empty-title toast and opens nothing.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit)).setText("Late night");
        Thread.sleep(250); // clicks are throttled for 200 ms of real time
        screen.findViewById(R.id.start).performClick();
        // With a title, the status screen finishes and starts the studio screen.
        Idle.until(screen::isFinishing);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomChatActivity.class.getName(), opened.getComponent().getClassName());
        FMRoom room = opened.getParcelableExtra("fmRoom");
        assertEquals("Late night", room.messageText);
        // The started room carries the typed title and the status passed in.
        assertEquals(state, room.roamStatus.id);
    }
}
