/*
 * Wires a text input bar made of an editor, a picture holder and a send button. Child binders
 * handle the picture holder, a text limit, the send click and cursor visibility. Two listeners on
 * the picture presenter show an error toast and re-check the send button when the picture url
 * changes. The helper classes read this binder's package-visible fields, so those fields are set
 * before any child is created.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.widget.InputBar;

public class InputBarBinder extends CompositeBinder {
    EditText editText;
    View sendButton;
    View picHolderView;
    private PicHolderPresenter picPresenter;

    public InputBarBinder(EditText editText, View picHolderView, View sendButton, PicHolderPresenter picPresenter, InputBar.InputSendListener sendListener) {
        this.picPresenter = picPresenter;
        this.editText = editText;
        this.sendButton = sendButton;
        this.picHolderView = picHolderView;

        add(new PicHolderBinder(picPresenter, picHolderView, 30, 30, 40));

        add(new TextLimitBinder(this.editText, null, 140, new TextLimitForwarder(this)));
        picPresenter.addPropertyChangeListener("error", new UploadErrorListener(this));
        add(new ClickBinder(this.sendButton, new InputSendClickListener(this, sendListener)));
        // A url change re-runs updateSendVisibility, so a picture by itself keeps the send button
        // shown.
        picPresenter.addPropertyChangeListener("url", new InputBarVisibilityListener(this));
        add(new InputCursorFocusBinder(this));
    }

    // The send button is hidden only when there is neither a picture nor non-blank text.
    static void updateSendVisibility(InputBarBinder binder) {
        if (TextUtils.isEmpty(binder.picPresenter.getUrl()) && (binder.editText.getText().length() == 0 || binder.editText.getText().toString().trim().length() == 0)) {
            binder.sendButton.setVisibility(View.GONE);
        } else {
            binder.sendButton.setVisibility(View.VISIBLE);
        }
    }
}
