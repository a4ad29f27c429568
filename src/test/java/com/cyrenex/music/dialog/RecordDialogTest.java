/*
 * Robolectric test of RecordDialog's error state: with an error message set before show(), the
 * dialog displays that message in network_error, relabels the confirm button with the resend text
 * and hides the recording panel.
 */
package com.cyrenex.music.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordDialogTest {

    @Test
    public void aFailedRecordingShowsItsErrorAndOffersToResend() {
        RecordDialog dialog = new RecordDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // The message is set before show(), so the test checks an error that is already present
        // when the dialog is first laid out.
        dialog.setErrorMessage("网络错误");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("网络错误", ((TextView) dialog.findViewById(R.id.network_error)).getText().toString());
        assertEquals("重发", ((TextView) dialog.findViewById(R.id.confirm)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.recording_pan).getVisibility());
    }
}
