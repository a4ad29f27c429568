/*
 * Builds the presenter from the "user" argument and binds it to the view in prepareBinder. Data is
 * then loaded in updatePresenters, which needs the presenter that prepareBinder created.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.PersonalAudioPostsBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.PersonalAudioPostsPresenter;

public class PersonalAudioPostsFragment extends BindingFragment {
  @Override
  protected int getLayoutId() {
    return R.layout.fg_personal_audio_posts;
  }

  private PersonalAudioPostsPresenter presenter;

  @Override
  protected void prepareBinder(View view, CompositeBinder binder) {
    // Null if the activity was started without the extra; the presenter receives it as is.
    User user = getArguments().getParcelable("user");
    presenter = new PersonalAudioPostsPresenter(user);
    binder.add(new PersonalAudioPostsBinder(this, presenter, view));
  }

  @Override
  protected void updatePresenters() {
    presenter.load();
  }
}
