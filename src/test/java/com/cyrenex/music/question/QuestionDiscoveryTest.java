/*
 * Seeds questions or audio clips as one user, switches users where needed, and browses the
 * discover tab from a bare FragmentActivity host. The first test covers the swap card and a
 * category page of questions; the second covers an audio-music category page of clips. Both tests
 * end on a category page's create button and check which editor or recorder it starts and with
 * what parameter.
 */
package com.cyrenex.music.question;

import static com.cyrenex.music.question.Screens.ask;
import static com.cyrenex.music.question.Screens.awaitText;
import static com.cyrenex.music.question.Screens.click;
import static com.cyrenex.music.question.Screens.next;
import static com.cyrenex.music.question.Screens.openDiscover;
import static com.cyrenex.music.question.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.QuestionEditActivity;
import com.cyrenex.music.record.AudioMusicRecordActivity;
import com.cyrenex.music.record.binder.AudioMusicCategoryPostsActivity;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

/** Job 20: the Q&A tab lists category groups and swap questions; a category opens its questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDiscoveryTest {

    @Test
    public void categoryGroupsSwapQuestionsAndCategoryPage() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        // Counting down from 4 asks "swap me 4" first and "swap me 0" last, so the awaited text
        // belongs to the newest question.
        for (int i = 4; i >= 0; i--) ask("swap me " + i + " " + tag, "101");
        Session.signIn("viewer" + tag);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = openDiscover(host).getView();
        assertNotNull(awaitText(root, "swap me 0 " + tag));
        // Five questions to swap: the card pages through four of them.
        assertEquals(4, ((ViewPager) root.findViewById(R.id.pager)).getAdapter().getCount());
        // Waiting for the group heading first makes sure the category entries are drawn before one
        // is tapped.
        awaitText(root, "问答");
        tap(awaitText(root, "音乐故事"));

        CategoryQuestionActivity page = next(host, CategoryQuestionActivity.class);
        // The first-asked question appears on the category page.
        assertNotNull(awaitText(page.findViewById(R.id.list), "swap me 4 " + tag));
        // The page header asks a question in this category.
        click(page.findViewById(R.id.list).findViewById(R.id.create));
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor opened from that header receives the page's category under param, with id
        // 101, the category the questions were asked in.
        assertEquals("101", ((QuestionCategory) edit.getParcelableExtra("param")).id);
    }

    /** An audio-music category (type 3) opens the recorded clips, not a question list. */
    @Test
    public void audioMusicCategoryListsRecordedClips() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("singer" + tag);
        File clip = File.createTempFile("clip", ".aac");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The clip is uploaded through AudioMusicRecordPresenter with a three-byte file and the
        // tagged title, and the test waits for loading to end before reading success.
        AudioMusicRecordPresenter recorder = new AudioMusicRecordPresenter();
        recorder.setTitle("clip " + tag);
        recorder.upload(clip.getPath());
        Idle.until(() -> !recorder.getLoading());
        assertEquals(true, recorder.getSuccess());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tap(awaitText(openDiscover(host).getView(), "翻唱"));
        AudioMusicCategoryPostsActivity page = next(host, AudioMusicCategoryPostsActivity.class);
        // The uploaded clip is listed by its title.
        assertNotNull(awaitText(page.findViewById(R.id.list), "clip " + tag));
        // This page's create button opens AudioMusicRecordActivity, not the question editor.
        click(page.findViewById(R.id.list).findViewById(R.id.create));
        assertEquals(AudioMusicRecordActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
