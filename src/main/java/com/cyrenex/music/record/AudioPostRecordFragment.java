/*
 * Builds the recording view. prepareBinder creates the presenter, reads the mode and post from the
 * arguments, and attaches an AudioPostRecordBinder. updatePresenters then pushes the post and mode
 * into that presenter, so it depends on prepareBinder having run first.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.record.binder.AudioPostRecordBinder;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;

public class AudioPostRecordFragment extends BindingFragment {
  private int sourceType;
  private Post post;

  @Override
  protected int getLayoutId() {
    return R.layout.fg_audio_post_record;
  }

  /**
   * Package-visible so the host activity can hand it a song that comes back as a result.
   */
  AudioPostRecordPresenter presenter;

  @Override
  protected void prepareBinder(View view, CompositeBinder binder) {
    presenter = new AudioPostRecordPresenter();
    // Falls back to 1, the plain reply mode, when the argument is absent.
    sourceType = getArguments().getInt("send_to", 1);
    post = getArguments().getParcelable("param_post");
    binder.add(new AudioPostRecordBinder(this, view, presenter, sourceType));
  }

  @Override
  protected void updatePresenters() {
    presenter.setPost(post);
    presenter.setSourceType(sourceType);
  }
}
