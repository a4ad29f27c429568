/*
 * Builds a fixed payment-choice dialog menu under the pay title header, with two payment entries
 * at indexes 1 and 2, each labeled from string resources and given its own drawable.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;

import java.util.ArrayList;

final class PayMenu extends ArrayList<MenuItem2> {
    final Context context;

    PayMenu(Context context) {
        this.context = context;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_pay_title)));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_pay_wechat), R.drawable.ic_wechat_friend));
        add(MenuItem2.createMenu(context.getString(R.string.dialog_menu_pay_ali), R.drawable.ic_create_card));
    }
}
