/*
 * Shows a delete menu dialog on long press, built from the pressed view's context, with item
 * clicks handed to a listener wrapping this one.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;

class MenuLongClickListener implements View.OnLongClickListener {

    final MailSentMenuBinder menuBinder;

    MenuLongClickListener(MailSentMenuBinder binder){
        this.menuBinder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new MenuItemClickListener(this)).show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
