/*
 * Shows a full-window dialog built from a layout the caller supplies, can fill in a content text
 * view, and reports a confirm click to a ConfirmListener. The constructors chain down to the
 * five-argument one, which stores the layout, content and listener for onCreate. onCreate inflates
 * the layout, binds the confirm view and attaches GuideConfirmClickListener to it. That listener
 * reads the listener field and then dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.util.WindowUtils;

public class GuideDialog extends Dialog {

    public GuideDialog(Context context, int layoutId) {
        this(context, layoutId, null);
    }


    public GuideDialog(Context context, int layoutId, ConfirmListener listener) {
        this(context, layoutId, listener, R.style.Theme_Dialog_Pop_Common);
    }


    public GuideDialog(Context context, int layoutId, ConfirmListener listener, int style) {
        this(context, layoutId, listener, style, null);
    }

    public GuideDialog(Context context, int layoutId, ConfirmListener listener, int style, String content) {
        super(context, style);
        this.layoutId = layoutId;
        this.content = content;
        this.listener = listener;
        // The cast throws when the context is not an Activity. The catch prints the exception and
        // construction goes on without status-bar fitting.
        try {
            if (WindowUtils.isActivityAlive((Activity) context)) {
                WindowUtils.fitStatusBar(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int layoutId;

    private String content;
    @BindView(R.id.confirm)
    View mConfirm;
    ConfirmListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before ButterKnife.bind, because binding throws if the confirm view is
        // not yet in the window.
        setContentView(layoutId);
        ButterKnife.bind(this);
        // Null or empty content keeps whatever text the layout defines. Otherwise the layout must
        // contain create_content.
        if (!TextUtils.isEmpty(content)) {
            TextView textView = ((TextView) findViewById(R.id.create_content));
            textView.setText(content);
        }
        mConfirm.setOnClickListener(new GuideConfirmClickListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The back key and outside taps do not dismiss the dialog, so only the confirm click
        // closes it.
        setCancelable(false);
        window.setDimAmount(0.7f);
    }


    public interface ConfirmListener {
        void onConfirm();
    }


}
