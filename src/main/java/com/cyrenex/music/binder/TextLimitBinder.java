/*
 * Caps the text in an EditText at maxLength characters while bound, and reports the field's length
 * to an optional listener after every change. The watcher is added in bind and the same instance
 * is removed in unbind.
 */
package com.cyrenex.music.binder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.R;

public class TextLimitBinder implements Bindable {
    private EditText editText;
    private TextLimitListener limitListener;
    private int maxLength = 1000;
    private TextView counterView;

    public interface TextLimitListener {
        void onCountChanged(int count);
    }

    public TextLimitBinder(EditText editText, TextView counterView, int maxLength, TextLimitListener limitListener) {
        this.editText = editText;
        // The counter view argument is ignored; no remaining-count text is shown.
        this.counterView = null;
        this.maxLength = maxLength;
        this.limitListener = limitListener;
    }

    TextWatcher lengthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is counted in Java chars, that is UTF-16 units, so a character outside
            // the Basic Multilingual Plane counts as 2.
            int length = s.toString().length();

            if (length > maxLength) {
                // Cuts the text down to the first maxLength chars and puts the cursor at the end.
                // For example, with maxLength 140 a paste that makes 150 chars keeps 140. setText
                // triggers this watcher again with exactly 140 chars, which takes the else branch.
                editText.setText(s.subSequence(0, maxLength));
                editText.setSelection(maxLength);
            } else {
                if (counterView != null)
                    counterView.setText(String.format(counterView.getResources().getString(R.string.text_limit), (maxLength - length)));
            }
            if (limitListener != null) {
                // Reads the field after any cut. During a cut it runs twice: once from the nested
                // call and once here, both with the capped length.
                limitListener.onCountChanged(editText.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void bind() {
        if (counterView != null)
            counterView.setText(String.format(counterView.getResources().getString(R.string.text_limit), (maxLength - editText.getText().length())));

        editText.addTextChangedListener(lengthWatcher);
    }

    @Override
    public void unbind() {
        editText.removeTextChangedListener(lengthWatcher);
    }
}
