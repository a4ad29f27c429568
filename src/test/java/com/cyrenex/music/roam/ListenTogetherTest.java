/*
 * Tests listen-together rooms: a listener joining an owner's room, and an invitee accepting an
 * invitation. CallPeer.imLogin records the call signals the signed-in user sends, and
 * CallPeer.signal injects the owner's answers as if received over the IM. So each step waits for
 * an outgoing signal with await, answers it, then checks the screen. Session.signIn switches
 * between the two users, and names carry a short UUID tag.
 */
package com.cyrenex.music.roam;

import static com.cyrenex.music.Idle.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.service.PopTIMService;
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
public class ListenTogetherTest {
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true); // the screen animates without end while it waits
    }

    @Test
    public void joinARoomListenToTheOwnersSongsLikeOneAndLeave() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("dj-" + tag);
        new SongRepository().addSong("https://music.example/play?name=Tune" + tag + "&artist=Band", null).blockingFirst();
        // The DJ adds a tagged song before starting the room; the returned model gives the room id
        // and owner used by the listener below.
        RoamSongAudioCallMessage room = new AnchorClient().startSongAudioCall(3, "listen " + tag, false).blockingFirst().model;

        // The listener had the app open before: leaving the main screen logged out of the IM, while
        // the listen-together presenter stays for the whole process.
        Session.signIn("listener-" + tag);
        // Logging in, creating the presenter singleton, logging out and logging in again gives a
        // presenter that outlived an IM logout; only the second CallPeer is used to await signals.
        CallPeer.imLogin();
        PlayTogetherPresenter.getInstance();
        PopTIMService.getInstance().logoutIm();
        CallPeer peer = CallPeer.imLogin();
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The screen is started from a fragment host, and next(online) takes the intent it started
        // so the activity is built from it.
        PlayTogetherActivity.startWithCallback(online, room.owner, room.roomId, false);
        PlayTogetherActivity together = Robolectric.buildActivity(PlayTogetherActivity.class, next(online)).setup().get();

        // Joining rings the owner, who answers at once (call page 5); the owner's songs then play for both.
        CallModel dial = peer.await(CallModel.VIDEO_CALL_ACTION_DIALING);
        assertEquals(CallModel.DEST_PLAY_TOGETHER_AUTO_CALL, dial.callPage);
        CallPeer.signal(dial, room.owner.identifier, CallModel.VIDEO_CALL_ACTION_ACCEPT);
        TextView song = together.findViewById(R.id.song_name);
        // Both conditions must hold: the waiting status is hidden and the owner's tagged song is
        // shown.
        Idle.until(() -> together.findViewById(R.id.status).getVisibility() == View.GONE && song.getText().toString().contains("Tune" + tag));

        // Real time passes before each tap on like, and the like's state is read from the view's
        // selected flag.
        Thread.sleep(250);
        together.findViewById(R.id.like).performClick();
        Idle.until(() -> together.findViewById(R.id.like).isSelected());
        // Tapping like again takes the like back.
        Thread.sleep(250);
        // The second tap clears the selected flag.
        together.findViewById(R.id.like).performClick();
        Idle.until(() -> !together.findViewById(R.id.like).isSelected());

        // Leaving this soon asks first, hangs up and asks why.
        together.onBackPressed();
        Idle.until(() -> together.getSupportFragmentManager().findFragmentByTag("notifyDialog") != null);
        ConfirmDialog confirm = (ConfirmDialog) together.getSupportFragmentManager().findFragmentByTag("notifyDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends a hangup signal; the next screen must be the finished-too-soon
        // activity, and the listen screen finishes.
        peer.await(CallModel.VIDEO_CALL_ACTION_HANGUP);
        assertEquals(RoamSongsWithAudioCallFinishTooSoonActivity.class.getName(), next(together).getComponent().getClassName());
        assertTrue(together.isFinishing());
    }

    @Test
    public void acceptAnInvitationAndThePartnerLeaves() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // The invitee's id is kept so the inviter can start a room for the two of them.
        String myId = Session.signIn("invitee-" + tag);

        // The partner invites from a profile: a room is made for the two and the invitation rings.
        Session.signIn("inviter-" + tag);
        new SongRepository().addSong("https://music.example/play?name=Invite" + tag, null).blockingFirst();
        RoamSongAudioCallMessage room = new AnchorClient().startRoam(3, myId).blockingFirst().model;
        // The invitation targets the room's anchor identifier and carries the play-together call
        // page.
        CallModel invite = CallPeer.invitation(CallModel.DEST_PLAY_TOGETHER, room.anchor.identifier);

        Session.signIn("invitee-" + tag);
        CallPeer peer = CallPeer.imLogin();
        Activity online = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialing signal comes from the room owner; the ringing screen is started from the
        // application, so the wait polls the application's next started activity.
        CallPeer.signal(invite, room.owner.identifier, CallModel.VIDEO_CALL_ACTION_DIALING);
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity ringing = Robolectric.buildActivity(RoamSongAudioBeCallingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Tapping dialing answers: the accept signal is awaited, and the ringing screen's next
        // intent opens the listen screen.
        ringing.findViewById(R.id.dialing).performClick();
        peer.await(CallModel.VIDEO_CALL_ACTION_ACCEPT);
        PlayTogetherActivity together = Robolectric.buildActivity(PlayTogetherActivity.class, next(ringing)).setup().get();
        TextView song = together.findViewById(R.id.song_name);
        Idle.until(() -> song.getText().toString().contains("Invite" + tag));

        // The partner hangs up: the screen says so and closes.
        CallPeer.signal(invite, room.owner.identifier, CallModel.VIDEO_CALL_ACTION_HANGUP);
        // A hangup from the partner finishes the screen and shows the partner-left toast checked
        // below.
        Idle.until(together::isFinishing);
        assertEquals("对方离开了", ShadowToast.getTextOfLatestToast());
        // The fragment host built for the invitee is closed at the end.
        online.finish();
    }
}
