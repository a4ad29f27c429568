/*
 * Checks the question detail screen and the lists around it, with several users signed in in turn.
 * In the first test the asker's question gets a text answer and a voice answer. The asker then
 * sees both, collects the question and finds it in MineQuestionsCollectedActivity, and the
 * answerer's question list leads to their answers. Two more tests use the detail menu: one mutes
 * answer notices, watched through a MessageEvent observer, and one blocks a question so it leaves
 * QuestionsReceivedPresenter's list. Several actions are confirmed by reading presenter state
 * through each screen's content fragment.
 */
package com.cyrenex.music.question;

import static com.cyrenex.music.question.Screens.answer;
import static com.cyrenex.music.question.Screens.ask;
import static com.cyrenex.music.question.Screens.awaitText;
import static com.cyrenex.music.question.Screens.awaitView;
import static com.cyrenex.music.question.Screens.click;
import static com.cyrenex.music.question.Screens.next;
import static com.cyrenex.music.question.Screens.question;
import static com.cyrenex.music.question.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.common.model.Item;
import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.post.MineQuestionsCollectedActivity;
import com.cyrenex.music.post.presenter.QuestionsReceivedPresenter;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;
import com.cyrenex.music.service.PreferenceUserService;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.UUID;

/** Job 23: a question's detail with its answers, a user's answered questions, and my collection. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    @Test
    public void detailListsAnswersAndTheAnswerersQuestionsLeadToTheirAnswers() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("detail " + tag, "101");
        Session.signIn("answerer" + tag);
        answer(question("101", "detail " + tag), "my answer " + tag);
        // The answerer is kept here because the profile launch below needs this user after others
        // have signed in.
        User answerer = PreferenceUserService.INSTANCE.getLoginUser();
        // A second answer, recorded over a song.
        Session.signIn("singer" + tag);
        // The second answer goes through AudioPostRecordPresenter directly, with a Song whose
        // sharedUrl carries the tag. The test waits for the upload to end before checking success.
        AudioPostRecordPresenter recorder = new AudioPostRecordPresenter();
        recorder.setPost(question("101", "detail " + tag));
        recorder.selectedSong = new Song();
        recorder.selectedSong.sharedUrl = "https://music.example/play?name=Tune" + tag;
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), new byte[]{4, 5, 6});
        recorder.upload(voice.getPath());
        Idle.until(() -> !recorder.getLoading());
        assertEquals(true, recorder.getSuccess());
        // The asker signs back in, so the detail screen, the collection and the profile list are
        // seen as the question's owner.
        Session.signIn("asker" + tag);

        // Opened with the question as its list row holds it (a QuestionPost with its latest answer),
        // handed over as Robolectric hands extras.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionDetailActivity.launch(host, question("101", "detail " + tag));
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "my answer " + tag));
        // The voice answer is found by its author's name.
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "singer" + tag));
        // Collect it: it is listed in my collection.
        click(detail.findViewById(R.id.collection));
        // Collecting is asynchronous, so the wait reads the collected flag from the post presenter
        // of the fragment in R.id.content.
        Idle.until(() -> ((QuestionDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.content)).presenter.postPresenter.getCollected());
        MineQuestionsCollectedActivity mine = Robolectric.buildActivity(MineQuestionsCollectedActivity.class).setup().get();
        // The collection tab, once the first list is in (a switch during a load is dropped).
        View star = awaitView(mine.getWindow().getDecorView(), R.id.star_mode);
        Idle.until(() -> !((MineQuestionsFragment) mine.getSupportFragmentManager().findFragmentById(R.id.content)).presenter.getLoading());
        click(star);
        assertNotNull(awaitText(mine.getWindow().getDecorView(), "detail " + tag));

        // The answerer's questions (from their profile) lead to their answers on this one.
        QuestionsActivity.launch(host, answerer);
        QuestionsActivity questions = next(host, QuestionsActivity.class);
        tap(awaitText(questions.getWindow().getDecorView(), "detail " + tag));
        QuestionUserAnswersActivity answers = next(questions, QuestionUserAnswersActivity.class);
        assertNotNull(awaitText(answers.getWindow().getDecorView(), "my answer " + tag));
    }

    /** The asker turns answer notices off: the next answerer sends the asker no notice. */
    @Test
    public void mutedQuestionSendsNoAnswerNotice() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        List<String> notices = new ArrayList<>();
        // The observer casts each message's first element to TIMCustomElem and turns its data into
        // a string, so notices can be matched by answer text.
        Observer observer = (o, message) -> notices.add(new String(((TIMCustomElem) ((TIMMessage) message).getElement(0)).getData()));
        // MessageEvent is one shared instance, so the observer is removed in finally even when an
        // assertion fails.
        MessageEvent.getInstance().addObserver(observer);
        try {
            Session.signIn("asker" + tag);
            ask("quiet " + tag, "101");
            Post question = question("101", "quiet " + tag);
            Session.signIn("first" + tag);
            answer(question, "loud " + tag);
            // Waiting for the first answer's notice shows that notices do arrive before the muted
            // case is tested.
            Idle.until(() -> notices.stream().anyMatch(n -> n.contains("loud " + tag)));

            Session.signIn("asker" + tag);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            QuestionDetailActivity.launch(host, question);
            QuestionDetailActivity detail = next(host, QuestionDetailActivity.class);
            awaitText(detail.getWindow().getDecorView(), "loud " + tag);
            click(detail.findViewById(R.id.menu));
            tap(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭回答提醒"));
            // The toggle is read back from the presenter's post until enableAnswerNotice turns
            // false.
            Idle.until(() -> !((QuestionDetailFragment) detail.getSupportFragmentManager()
                    .findFragmentById(R.id.content)).presenter.post.enableAnswerNotice);

            Session.signIn("second" + tag);
            answer(question, "hush " + tag);
            long end = System.currentTimeMillis() + 1500; // as long as the first notice may take
            // An absence can only be checked by waiting a fixed time and then looking once.
            Idle.until(() -> System.currentTimeMillis() > end);
            assertEquals(false, notices.stream().anyMatch(n -> n.contains("hush " + tag)));
        } finally {
            MessageEvent.getInstance().deleteObserver(observer);
        }
    }

    /** Blocking someone's question from its menu takes it out of my mailbox. */
    @Test
    public void blockedQuestionLeavesMyMailbox() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("unwanted " + tag, "101");
        Session.signIn("reader" + tag);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionDetailActivity.launch(host, question("101", "unwanted " + tag));
        QuestionDetailActivity detail = next(host, QuestionDetailActivity.class);
        awaitText(detail.getWindow().getDecorView(), "unwanted " + tag);
        click(detail.findViewById(R.id.menu));
        // The menu is a dialog, and the option is tapped by its text; the toast that follows
        // confirms the block.
        tap(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "屏蔽此问题"));
        Idle.until(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh QuestionsReceivedPresenter loads the reader's mailbox as it stands after the
        // block.
        QuestionsReceivedPresenter mailbox = new QuestionsReceivedPresenter();
        mailbox.load();
        Idle.until(() -> !mailbox.getLoading());
        // Every item is cast to Post, and none may carry the blocked text; an empty list also
        // passes.
        for (Item item : mailbox.getItems()) assertNotEquals("unwanted " + tag, ((Post) item).text);
    }
}
