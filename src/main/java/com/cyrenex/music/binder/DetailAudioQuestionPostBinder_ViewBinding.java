/*
 * Runs the parent binding's lookups on the same target and source, then sets mReplies from
 * all_reply as a plain View. unbind is inherited from the parent.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DetailAudioQuestionPostBinder_ViewBinding extends AudioQuestionPostBinder_ViewBinding {
  @UiThread
  public DetailAudioQuestionPostBinder_ViewBinding(DetailAudioQuestionPostBinder target,
      View source) {
    super(target, source);

    target.mReplies = Utils.findRequiredView(source, R.id.all_reply, "field 'mReplies'");
  }
}
