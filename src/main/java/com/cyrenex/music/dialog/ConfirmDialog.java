/*
 * Offers two separate confirmation UIs. showConfirm shows this fragment as a non-cancelable
 * AlertDialog with confirm and cancel buttons, using listeners stored beforehand. show(View)
 * instead inflates a popup with change and exit buttons and reports the choice through
 * ConfirmCallback; it needs the context and callback from the two-argument constructor.
 */
package com.cyrenex.music.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrenex.music.R;

public class ConfirmDialog extends DialogFragment {
    private int messageRes;

    /**
     * Kept as fields because onCreateDialog runs later than showConfirm, when the fragment builds
     * its dialog.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener;

    String tag = "notifyDialog";

    /**
     * Leaves context and callback null, so show(View) needs the other constructor.
     */
    public ConfirmDialog() {
    }

    /**
     * The choices offered by show(View). onDismiss follows either choice, and also an outside tap.
     */
    public interface ConfirmCallback {
        void onChange();

        void onExit();

        void onDismiss();
    }

    private Context context;
    private ConfirmCallback callback;

    public ConfirmDialog(Context context, ConfirmCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Shows the change and exit choices in a popup under the anchor.
     */
    public void show(View anchor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dg_roam_leave, null);
        // The focusable popup, its outside-touch setting and its transparent background let a tap
        // outside close it, which then reports onDismiss.
        final PopupWindow popup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onDismiss();
            }
        });
        contentView.findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so a choice reports onDismiss
                // as well as onChange.
                popup.dismiss();
                callback.onChange();
            }
        });
        contentView.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                callback.onExit();
            }
        });
        popup.showAsDropDown(anchor);
    }

    public void showConfirm(FragmentManager manager, int messageRes, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        this.positiveListener = positive;
        this.negativeListener = negative;
        // Back and outside taps do not close the dialog; only its buttons do.
        setCancelable(false);

        this.messageRes = messageRes;
        // show can throw once the activity is gone; the failure is logged and no dialog appears.
        try {
            show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A messageRes of 0 means none was given and falls back to title_save_draft; a null
        // negative listener is replaced by one that only dismisses.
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
