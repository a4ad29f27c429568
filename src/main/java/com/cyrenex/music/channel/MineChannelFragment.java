/*
 * Shows the logged-in user's own channel. It injects a UserService, builds a
 * ChannelMessagesPresenter for the login user and hands it to a MineChannelBinder. When no user is
 * logged in, neither the presenter nor the binder is set up, and updatePresenters returns without
 * loading.
 */
package com.cyrenex.music.channel;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.channel.binder.MineChannelBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.ChannelMessageFeedSource;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

public class MineChannelFragment extends BindingFragment {

  UserService userService;

  ChannelMessagesPresenter presenter;

  @Override
  protected void prepareBinder(View rootView, CompositeBinder binder) {
    // userService is read on the next line, and nothing else in this class assigns it.
    Dagger.INSTANCE.injectMineChannelFragment(this);
    User user = userService.getLoginUser();
    if (user == null) {
      return;
    }
    presenter = new ChannelMessagesPresenter(new ChannelMessageFeedSource(user.id), user);

    binder.add(new MineChannelBinder(this, rootView, presenter));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fg_mine_channel;
  }

  @Override protected void updatePresenters() {
    if (presenter == null) {
      return;
    }
    presenter.load();
  }
}
