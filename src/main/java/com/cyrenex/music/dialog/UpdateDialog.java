/*
 * Modal dialog that shows a description with confirm and optional cancel buttons and reports the
 * choice through UpdateActionListener. Cancelable is false, so back presses and outside touches do
 * not close it. When hideCancel is true, the cancel button is removed and confirm is the only
 * action. The description and flag are stored in the constructor and applied in onCreate.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;

import app.util.CommonUtils;

public class UpdateDialog extends Dialog {
    public interface UpdateActionListener {
        void onConfirm();

        void onCancel();
    }

    private boolean hideCancel = false;
    UpdateActionListener listener;
    @BindView(R.id.confirm)
    View mConfirm;
    @BindView(R.id.cancel)
    View mCancel;
    @BindView(R.id.text_desc)
    TextView textDesc;

    private String description;

    public UpdateDialog(Context context, boolean hideCancel, String description, UpdateActionListener listener) {
        super(context, R.style.Theme_Dialog_Pop_Common);
        this.hideCancel = hideCancel;
        this.description = description;
        this.listener = listener;
        // Immersive mode is applied only when the host Activity is full screen. Any exception,
        // such as from a non-Activity context, is printed and ignored.
        try {
            if (CommonUtils.isFullScreen((Activity) context)) {
                CommonUtils.setImmersiveMode(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_update);
        ButterKnife.bind(this);

        textDesc.setText(description);

        // A hidden cancel button gets no click listener, so UpdateDialogCancelListener is never
        // created in that case.
        if (hideCancel) {
            mCancel.setVisibility(View.GONE);
        } else {
            mCancel.setOnClickListener(new UpdateDialogCancelListener(this));
        }
        mConfirm.setOnClickListener(new UpdateDialogConfirmListener(this));

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        setCancelable(false);
        // Dims the content behind the dialog to 0.7.
        window.setDimAmount(0.7f);
    }
}
