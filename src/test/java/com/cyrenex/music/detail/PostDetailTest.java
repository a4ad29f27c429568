/*
 * Exercises the post detail screen with posts made through PostApi. In the first test a reader
 * likes, stars and comments with a picture, then deletes the comment. In the second a reader
 * reports the post, and the owner pins and deletes it; opening it afterwards shows the deleted
 * notice and the page closes. The same API checks the server state after each UI action. Helpers
 * open the page and its more menu, laying out lists by hand until rows appear.
 */
package com.cyrenex.music.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.widget.InputBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * Six hex digits of a random UUID keep names and post texts unique per run, so a wait on a
     * text matches only this run's post.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * Direct calls go through a new PostPresenter's postApi and run as whoever is signed in when
     * the call is made.
     */
    private static PostApi api() {
        return new PostPresenter().postApi;
    }

    /** Opens the detail page of the post (as a feed row does with a loaded one) and waits until its text shows. */
    private static DetailActivity open(Post post, String text) {
        // The post goes in the post extra. A bare new Post(postId) is enough, because the page
        // loads the rest and the wait below sees its text.
        Intent intent = new Intent().putExtra("post", post);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.list);
        Idle.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Row 0 is the post itself. The wait ends only when its content view shows the
            // expected text, meaning the post has loaded.
            TextView content = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.content);
            return content != null && text.equals(content.getText().toString());
        });
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Opens the page's more menu and clicks its row at the position. */
    private static void menu(DetailActivity detail, int position) {
        detail.findViewById(R.id.menu).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Idle.until(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > position;
        });
        // Idles after the layout and again after the click, so the chosen action has started
        // before the caller checks toasts.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readerLikesCollectsAndCommentsWithAPicture() throws Exception {
        Session.signIn(unique("author"));
        String text = unique("detail ");
        // The author makes a post without images through the API and keeps its id.
        String postId = api().createPostFromImages(text, new ArrayList<>()).blockingFirst().model.postId;

        String reader = Session.signIn(unique("reader"));
        DetailActivity detail = open(api().getPost(postId).blockingFirst().model, text);
        // Like and star are tapped at once. The reply button brings up the input bar, which is
        // awaited.
        detail.findViewById(R.id.liked).performClick();
        detail.findViewById(R.id.star).performClick();
        detail.findViewById(R.id.reply).performClick();
        InputBar input = detail.findViewById(R.id.input_bar);
        Idle.until(() -> input.getVisibility() == View.VISIBLE);
        input.setText("nice one");
        // A 32 by 32 PNG answers the picker started by the bar's pic button, so the comment
        // carries one image.
        File png = File.createTempFile("shot", ".png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        input.getPicContainer().findViewById(R.id.pic).performClick();
        Intent[] pick = new Intent[1];
        Idle.until(() -> (pick[0] = shadowOf(detail).getNextStartedActivity()) != null);
        shadowOf(detail).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        input.getSend().performClick();
        Idle.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Like and star may reach the server after the reply toast, so the post is fetched until
        // both are set.
        Idle.until(() -> {
            Post now = api().getPost(postId).blockingFirst().model;
            return now.liked && now.starred;
        });
        Post post = api().getPost(postId).blockingFirst().model;
        assertTrue(post.liked);
        assertEquals(1, post.likeCount);
        assertTrue(post.starred);
        // The reader also ends up following the post and is first on its page of 20 followed
        // users.
        assertTrue(post.followed);
        assertEquals(reader, api().getPostFollowedUsers(postId, null, 20).blockingFirst().container.list.get(0).id);
        assertEquals(1, post.replyCount);
        Post comment = api().getComments(postId, 20, null).blockingFirst().container.list.get(0);
        assertEquals("nice one", comment.text);
        assertEquals(1, comment.imageList.size());

        // The comment's author deletes it from its long-press menu, which then closes.
        RecyclerView list = detail.findViewById(R.id.list);
        // The comment's row is found by its text among the laid-out rows; the one-slot array hands
        // it out of the lambda.
        View[] row = {null};
        Idle.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView said = list.getChildAt(i).findViewById(R.id.text);
                if (said != null && said.getText().toString().contains("nice one")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView rows = menu.findViewById(R.id.list);
        Idle.until(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > 1;
        });
        // Row 1 of the comment's long-press menu deletes it. The menu must be closed right after
        // the click, before any idling, and the server's comment page is then polled until empty.
        rows.getChildAt(1).performClick();
        assertFalse(menu.isShowing());
        Idle.until(() -> api().getComments(postId, 20, null).blockingFirst().container.list.isEmpty());
    }

    @Test
    public void readerReportsAndOwnerDeletesThenThePostIsGone() {
        String owner = unique("owner");
        Session.signIn(owner);
        String text = unique("doomed ");
        String postId = api().createPostFromImages(text, new ArrayList<>()).blockingFirst().model.postId;

        Session.signIn(unique("reporter"));
        // The reporter opens a bare Post holding only the id, and the text showing proves the page
        // loaded it.
        DetailActivity reported = open(new Post(postId), text);
        // Opening the page makes the reader a follower of the post. The test waits for that before
        // using the menu.
        Idle.until(() -> api().getPost(postId).blockingFirst().model.followed);
        // For a reader, more-menu row 1 reports the post; reason 0 is checked and confirmed.
        menu(reported, 1);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().setItemChecked(0, true);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));

        Session.signIn(owner);
        DetailActivity mine = open(new Post(postId), text);
        // For the owner, row 1 pins the post and row 2 deletes it, so the same index means a
        // different action for each user.
        menu(mine, 1);
        Idle.until(() -> "已置顶".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api().getPost(postId).blockingFirst().model.topping);
        menu(mine, 2);
        Idle.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.isFinishing());

        // A new page for the deleted id must show the deleted-by-author toast and finish itself.
        DetailActivity gone = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("post", new Post(postId))).setup().get();
        Idle.until(() -> "该条信号已被作者删除".equals(ShadowToast.getTextOfLatestToast()) && gone.isFinishing());
    }
}
