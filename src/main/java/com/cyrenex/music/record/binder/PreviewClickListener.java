/*
 * Toggles preview playback of the recorded file through PlayerManager, swapping the play button
 * for an animated status icon while the file plays.
 */
package com.cyrenex.music.record.binder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.cyrenex.music.PlayerManager;

class PreviewClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    PreviewClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override
    public void onClick(View v) {
        // Without a recording the click does nothing.
        if (this.binder.recordFile != null) {
            // A second click while playing stops playback and freezes the animation.
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().stop();
                this.binder.mPlayingStatus.setVisibility(View.VISIBLE);
                this.binder.mPlayPreview.setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.binder.mPlayingStatus.getDrawable()).stop();
                return;
            }
            this.binder.mPlayPreview.setVisibility(View.GONE);
            this.binder.mPlayingStatus.setVisibility(View.VISIBLE);
            ((AnimationDrawable) this.binder.mPlayingStatus.getDrawable()).start();
            // mPlayingStatus's drawable must be an AnimationDrawable, or the casts here and in the
            // callback throw.
            PlayerManager.getInstance().play(this.binder.recordFile.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                @Override // android.media.MediaPlayer.OnCompletionListener
                public void onCompletion(MediaPlayer mp) {
                    ((AnimationDrawable) binder.mPlayingStatus.getDrawable()).stop();
                    // On completion the play button comes back only while the record button is not
                    // visible.
                    binder.mPlayPreview.setVisibility(binder.mRecordState.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }, null);
        }
    }
}
