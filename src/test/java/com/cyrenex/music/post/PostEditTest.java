/*
 * Robolectric tests of the post editor. A text-and-picture post is uploaded, sent and shown on an
 * open Discover page with the exact image bytes. A picture that can't be read leaves the editor
 * open with its text. Leaving with text asks whether to keep a draft; the editor is recreated
 * while that dialog shows, and the kept draft is restored exactly once. The picture is supplied by
 * answering the editor's ACTION_GET_CONTENT intent with a file Uri, and the title view's text
 * changes are recorded to check that upload comes before sending.
 */
package com.cyrenex.music.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.DiscoverPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PostEditTest {

    /**
     * Idles the main looper after setup so work the editor posts on start is done before callers
     * inspect its fields.
     */
    private static PostEditActivity open() {
        PostEditActivity editor = Robolectric.buildActivity(PostEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Picks the file in the editor's picture slot, types the text and sends. */
    private static void send(PostEditActivity editor, File picture, String text) {
        // The picker intent must be ACTION_GET_CONTENT; the file Uri is returned as its result
        // before the text is typed, so send sees both.
        editor.findViewById(R.id.pic).performClick();
        Intent[] pick = new Intent[1];
        Idle.until(() -> (pick[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick[0].getAction());
        shadowOf(editor).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) editor.findViewById(R.id.edit)).setText(text);
        editor.findViewById(R.id.send).performClick();
    }

    @Test
    public void textAndPicturePostIsPublished() throws Exception {
        Session.signIn("editor" + UUID.randomUUID().toString().substring(0, 6));
        File png = File.createTempFile("pic", ".png");
        // A 64 by 48 RGB image written with ImageIO; its file bytes are later compared with the
        // downloaded image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        String text = "picture post " + UUID.randomUUID();

        // The Discover page is open and empty (no other test here publishes); the post comes onto it.
        DiscoverFragment discover = new DiscoverFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, discover).commitNow();
        DiscoverPresenter posts = discover.presenter;
        Idle.until(() -> !posts.getLoading());
        assertTrue(posts.isEmpty());
        PostEditActivity editor = open();
        // Once the picture is up, the title leaves the uploading text while the post is sent.
        TextView title = editor.findViewById(R.id.signal);
        List<String> titles = new ArrayList<>();
        // Records every title text in order, so the title that follows the uploading text can be
        // checked.
        title.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { titles.add(s.toString()); }
        });
        send(editor, png, text);
        Idle.until(editor::isFinishing);
        // The title right after the uploading text must be the sending string, showing that the
        // picture upload finished before the post was sent.
        assertEquals(editor.getString(R.string.sending), titles.get(titles.indexOf("图片上传中...") + 1));

        Idle.until(() -> !posts.isEmpty());
        Post post = (Post) posts.get(0);
        assertEquals(text, post.text);
        assertEquals(1, post.imageList.size());
        // Downloads the posted image URL and compares it byte for byte with the picked file.
        try (InputStream in = new URL(post.imageList.get(0).url).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void failedUploadKeepsTheEditorOpen() {
        Session.signIn("unlucky" + UUID.randomUUID().toString().substring(0, 6));
        PostEditActivity editor = open();
        // A path that does not exist makes the picture upload fail; the test then expects the
        // failure toast, an open editor and the kept text.
        send(editor, new File("/nonexistent/pic.png"), "never sent");
        Idle.until(() -> "图片上传失败，请检查网络稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertEquals("never sent", ((EditText) editor.findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void leavingWithTextKeepsADraftForTheNextPostOnly() {
        Session.signIn("drafter" + UUID.randomUUID().toString().substring(0, 6));
        ActivityController<PostEditActivity> screen = Robolectric.buildActivity(PostEditActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.edit)).setText("half a thought");
        // Back with text in the field shows a dialog instead of finishing.
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Turned while the dialog shows, the screen drops that dialog, and back asks again.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PostEditActivity editor = screen.get();
        // After recreation no notifyDialog fragment is restored, so the test presses back again to
        // get a new dialog.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("notifyDialog"));
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button keeps the draft and finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());

        // The next editor opens with the draft and the one after it is empty, so the draft is used
        // only once.
        assertEquals("half a thought", ((EditText) open().findViewById(R.id.edit)).getText().toString());
        assertEquals("", ((EditText) open().findViewById(R.id.edit)).getText().toString());
    }
}
