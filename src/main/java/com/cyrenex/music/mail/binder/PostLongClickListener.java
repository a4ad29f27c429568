package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;

class PostLongClickListener implements View.OnLongClickListener {
    final PostLongClickBinder binder;

    PostLongClickListener(PostLongClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        AtTextBinderHelper
                .createDeleteMenuDialog(v.getContext(), new MenuItemClickListener(this))
                .show();
        // Returning true consumes the long click, so the row's click does not also open the mail.
        return true;
    }
}
