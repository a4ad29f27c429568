/*
 * Fills the view fields of an AudioMailRecordBinder from a root view. Each field is looked up by
 * resource id and, where it has a narrower type than View, is also cast to that type. Every lookup
 * is a required one, so a layout without one of these ids makes construction fail rather than
 * leave a null field, and the quoted field name goes into that failure's message. Nothing is
 * released afterwards, because unbind is empty.
 */
package com.cyrenex.music.record.binder;

import android.view.View;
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
 * All the work happens as a constructor side effect; the target's fields are written directly, so
 * they must stay visible within this package.
 */
public class AudioMailRecordBinder_ViewBinding implements Unbinder {
  @UiThread
  public AudioMailRecordBinder_ViewBinding(AudioMailRecordBinder target, View source) {
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.mAudioPostVoiceView = Utils.findRequiredViewAsType(source, R.id.audio_voice, "field 'mAudioPostVoiceView'", AudioPostVoiceView.class);
    target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
    target.mPlayPreview = Utils.findRequiredViewAsType(source, R.id.play_preview, "field 'mPlayPreview'", ImageView.class);
    target.mDurationProgress = Utils.findRequiredViewAsType(source, R.id.duration_progress, "field 'mDurationProgress'", ProgressBar.class);
    target.mDurationView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDurationView'", TextView.class);
    target.mVoiceProgress = Utils.findRequiredViewAsType(source, R.id.voice_progress, "field 'mVoiceProgress'", ProgressBar.class);
    target.mSendContainer = Utils.findRequiredViewAsType(source, R.id.send_container, "field 'mSendContainer'", LinearLayout.class);
    // No cast here, so the target field's declared type must accept a plain View.
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
    target.mSongContainer = Utils.findRequiredViewAsType(source, R.id.song_container, "field 'mSongContainer'", LinearLayout.class);
    target.mMineSong = Utils.findRequiredViewAsType(source, R.id.mine_song, "field 'mMineSong'", TextView.class);
    target.mNoneSong = Utils.findRequiredViewAsType(source, R.id.none_song, "field 'mNoneSong'", TextView.class);
    target.mAddSong = Utils.findRequiredView(source, R.id.add_song, "field 'mAddSong'");
    target.mineSongPlayingStatus = Utils.findRequiredViewAsType(source, R.id.mine_song_playing_status, "field 'mineSongPlayingStatus'", ImageView.class);
    target.mineSongStatusContainer = Utils.findRequiredViewAsType(source, R.id.mine_song_status_container, "field 'mineSongStatusContainer'", LinearLayout.class);
    target.mVoicePan = Utils.findRequiredView(source, R.id.voice_pan, "field 'mVoicePan'");
    target.mRecordState = Utils.findRequiredViewAsType(source, R.id.record_state, "field 'mRecordState'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAnonymous = Utils.findRequiredView(source, R.id.anonymous, "field 'mAnonymous'");
  }

  /**
   * Empty: the bound fields keep their views after unbind, and calling it any number of times has
   * no effect.
   */
  @Override
  public void unbind() {
  }
}
