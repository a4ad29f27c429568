/*
 * Shows the editor's cursor only while it has focus, through a focus listener installed on bind.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;

class InputCursorFocusBinder implements Bindable{
    final InputBarBinder binder;

    InputCursorFocusBinder(InputBarBinder binder) {
        this.binder = binder;
    }

    @Override
    public void bind() {
        binder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binder.editText.setCursorVisible(b);
            }
        });
    }

    @Override
    public void unbind() {
        // Setting null replaces any focus listener on the editor, not just the one installed in
        // bind.
        binder.editText.setOnFocusChangeListener(null);
    }
}
