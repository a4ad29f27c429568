package com.cyrenex.music.helper;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.GuideDialog;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.model.PopMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dialogs of the settings and question screens. In the menus the title sits at position 0, so the
 * first entry has id 1.
 */
public class DialogHelper {

    /**
     * Unbind (id 1) or change (id 2) the bound phone number.
     */
    public static PopMenuDialog createPhoneNumberMenu(Context context, PopMenuDialog.OnMenuClickListener listener) {
        List<PopMenu> list = new ArrayList<>();
        list.add(PopMenu.generateMenuTitle(context.getString(R.string.dialog_group_title_share_audio_mail)));
        list.add(PopMenu.generateMenu(context.getString(R.string.unbind_phone_number), R.drawable.ic_dialog_block));
        list.add(PopMenu.generateMenu(context.getString(R.string.change_phone_number), R.drawable.ic_dialog_rename));
        return AtTextBinderHelper.createMenuDialog(context, listener, list);
    }

    /**
     * Personalised recommendation on (id 1) or off (id 2).
     */
    public static PopMenuDialog createRecommendMenu(Context context, PopMenuDialog.OnMenuClickListener listener) {
        List<PopMenu> list = new ArrayList<>();
        list.add(PopMenu.generateMenuTitle(context.getString(R.string.recommend)));
        list.add(PopMenu.generateMenu(context.getString(R.string.recommend_on), R.drawable.ic_dialog_resume_show));
        list.add(PopMenu.generateMenu(context.getString(R.string.recommend_off), R.drawable.ic_dialog_block));
        return AtTextBinderHelper.createMenuDialog(context, listener, list);
    }

    /**
     * A single log-off entry (id 1).
     */
    public static PopMenuDialog createLogOffMenu(Context context, PopMenuDialog.OnMenuClickListener listener) {
        List<PopMenu> list = new ArrayList<>();
        list.add(PopMenu.generateMenuTitle(context.getString(R.string.dialog_group_title_share_audio_mail)));
        list.add(PopMenu.generateMenu(context.getString(R.string.logoff), R.drawable.ic_login_out));
        return AtTextBinderHelper.createMenuDialog(context, listener, list);
    }

    /**
     * The one-time guide of the question mailbox; the callers record that it was shown.
     */
    public static void showGuide(Activity activity) {
        new GuideDialog(activity, R.layout.dg_guide_question).show();
    }

    /**
     * A full-screen tip with the given text and a confirm button.
     */
    public static void showTip(Context context, String text) {
        new GuideDialog(context, R.layout.dg_broadcast_tip, null, R.style.Theme_Dialog_Pop_Common, text).show();
    }

    /**
     * Picks a time of day for a reminder. The mapper gets the minutes since midnight as an Integer,
     * and only when a time is set.
     */
    public static void showRemindTimePicker(Context context, final Mapper mapper) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mapper.call(Integer.valueOf(hourOfDay * 60 + minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}
