/*
 * Passes the editor's full current text, untrimmed, to the send listener on each tap; the editor
 * is not cleared here.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.widget.InputBar;

class InputSendClickListener implements View.OnClickListener {
    final InputBarBinder binder;
    final InputBar.InputSendListener sendListener;

    InputSendClickListener(InputBarBinder binder, InputBar.InputSendListener sendListener) {
        this.binder = binder;
        this.sendListener = sendListener;
    }

    @Override
    public void onClick(View view) {
        sendListener.send(binder.editText.getText().toString());
    }
}
