/*
 * Panel for recording a voice message, with three modes: recording (level bar, lock icon,
 * first-time guide animation), preview (play, text edit, send) and error (message with a resend
 * button). The owner switches modes through showRecordState, resetPreview and showError, and
 * receives button taps through ActionListener. A volume monitor is registered while the view is
 * attached. The first level it reports hides the guide tips and marks a preference, and every
 * level flashes the level bar, which hides itself 500 ms after the last update.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.AudioGuideUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.VolumeMonitor;

public class RecordStatusView extends VolumeContainerView {

  @BindView(R.id.confirm)
  TextView mConfirm;

  @BindView(R.id.cancel)
  View mCancel;

  @BindView(R.id.preview_play)
  FrameLayout mPreviewPlay;

  @BindView(R.id.preview_pan)
  LinearLayout mPreviewPan;

  @BindView(R.id.recording_pan)
  ViewGroup mRecordPan;

  @BindView(R.id.voice)
  VoiceView mVoiceView;

  @BindView(R.id.duration)
  TextView mDuration;

  @BindView(R.id.playing)
  View mPlaying;

  @BindView(R.id.playing_status)
  ImageView mPlayingStatus;

  @BindView(R.id.network_error)
  TextView mError;

  @BindView(R.id.stop_record)
  View mStopRecord;

  @BindView(R.id.record_locked)
  ImageView mRecordLocked;

  @BindView(R.id.voice_tips)
  ViewGroup mVoiceTips;

  @BindView(R.id.voice_pan)
  ViewGroup mVoicePan;

  @BindView(R.id.guide_voice)
  SimpleDraweeView mVoiceGuide;

  @BindView(R.id.voice_progress)
  ProgressBar mVoiceProgressView;

  @BindView(R.id.edit)
  EditText mEditText;

  private ActionListener actionListener;
  private String errorMessage;
  /**
   * Fresco resolves the res scheme with the drawable's resource id as the path, so the guide GIF
   * loads through a drawee controller.
   */
  private Uri guideUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.gif_voice_guide)).build();

  /**
   * Field initializers run after the superclass constructor, so getContext is already available
   * here. They also run before init, so the monitor exists when init reads its levels.
   */
  private VolumeMonitor voiceLevelMonitor = new VolumeMonitor(getContext().getApplicationContext());

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    voiceLevelMonitor.register();
    // unregister() clears the monitor's listener, so it is set again on each attach.
    bindListeners();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Started when the view is attached; stopped when the view leaves the window.
    voiceLevelMonitor.unregister();
    super.onDetachedFromWindow();
  }

  public RecordStatusView(Context context) {
    super(context);
    init();
  }

  public RecordStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RecordStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.widget_record_status, this);
    // Fills the @BindView fields through the generated RecordStatusView_ViewBinding; every later
    // call on these fields depends on this having run.
    ButterKnife.bind(this);
    if(!TextUtils.isEmpty(errorMessage)) {
      showError(errorMessage);
    } else {
      mRecordPan.setVisibility(VISIBLE);
      mPreviewPan.setVisibility(GONE);
    }
    // Seeds the bar from the monitor's current readings so it is correct before the first level
    // callback.
    mVoiceProgressView.setMax(voiceLevelMonitor.getMaxVolume());
    mVoiceProgressView.setProgress(voiceLevelMonitor.getVolume());
    bindListeners();
  }

  public final void setActionListener(ActionListener listener) {
    this.actionListener = listener;
    errorMessage = null;
    if(!TextUtils.isEmpty(errorMessage)) {
      showError(errorMessage);
    } else {
      mRecordPan.setVisibility(VISIBLE);
      mPreviewPan.setVisibility(GONE);
    }
  }

  public TextView getDuration() {
    return this.mDuration;
  }

  public VoiceView getVoiceView() {
    return this.mVoiceView;
  }

  public final void showError(String message) {
    errorMessage = message;
    mRecordPan.setVisibility(GONE);
    mPreviewPlay.setVisibility(GONE);
    mPreviewPan.setVisibility(VISIBLE);
    mError.setVisibility(VISIBLE);
    mStopRecord.setVisibility(GONE);
    // The confirm button doubles as resend while an error is shown; resetPreview and
    // showRecordState set it back to send.
    mConfirm.setText("重发");
    mError.setText(message);
  }

  public final void resetPreview() {
    mConfirm.setText("发送");
    // Clears any text left from the previous message before the next preview.
    mEditText.setText("");
    mRecordPan.setVisibility(GONE);
    mError.setVisibility(GONE);
    mPreviewPlay.setVisibility(VISIBLE);
    mPreviewPan.setVisibility(VISIBLE);
    mStopRecord.setVisibility(GONE);
    mRecordLocked.setImageResource(R.drawable.ic_record_locked);
    mRecordLocked.setVisibility(GONE);
    // INVISIBLE rather than GONE keeps the level bar's space in the layout.
    mVoicePan.setVisibility(INVISIBLE);
  }

  public final void showRecordState() {
    mConfirm.setText("发送");
    mRecordPan.setVisibility(VISIBLE);
    mPreviewPan.setVisibility(GONE);
    mRecordLocked.setImageResource(R.drawable.ic_record_locked);
    mRecordLocked.setVisibility(VISIBLE);
    mStopRecord.setVisibility(GONE);
    // The guide animation is built only while it has not yet been shown; Fresco auto-plays it once
    // the controller is set.
    if(!AudioGuideUtils.AudioPermission.isVoiceGuideShown(getContext().getApplicationContext())) {
      com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(guideUri).setAutoPlayAnimations(true).build();
      mVoiceGuide.setController(controller);
      mVoiceTips.setVisibility(VISIBLE);
    } else {
      mVoiceTips.setVisibility(GONE);
    }
  }

  public ImageView getRecordLocked() {
    return mRecordLocked;
  }

  private void bindListeners() {
    // The lambdas read actionListener when clicked, so a listener set after binding is still used.
    mConfirm.setOnClickListener(v -> actionListener.onConfirm());
    mCancel.setOnClickListener(v -> actionListener.onCancel());
    mPlaying.setOnClickListener(v -> actionListener.onPlay());
    mStopRecord.setOnClickListener(v -> actionListener.onStopRecord());
    voiceLevelMonitor.setListener(voicePower -> {
      // The tips are hidden and the flag is recorded only while the tips are visible and the guide
      // is not yet marked shown, so in practice only the first level does this. commit writes
      // synchronously.
      if(mVoiceTips.getVisibility() == RecordStatusView.VISIBLE && !AudioGuideUtils.AudioPermission.isVoiceGuideShown(getContext().getApplicationContext())) {
        mVoiceTips.setVisibility(GONE);
        PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit().putBoolean("record_voice", true).commit();
      }
      setVoiceProgress(voicePower);
    });
  }

  public final void showStopRecord() {
    mStopRecord.setVisibility(VISIBLE);
  }

  public final void hideStopRecord() {
    mStopRecord.setVisibility(GONE);
  }

  /**
   * The playing_status image must hold an AnimationDrawable, otherwise the cast throws.
   */
  public final void startPlayAnimation() {
    ((AnimationDrawable)mPlayingStatus.getDrawable()).start();
  }

  public final void stopPlayAnimation() {
    ((AnimationDrawable)mPlayingStatus.getDrawable()).stop();
  }

  public View getPlaying() {
    return mPlaying;
  }

  public interface ActionListener {
    void onCancel();

    void onConfirm();

    void onPlay();

    void onStopRecord();
  }

  public String getEditTextString() {
    return mEditText.getText().toString();
  }

  private void setVoiceProgress(int progress){
    mVoicePan.setVisibility(VISIBLE);
    mVoiceProgressView.setProgress(progress);
    // Removing the pending task first restarts the 500 ms countdown. With levels every 100 ms the
    // bar stays visible, and it hides 500 ms after the last one.
    mVoicePan.removeCallbacks(hideVoicePanTask);
    mVoicePan.postDelayed(hideVoicePanTask, 500l);
  }

  Runnable hideVoicePanTask = new Runnable() {
    @Override
    public void run() {
      mVoicePan.setVisibility(INVISIBLE);
    }
  };
}
