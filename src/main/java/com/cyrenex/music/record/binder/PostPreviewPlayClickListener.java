/*
 * Toggles preview of recordFile on the post screen through PlayerManager, first pausing any music
 * the service is playing so the two do not overlap. mAudioPlayStatus shows an animated voice
 * drawable while the preview plays and returns to the play icon when playback is stopped or
 * completes.
 */
package com.cyrenex.music.record.binder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.cyrenex.music.PlayerManager;
import com.cyrenex.music.R;

//预览播放
class PostPreviewPlayClickListener implements View.OnClickListener{
    final AudioPostRecordBinder binder;

    PostPreviewPlayClickListener(
            AudioPostRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.recordFile != null){
            // The service is paused on every click with a recording, including the click that
            // stops the preview.
            if (binder.mMusicServiceManager.isPlaying()){
                binder.mMusicServiceManager.pauseMusic();
            }
            if (PlayerManager.getInstance().isPlaying()){
                PlayerManager.getInstance().stop();
                binder.mAudioPlayStatus.setImageResource(R.drawable.ic_play_audio);
            }else{
                // The voice drawable must be an AnimationDrawable, or the cast below throws.
                binder.mAudioPlayStatus.setImageResource(R.drawable.voice);
                ((AnimationDrawable)binder.mAudioPlayStatus.getDrawable()).start();
                PlayerManager.getInstance().play(binder.recordFile.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Setting a new image replaces the animated drawable, so the animation is
                        // not stopped explicitly.
                        binder.mAudioPlayStatus.setImageResource(R.drawable.ic_play_audio);
                    }
                }, null);
            }
        }
    }
}
