/*
 * Implements ButterKnife's Unbinder for ChatBinder. The constructor looks up each annotated view
 * in the source layout by id and assigns it to the matching ChatBinder field, and unbind clears
 * those fields again. Binding must finish before ChatBinder's constructor touches any view, and
 * unbind may be called only once.
 */
package com.tencent.qcloud.timchat.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.tencent.qcloud.ui.ChatInput;

public class ChatBinder_ViewBinding implements Unbinder {
  private ChatBinder target;

  @UiThread
  public ChatBinder_ViewBinding(ChatBinder target, View source) {
    this.target = target;

    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input'", ChatInput.class);
    target.echo = Utils.findRequiredViewAsType(source, R.id.echo, "field 'echo'", ImageView.class);
    // menu and mFollow are declared as plain View, so no type check is applied to them.
    target.menu = Utils.findRequiredView(source, R.id.menu, "field 'menu'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.youAvatar = Utils.findRequiredViewAsType(source, R.id.player_avatar, "field 'youAvatar'", SimpleDraweeView.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.player_mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'profileContainer'", FrameLayout.class);
    target.mFollow = Utils.findRequiredView(source, R.id.follow, "field 'mFollow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatBinder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops ChatBinder's references to the layout's views.
    target.mWToolbar = null;
    target.list = null;
    target.input = null;
    target.echo = null;
    target.menu = null;
    target.swipeRefreshLayout = null;
    target.youAvatar = null;
    target.mineAvatar = null;
    target.profileContainer = null;
    target.mFollow = null;
  }
}
