/*
 * Inflates its own layout in the constructor and sizes the popup to that content; showAt then
 * drops it below an anchor view.
 */
package com.cyrenex.music.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyrenex.music.R;
import com.cyrenex.music.post.QuestionEditActivity;

/**
 * Drop-down popup under the mailbox's add button. Its item opens the question editor with no
 * category chosen, and the popup closes.
 */
public class PostQuestionDialog extends PopupWindow {
    private final Context context;

    public PostQuestionDialog(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dg_post_question, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup, or back, close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside taps to close it on some platform
        // releases; a fully transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        contentView.findViewById(R.id.question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer class's stored context is named explicitly, because the anonymous
                // listener has none of its own.
                QuestionEditActivity.start(PostQuestionDialog.this.context, null);
                dismiss();
            }
        });
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
