/*
 * Fills GroupDetailBinder's fifteen view fields when ButterKnife.bind runs, before the binder's
 * constructor reads them. Each lookup finds the view by id under the given root; the quoted string
 * names the field in ButterKnife's error when the view is missing or, for typed lookups, of the
 * wrong type.
 */
package com.cyrenex.music.group.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupDetailBinder_ViewBinding implements Unbinder {
    @UiThread
    public GroupDetailBinder_ViewBinding(GroupDetailBinder binder, View view) {
        // The channel list takes the generic list id, while the member list has its own
        // member_list id.
        binder.mChannelList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mChannelList'", RecyclerView.class);
        binder.mMemberList = Utils.findRequiredViewAsType(view, R.id.member_list, "field 'mMemberList'", RecyclerView.class);
        binder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        binder.mCountListener = Utils.findRequiredViewAsType(view, R.id.count_listener, "field 'mCountListener'", TextView.class);
        binder.mBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'mBackground'", SimpleDraweeView.class);
        // Fields declared as plain View, such as the song container, error, loading, like, setting
        // and members views, use findRequiredView with no cast.
        binder.mSongContainer = Utils.findRequiredView(view, R.id.song_container, "field 'mSongContainer'");
        binder.mPlayingStatus = Utils.findRequiredViewAsType(view, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
        binder.mSongName = Utils.findRequiredViewAsType(view, R.id.song_name, "field 'mSongName'", TextView.class);
        binder.mMusicError = Utils.findRequiredView(view, R.id.music_error, "field 'mMusicError'");
        binder.mMusicLoading = Utils.findRequiredView(view, R.id.music_loading, "field 'mMusicLoading'");
        binder.mSongLike = Utils.findRequiredView(view, R.id.song_like, "field 'mSongLike'");
        // mSubscribe must be a TextView because the subscribe listener sets its label text.
        binder.mSubscribe = Utils.findRequiredViewAsType(view, R.id.subscribe, "field 'mSubscribe'", TextView.class);
        binder.mSetting = Utils.findRequiredView(view, R.id.setting, "field 'mSetting'");
        binder.mMembers = Utils.findRequiredView(view, R.id.container_members, "field 'mMembers'");
        binder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
    }
}
