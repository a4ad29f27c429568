package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;

class LongClickListener implements View.OnLongClickListener {
    final LongClickBinder binder;

    LongClickListener(LongClickBinder binder) {
        this.binder = binder;
    }

    /**
     * Shows the row menu. Returning true reports the long press as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new MenuClickListener(this)).show();
        return true;
    }
}
