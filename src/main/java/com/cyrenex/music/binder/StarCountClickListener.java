/*
 * Opens a new star guide tips dialog on every click, using the clicked view's context; the binder
 * argument is ignored.
 */
package com.cyrenex.music.binder;

import android.content.Context;
import android.view.View;

import com.cyrenex.music.dialog.GuideStarTipsDialog;

class StarCountClickListener implements View.OnClickListener {

    StarCountClickListener(UserStarCountBinder binder) {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        new GuideStarTipsDialog(context).show();
    }
}
