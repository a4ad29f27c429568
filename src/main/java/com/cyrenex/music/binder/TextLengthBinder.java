/*
 * Wraps an EditText with a length cap and a length callback. The constructor installs the filter
 * right away, bind attaches a TextWatcher and reports the current length, and unbind detaches the
 * watcher. The cap stays on the view after unbind.
 */
package com.cyrenex.music.binder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyrenex.common.binder.Bindable;

/**
 * Limits an EditText to maxLength characters and reports the text length on every change while
 * bound, and once on bind.
 */
public class TextLengthBinder implements Bindable {
    private final EditText editText;
    private final TextLengthListener listener;
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change callback reports. The length is counted after the filter has
            // cut the input.
            listener.onLengthChanged(s.length());
        }
    };

    public TextLengthBinder(EditText editText, int maxLength, TextLengthListener listener) {
        this.editText = editText;
        this.listener = listener;
        // setFilters replaces any filters already on the view. LengthFilter keeps only what fits:
        // with maxLength 10 and 8 characters present, pasting 5 characters keeps the first 2.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void bind() {
        editText.addTextChangedListener(watcher);
        // The current length is reported at once, so the listener is in step before any edit
        // happens.
        listener.onLengthChanged(editText.length());
    }

    @Override
    public void unbind() {
        editText.removeTextChangedListener(watcher);
    }

    public interface TextLengthListener {
        void onLengthChanged(int length);
    }
}
