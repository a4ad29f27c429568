/*
 * Tests the robot chat: the friend card and mood dialog on the chat screen, a pushed IM message,
 * the interaction record list and the settings switches. Each test signs in fresh users, seeds
 * server data with blockingFirst, then drives views or calls presenters directly. It polls their
 * acting and loading flags with Idle.until, since replies arrive asynchronously. Presenters are
 * read from the first fragment of each activity, which is expected to be the screen's own
 * fragment.
 */
package com.cyrenex.music.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.robot.presenter.RobotSettingPresenter;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.PreferenceUserService;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.business.LoginBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RobotTest {
    /**
     * The first six characters of a random UUID are hex digits, so each call gives a name that
     * earlier runs are unlikely to have used.
     */
    private static String unique(String name) {
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * Scans from the end, so the last message of the type in list order wins; -1 when there is
     * none.
     */
    private static int indexOf(RobotChatPresenter presenter, String type) {
        for (int i = presenter.size() - 1; i >= 0; i--) {
            if (type.equals(presenter.get(i).getItemType())) return i;
        }
        return -1;
    }

    /**
     * Job 33: the chat opens on the greeting; the friend button brings a card whose like is answered;
     * a text sent with a mood is answered with the song that best fits its words and the mood.
     */
    @Test
    public void recommendFriendCardCanBeLiked() {
        String friend = unique("rbf");
        // This user signs in before the chatting user and is the one the friend card is expected
        // to show.
        String friendId = Session.signIn(friend);
        SongRepository songs = new SongRepository();
        // Of the three songs, only the first has both "Lights" in its name and a mood. The second
        // matches the words alone and the third neither, so the expected City Lights answer needs
        // both the words and the mood.
        songs.addSong("https://music.example/play?name=City%20Lights&artist=Band", "开心").blockingFirst();
        songs.addSong("https://music.example/play?name=Harbour%20Lights&artist=Band", null).blockingFirst();
        songs.addSong("https://music.example/play?name=Polka&artist=Accordion", null).blockingFirst();
        Session.signIn(unique("rbme"));
        RobotActivity activity = Robolectric.buildActivity(RobotActivity.class).setup().get();
        RobotChatPresenter presenter = ((RobotChatFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter;
        RecyclerView list = activity.findViewById(R.id.list);
        Idle.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("text", presenter.get(0).getItemType());

        activity.findViewById(R.id.recommend_friend).performClick();
        // Waiting for acting to end as well makes sure the robot has finished its reply before the
        // card's index is taken.
        Idle.until(() -> indexOf(presenter, "userCard") >= 0 && !presenter.getActing());
        int card = indexOf(presenter, "userCard");
        assertEquals(friendId, presenter.get(card).categoryParamUser.id);
        list.scrollToPosition(card);
        Idle.until(() -> list.findViewHolderForAdapterPosition(card) != null);
        View row = list.findViewHolderForAdapterPosition(card).itemView;
        assertEquals(friend, ((TextView) row.findViewById(R.id.name_friend)).getText().toString());
        ((ViewGroup) row.findViewById(R.id.actions)).getChildAt(0).performClick();
        Idle.until(() -> "已喜欢".equals(presenter.get(presenter.size() - 1).text));

        activity.findViewById(R.id.record_mood).performClick();
        Dialog mood = ShadowDialog.getLatestDialog();
        RecyclerView moods = mood.findViewById(R.id.list);
        Idle.until(() -> moods.getChildCount() > 1);
        moods.getChildAt(1).performClick();
        ((EditText) mood.findViewById(R.id.edit)).setText("lights please");
        mood.findViewById(R.id.send).performClick();
        Idle.until(() -> indexOf(presenter, "song") >= 0);
        assertEquals("lights please", presenter.get(indexOf(presenter, "selfText")).text);
        assertEquals("City Lights", presenter.get(indexOf(presenter, "song")).song.name);
    }

    /** A robot push that the IM brings in shows in the open chat. */
    @Test
    public void aRobotPushShowsInTheOpenChat() {
        Session.signIn(unique("rbpush"));
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        PopTIMService.getInstance().initIm();
        // The IM login uses the identifier and userSig stored for the signed-in user, with no
        // callback, so the wait below checks the IM's login user instead.
        LoginBusiness.loginIm(me.identifier, me.userSig, null);
        RobotActivity activity = Robolectric.buildActivity(RobotActivity.class).setup().get();
        RobotChatPresenter presenter = ((RobotChatFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter;
        Idle.until(() -> presenter.size() > 0 && me.identifier.equals(TIMManager.getInstance().getLoginUser()));

        String text = unique("push");
        TIMCustomElem elem = new TIMCustomElem();
        // userAction 309 carries a list of one message whose id and text are both the unique
        // string, so the wait on the last item's text picks out exactly this push.
        elem.setData(("{\"userAction\":309,\"actionParam\":[{\"id\":\"" + text + "\",\"category\":1,\"direction\":2,\"text\":\"" + text
                + "\",\"createdTimeMillis\":" + System.currentTimeMillis() + "}]}").getBytes(StandardCharsets.UTF_8));
        TIMMessage push = new TIMMessage();
        push.addElement(elem);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "robot", push);
        Idle.until(() -> text.equals(presenter.get(presenter.size() - 1).text));
    }

    /** A card goes to the interaction record; deleting it there removes it from the screen and the server. */
    @Test
    public void recordEntryCanBeDeleted() {
        Session.signIn(unique("rbf"));
        Session.signIn(unique("rbrec"));
        RobotChatPresenter chat = new RobotChatPresenter();
        // The command runs with no screen open, so the record screen built afterwards must find
        // its result on the server.
        chat.sendCommand(12, null);
        Idle.until(() -> !chat.getActing());

        RobotChatRecordActivity activity = Robolectric.buildActivity(RobotChatRecordActivity.class).setup().get();
        RobotChatRecordPresenter records = ((RobotChatRecordFragment) activity.getSupportFragmentManager().getFragments().get(0)).presenter;
        Idle.until(() -> !records.getLoading() && records.size() == 1);
        BaseRobotMessage record = records.get(0);
        assertEquals(5, record.category);
        // Pulling for older records when there are none leaves the list as it is.
        SwipeRefreshLayout pull = activity.findViewById(R.id.refresh);
        // The refresh indicator is set by hand, and the wait also requires it to be cleared, so an
        // empty page of older records must still stop the indicator.
        pull.setRefreshing(true);
        records.refresh();
        Idle.until(() -> !records.getLoading() && !pull.isRefreshing());
        assertEquals(1, records.size());

        // A standalone item presenter bound to position 0 and the record deletes it. The record
        // screen's own presenter is expected to drop the record too, and a fresh load confirms the
        // server no longer has it.
        BaseRobotMessagePresenter<BaseRobotMessage> item = new BaseRobotMessagePresenter<>();
        item.updateData(0, record);
        item.deleteMessage();
        Idle.until(() -> records.isEmpty());
        RobotChatRecordPresenter reloaded = new RobotChatRecordPresenter();
        reloaded.load();
        Idle.until(() -> !reloaded.getLoading());
        assertTrue(reloaded.isEmpty());
    }

    /** Each switch is saved on its own: turning off FM recommendations leaves the other two on. */
    @Test
    public void settingSwitchesAreSavedSeparately() {
        Session.signIn(unique("rbset"));
        RobotSettingPresenter settings = new RobotSettingPresenter();
        // Loading first means the toggle flips the stored value; waiting after the toggle keeps
        // the reload below from reading the old one.
        settings.load();
        Idle.until(() -> !settings.getLoading());
        settings.toggleFMRecommend();
        Idle.until(() -> !settings.getLoading());

        RobotSettingPresenter reloaded = new RobotSettingPresenter();
        reloaded.load();
        Idle.until(() -> !reloaded.getLoading());
        assertFalse(reloaded.getFMRecommend());
        assertTrue(reloaded.getFriendRecommend());
        assertTrue(reloaded.getDaily());
    }
}
