/*
 * Assigns each view field of DiscoverAudioQuestionBinder from source by id, and the typed lookups
 * also cast the found view to TextView or ImageView. Every lookup is required, so a layout missing
 * any of these ids fails during binding. unbind is empty and leaves the fields set.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DiscoverAudioQuestionBinder_ViewBinding implements Unbinder {
  @UiThread
  public DiscoverAudioQuestionBinder_ViewBinding(DiscoverAudioQuestionBinder target, View source
      ) {
    target.mContainer = Utils.findRequiredView(source, R.id.audio_container, "field 'mContainer'");
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mAudioVoice = Utils.findRequiredViewAsType(source, R.id.audio_voice, "field 'mAudioVoice'", ImageView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
      target.countSummary = Utils.findRequiredViewAsType(source, R.id.count_summary, "field 'countSummary'", TextView.class);
      target.newQuestion = Utils.findRequiredView(source, R.id.new_question, "field 'newQuestion'");
  }

  @Override
  public void unbind() {
  }
}
