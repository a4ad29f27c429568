/*
 * Builds a fixed dialog menu under the recommend header with an on entry at index 1 and an off
 * entry at index 2, reusing the resume-show and block drawables.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class RecommendMenu extends ArrayList<MenuItem2> {
    final Context context;

    RecommendMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.recommend)));
        add(MenuItem2.createMenu(context.getString(R.string.recommend_on), R.drawable.ic_dialog_resume_show));
        add(MenuItem2.createMenu(context.getString(R.string.recommend_off), R.drawable.ic_dialog_block));
    }
}
