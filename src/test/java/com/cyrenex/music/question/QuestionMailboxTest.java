/*
 * Robolectric tests of the question mailbox that use the app's own presenters and session. In each
 * test one user asks a question through Screens.ask, and then the test signs in as another user
 * and looks at the pages. The mailbox and discover fragments hold their pages as child fragments
 * of a pager, so page polls the child fragment manager until the wanted page exists. Every text
 * carries a random UUID prefix, so rows left by other runs or tests never match.
 */
package com.cyrenex.music.question;

import static com.cyrenex.music.question.Screens.ask;
import static com.cyrenex.music.question.Screens.awaitText;
import static com.cyrenex.music.question.Screens.click;
import static com.cyrenex.music.question.Screens.next;
import static com.cyrenex.music.question.Screens.question;
import static com.cyrenex.music.question.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.common.model.Item;
import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** Job 24: the question mailbox (received, who may send), its discover page and my collection. */
@RunWith(RobolectricTestRunner.class)
public class QuestionMailboxTest {

    /**
     * The fragment is added with commitNow, so its view and child pager exist when this returns.
     * Each call builds a new host activity, which is how the first test reopens the mailbox to
     * load the list again.
     */
    private static MailboxFragment openMailbox() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MailboxFragment mailbox = new MailboxFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mailbox).commitNow();
        return mailbox;
    }

    /**
     * The lambda stores the last matching child fragment in a one-element array so the result can
     * leave the lambda. A page that is attached but has no view yet keeps the loop waiting,
     * because callers use getView at once.
     */
    private static <T extends Fragment> T page(Fragment pager, Class<T> type) {
        Object[] got = new Object[1];
        Idle.until(() -> {
            for (Fragment f : pager.getChildFragmentManager().getFragments()) if (type.isInstance(f)) got[0] = f;
            return got[0] != null && ((Fragment) got[0]).getView() != null;
        });
        return type.cast(got[0]);
    }

    /**
     * The check waits until the received presenter stops loading and then compares texts exactly.
     * Every item is cast to Post.
     */
    private static boolean received(MailboxFragment mailbox, String text) {
        QuestionsMailBoxFragment inbox = page(mailbox, QuestionsMailBoxFragment.class);
        Idle.until(() -> !inbox.receivedPresenter.getLoading());
        for (Item item : inbox.receivedPresenter.getItems()) if (text.equals(((Post) item).text)) return true;
        return false;
    }

    @Test
    public void receivedQuestionsFromEveryoneUntilOnlyFollowedUsersMaySend() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("to you " + tag, "101");
        Session.signIn("owner" + tag);

        MailboxFragment mailbox = openMailbox();
        View inbox = page(mailbox, QuestionsMailBoxFragment.class).getView();
        // The tap must start QuestionReplyEditActivity. next asserts this and builds that activity
        // from a parcelled copy of the intent.
        tap(awaitText(inbox, "to you " + tag));
        next(mailbox.getActivity(), QuestionReplyEditActivity.class);
        // The discover page lists it too.
        assertNotNull(awaitText(page(mailbox, QuestionInboxFragment.class).getView(), "to you " + tag));

        // The toggle is looked up in the inbox page's view and clicked only once it is visible.
        // The toast is compared with the string resource, so the check follows the app's locale.
        // After the switch, a newly opened mailbox must no longer list the question, because the
        // owner never followed the asker.
        View receive = inbox.findViewById(R.id.mail_receive);
        Idle.until(() -> receive.getVisibility() == View.VISIBLE);
        click(receive);
        Idle.until(() -> RuntimeEnvironment.getApplication().getString(R.string.mail_receive_followed_only)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, received(openMailbox(), "to you " + tag));
    }

    @Test
    public void collectedQuestionIsOnTheCollectionPage() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("asker" + tag);
        ask("keep " + tag, "101");
        // The post is taken as the category presenter lists it, so the keeper's PostPresenter
        // works on the listed object and not on one built locally.
        Post kept = question("101", "keep " + tag);
        Session.signIn("keeper" + tag);
        PostPresenter post = new PostPresenter();
        post.updateData(0, kept);
        // toggleCollected completes asynchronously, so the test waits for getCollected before it
        // opens the screen. This way the collection page's load already sees the post.
        post.toggleCollected();
        Idle.until(post::getCollected);

        MailboxActivity screen = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        // MailboxActivity puts the discover fragment at R.id.content. Setting the pager to index 2
        // selects its third page, which the assertion expects to be CollectionsFragment.
        QuestionInboxFragment discover = (QuestionInboxFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        ((ViewPager) discover.getView().findViewById(R.id.pager)).setCurrentItem(2);
        assertNotNull(awaitText(page(discover, CollectionsFragment.class).getView(), "keep " + tag));
    }
}
