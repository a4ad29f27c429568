/*
 * Shows the list of channels. prepareBinder binds the toolbar, then attaches a toolbar binder and
 * a ChannelsBinder that share a new ChannelsPresenter, and updatePresenters loads that presenter.
 */
package com.cyrenex.music.channel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.channel.binder.ChannelsBinder;
import com.cyrenex.music.channel.presenter.ChannelsPresenter;

public class ChannelsFragment extends BindingFragment {
  @BindView(R.id.toolbar) WToolbar mWToolbar;
  ChannelsPresenter presenter;

  @Override protected void prepareBinder(View rootView, CompositeBinder binder) {
    ButterKnife.bind(this, rootView);
    binder.add(new ToolbarBinder(ChannelsFragment.this, mWToolbar));
    // The presenter is only created here, so updatePresenters works only after prepareBinder has
    // run; before that the field is still null.
    presenter = new ChannelsPresenter();
    binder.add(new ChannelsBinder(presenter, rootView));
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_channels;
  }

  @Override protected void updatePresenters() {
    presenter.load();
  }
}
