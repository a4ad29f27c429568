/*
 * Asks whether to save a draft, using a non-cancelable AlertDialog fragment with save and discard
 * buttons. showDraft or showDraftWithoutMessage stores the listeners and message, and
 * onCreateDialog reads them when the fragment builds its dialog.
 */
package com.cyrenex.music.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrenex.music.R;

public class DraftDialog extends DialogFragment {
    private int messageRes;

    /**
     * These listeners are plain fields and are not kept in the fragment's saved state, which is
     * why onCreate checks saveListener.
     */
    DialogInterface.OnClickListener saveListener, discardListener;

    String tag = "notifyDialog";

    public DraftDialog() {
    }

    /**
     * Restored after its activity was recreated, the dialog has lost its listeners, so it closes
     * without showing; back then opens a new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (saveListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    public void showDraft(FragmentManager manager, int messageRes, DialogInterface.OnClickListener saveListener, DialogInterface.OnClickListener discardListener) {
        this.saveListener = saveListener;
        this.discardListener = discardListener;
        // Back and outside taps do not close the dialog; only its buttons do.
        setCancelable(false);

        this.messageRes = messageRes;
        try {
            // show can throw once the activity is gone; the failure is logged and no dialog
            // appears.
            show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A messageRes of 0 falls back to title_save_draft; with no discard listener, that button
        // only dismisses.
        builder.setMessage(messageRes == 0 ? R.string.title_save_draft : messageRes)
                .setPositiveButton(R.string.save, saveListener)
                .setNegativeButton(R.string.un_save, discardListener == null ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                } : discardListener);
        return builder.create();
    }

    /**
     * messageRes is left unchanged, so on a new instance it stays 0 and the default
     * title_save_draft text is shown.
     */
    public void showDraftWithoutMessage(FragmentManager manager, DialogInterface.OnClickListener saveListener, DialogInterface.OnClickListener discardListener) {
        this.saveListener = saveListener;
        this.discardListener = discardListener;
        setCancelable(false);

        try {
            show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }
}
