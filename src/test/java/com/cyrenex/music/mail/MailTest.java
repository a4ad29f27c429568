/*
 * Robolectric tests of the mail flow, switching users with Session.signIn. In the first test a
 * reader subscribes to a mail group through the main screen's header and a writer sends a letter
 * to that group. The reader finds the letter second in the inbox, likes it and replies, and the
 * writer then sees the reply linked to the letter with one like. The second test checks the
 * receive button's empty toast, has another user write directly to the reader, then fetches the
 * letter with its sender hidden and deletes it with a long press.
 */
package com.cyrenex.music.mail;

import static com.cyrenex.music.Idle.nextHereOrInApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MailTest {
    /**
     * Static, so both tests use the same suffix within a run.
     */
    private static final String TAG = UUID.randomUUID().toString().substring(0, 6);

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the adapter holds at least count items and some row is laid out, then returns
     * the list.
     */
    private static RecyclerView list(Activity a, int count) {
        RecyclerView list = a.findViewById(R.id.list);
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() > 0);
        return list;
    }

    /**
     * Builds the editor from the given intent, types and sends; the editor finishing is taken as
     * the send having completed.
     */
    private static void write(Intent toEdit, String text) {
        MailEditActivity edit = open(MailEditActivity.class, toEdit);
        ((EditText) edit.findViewById(R.id.edit)).setText(text);
        edit.findViewById(R.id.send).performClick();
        Idle.until(edit::isFinishing);
    }

    @Test
    public void subscribeWriteReadAndReply() throws InterruptedException {
        Session.signIn("reader" + TAG);
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        // A one-element array lets the lambda store the found header, since lambdas can capture
        // only effectively final locals.
        View[] header = {null};
        Idle.until(() -> (header[0] = main.findViewById(R.id.audio_mail)) != null);
        header[0].performClick();
        MailGroupsSubscribeActivity subscribe = open(MailGroupsSubscribeActivity.class, nextHereOrInApp(main));
        // Clicking the first row selects it, and the picker presenter's item 0 is then read as
        // that group.
        list(subscribe, 1).getChildAt(0).performClick();
        MailGroupsSubscribePresenter picker = ((MailGroupsSubscribeFragment) subscribe.getSupportFragmentManager()
                .getFragments().get(0)).presenter;
        Post group = (Post) picker.get(0);
        subscribe.findViewById(R.id.finish).performClick();
        // Finishing the subscription leads to the mailbox, and the header click after it also goes
        // to the mailbox, showing that the subscription took effect.
        assertEquals(MailsActivity.class.getName(), nextHereOrInApp(subscribe).getComponent().getClassName());
        Thread.sleep(250); // clicks closer than 200 ms (real time) are dropped
        header[0].performClick();
        assertEquals(MailsActivity.class.getName(), nextHereOrInApp(main).getComponent().getClassName());

        Session.signIn("writer" + TAG);
        // The writer addresses a letter to the subscribed group by starting the editor with it.
        MailEditActivity.startWithPost(subscribe, group, true, false);
        write(nextHereOrInApp(subscribe), "dear stranger " + TAG);
        MailsSentFragment sentFragment = (MailsSentFragment) open(MailsSentActivity.class, null)
                .getSupportFragmentManager().getFragments().get(0);
        // The sent box's first item is taken as the letter just written.
        Idle.until(() -> sentFragment.presenter.size() > 0);
        Post letter = (Post) sentFragment.presenter.get(0);
        assertEquals("dear stranger " + TAG, letter.text);

        Session.signIn("reader" + TAG);
        MailsActivity inbox = open(MailsActivity.class, null);
        MailsFragment inboxFragment = (MailsFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(inbox, 2);
        // The letter is expected at position 1 of the reader's inbox, after one other item.
        assertEquals(letter.postId, ((Post) inboxFragment.presenter.get(1)).postId);
        rows.getChildAt(1).performClick();
        Intent toDetail = nextHereOrInApp(inbox);
        assertEquals(MailDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        MailDetailActivity detail = open(MailDetailActivity.class, toDetail);
        // The echo button is awaited before clicking because it is visible only once the detail
        // has loaded.
        Idle.until(() -> detail.findViewById(R.id.echo).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.like).performClick();
        detail.findViewById(R.id.echo).performClick();
        write(nextHereOrInApp(detail), "thanks " + TAG);

        Session.signIn("writer" + TAG);
        MailsActivity writerInbox = open(MailsActivity.class, null);
        MailsFragment writerFragment = (MailsFragment) writerInbox.getSupportFragmentManager().getFragments().get(0);
        list(writerInbox, 2);
        Post reply = (Post) writerFragment.presenter.get(1);
        assertEquals("thanks " + TAG, reply.text);
        // The reply's parent is the original letter, carrying the single like the reader gave.
        assertEquals(letter.postId, reply.parentPost.postId);
        assertEquals(1, reply.parentPost.likeCount);
    }

    @Test
    public void checkingForNewMailFetchesAnonymousLettersAndLongPressDeletesThem() throws InterruptedException {
        String readerId = Session.signIn("lonely" + TAG);
        MailsActivity inbox = open(MailsActivity.class, null);
        MailsFragment fragment = (MailsFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        // Waits for the first load to finish so that receive is tested from an idle inbox.
        Idle.until(() -> !fragment.presenter.getLoading());
        inbox.findViewById(R.id.receive).performClick();
        Idle.until(() -> "暂无新的留言".equals(ShadowToast.getTextOfLatestToast()));

        Session.signIn("secret" + TAG);
        // A User with only id and name set is enough to address the letter to the reader.
        User reader = new User();
        reader.id = readerId;
        reader.name = "lonely" + TAG;
        MailEditActivity.startWithUser(inbox, reader);
        write(nextHereOrInApp(inbox), "guess who " + TAG);

        Session.signIn("lonely" + TAG);
        Thread.sleep(250); // clicks closer than 200 ms (real time) are dropped
        inbox.findViewById(R.id.receive).performClick();
        // One fetched letter joins the one existing item, giving size 2 with the letter at index
        // 1.
        Idle.until(() -> fragment.presenter.size() == 2);
        Post letter = (Post) fragment.presenter.get(1);
        assertEquals("guess who " + TAG, letter.text);
        // The sender is shown under the anonymous name rather than as "secret" plus the tag.
        assertEquals("匿名用户", letter.owner.name);

        list(inbox, 2).getChildAt(1).performLongClick();
        // The long press opens a dialog whose list holds two actions; the second one deletes.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Idle.until(() -> menu.getChildCount() == 2);
        menu.getChildAt(1).performClick();
        Idle.until(() -> fragment.presenter.size() == 1);
        // A refresh from the server after deleting shows that the letter is gone there too, not
        // only from the local list.
        fragment.presenter.refresh();
        Idle.until(() -> !fragment.presenter.getLoading());
        assertEquals(1, fragment.presenter.size());
    }
}
