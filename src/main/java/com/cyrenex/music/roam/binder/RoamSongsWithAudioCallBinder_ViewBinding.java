/*
 * Assigns each @BindView field of RoamSongsWithAudioCallBinder by looking up its id in the given
 * root view; ButterKnife.bind(this, view) in the binder's constructor locates this class by the
 * target's name plus "_ViewBinding". Lookups are independent of each other, so their order does
 * not matter, but every id must exist in the layout or binding fails before the binder's
 * constructor continues.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamSongsWithAudioCallBinder_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread. It writes straight into the target's package-private fields, so
     * the binder fields cannot be made private without breaking this class.
     */
    @UiThread
    public RoamSongsWithAudioCallBinder_ViewBinding(RoamSongsWithAudioCallBinder target, View source) {
        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class; the quoted description names the field in that error.
        target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        // Containers used only for visibility or child lookups are bound as plain View, so any
        // view class in the layout satisfies them.
        target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
        target.mineSexContainer = Utils.findRequiredView(source, R.id.mine_sex_container, "field 'mineSexContainer'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
        target.songContainer = Utils.findRequiredView(source, R.id.song_container, "field 'songContainer'");
        // The users container must be present, since the binder's layout listener and
        // animateUsersContainer read its size, position and tag.
        target.usersContainer = Utils.findRequiredView(source, R.id.users_container, "field 'usersContainer'");
        target.controlBar = Utils.findRequiredView(source, R.id.control_bar, "field 'controlBar'");
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.likeContainer = Utils.findRequiredView(source, R.id.like_container, "field 'likeContainer'");
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
        target.unlikeContainer = Utils.findRequiredView(source, R.id.unlike_container, "field 'unlikeContainer'");
        target.unlike = Utils.findRequiredViewAsType(source, R.id.unlike, "field 'unlike'", TextView.class);
        target.mute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'mute'", ImageView.class);
        target.songProgress = Utils.findRequiredViewAsType(source, R.id.song_progress, "field 'songProgress'", TextView.class);
        target.durationProgress = Utils.findRequiredViewAsType(source, R.id.duration_progress, "field 'durationProgress'", ProgressBar.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
        target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
        target.mMusicError = Utils.findRequiredView(source, R.id.music_error, "field 'mMusicError'");
        target.mMusicLoading = Utils.findRequiredView(source, R.id.music_loading, "field 'mMusicLoading'");
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.adjustVolume = Utils.findRequiredView(source, R.id.adjust_volume, "field 'adjustVolume'");
        target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        // Both volume icons are ImageView because onMessageEvent swaps their drawable resources.
        target.mineVolume = Utils.findRequiredViewAsType(source, R.id.mine_volume, "field 'mineVolume'", ImageView.class);
        target.youVolume = Utils.findRequiredViewAsType(source, R.id.you_volume, "field 'youVolume'", ImageView.class);
        target.mTacitValue = Utils.findRequiredViewAsType(source, R.id.tacit, "field 'mTacitValue'", TextView.class);
        target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'mBlurView'", ImageView.class);
    }

    /**
     * Clears nothing, so the binder keeps its view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
