/*
 * Wires the record-and-post screen's views into an AudioPostRecordBinder. The constructor looks up
 * each view under the given source view by resource id and stores it in a package-visible field of
 * the target. The binder and its click listeners can read those fields once construction returns.
 * Lookups run once, in a fixed order, and the ButterKnife helper throws for a missing id or a view
 * of the wrong class, naming the quoted field in its message.
 */
package com.cyrenex.music.record.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class AudioPostRecordBinder_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread after source has been inflated with all 25 ids below. The first
   * absent or mistyped view aborts the constructor, leaving earlier fields of target assigned and
   * later ones null.
   */
  @UiThread
  public AudioPostRecordBinder_ViewBinding(AudioPostRecordBinder target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mDurationProgress = Utils.findRequiredViewAsType(source, R.id.duration_progress, "field 'mDurationProgress'", ProgressBar.class);
    target.mVoiceProgress = Utils.findRequiredViewAsType(source, R.id.voice_progress, "field 'mVoiceProgress'", ProgressBar.class);
    target.mSendContainer = Utils.findRequiredViewAsType(source, R.id.send_container, "field 'mSendContainer'", LinearLayout.class);
    target.mDurationView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDurationView'", TextView.class);
    // cancel, add_song and voice_pan are fetched as plain View, so any view class is accepted for
    // those ids; the other lookups also check the declared class.
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
    target.mSongContainer = Utils.findRequiredViewAsType(source, R.id.song_container, "field 'mSongContainer'", LinearLayout.class);
    target.mAudioContainer = Utils.findRequiredViewAsType(source, R.id.audio_status_container, "field 'mAudioContainer'", LinearLayout.class);
    // mAudioPlayStatus is the image PostPreviewPlayClickListener swaps between the play icon and
    // an animated drawable while the recording previews.
    target.mAudioPlayStatus = Utils.findRequiredViewAsType(source, R.id.audio_playing_status, "field 'mAudioPlayStatus'", ImageView.class);
    target.mAudioSong = Utils.findRequiredViewAsType(source, R.id.audio_song, "field 'mAudioSong'", TextView.class);
    target.mMusicSong = Utils.findRequiredViewAsType(source, R.id.music_song, "field 'mMusicSong'", TextView.class);
    target.mMineSongContainer = Utils.findRequiredViewAsType(source, R.id.mine_song_container, "field 'mMineSongContainer'", LinearLayout.class);
    target.mMineSong = Utils.findRequiredViewAsType(source, R.id.mine_song, "field 'mMineSong'", TextView.class);
    target.mNoneSong = Utils.findRequiredViewAsType(source, R.id.none_song, "field 'mNoneSong'", TextView.class);
    target.mAddSong = Utils.findRequiredView(source, R.id.add_song, "field 'mAddSong'");
    target.mineSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.mine_song_playing_status, "field 'mineSongPlayingStatus'", ImageView.class);
    target.musicSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.music_song_playing_status, "field 'musicSongPlayingStatus'", ImageView.class);
    target.mineSongStatusContainer = Utils.findRequiredViewAsType(source, R.id.mine_song_status_container, "field 'mineSongStatusContainer'", LinearLayout.class);
    target.musicSongStatusContainer = Utils.findRequiredViewAsType(source, R.id.music_song_status_container, "field 'musicSongStatusContainer'", LinearLayout.class);
    target.audioSongStatusContainer = Utils.findRequiredViewAsType(source, R.id.audio_song_status_container, "field 'audioSongStatusContainer'", LinearLayout.class);
    target.audioSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.audio_song_playing_status, "field 'audioSongPlayingStatus'", ImageView.class);
    target.mVoicePan = Utils.findRequiredView(source, R.id.voice_pan, "field 'mVoicePan'");
    // mRecordState is the record toggle's icon; PostRecordToggleClickListener changes its image
    // and posts runnables on its message queue.
    target.mRecordState = Utils.findRequiredViewAsType(source, R.id.record_state, "field 'mRecordState'", ImageView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
