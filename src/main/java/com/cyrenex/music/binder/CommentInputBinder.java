/*
 * Wires a comment input bar by bundling four child binders into the composite: a picture holder, a
 * text length limit, a send-button click and a focus-dependent cursor. The presenter's "error" and
 * "thumb" properties are watched directly instead. Text changes and thumb changes both lead to
 * refreshSendVisibility, so the send button shows when there is a picture thumb or non-blank text,
 * and hides when there is neither.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.presenter.MultiPicHolderPresenter;
import com.cyrenex.music.widget.InputBar;

public class CommentInputBinder extends CompositeBinder {
    private MultiPicHolderPresenter presenter;
    EditText editText;
    View sendButton;
    View picContainer;

    public CommentInputBinder(EditText editText, View picContainer, View sendButton, MultiPicHolderPresenter presenter, final InputBar.InputSendListener listener, int maxLength) {
        this.presenter = presenter;
        this.editText = editText;
        this.sendButton = sendButton;
        this.picContainer = picContainer;

        add(new MultiPicHolderBinder(presenter, picContainer, 30, 30, 40));

        // No counter view is passed, and the count argument is ignored. The callback only
        // re-checks send-button visibility, after every text change including a cut down to
        // maxLength.
        add(new TextLimitBinder(this.editText, null, maxLength, new TextLimitBinder.TextLimitListener() {
            @Override
            public void onCountChanged(int count) {
                refreshSendVisibility(CommentInputBinder.this);
            }
        }));

        presenter.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                ToastUtils.show(Application.getInstance(), "图片上传失败，请检查网络稍后重试");
            }
        });

        add(new ClickBinder(this.sendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the click happens and passed on raw, with surrounding
                // spaces kept.
                listener.send(CommentInputBinder.this.editText.getText().toString());
            }
        }));

        presenter.addPropertyChangeListener("thumb", new PropertyListener() {
            @Override
            public void propertyChanged() {
                refreshSendVisibility(CommentInputBinder.this);
            }
        });

        add(new Bindable() {
            @Override
            public void bind() {
                CommentInputBinder.this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The cursor is shown only while the field has focus. Unbind sets the
                        // focus listener back to null.
                        CommentInputBinder.this.editText.setCursorVisible(hasFocus);
                    }
                });
            }

            @Override
            public void unbind() {
                CommentInputBinder.this.editText.setOnFocusChangeListener(null);
            }
        });
    }

    /**
     * A static helper that takes the binder, so the anonymous listeners can call it. Example: text
     * "   " has length 3 but trims to 0, so the button is GONE unless getThumb() is non-empty.
     */
    static void refreshSendVisibility(CommentInputBinder binder) {
        if (!TextUtils.isEmpty(binder.presenter.getThumb())
                || ((binder.editText.getText().length() != 0
                && binder.editText.getText().toString().trim().length() != 0))) {
            binder.sendButton.setVisibility(View.VISIBLE);
        } else {
            binder.sendButton.setVisibility(View.GONE);
        }
    }
}
