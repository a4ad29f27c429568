/*
 * Turns the checked row of a single-choice AlertDialog into an int code when a dialog button is
 * clicked, and passes that code to the Mapper given at construction.
 */
package com.cyrenex.music.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.cyrenex.common.toast.Mapper;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final Mapper callback;

    SingleChoiceListener(Mapper mapper) {
        this.callback = mapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored. The position is read from the list's checked item.
        int checkedItemPos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // No selection or the fifth item maps to 1, otherwise position p maps to 2^(p + 1)
        if (checkedItemPos == AdapterView.INVALID_POSITION || checkedItemPos == 4) {
            // Both no selection and position 4 send the same code, 1.
            this.callback.call(1);
        } else {
            // Positions 0 to 3 give 2, 4, 8 and 16. For example, position 2 gives 2^3 = 8.
            // Math.pow returns a double, so the cast back to int is needed.
            this.callback.call((int) Math.pow(2.0d, checkedItemPos + 1));
        }
    }
}
