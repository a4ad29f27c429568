/*
 * Robolectric tests of reporting a user from ReportActivity. A picture is attached by answering
 * the screen's gallery request with a local file, and then a reason is typed and submitted. Each
 * test first signs in as the target only to get its id, then signs in as the reporter. The list's
 * last tile adds a picture, so the item count is one more than the number of attached pictures.
 */
package com.cyrenex.music.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.UUID;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 6);
    }

    private static ReportActivity open(String userId) {
        // The report type is passed as 1. Idling the main looper afterwards lets the work posted
        // during setup run before the screen is used.
        Intent intent = new Intent().putExtra("report_userId", userId).putExtra("report_type", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return report;
    }

    /** Taps the "add picture" tile (the last one) and answers the gallery with the file. */
    private static void pick(ReportActivity report, File file) throws InterruptedException {
        Thread.sleep(250); // the tile takes one click per 200 ms
        RecyclerView tiles = report.findViewById(R.id.list);
        Idle.until(() -> {
            // Both measure specs are 0, which means UNSPECIFIED. The explicit layout makes the
            // RecyclerView create its tiles, so it has children to click.
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1080, 1920);
            return tiles.getChildCount() > 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        Intent[] gallery = new Intent[1];
        Idle.until(() -> (gallery[0] = shadowOf(report).getNextStartedActivity()) != null);
        // The add tile must ask for an image from external content, and the reply hands back a
        // file Uri.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery[0].getData());
        shadowOf(report).receiveResult(gallery[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File png() throws Exception {
        File png = File.createTempFile("proof", ".png");
        // The file is a real 60 by 90 RGB PNG that the screen can accept. The empty temporary file
        // in the second test is refused.
        ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    @Test
    public void userIsReportedWithAReasonTextAndAScreenshot() throws Exception {
        String target = Session.signIn(unique("rude"));
        Session.signIn(unique("victim"));
        ReportActivity report = open(target);
        pick(report, png());
        Idle.until(() -> report.findViewById(R.id.commit).isEnabled() && ((RecyclerView) report.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        ((EditText) report.findViewById(R.id.edit)).setText("kept insulting me");
        report.findViewById(R.id.commit).performClick();
        Idle.until(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatedOrEmptyPicturesAreRefused() throws Exception {
        String target = Session.signIn(unique("suspect"));
        Session.signIn(unique("careful"));
        ReportActivity report = open(target);
        File png = png();
        pick(report, png);
        // The same file picked twice is refused as a duplicate, and the empty file is refused as
        // missing. A count of 2 means only the first picture and the add tile remain, and the
        // screen stays open.
        pick(report, png);
        assertEquals("图片重复添加了", ShadowToast.getTextOfLatestToast());
        pick(report, File.createTempFile("empty", ".png"));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.list)).getAdapter().getItemCount());
        assertFalse(report.isFinishing());
    }
}
