/*
 * Tests song calls: a caller entering an owner's room, answering an invitation to a call room, and
 * an owner whose open room takes an incoming call without asking. As in the listen-together tests,
 * CallPeer records the signed-in user's outgoing call signals, and the other side's signals are
 * injected with CallPeer.signal, so each step awaits a sent signal and answers it. next returns
 * the intent of the screen started next, and MusicCallManagerPresenter is a process-wide singleton
 * holding the owner's room.
 */
package com.cyrenex.music.roam;

import static com.cyrenex.music.Idle.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.service.PreferenceUserService;
import com.tencent.qcloud.model.CallModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SongCallTest {
    /** The screen the app starts next, from the activity or from the application. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true); // the call screen's avatar spins without end while it waits
    }

    @Test
    public void callIntoARoomLikeASongHangUpAndSeeTheMatch() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("callee-" + tag);
        new SongRepository().addSong("https://music.example/play?name=Duet" + tag + "&artist=Band", null).blockingFirst();
        // The callee adds a tagged song and starts the call room; the room's owner is the user the
        // caller rings.
        RoamSongAudioCallMessage room = new AnchorClient().startSongAudioCall(2, "call " + tag, false).blockingFirst().model;
        User callee = room.owner;

        Session.signIn("caller-" + tag);
        CallPeer peer = CallPeer.imLogin();
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoamSongCallActivity.startAsCaller(online, callee, room.roomId, false);
        // The call screen is built from the intent startAsCaller started from the fragment host.
        RoamSongCallActivity call = Robolectric.buildActivity(RoamSongCallActivity.class, next(online)).setup().get();

        // Entering the room rings the owner (call page 4); once answered, the owner's songs play.
        CallModel dial = peer.await(CallModel.VIDEO_CALL_ACTION_DIALING);
        assertEquals(CallModel.DEST_ROAM_SONG_AUTO_CALL, dial.callPage);
        assertEquals(callee.identifier, dial.invitedList.get(0));
        CallPeer.signal(dial, callee.identifier, CallModel.VIDEO_CALL_ACTION_ACCEPT);
        TextView song = call.findViewById(R.id.song_name);
        // Both must hold: the waiting status is hidden and the callee's tagged song is shown.
        Idle.until(() -> call.findViewById(R.id.status).getVisibility() == View.GONE && song.getText().toString().contains("Duet" + tag));

        // A like shows as a message of the call.
        Thread.sleep(250);
        // Real time passes before the tap; the like counts once the message list holds exactly one
        // item.
        call.findViewById(R.id.like_container).performClick();
        RecyclerView messages = call.findViewById(R.id.list);
        Idle.until(() -> messages.getAdapter().getItemCount() == 1);

        // Hanging up asks first, tells the owner and, this soon, asks why it ended so early.
        Thread.sleep(250);
        // Closing asks first with a ConfirmDialog tagged "notifyDialog", and its positive button
        // sends the hangup.
        call.findViewById(R.id.close).performClick();
        Idle.until(() -> call.getSupportFragmentManager().findFragmentByTag("notifyDialog") != null);
        ConfirmDialog confirm = (ConfirmDialog) call.getSupportFragmentManager().findFragmentByTag("notifyDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        peer.await(CallModel.VIDEO_CALL_ACTION_HANGUP);
        // After hanging up, the partner's name is cleared.
        assertEquals("", ((TextView) call.findViewById(R.id.name)).getText().toString());
        Intent end = next(call);
        // The call is this short, so the next screen is the finished-too-soon activity.
        assertEquals(RoamSongsWithAudioCallFinishTooSoonActivity.class.getName(), end.getComponent().getClassName());

        // The summary screen shows how well the two matched in music.
        RoamSongsWithAudioCallFinishActivity.start(online, callee);
        // The summary screen is started separately from the fragment host with the callee as the
        // partner.
        RoamSongsWithAudioCallFinishActivity summary = Robolectric.buildActivity(RoamSongsWithAudioCallFinishActivity.class, next(online)).setup().get();
        TextView percent = summary.findViewById(R.id.percent);
        Idle.until(() -> percent.getText().length() > 0);
        // The wait ends once the match percent has text, which must be "0%".
        assertEquals("0%", percent.getText().toString());
    }

    @Test
    public void answerAnIncomingCallAndTheCallerHangsUp() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // The User only holds the answerer's id returned by signIn, passed to startRoam below.
        User me = new User();
        me.id = Session.signIn("answerer-" + tag);

        // The caller rings from a profile: a call room is made for the two and the invitation goes out.
        Session.signIn("ringer-" + tag);
        new SongRepository().addSong("https://music.example/play?name=Ring" + tag, null).blockingFirst();
        RoamSongAudioCallMessage room = new AnchorClient().startRoam(2, me.id).blockingFirst().model;
        User ringer = room.owner;
        // The invitation targets the room's anchor identifier with the invited call page.
        CallModel invite = CallPeer.invitation(CallModel.DEST_ROAM_SONG_INVITED, room.anchor.identifier);

        Session.signIn("answerer-" + tag);
        CallPeer peer = CallPeer.imLogin();
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallPeer.signal(invite, ringer.identifier, CallModel.VIDEO_CALL_ACTION_DIALING);
        // The ringing screen is started from the application, so next reads it from there; its
        // name shows the ringer.
        Activity ringing = Robolectric.buildActivity(RoamSongAudioBeCallingActivity.class, next(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(ringer.name, ((TextView) ringing.findViewById(R.id.name)).getText().toString());

        // Answering joins the caller's room and plays the caller's songs.
        ringing.findViewById(R.id.dialing).performClick();
        // Answering sends accept, and the next intent opens the call screen for the ringer's room
        // id.
        peer.await(CallModel.VIDEO_CALL_ACTION_ACCEPT);
        Intent toCall = next(ringing);
        assertEquals(room.roomId, toCall.getStringExtra("roomId"));
        RoamSongCallActivity call = Robolectric.buildActivity(RoamSongCallActivity.class, toCall).setup().get();
        TextView song = call.findViewById(R.id.song_name);
        Idle.until(() -> song.getText().toString().contains("Ring" + tag));

        // Muting oneself is no news of the partner.
        call.findViewById(R.id.mute).performClick();
        Idle.until(() -> call.findViewById(R.id.mute).isSelected());
        // Muting oneself selects the mute button but must not show the partner-muted toast.
        assertNotEquals("对方闭麦了", ShadowToast.getTextOfLatestToast());

        // The caller hangs up: the partner leaves the screen, and closing it shows the end screen.
        CallPeer.signal(invite, ringer.identifier, CallModel.VIDEO_CALL_ACTION_HANGUP);
        TextView name = call.findViewById(R.id.name);
        // The ringer's hangup clears the partner's name; going back then opens the finish screen,
        // not the finished-too-soon one.
        Idle.until(() -> name.getText().length() == 0);
        call.onBackPressed();
        assertEquals(RoamSongsWithAudioCallFinishActivity.class.getName(), next(call).getComponent().getClassName());
        online.finish();
    }

    @Test
    public void theRoomOwnerTakesACallIntoTheRoomAtOnce() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        User guest = new User();
        // The guest's id and identifier are kept; the identifier is the sender of the dialing
        // signal below.
        guest.id = Session.signIn("guest-" + tag);
        guest.identifier = PreferenceUserService.INSTANCE.getLoginUser().identifier;

        // The owner's room is open and listed first on the Online tab.
        Session.signIn("owner-" + tag);
        // The owner logs into the IM and joins a room through the singleton presenter; the wait
        // ends once loading is done and this room is listed first.
        CallPeer peer = CallPeer.imLogin();
        String owner = PreferenceUserService.INSTANCE.getLoginUser().identifier;
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicCallManagerPresenter rooms = MusicCallManagerPresenter.getInstance();
        rooms.joinRoom("owner room " + tag, 2, false);
        Idle.until(() -> !rooms.getLoading() && rooms.size() > 0 && ("owner room " + tag).equals(rooms.get(0).name));

        // A guest entering the room rings the owner (call page 4): the call is taken without asking.
        CallPeer.signal(CallPeer.invitation(CallModel.DEST_ROAM_SONG_AUTO_CALL, owner), guest.identifier, CallModel.VIDEO_CALL_ACTION_DIALING);
        peer.await(CallModel.VIDEO_CALL_ACTION_ACCEPT);
        // The call screen is started from the application, with the presenter's room id and the
        // guest as the "user" extra.
        Intent call = next(RuntimeEnvironment.getApplication());
        assertEquals(RoamSongCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(rooms.getRoomId(), call.getStringExtra("roomId"));
        assertEquals(guest.id, ((User) call.getParcelableExtra("user")).id);
        // The singleton presenter leaves its room and the fragment host is closed.
        rooms.leaveRoom();
        online.finish();
    }
}
