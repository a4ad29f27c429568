/*
 * Bottom text-entry dialog that opens with the keyboard shown and passes non-empty text to a
 * TextSubmitListener. Send with empty text shows a toast and leaves the dialog open. Otherwise it
 * passes the text to the listener, if one was given, and dismisses. Immersive mode is applied in
 * the constructor for a full-screen host Activity, before onCreate builds the window.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;

import app.util.CommonUtils;

public class RobotChatEditDialog extends Dialog {
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.send)
    View send;
    private TextSubmitListener listener;

    public RobotChatEditDialog(Context context, TextSubmitListener listener) {
        super(context, R.style.Theme_Dialog_Pop_Transparent_Robot);
        this.listener = listener;
        // Any failure, such as a non-Activity context, is printed and ignored.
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
        setContentView(R.layout.dg_robot_chat_edit);
        ButterKnife.bind(this);

        // Full width, wrapped height, anchored at the bottom, with Pop_Dialog_Animation used for
        // enter and exit.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        window.setWindowAnimations(R.style.Pop_Dialog_Animation);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects zero length, so text made only of spaces is still
                // submitted.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtils.show(getContext().getApplicationContext(), "输入为空");
                    return;
                }
                if (listener != null) {
                    listener.onSubmit(mEditText.getText().toString());
                }
                dismiss();
            }
        });

        // Only afterTextChanged acts: it redraws the field after every edit, and the field also
        // draws on a software layer.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEditText.invalidate();
            }
        });
        mEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Focus and the keyboard are requested 50 ms later through the view's message queue, after
        // onCreate has returned.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.focusAndShowKeyboard(mEditText);
            }
        }, 50);

    }

    /**
     * Receives the field's text as typed, untrimmed.
     */
    public interface TextSubmitListener {
        void onSubmit(String text);
    }
}
