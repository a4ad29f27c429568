/*
 * Answers questions end to end as a user other than the asker: in writing with a picked picture
 * through QuestionReplyEditActivity, and by voice through AudioPostRecordPresenter. A third test
 * covers an answer to one's own question, which is refused. Each test asks through Screens.ask,
 * switches users with Session.signIn, and reads stored answers back with answers. A short random
 * tag in every text keeps each run's question and answers apart from others.
 */
package com.cyrenex.music.question;

import static com.cyrenex.music.question.Screens.ask;
import static com.cyrenex.music.question.Screens.awaitText;
import static com.cyrenex.music.question.Screens.click;
import static com.cyrenex.music.question.Screens.next;
import static com.cyrenex.music.question.Screens.openDiscover;
import static com.cyrenex.music.question.Screens.question;
import static com.cyrenex.music.question.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.detail.PostSwapActivity;
import com.cyrenex.music.feed.CommentFeedSource;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.record.AudioPostRecordActivity;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

/** Job 22: answer someone's question in writing with a picture, or with a recorded voice. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionTest {

    /**
     * Reads one page for the question from CommentFeedSource and blocks on its first emission.
     * Index 0 is read as the answer a test just wrote, since each question here gets at most one
     * answer before it is read.
     */
    private static List<Comment> answers(String questionId) {
        return new CommentFeedSource(questionId).loadPage(20, null).blockingFirst().container.list;
    }

    @Test
    public void swapQuestionIsAnsweredWithTextAndAPicture() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("what song " + tag, "101");
        // The answer comes from a second user, because an answer to one's own question is refused,
        // as the last test shows.
        Session.signIn("answerer" + tag);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tap(awaitText(openDiscover(host).getView(), "what song " + tag));
        // Tapping the question in the discover tab opens it in PostSwapActivity, whose question
        // action opens the reply editor.
        PostSwapActivity swap = next(host, PostSwapActivity.class);
        click(swap.findViewById(R.id.question_action));
        QuestionReplyEditActivity reply = next(swap, QuestionReplyEditActivity.class);
        // The question id is read from the editor's intent now, because the editor has finished by
        // the time the answers are checked.
        String questionId = ((Post) reply.getIntent().getParcelableExtra("question")).postId;
        ((EditText) reply.findViewById(R.id.edit)).setText("this one " + tag);
        click(reply.findViewById(R.id.pic));
        // The picture button starts an activity for a result; the test waits for that request and
        // answers it itself.
        Idle.until(() -> shadowOf(reply).peekNextStartedActivityForResult() != null);
        // An 8x8 bitmap is compressed into a temp JPEG, so the picked image is a real, readable
        // file.
        File jpeg = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the exact intent that was started, with the file URI as its
        // data.
        shadowOf(reply).receiveResult(shadowOf(reply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg)));
        click(reply.findViewById(R.id.send));
        Idle.until(reply::isFinishing);
        // On success the editor opens QuestionDetailActivity and closes itself.
        assertEquals(QuestionDetailActivity.class.getName(), shadowOf(reply).getNextStartedActivity().getComponent().getClassName());

        Comment answer = answers(questionId).get(0);
        assertEquals("this one " + tag, answer.text);
        // The single picked picture becomes one entry in the answer's imageList.
        assertEquals(1, answer.imageList.size());
    }

    @Test
    public void voiceQuestionIsAnsweredByRecording() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("sing it " + tag, "103");
        Session.signIn("singer" + tag);
        Post question = question("103", "sing it " + tag);

        // The question's reply button opens the recorder for a voice question.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionDetailActivity.launch(host, question);
        QuestionDetailActivity detail = next(host, QuestionDetailActivity.class);
        awaitText(detail.getWindow().getDecorView(), "sing it " + tag);
        click(detail.findViewById(R.id.reply));
        // For a voice question, the reply button opens AudioPostRecordActivity with the question
        // under param_post instead of the text editor.
        Intent toRecord = shadowOf(detail).getNextStartedActivity();
        assertEquals(AudioPostRecordActivity.class.getName(), toRecord.getComponent().getClassName());

        File voiceFile = File.createTempFile("voice", ".aac");
        Files.write(voiceFile.toPath(), new byte[]{4, 5, 6});
        // Instead of driving the recording screen, the test gives the presenter the same post and
        // a three-byte file as the recording. upload completes asynchronously, so the test waits
        // for loading to end before reading success.
        AudioPostRecordPresenter recorder = new AudioPostRecordPresenter();
        recorder.setPost(toRecord.getParcelableExtra("param_post"));
        recorder.upload(voiceFile.getPath());
        Idle.until(() -> !recorder.getLoading());
        assertEquals(true, recorder.getSuccess());
        assertNotNull(answers(question.postId).get(0).audio);
    }

    /** The server refuses an answer to one's own question: its message shows, the answer stays. */
    @Test
    public void refusedAnswerKeepsTheEditorOpen() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("self" + tag);
        // The same user asks and then answers, which the server refuses.
        ask("mine " + tag, "101");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionReplyEditActivity.launchReply(host, question("101", "mine " + tag));
        QuestionReplyEditActivity reply = next(host, QuestionReplyEditActivity.class);
        ((EditText) reply.findViewById(R.id.edit)).setText("answering myself");
        click(reply.findViewById(R.id.send));
        Idle.until(() -> "不能回答自己的问题".equals(ShadowToast.getTextOfLatestToast()));
        // The editor stays open with its text intact, so the user can still change the answer.
        assertEquals(false, reply.isFinishing());
        assertEquals("answering myself", ((EditText) reply.findViewById(R.id.edit)).getText().toString());
        // Nothing was stored for the question.
        assertEquals(0, answers(question("101", "mine " + tag).postId).size());
    }
}
