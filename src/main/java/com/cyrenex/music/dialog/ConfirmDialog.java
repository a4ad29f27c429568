package com.cyrenex.music.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrenex.music.R;

public class ConfirmDialog extends DialogFragment {
    private int messageRes;

    DialogInterface.OnClickListener positiveListener, negativeListener;

    String tag = "notifyDialog";

    public ConfirmDialog() {
    }

    /**
     * Not cancelable, so the dialog closes only through its buttons. If show() throws, for example
     * because the activity is gone, the error is logged and no dialog appears.
     */
    public void showConfirm(FragmentManager manager, int messageRes, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        this.positiveListener = positive;
        this.negativeListener = null;
        setCancelable(false);

        this.messageRes = messageRes;
        try {
            show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A messageRes of 0 falls back to the draft title string.
        builder.setMessage(messageRes == 0 ? R.string.title_save_draft : messageRes)
                .setPositiveButton(R.string.confirm, positiveListener)
                .setNegativeButton(R.string.cancel, negativeListener == null ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                } : negativeListener);
        return builder.create();
    }

}
