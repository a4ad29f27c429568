/*
 * Fills every view field of an AudioMusicRecordBinder from a root view by resource id, casting
 * where the field is narrower than View. Each lookup is required, so a layout lacking any of these
 * ids fails here with a message naming the quoted field, instead of leaving a null that resetViews
 * would later dereference. It sets the same fields that carry @BindView in AudioMusicRecordBinder,
 * including the edit box and sync view that AudioMailRecordBinder_ViewBinding does not look up.
 */
package com.cyrenex.music.record.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.AudioPostVoiceView;

/**
 * Does all its work in the constructor, writing the target's package-visible fields directly.
 */
public class AudioMusicRecordBinder_ViewBinding implements Unbinder {
  @UiThread
  public AudioMusicRecordBinder_ViewBinding(AudioMusicRecordBinder target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mAudioPostVoiceView = Utils.findRequiredViewAsType(source, R.id.audio_voice, "field 'mAudioPostVoiceView'", AudioPostVoiceView.class);
    target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
    target.mPlayPreview = Utils.findRequiredViewAsType(source, R.id.play_preview, "field 'mPlayPreview'", ImageView.class);
    target.mDurationProgress = Utils.findRequiredViewAsType(source, R.id.duration_progress, "field 'mDurationProgress'", ProgressBar.class);
    target.mDurationView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDurationView'", TextView.class);
    target.mVoiceProgress = Utils.findRequiredViewAsType(source, R.id.voice_progress, "field 'mVoiceProgress'", ProgressBar.class);
    target.mSendContainer = Utils.findRequiredViewAsType(source, R.id.send_container, "field 'mSendContainer'", LinearLayout.class);
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
    target.mSongContainer = Utils.findRequiredViewAsType(source, R.id.song_container, "field 'mSongContainer'", LinearLayout.class);
    target.mMineSong = Utils.findRequiredViewAsType(source, R.id.mine_song, "field 'mMineSong'", TextView.class);
    target.mNoneSong = Utils.findRequiredViewAsType(source, R.id.none_song, "field 'mNoneSong'", TextView.class);
    target.mAddSong = Utils.findRequiredView(source, R.id.add_song, "field 'mAddSong'");
    target.mineSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.mine_song_playing_status, "field 'mineSongPlayingStatus'", ImageView.class);
    target.mineSongStatusContainer = Utils.findRequiredViewAsType(source, R.id.mine_song_status_container, "field 'mineSongStatusContainer'", LinearLayout.class);
    // Cast to EditText, matching the mEditText field that onStopped shows and resetViews hides.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mVoicePan = Utils.findRequiredView(source, R.id.voice_pan, "field 'mVoicePan'");
    target.mRecordState = Utils.findRequiredViewAsType(source, R.id.record_state, "field 'mRecordState'", ImageView.class);
    // The sync container field is declared as View, so no cast is applied.
    target.mSyncContainer = Utils.findRequiredView(source, R.id.sync, "field 'mSyncContainer'");
  }

  /**
   * Empty, so unbinding leaves every field pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
