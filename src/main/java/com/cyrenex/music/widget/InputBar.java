package com.cyrenex.music.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyrenex.music.R;

/**
 * Comment input row: a one-picture holder, the text field and the send button. InputBarBinder
 * wires the parts; this view only holds them and forwards text and hint to the field.
 */
public class InputBar extends LinearLayout {

    /**
     * Told the text when the send button is tapped.
     */
    public interface InputSendListener {
        void send(String text);
    }

    private EditText editText;
    private View picContainer;
    private View send;

    public InputBar(Context context) {
        this(context, null);
    }

    public InputBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.widget_input_bar, this);
        editText = findViewById(R.id.edit);
        picContainer = findViewById(R.id.pic_container);
        send = findViewById(R.id.send);
    }

    public EditText getEditText() {
        return editText;
    }

    public View getPicContainer() {
        return picContainer;
    }

    public View getSend() {
        return send;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }
}
