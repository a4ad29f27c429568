/*
 * Runs the action for the menu row chosen in the dialog that MenuClickListener opens, reaching the
 * presenters through that listener.
 */
package com.cyrenex.music.question.binder;

import android.content.DialogInterface;
import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class MenuItemListener implements PopMenuDialog.OnMenuClickListener {
    final MenuClickListener menuClickListener;
    final boolean isMinePost;
    final View v;

    MenuItemListener(MenuClickListener menuClickListener, boolean isMinePost, View v) {
        this.menuClickListener = menuClickListener;
        this.isMinePost = isMinePost;
        this.v = v;
    }

    @Override
    public void onMenuClick(int position, DialogInterface dialog) {
        // Position 2 toggles blocking; position 1 toggles answer notices on the user's own post
        // and opens the report dialog on anyone else's; other positions do nothing.
        switch (position) {
            case 2:
                menuClickListener.presenter.toggleBlocked();
                break;
            case 1:
                if (isMinePost) {
                    menuClickListener.presenter.toggleAnswerNotice();
                } else {
                    AtTextBinderHelper.showReportDialog(v.getContext(), new ReportCallback(this));
                }
                break;
        }
    }
}
