/*
 * Assigns each @BindView field of RoamBinder from the root view passed to ButterKnife.bind in
 * RoamBinder's constructor, so those fields hold views before that constructor adds its child
 * binders and listeners. The lookups cover the three parallel slot groups (first, second and
 * third), then the widgets the screen shares. Each lookup throws an IllegalStateException naming
 * its field if the id is missing, and typed lookups also throw if the view has another class. A
 * later requirement is not checked here: RoamBinder's setMargins casts the anchor containers'
 * layout params to LinearLayout.LayoutParams.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RoamBinder_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread. It writes RoamBinder's package-visible fields directly, so
     * those fields cannot be private while this class fills them.
     */
    @UiThread
    public RoamBinder_ViewBinding(RoamBinder binder, View view) {
        // Each slot's sex container is fetched as a plain View, since RoamBinder only sets its
        // background and uses it as the tap target for the owner's profile.
        binder.sexContainer = Utils.findRequiredView(view, R.id.sex_container, "field 'sexContainer'");
        binder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        // Anchor containers must be LinearLayouts. RoamBinder uses them as the taps that open a
        // room, and shows or hides them by item count.
        binder.anchorContainer = Utils.findRequiredViewAsType(view, R.id.anchor_container, "field 'anchorContainer'", LinearLayout.class);
        binder.songPlayingStatus = Utils.findRequiredViewAsType(view, R.id.song_playing_status, "field 'songPlayingStatus'", ImageView.class);
        binder.songMessagesContainer = Utils.findRequiredViewAsType(view, R.id.song_message_container, "field 'songMessagesContainer'", LinearLayout.class);
        binder.songName = Utils.findRequiredViewAsType(view, R.id.song_name, "field 'songName'", TextView.class);
        binder.textStatus = Utils.findRequiredViewAsType(view, R.id.text_status, "field 'textStatus'", TextView.class);
        binder.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
        binder.secondSexContainer = Utils.findRequiredView(view, R.id.sex_container_second, "field 'secondSexContainer'");
        binder.secondAvatar = Utils.findRequiredViewAsType(view, R.id.avatar_second, "field 'secondAvatar'", SimpleDraweeView.class);
        binder.secondAnchorContainer = Utils.findRequiredViewAsType(view, R.id.anchor_container_second, "field 'secondAnchorContainer'", LinearLayout.class);
        binder.secondSongPlayingStatus = Utils.findRequiredViewAsType(view, R.id.song_playing_status_second, "field 'secondSongPlayingStatus'", ImageView.class);
        binder.secondSongMessagesContainer = Utils.findRequiredViewAsType(view, R.id.song_message_container_second, "field 'secondSongMessagesContainer'", LinearLayout.class);
        binder.secondSongName = Utils.findRequiredViewAsType(view, R.id.song_name_second, "field 'secondSongName'", TextView.class);
        binder.secondTextStatus = Utils.findRequiredViewAsType(view, R.id.text_status_second, "field 'secondTextStatus'", TextView.class);
        binder.secondStatus = Utils.findRequiredViewAsType(view, R.id.status_second, "field 'secondStatus'", TextView.class);
        binder.thirdSexContainer = Utils.findRequiredView(view, R.id.sex_container_third, "field 'thirdSexContainer'");
        binder.thirdAvatar = Utils.findRequiredViewAsType(view, R.id.avatar_third, "field 'thirdAvatar'", SimpleDraweeView.class);
        binder.thirdAnchorContainer = Utils.findRequiredViewAsType(view, R.id.anchor_container_third, "field 'thirdAnchorContainer'", LinearLayout.class);
        binder.thirdSongPlayingStatus = Utils.findRequiredViewAsType(view, R.id.song_playing_status_third, "field 'thirdSongPlayingStatus'", ImageView.class);
        binder.thirdSongMessagesContainer = Utils.findRequiredViewAsType(view, R.id.song_message_container_third, "field 'thirdSongMessagesContainer'", LinearLayout.class);
        binder.thirdSongName = Utils.findRequiredViewAsType(view, R.id.song_name_third, "field 'thirdSongName'", TextView.class);
        binder.thirdTextStatus = Utils.findRequiredViewAsType(view, R.id.text_status_third, "field 'thirdTextStatus'", TextView.class);
        binder.thirdStatus = Utils.findRequiredViewAsType(view, R.id.status_third, "field 'thirdStatus'", TextView.class);

        binder.roamContainer = Utils.findRequiredViewAsType(view, R.id.roam_container, "field 'roamContainer'", ViewGroup.class);
        // loadingLayout feeds the EmptyStateBinder that RoamBinder creates right after binding.
        binder.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        binder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        // The last-room widgets back RoamBinder.refreshLastRoam, which hides lastRoamSexContainer
        // when there is no last room.
        binder.lastRoamSexContainer = Utils.findRequiredView(view, R.id.last_sex_container, "field 'lastRoamSexContainer'");
        binder.lastRoamSex = Utils.findRequiredView(view, R.id.last_sex, "field 'lastRoamSex'");
        binder.lastRoamAvatar = Utils.findRequiredViewAsType(view, R.id.last_avatar, "field 'lastRoamAvatar'", SimpleDraweeView.class);
        // Must be bound before RoamBinder registers its one-shot layout listener on it, because
        // that listener's measured height sets the space the anchors are laid out in.
        binder.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Has no body, so the fields stay assigned after unbinding.
     */
    @Override
    public void unbind() {
    }
}
