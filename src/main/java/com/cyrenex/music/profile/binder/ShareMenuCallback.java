/*
 * Carries out a pick in the share menu. Positions 1 to 5 each send the audio mail link through one
 * channel and then report that channel to the presenter. Position 6 opens the mail card creation
 * screen and sends no report. The text and link come from the presenter through the
 * ShareMenuClickListener that created this callback, and the dialog is dismissed whatever is
 * picked.
 */
package com.cyrenex.music.profile.binder;

import android.content.DialogInterface;

import app.util.CommonUtils;

import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.model.DataReportShareChannelEvent;
import com.cyrenex.music.model.ShareConfig;
import com.cyrenex.music.record.AudioMailCardCreateActivity;
import com.cyrenex.music.share.ShareActivity;
import com.cyrenex.music.wxapi.WXEntryActivity;

class ShareMenuCallback implements PopMenuDialog.OnMenuClickListener {

    final ShareMenuClickListener listener;

    ShareMenuCallback(ShareMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(int position, DialogInterface dialog) {
        // The channel number given to ShareConfig and ShareChannel equals the position; for
        // example, a pick at 3 starts ShareActivity with ShareConfig(3, ...) and reports
        // ShareChannel(3).
        switch (position) {
            case 1:
                // Only position 1 goes through WXEntryActivity rather than ShareActivity. The text
                // is share_audio_mail formatted with the user's name, followed by an empty string
                // and the mail URL.
                WXEntryActivity.launch(listener.fragment.getContext(), new ShareConfig(
                        1,
                        listener.fragment.getContext().getResources()
                                .getString(R.string.share_audio_mail, listener.presenter.getName()),
                        "", listener.presenter.getAudioMailUrl()));
                // The report is sent as soon as the share screen has been launched.
                listener.presenter.sendReport(new DataReportShareChannelEvent(
                        new DataReportShareChannelEvent.ShareChannel(1)));
                break;
            case 2:
                // Positions 2 to 4 differ only in the channel number passed to ShareActivity and
                // to the report.
                ShareActivity.start(listener.fragment.getContext(),
                        new ShareConfig(2,
                                listener.fragment.getContext().getResources()
                                        .getString(R.string.share_audio_mail,
                                                listener.presenter.getName()), "",
                                listener.presenter.getAudioMailUrl()));
                listener.presenter.sendReport(new DataReportShareChannelEvent(
                        new DataReportShareChannelEvent.ShareChannel(
                                2)));
                break;
            case 3:
                ShareActivity.start(listener.fragment.getContext(),
                        new ShareConfig(3,
                                listener.fragment.getContext().getResources()
                                        .getString(R.string.share_audio_mail,
                                                listener.presenter.getName()), "",
                                listener.presenter.getAudioMailUrl()));
                listener.presenter.sendReport(new DataReportShareChannelEvent(
                        new DataReportShareChannelEvent.ShareChannel(
                                3)));
                break;
            case 4:
                ShareActivity.start(listener.fragment.getContext(),
                        new ShareConfig(4,
                                listener.fragment.getContext().getResources()
                                        .getString(R.string.share_audio_mail,
                                                listener.presenter.getName()), "",
                                listener.presenter.getAudioMailUrl()));
                listener.presenter.sendReport(new DataReportShareChannelEvent(
                        new DataReportShareChannelEvent.ShareChannel(4)));
                break;
            case 5:
                // copy_audio_mail takes the URL first and the name second, whereas the share text
                // takes only the name.
                CommonUtils.copyToClipboard(listener.fragment.getContext().getResources()
                        .getString(R.string.copy_audio_mail,
                                listener.presenter.getAudioMailUrl(),
                                listener.presenter.getName()), true);
                listener.presenter.sendReport(new DataReportShareChannelEvent(
                        new DataReportShareChannelEvent.ShareChannel(5)));
                break;
            case 6:
                // Opens the card creation screen with no extras and no channel report.
                new IntentBuilder(AudioMailCardCreateActivity.class)
                        .start(listener.fragment.getContext());
                break;
        }
        // Reached for every position, including numbers with no case.
        dialog.dismiss();
    }
}
