package com.cyrenex.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

/**
 * A dialog of choices that sits at the bottom of the screen.
 */
public class ActionSheetDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
