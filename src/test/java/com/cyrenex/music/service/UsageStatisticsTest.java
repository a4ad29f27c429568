/*
 * Checks that usage reports reach the server: the listening time and start event tied to an
 * anchor, the listener's place in the anchor's audience, and the app's use time once the last
 * screen stops. records reads the server's stored rows by reflection through TestApplication and
 * filters them by path and user. Each test polls it with Idle.until because reports are sent
 * asynchronously.
 */
package com.cyrenex.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrenex.music.Idle;
import com.cyrenex.music.Session;
import com.cyrenex.music.TestApplication;
import com.cyrenex.music.feed.ConversationUsersLoader;
import com.cyrenex.music.model.DataReportAnchorMusicStartEvent;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.SettingActivity;
import com.cyrenex.music.users.presenter.UsersPresenter;
import com.google.gson.JsonObject;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Job 8: listening time reported for the anchor, and the app's use time when the last screen stops. */
@RunWith(RobolectricTestRunner.class)
public class UsageStatisticsTest {
    /** The usage records the backend stand-in keeps for the path and user (read from its store). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> records(String path, String userId) {
        try {
            TestApplication.backendUrl();
            Field server = TestApplication.class.getDeclaredField("backend");
            server.setAccessible(true);
            Field db = server.getType().getDeclaredField("db");
            db.setAccessible(true);
            // The backend field is static, hence the null receiver; its db field holds the store
            // whose rows method, given a table name, returns that table's JSON rows.
            Object store = db.get(server.get(null));
            Method rows = store.getClass().getDeclaredMethod("rows", String.class);
            rows.setAccessible(true);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : (List<JsonObject>) rows.invoke(store, "records")) {
                // Rows without a userId or with a JSON null one are skipped, since getAsString
                // would fail on them.
                if (path.equals(r.get("path").getAsString()) && r.has("userId") && !r.get("userId").isJsonNull()
                        && userId.equals(r.get("userId").getAsString())) {
                    out.add(r);
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void timeListenedUnderAnAnchorPutsTheListenerInTheAnchorsAudience() {
        String anchorName = "anchor" + System.nanoTime();
        Session.signIn(anchorName);
        User anchor = PreferenceUserService.INSTANCE.getLoginUser();
        // The listener is the session user during playback; the anchor was captured while signed
        // in first.
        String listener = Session.signIn("fan" + System.nanoTime());
        // 600000 ms gives every source a ten-minute duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // each start of the main screen registers the statistics, as after a sign-out and back in
        MusicStatisticService.getInstance().registerPlayerListener();
        // Registering twice is what the single-report assertions at the end check against.
        MusicStatisticService.getInstance().registerPlayerListener();
        SongInfo song = new SongInfo();
        song.setSongId("https://music.example/fm-" + System.nanoTime() + ".mp3");
        song.setSongUrl(song.getSongId());
        MusicServiceManager player = MusicServiceManager.getInstance();
        // The song's ID is its URL, which the listenMusic record is expected to carry as url.
        player.playSongsForUser(anchor, List.of(song), 0, true);
        Idle.until(player::isPlaying);
        // Pausing is what the test expects to send the listening report.
        player.pauseMusic();
        Idle.until(() -> !records("/recorder/listenMusic", listener).isEmpty());
        JsonObject listened = records("/recorder/listenMusic", listener).get(0);
        assertEquals(anchor.id, listened.get("anchorId").getAsString());
        assertEquals(song.getSongId(), listened.get("url").getAsString());

        // Back as the anchor, the conversation users list is expected to put the listener first.
        Session.signIn(anchorName);
        UsersPresenter audience = new UsersPresenter(new ConversationUsersLoader());
        audience.load();
        Idle.until(() -> !audience.getLoading() && !audience.isEmpty());
        assertEquals(listener, audience.get(0).id);
        // the start of the song and the time listened are each reported once
        assertEquals(1, records("/recorder/listenMusic", listener).size());
        List<JsonObject> started = records("/recorder/reportData", listener);
        // Keeps only the start-event rows, identified by the event's dataType constant.
        started.removeIf(r -> r.get("dataType").getAsInt() != DataReportAnchorMusicStartEvent.dataType);
        assertEquals(1, started.size());
        assertTrue(started.get(0).get("data").getAsString().contains(anchor.id));
    }

    @Test
    public void useTimeIsReportedWhenTheLastScreenStops() throws InterruptedException {
        String id = Session.signIn("use" + System.nanoTime());
        Intent settings = new Intent().putExtra("param", false);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, settings).setup();
        // The 1100 ms of real sleep is the lower bound the reported duration is checked against.
        Thread.sleep(1100);
        // The settings screen is the only one started, so stopping it stops the last screen.
        screen.pause().stop();
        Idle.until(() -> !records("/recorder/useApp", id).isEmpty());
        List<JsonObject> used = records("/recorder/useApp", id);
        assertEquals(1, used.size());
        assertTrue(used.get(0).get("durationTimeMillis").getAsLong() >= 1100);
    }
}
