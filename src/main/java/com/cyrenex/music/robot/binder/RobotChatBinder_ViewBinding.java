/*
 * Fills every @BindView field of RobotChatBinder from the inflated root; this is the class
 * ButterKnife.bind uses for that binder. Typed lookups check each view against its declared widget
 * class. Plain View fields use the untyped lookup.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RobotChatBinder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from the layout or the view has the wrong type. The
     * quoted string names the field in that error.
     */
    @UiThread
    public RobotChatBinder_ViewBinding(RobotChatBinder robotChatBinder, View view) {
        robotChatBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        robotChatBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        robotChatBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        robotChatBinder.mRecommendFriend = Utils.findRequiredView(view, R.id.recommend_friend, "field 'mRecommendFriend'");
        robotChatBinder.mRecommendMusic = Utils.findRequiredView(view, R.id.recommend_music, "field 'mRecommendMusic'");
        robotChatBinder.mRecordMood = Utils.findRequiredView(view, R.id.record_mood, "field 'mRecordMood'");
        robotChatBinder.mTvFriend = Utils.findRequiredView(view, R.id.tv_friend, "field 'mTvFriend'");
        robotChatBinder.mTvMusic = Utils.findRequiredView(view, R.id.tv_music, "field 'mTvMusic'");
        robotChatBinder.mTvMood = Utils.findRequiredView(view, R.id.tv_mood, "field 'mTvMood'");
        robotChatBinder.mMusicLoading = Utils.findRequiredViewAsType(view, R.id.music_loading, "field 'mMusicLoading'", ImageView.class);
        robotChatBinder.mFriendLoading = Utils.findRequiredViewAsType(view, R.id.friend_loading, "field 'mFriendLoading'", ImageView.class);
        robotChatBinder.mMoodLoading = Utils.findRequiredViewAsType(view, R.id.mood_loading, "field 'mMoodLoading'", ImageView.class);
        robotChatBinder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    /**
     * Nothing is cleared here, so the binder's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }
}
