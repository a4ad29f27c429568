/*
 * Writes a question in QuestionEditActivity, opened from the discover tab's create button with no
 * category set. It follows the question through the category step to sending, or to the draft
 * dialog on back. open builds a fresh host and editor on every call, so the second test's reopened
 * editor shows whether the draft was restored.
 */
package com.cyrenex.music.question;

import static com.cyrenex.music.question.Screens.awaitText;
import static com.cyrenex.music.question.Screens.click;
import static com.cyrenex.music.question.Screens.next;
import static com.cyrenex.music.question.Screens.openDiscover;
import static com.cyrenex.music.question.Screens.question;
import static com.cyrenex.music.question.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.post.QuestionEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/** Job 21: write a question, pick its category, send it; an unsent question is kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    /**
     * Each call builds a new host activity, opens the discover tab in it, and returns the editor
     * that the create button started.
     */
    private static QuestionEditActivity open() {
        // From the Q&A tab's "create" button: no category chosen yet.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        click(openDiscover(host).getView().findViewById(R.id.create));
        return next(host, QuestionEditActivity.class);
    }

    @Test
    public void questionIsSentInTheChosenCategory() {
        String text = "ask " + UUID.randomUUID();
        // Characters 4 to 12 of the text are the first eight of the UUID, so the user name is
        // unique for the run.
        Session.signIn("asker" + text.substring(4, 12));
        QuestionEditActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit)).setText(text);
        // Next swaps the editor for the category step; the wait lasts until a category label has
        // loaded.
        click(screen.findViewById(R.id.next));
        awaitText(screen.getWindow().getDecorView(), "深夜树洞");
        // Back from the category step returns to the question, still written.
        click(screen.findViewById(R.id.back));
        // The edit field is absent during the category step, so its return marks the question step
        // again.
        Idle.until(() -> screen.findViewById(R.id.edit) != null);
        assertEquals(text, ((EditText) screen.findViewById(R.id.edit)).getText().toString());
        click(screen.findViewById(R.id.next));

        tap(awaitText(screen.getWindow().getDecorView(), "深夜树洞"));
        // Choosing a category puts that category's hint in tips_text.
        assertEquals("说说心里话", ((TextView) screen.findViewById(R.id.tips_text)).getText().toString());
        // Send is dimmed while the categories load again; a tap then is dropped.
        Idle.until(() -> screen.findViewById(R.id.send).getAlpha() == 1f);
        click(screen.findViewById(R.id.send));
        Idle.until(screen::isFinishing);

        // The sent question is then found in category 102, the one tapped above.
        question("102", text); // listed under the chosen category
    }

    @Test
    public void backWithTextSavesADraftThatTheNextQuestionStartsFrom() {
        Session.signIn("drafter" + UUID.randomUUID().toString().substring(0, 8));
        QuestionEditActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit)).setText("half a question");
        // Back with text in the field asks through an AlertDialog, and its positive button keeps a
        // draft and closes the editor.
        screen.onBackPressed();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(screen::isFinishing);

        QuestionEditActivity again = open();
        assertEquals("half a question", ((EditText) again.findViewById(R.id.edit)).getText().toString());
        // Once the draft has filled the new editor, the stored question_draft is an empty string,
        // so a draft is restored only once.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("question_draft", null));
    }
}
