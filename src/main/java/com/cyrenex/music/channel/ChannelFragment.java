/*
 * Shows one user's channel messages. prepareBinder reads the user from its arguments and builds a
 * ChannelMessagesPresenter over a feed source keyed by that user's id. It then registers binders
 * for the message list, the toolbar and two click targets. updatePresenters asks the presenter to
 * load, so it depends on prepareBinder having set the field first. The presenter field is
 * package-visible because ChannelMenuListener reports through it.
 */
package com.cyrenex.music.channel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.channel.binder.ChannelMessagesBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.feed.ChannelMessageFeedSource;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.ProfileActivity;

public class ChannelFragment extends BindingFragment {
  @BindView(R.id.toolbar) WToolbar mWToolbar;
  ChannelMessagesPresenter presenter;
  @BindView(R.id.menu) View menu;
  private User user;

  @Override protected void prepareBinder(View rootView, CompositeBinder binder) {
    // The toolbar and menu views are bound first, since the binders below and setHeaderTitle use
    // them straight away.
    ButterKnife.bind(this, rootView);
    // Assumes the arguments hold a non-null user, as ChannelActivity only builds this fragment
    // once it has one.
    user = getArguments().getParcelable("user");
    presenter = new ChannelMessagesPresenter(new ChannelMessageFeedSource(user.id), user);
    binder.add(new ChannelMessagesBinder(presenter, rootView));
    binder.add(new ClickBinder(mWToolbar, new View.OnClickListener() {
      @Override public void onClick(View v) {
        ProfileActivity.start(getActivity(), user);
      }
    }));
    binder.add(new ClickBinder(menu, new View.OnClickListener() {
      @Override public void onClick(View view) {
        showMenu(ChannelFragment.this);
      }
    }));
    binder.add(new ToolbarBinder(ChannelFragment.this, mWToolbar));
    mWToolbar.setHeaderTitle(user.name);
  }

  static void showMenu(ChannelFragment fragment) {
    AtTextBinderHelper.createReportMenuDialog(fragment.getActivity(), new ChannelMenuListener(fragment)).show();
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_channel;
  }

  @Override protected void updatePresenters() {
    presenter.load();
  }
}
