/*
 * Drives the roam screen: it shows up to three rooms from RoamPresenter in fixed anchor slots,
 * places those slots at random offsets, and routes taps to room entry or to an owner's profile.
 * The constructor binds views with ButterKnife, adds child binders for swipe-refresh and the empty
 * state, and subscribes to the presenter's "loading", "items" and "checkingFMModel" properties. A
 * slot tap calls checkRoomById, and the presenter's resulting "checkingFMModel" change then opens
 * either the room chat or a confirm dialog. Placement depends on roamHeight, which is set only
 * after the first layout pass, so layoutAllAnchors runs then and again each time loading starts.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.event.LoadingEvent;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.roam.RoomChatActivity;
import com.cyrenex.music.roam.fragment.RoamFragment;
import com.cyrenex.music.roam.presenter.RoamPresenter;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

public class RoamBinder extends CompositeBinder {

    /**
     * The slot views come in three parallel sets, one per displayed room, and the anchor and sex
     * containers carry tags "0", "1" and "2" that the click handlers read as item indexes.
     */
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.sex_container_second)
    View secondSexContainer;
    @BindView(R.id.sex_container_third)
    View thirdSexContainer;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.avatar_second)
    SimpleDraweeView secondAvatar;
    @BindView(R.id.avatar_third)
    SimpleDraweeView thirdAvatar;
    @BindView(R.id.anchor_container)
    LinearLayout anchorContainer;
    @BindView(R.id.anchor_container_second)
    LinearLayout secondAnchorContainer;
    @BindView(R.id.anchor_container_third)
    LinearLayout thirdAnchorContainer;
    @BindView(R.id.song_playing_status)
    ImageView songPlayingStatus;
    @BindView(R.id.song_playing_status_second)
    ImageView secondSongPlayingStatus;
    @BindView(R.id.song_playing_status_third)
    ImageView thirdSongPlayingStatus;
    @BindView(R.id.song_message_container)
    LinearLayout songMessagesContainer;
    @BindView(R.id.song_message_container_second)
    LinearLayout secondSongMessagesContainer;
    @BindView(R.id.song_message_container_third)
    LinearLayout thirdSongMessagesContainer;
    @BindView(R.id.song_name)
    TextView songName;
    @BindView(R.id.song_name_second)
    TextView secondSongName;
    @BindView(R.id.song_name_third)
    TextView thirdSongName;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_status_second)
    TextView secondTextStatus;
    @BindView(R.id.text_status_third)
    TextView thirdTextStatus;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.status_second)
    TextView secondStatus;
    @BindView(R.id.status_third)
    TextView thirdStatus;
    @BindView(R.id.roam_container)
    ViewGroup roamContainer;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.last_sex_container)
    View lastRoamSexContainer;
    @BindView(R.id.last_sex)
    View lastRoamSex;
    @BindView(R.id.last_avatar)
    SimpleDraweeView lastRoamAvatar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Pixel height of swipeRefreshLayout, captured once after the first layout pass. It stays 0
     * until then, and a measured height of 0 leaves the previous value in place.
     */
    private int roamHeight;

    /**
     * Ratios passed to CommonUtils.interpolate: min and low give the left margin as a fraction of
     * screen width, and mid and high scale each anchor's vertical share.
     */
    private float minRatio = 0.10f;
    private float lowRatio = 0.25f;
    private float midRatio = 0.5f;
    private float highRatio = 0.75f;
    /**
     * Anchor size in dp; layoutAllAnchors uses it as each anchor's height when budgeting vertical
     * space.
     */
    private int anchorWidthDp = 100;
    /**
     * Converted to pixels once at construction from the application's density, so
     * Application.getInstance() must already exist when a RoamBinder is built. minGapPx is the
     * floor for every random offset, and gapPx is reserved twice, between the three anchors.
     */
    private int minGapPx = CommonUtils.dpToPx(Application.getInstance(), 10);
    private int gapPx = CommonUtils.dpToPx(Application.getInstance(), 20);

    public RoamBinder(RoamFragment fragment, RoamPresenter presenter, View itemView) {
        // Binding must come first, because every add() and listener below reads the bound views.
        ButterKnife.bind(this, itemView);

        add(new LoadingRefreshBinder(swipeRefreshLayout, presenter));
        add(new EmptyStateBinder(presenter, loadingLayout, R.string.empty_roam, true));

        // On each start of a load, the anchors get fresh random positions and a loading sound
        // starts; when loading ends, the sound stops. In both cases a LoadingEvent carrying the
        // current flag is posted on the default EventBus.
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getLoading()) {
                    layoutAllAnchors();
                    SoundPoolManager.getInstance().playLoading();
                } else {
                    SoundPoolManager.getInstance().stopLoading();
                }

                EventBus.getDefault().post(new LoadingEvent(presenter.getLoading()));
            }
        });

        // Tapping the last-room badge reopens that room through RoomChatActivity.startRestore.
        add(new ClickBinder(lastRoamSexContainer, new View.OnClickListener() {
            @Override public void onClick(View v) {
                RoomChatActivity.startRestore(fragment.getContext());
            }
        }));

        presenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<FMRoom> items = presenter.getItems();
                // Only the first three rooms are ever shown, and any size of 3 or more takes the
                // default branch. Unused slots get INVISIBLE rather than GONE, so they keep their
                // space and the other anchors' margins are unaffected. For example, 2 items bind
                // slots 0 and 1 and hide slot 2.
                switch (items.size()) {
                    default:
                        bindRoom(anchorContainer, sexContainer, avatar, songMessagesContainer, songName, songPlayingStatus, status, textStatus, items.get(0));
                        bindRoom(secondAnchorContainer, secondSexContainer, secondAvatar, secondSongMessagesContainer, secondSongName, secondSongPlayingStatus, secondStatus, secondTextStatus, items.get(1));
                        bindRoom(thirdAnchorContainer, thirdSexContainer, thirdAvatar, thirdSongMessagesContainer, thirdSongName, thirdSongPlayingStatus, thirdStatus, thirdTextStatus, items.get(2));
                        break;
                    case 2:
                        bindRoom(anchorContainer, sexContainer, avatar, songMessagesContainer, songName, songPlayingStatus, status, textStatus, items.get(0));
                        bindRoom(secondAnchorContainer, secondSexContainer, secondAvatar, secondSongMessagesContainer, secondSongName, secondSongPlayingStatus, secondStatus, secondTextStatus, items.get(1));
                        hideSlot(thirdAnchorContainer);
                        break;
                    case 1:
                        bindRoom(anchorContainer, sexContainer, avatar, songMessagesContainer, songName, songPlayingStatus, status, textStatus, items.get(0));
                        hideSlot(secondAnchorContainer);
                        hideSlot(thirdAnchorContainer);
                        break;
                    case 0:
                        hideSlot(anchorContainer);
                        hideSlot(secondAnchorContainer);
                        hideSlot(thirdAnchorContainer);
                }
            }
        });

        add(new MultiClickBinder(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The tag must be a numeric string giving the item index; a missing or non-numeric
                // tag makes parseInt throw. The size check ignores taps on slots past the current
                // list, such as slot 2 when only two rooms are loaded.
                int position = Integer.parseInt((String) v.getTag());
                if (presenter.size() > position) {
                    FMRoom room = presenter.get(position);
                    // checkRoomById leads to the "checkingFMModel" change handled below. A
                    // black-hole room also triggers an immediate refresh of the list.
                    presenter.checkRoomById(room.id, room.isBlackHole());
                    if (room.isBlackHole()) {
                        presenter.refresh();
                    }
                }
            }
        }, anchorContainer, secondAnchorContainer, thirdAnchorContainer));

        // A black-hole room starts RoomChatActivity directly, and any other room goes through the
        // confirm dialog in openRoom. The room is dereferenced without a null check, so this
        // property must only change to a non-null room.
        presenter.addPropertyChangeListener("checkingFMModel", new PropertyListener() {
            @Override
            public void propertyChanged() {
                FMRoom room = presenter.getCheckingFMModel();
                if (room.isBlackHole()) {
                    RoomChatActivity.start(fragment.getContext(), room, false);
                } else {
                    openRoom(fragment, room);
                }
            }
        });

        add(new MultiClickBinder(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int position = Integer.parseInt((String) v.getTag());
                // Uses the same index tags as the anchor containers. It skips indexes past the
                // list, rooms with no owner, and black-hole rooms.
                if (presenter.size() <= position) return;
                FMRoom room = presenter.get(position);
                if (room != null && room.owner != null && !room.isBlackHole()) {
                    ProfileActivity.start(fragment.getActivity(), room.owner);
                }
            }
        }, sexContainer, secondSexContainer, thirdSexContainer));

        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so this runs for the first layout pass only and not for every
                // later one.
                swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = swipeRefreshLayout.getHeight();
                if (height > 0) {
                    roamHeight = height;
                }
                // Runs even when the height is still 0; in that case every offset falls back to
                // minGapPx, as traced in layoutAllAnchors.
                layoutAllAnchors();
            }
        });

        // Registers RoamAutoPlayListener, holding this binder, for changes to the recommended
        // songs list.
        RecommendAnchorPresenter.getInstance().songsPresenter.addPropertyChangeListener("items", new RoamAutoPlayListener(this));
    }

    /**
     * Fills one slot from a room. A null room or owner hides the slot with GONE and returns early,
     * leaving its other widgets as they were. Otherwise the slot ends visible and enabled, which
     * undoes any earlier hideSlot.
     */
    private void bindRoom(View anchorContainer, View sexContainer, SimpleDraweeView avatarView, View songMessagesContainer, TextView songName, ImageView songPlayingStatus, TextView status, TextView textStatus, FMRoom room) {
        if (room == null || room.owner == null) {
            anchorContainer.setVisibility(View.GONE);
            return;
        }
        User owner = room.owner;

        // Sex 1 and 2 select the male and female backgrounds; any other value, including 0, uses
        // the hole background.
        if (owner.sex == 1) {
            sexContainer.setBackgroundResource(R.drawable.sp_male);
        } else if (owner.sex == 2) {
            sexContainer.setBackgroundResource(R.drawable.sp_female);
        } else {
            sexContainer.setBackgroundResource(R.drawable.sp_roam_hole);
        }

        // An empty or null avatar string shows the placeholder instead of passing the string to
        // the drawee view.
        if (TextUtils.isEmpty(owner.avatar)) {
            avatarView.setImageResource(R.drawable.ic_avatar_null);
        } else {
            avatarView.setImageURI(owner.avatar);
        }

        // textStatus is shown whenever a status object exists, even if its content is empty, while
        // status is hidden when desc is empty.
        RoamStatus roamStatus = room.roamStatus;
        if (roamStatus != null) {
            status.setText(roamStatus.desc);
            textStatus.setText(roamStatus.content);
            textStatus.setVisibility(View.VISIBLE);
            status.setVisibility(TextUtils.isEmpty(roamStatus.desc) ? View.GONE : View.VISIBLE);
        } else {
            textStatus.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
        }

        Song song = room.song;
        if (song != null) {
            songMessagesContainer.setVisibility(View.VISIBLE);
            songName.setText(song.name);
            // Status 0 shows the animated indicator. The drawable must be an AnimationDrawable or
            // the cast throws, and start is called on every bind.
            if (song.status == 0) {
                songPlayingStatus.setImageResource(R.drawable.animate_playing);
                AnimationDrawable animationDrawable = (AnimationDrawable) songPlayingStatus.getDrawable();
                animationDrawable.start();
            } else {
                songPlayingStatus.setImageResource(R.drawable.ic_tag_music);
            }
        } else {
            songMessagesContainer.setVisibility(View.GONE);
        }

        anchorContainer.setVisibility(View.VISIBLE);
        anchorContainer.setEnabled(true);
    }

    /**
     * Hides a slot while keeping its layout space, and disables it so the hidden container ignores
     * taps.
     */
    private void hideSlot(View anchorContainer) {
        anchorContainer.setVisibility(View.INVISIBLE);
        anchorContainer.setEnabled(false);
    }

    /**
     * The cast requires the view's parent to be a LinearLayout; other layout params throw.
     * setLayoutParams is called so that the new margins trigger a relayout.
     */
    private void setMargins(View view, int topMargin, int leftMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        params.leftMargin = leftMargin;
        view.setLayoutParams(params);
    }

    // Staggers the three anchors vertically and gives each a random left offset.
    void layoutAllAnchors() {
        // All sizes are pixels, and horizontalRemain is the vertical slack: roamHeight minus three
        // anchors and two gaps. At density 3, anchorHeight is 300, gapPx 60 and minGapPx 30. With
        // roamHeight 1500 the slack is 1500 - 900 - 120 = 360, so each anchor's share is 120. A
        // new Random on each call gives a fresh arrangement.
        int anchorHeight = CommonUtils.dpToPx(Application.getInstance(), anchorWidthDp);
        int horizontalRemain = roamHeight - anchorHeight * 3 - gapPx * 2;
        Random random = new Random();

        int firstLeftMargin, secondLeftMargin, thirdLeftMargin;
        int firstWidth, secondWidth, thirdWidth;
        int firstTopMargin, secondTopMargin, thirdTopMargin;

        firstWidth = randomAnchorWidth(random, horizontalRemain / 3);
        secondWidth = randomAnchorWidth(random, horizontalRemain / 3);
        thirdWidth = randomAnchorWidth(random, horizontalRemain / 3);

        // Each top margin is the anchor's random offset plus whatever the previous anchor left of
        // its share, floored at 0. With share 120 and offsets 72 then 90, the first top is 72 and
        // the second is (120 - 72) + 90 = 138. Before measurement (roamHeight 0) the share is
        // negative, so every offset is 30 and every top margin is 30.
        firstTopMargin = firstWidth;
        secondTopMargin = (horizontalRemain / 3 - firstWidth);
        if (secondTopMargin < 0) {
            secondTopMargin = 0;
        }
        secondTopMargin += secondWidth;
        thirdTopMargin = (horizontalRemain / 3 - secondWidth);
        if (thirdTopMargin < 0) {
            thirdTopMargin = 0;
        }
        thirdTopMargin += thirdWidth;

        // Each left margin is a random fraction of screen width from interpolate; a fraction of
        // 0.2 on a 1080 px screen gives 216 px after the int cast.
        float firstRatio = CommonUtils.interpolate(lowRatio, minRatio, random.nextFloat(), minRatio);
        float secondRatio = CommonUtils.interpolate(lowRatio, minRatio, random.nextFloat(), minRatio);
        float thirdRatio = CommonUtils.interpolate(lowRatio, minRatio, random.nextFloat(), minRatio);
        float screenWidth = CommonUtils.getScreenWidth(Application.getInstance());
        firstLeftMargin = (int) (firstRatio * screenWidth);
        secondLeftMargin = (int) (secondRatio * screenWidth);
        thirdLeftMargin = (int) (thirdRatio * screenWidth);

        setMargins(anchorContainer, firstTopMargin, firstLeftMargin);
        setMargins(secondAnchorContainer, secondTopMargin, secondLeftMargin);
        setMargins(thirdAnchorContainer, thirdTopMargin, thirdLeftMargin);
    }

    /**
     * When avgMax exceeds minGapPx, the offset is avgMax scaled by an interpolate factor over the
     * mid and high ratios, truncated, and raised to minGapPx if it falls below. Otherwise it is
     * minGapPx, so the result is never below minGapPx. For example, avgMax 120 with a factor of
     * 0.6 gives 72.
     */
    private int randomAnchorWidth(Random random, int avgMax) {
        // 0        minGapPx        avgMax                                            horizontalRemain
        // |---------|---------------|-------------------------------------------------|
        if (avgMax > minGapPx) {
            float mixRatio = CommonUtils.interpolate(highRatio, midRatio, random.nextFloat(), midRatio);
            int randomValue = (int) (avgMax * mixRatio);
            if (randomValue < minGapPx) {
                randomValue = minGapPx;
            }
            return randomValue;
        }
        return minGapPx;
    }

    /**
     * Shows the confirm dialog for entering a non-black-hole room, with a RoomEnterConfirmListener
     * built from this binder, the context and the room. A room without an owner shows nothing.
     */
    private void openRoom(RoamFragment fragment, FMRoom room) {
        if (room.owner == null) {
            return;
        }

        new FMCheckedDialog(
                fragment.getContext(),
                room,
                new RoomEnterConfirmListener(this, fragment.getContext(), room),
                fragment.getString(R.string.title_open_fm_room),
                false
        ).show();
    }

    /**
     * Syncs the last-room badge with RoomChatPresenter's current room. The badge is hidden when
     * there is no room or no owner; otherwise its avatar and sex background are refreshed and it
     * is shown.
     */
    public void refreshLastRoam() {
        FMRoom room = RoomChatPresenter.getInstance().room;
        if (room == null || room.owner == null) {
            lastRoamSexContainer.setVisibility(View.GONE);
            return;
        }

        User owner = room.owner;
        if (TextUtils.isEmpty(owner.avatar)) {
            lastRoamAvatar.setImageResource(R.drawable.ic_avatar_null);
        } else {
            lastRoamAvatar.setImageURI(owner.avatar);
        }

        // Unlike bindRoom, only sex 1 maps to male here; every other value, including 0, gets the
        // female background.
        if (1 == owner.sex) {
            lastRoamSex.setBackgroundResource(R.drawable.sp_male);
        } else {
            lastRoamSex.setBackgroundResource(R.drawable.sp_female);
        }

        lastRoamSexContainer.setVisibility(View.VISIBLE);
    }
}
