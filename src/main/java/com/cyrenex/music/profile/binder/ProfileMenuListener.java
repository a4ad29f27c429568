/*
 * Handles clicks on the profile pop-up menu by reading the viewed user's state from the binder's
 * presenter. Each click either opens another screen, toggles the block state or shows a toast.
 * Action ids 1 to 4 each map to one action; any other id only closes the dialog.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.channel.ChannelActivity;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.profile.AudioMailActivity;
import com.cyrenex.music.report.ReportActivity;

class ProfileMenuListener implements PopMenuDialog.OnMenuClickListener {
    final ProfileBinder binder;
    final Context context;

    ProfileMenuListener(ProfileBinder binder, Context context) {
        this.binder = binder;
        this.context = context;

    }

    @Override
    public void onMenuClick(int actionId, DialogInterface dialogInterface) {
        switch (actionId) {
            // The channel screen opens only when the viewer already follows the user; otherwise a
            // toast explains the requirement.
            case 1:
                if (binder.presenter.getFollowed()) {
                    ChannelActivity.start(context, binder.presenter.getUser());
                } else {
                    ToastUtils.show(Application.getInstance(), "此操作需要收听");
                }
                break;
            case 2:
                // The report screen gets the user's id together with the constant 1 as its second
                // argument.
                ReportActivity.start(context, binder.presenter.getUser().id, 1);
                break;
            case 3:
                binder.presenter.toggleBlock();
                break;
            case 4: {
                // The mailbox check reads the nested userPresenter, not the profile presenter's
                // own user.
                if (binder.presenter.userPresenter.getAudioMailBoxActivated()) {
                    AudioMailActivity.start(context, binder.presenter.userPresenter.getUser());
                } else {
                    ToastUtils.show(Application.getInstance(), "对方暂未开通语音信箱");
                }
                break;
            }
        }
        // The dialog is closed after every click, including ids that match no case.
        dialogInterface.dismiss();
    }
}
