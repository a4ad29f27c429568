/*
 * Toggles preview playback of recordFile through PlayerManager, animating mPlayingStatus and
 * hiding mPlayPreview while it plays. Clicks do nothing while no recording exists.
 */
package com.cyrenex.music.record.binder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.cyrenex.music.PlayerManager;

class MailPreviewPlayClickListener implements View.OnClickListener{
    final AudioMailRecordBinder binder;

    MailPreviewPlayClickListener(
            AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.recordFile != null){
            // A click during playback stops both playback and the animation and shows the play
            // button again.
            if (PlayerManager.getInstance().isPlaying()){
                PlayerManager.getInstance().stop();
                binder.mPlayingStatus.setVisibility(View.VISIBLE);
                binder.mPlayPreview.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binder.mPlayingStatus.getDrawable()).stop();
            }else{
                // mPlayingStatus's drawable must be an AnimationDrawable, or the casts on this
                // path throw ClassCastException.
                binder.mPlayPreview.setVisibility(View.GONE);
                binder.mPlayingStatus.setVisibility(View.VISIBLE);
                ((AnimationDrawable) binder.mPlayingStatus.getDrawable()).start();
                PlayerManager.getInstance().play(binder.recordFile.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ((AnimationDrawable) binder.mPlayingStatus.getDrawable()).stop();
                        // On completion the play button reappears only when mRecordState is not
                        // visible; when it is visible, the button stays hidden.
                        binder.mPlayPreview.setVisibility(binder.mRecordState.getVisibility()== View.VISIBLE?View.GONE:View.VISIBLE);
                    }
                }, null);
            }
        }
    }
}
