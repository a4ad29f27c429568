/*
 * Sets the thirteen view fields of MineBinder from source by id when ButterKnife binds at the top
 * of MineBinder's constructor. Eight are kept as plain View, which matches their use there for
 * click listeners and visibility only. Five are cast to SimpleDraweeView or TextView, and a wrong
 * type fails the bind. Any id missing from the layout throws an IllegalStateException quoting the
 * field string, so the page layout must contain all thirteen.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MineBinder_ViewBinding implements Unbinder {
  @UiThread
  public MineBinder_ViewBinding(MineBinder target, View source) {
    target.mMenu = Utils.findRequiredView(source, R.id.song_menu, "field 'mMenu'");
    target.mCollected = Utils.findRequiredView(source, R.id.song_collected, "field 'mCollected'");
    target.mModifyProfile = Utils.findRequiredView(source, R.id.modify_profile, "field 'mModifyProfile'");
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.visit_count, "field 'mCount'", TextView.class);
    target.mFollowContainer = Utils.findRequiredView(source, R.id.follow_container, "field 'mFollowContainer'");
    target.mVisitorContainer = Utils.findRequiredView(source, R.id.visitor_container, "field 'mVisitorContainer'");
    // visitor_notify only has its visibility changed, so any view type works for it.
    target.mVisitorNotify = Utils.findRequiredView(source, R.id.visitor_notify, "field 'mVisitorNotify'");
    target.mFriendsCount = Utils.findRequiredViewAsType(source, R.id.friends_count, "field 'mFriendsCount'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSetting = Utils.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mChannel = Utils.findRequiredView(source, R.id.channel, "field 'mChannel'");
  }

  @Override
  public void unbind() {
  }
}
