/*
 * Drives the roaming audio-call screen from RoamSongsPresenter and its partner, self and anchor
 * sub-presenters. The constructor binds the views, adds child binders for playback, progress,
 * likes and clicks, and registers property listeners that switch the layout as the state moves
 * through searching (1), matched (2) and in call (3). A one-shot layout listener measures the
 * screen and centers the users container. After that, animateUsersContainer slides the container
 * between that center and a top-left spot, using the view tag to remember which layout is applied.
 * Speaker events from EventBus flash the two volume icons, and "error" or "finish" changes close
 * the activity.
 */
package com.cyrenex.music.roam.binder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.AnchorPlayingStatusBinder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.RoamSongLikeBinder;
import com.cyrenex.music.binder.SongNameWithSingerBinder;
import com.cyrenex.music.binder.SongPlayBinder;
import com.cyrenex.music.binder.SongProgressBinder;
import com.cyrenex.music.dialog.RoamCallVolumeMenuDialog;
import com.cyrenex.music.event.SpeakerStateEvent;
import com.cyrenex.music.mapper.RoamSongCallMessageMapper;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.roam.RoamSongsWithAudioCallFinishActivity;
import com.cyrenex.music.roam.RoamSongsWithAudioCallFinishTooSoonActivity;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.util.ViewUtils;

import app.util.CommonUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoamSongsWithAudioCallBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.mine_sex_container)
    View mineSexContainer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.control_bar)
    View controlBar;
    @BindView(R.id.song_container)
    View songContainer;
    @BindView(R.id.users_container)
    View usersContainer;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.like_container)
    View likeContainer;
    @BindView(R.id.like)
    TextView like;

    @BindView(R.id.unlike_container)
    View unlikeContainer;
    @BindView(R.id.unlike)
    TextView unlike;

    @BindView(R.id.mute)
    ImageView mute;

    @BindView(R.id.song_progress)
    TextView songProgress;
    @BindView(R.id.duration_progress)
    ProgressBar durationProgress;

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.music_error)
    View mMusicError;

    @BindView(R.id.music_loading)
    View mMusicLoading;

    @BindView(R.id.status)
    TextView mStatus;

    @BindView(R.id.adjust_volume)
    View adjustVolume;

    @BindView(R.id.cancel)
    View mCancel;

    @BindView(R.id.mine_volume)
    ImageView mineVolume;

    @BindView(R.id.you_volume)
    ImageView youVolume;

    @BindView(R.id.tacit)
    TextView mTacitValue;

    @BindView(R.id.blurView)
    ImageView mBlurView;

    /**
     * Screen size in pixels, taken from the first layout with a non-zero height. containerHeight
     * stays 0 until then, and while it is 0 animateUsersContainer does nothing.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Horizontal position of the top-left layout, used as the start of state 1 and the end of
     * state 2; the constructor sets it to 0.
     */
    private int startOffsetX;

    public RoamSongsWithAudioCallBinder(final BaseActivity activity, final RoamSongsPresenter presenter,
                                        final View view, final boolean caller) {
        // Must come first, because every later step reads the bound view fields.
        ButterKnife.bind(this, view);

        // The top-left layout sits 48dp down. The users container height is a fixed 130dp
        // converted to pixels, and the centering math uses this value, not a measured height.
        this.startOffsetY = CommonUtils.dpToPx(activity, 48.0F);
        this.usersContainerHeight = CommonUtils.dpToPx(Application.getInstance(), 130.0F);

        this.startOffsetX = 0;

        add(new SongPlayBinder(presenter));
        add(new ClickBinder(mClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        }));

        // On the caller side, the mute and volume controls stay hidden; state 3 also re-shows mute
        // only when caller is false.
        mute.setVisibility(caller ? View.GONE : View.VISIBLE);
        adjustVolume.setVisibility(caller ? View.GONE : View.VISIBLE);

        // Runs once: it measures the root view and centers the users container inside it, but only
        // when the measured height is non-zero.
        this.usersContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int containerHeight = view.getHeight();
                if (containerHeight > 0) {
                    RoamSongsWithAudioCallBinder.this.containerHeight = containerHeight;
                    RoamSongsWithAudioCallBinder.this.containerWidth = view.getWidth();
                    RoamSongsWithAudioCallBinder.this.usersContainerWidth = usersContainer.getWidth();

                    // Example: a root of 1080 x 1920 px, a container width of 600 px and a height
                    // of 390 px (130dp at 3x) give x = 240 and y = 765.
                    int x = (RoamSongsWithAudioCallBinder.this.containerWidth - RoamSongsWithAudioCallBinder.this.usersContainerWidth) / 2;
                    int y = (RoamSongsWithAudioCallBinder.this.containerHeight - RoamSongsWithAudioCallBinder.this.usersContainerHeight) / 2;
                    RoamSongsWithAudioCallBinder.this.usersContainer.setX(x);
                    RoamSongsWithAudioCallBinder.this.usersContainer.setY(y);
                    // Tag 1 marks the centered layout, so a later animateUsersContainer call for
                    // state 1 is skipped. The tag must stay an Integer because
                    // animateUsersContainer casts it.
                    RoamSongsWithAudioCallBinder.this.usersContainer.setTag(1);
                }
            }
        });

        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Follows the newest call message by scrolling to the adapter's last index.
                if (!presenter.isEmpty()) {
                    list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }
        });

        presenter.addPropertyChangeListener("tacitValue", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int value = presenter.getTacitValue();
                // A literal percent sign is appended to the formatted string. The label is shown
                // on every change and hidden again whenever the state changes to 1, 2 or 3.
                mTacitValue.setText(activity.getString(R.string.play_tacit_value, value) + "%");
                mTacitValue.setVisibility(View.VISIBLE);
            }
        });

        presenter.partnerPresenter.initializeAndAddPropertyChangeListener("avatar", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // An empty avatar URL means there is no partner yet. The placeholder is shown,
                // mute is hidden, and while searching (state 1) the avatar spins about its center
                // once every 2000 ms, repeating Integer.MAX_VALUE times.
                String avatarUrl = presenter.partnerPresenter.getAvatar();
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatar.setImageResource(R.drawable.ic_avatar_hole);
                    mute.setVisibility(View.GONE);
                    if (presenter.getState() == 1) {
                        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(2000);
                        rotate.setRepeatCount(Integer.MAX_VALUE);
                        avatar.startAnimation(rotate);
                    }
                    applySex(RoamSongsWithAudioCallBinder.this, sexContainer, -1);
                } else {
                    // A real avatar stops the spin, loads into the avatar view, and fills
                    // mBlurView with a blurred copy (radius 15, sampling 1). The copy loads
                    // through the application context, so the Glide request follows the app's
                    // lifecycle rather than the activity's.
                    avatar.clearAnimation();
                    avatar.setImageURI(avatarUrl);
                    Glide.with(avatar.getContext().getApplicationContext()).load(avatarUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 1))).into(mBlurView);
                    applySex(RoamSongsWithAudioCallBinder.this, sexContainer, presenter.partnerPresenter.getSex());
                }
                name.setText(presenter.partnerPresenter.getName());
            }
        });
        add(new ClickBinder(adjustVolume, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RoamCallVolumeMenuDialog(activity).show();
            }
        }));

        // When the anchor's song list fills, playback starts at index 0 for the anchor's user and
        // the song controls appear; an empty list hides them. Only this listener shows
        // songContainer: states 1 and 2 hide it, and state 3 leaves it as it is.
        presenter.anchorPresenter.songsPresenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (!presenter.anchorPresenter.songsPresenter.isEmpty()) {
                    MusicServiceManager.getInstance().playSongsForUser(presenter.anchorPresenter.getAnchor().user, presenter.anchorPresenter.songsPresenter.getSongsForPlay(), 0, false);
                    controlBar.setVisibility(View.VISIBLE);
                    ViewUtils.show(songContainer);
                } else {
                    controlBar.setVisibility(View.GONE);
                    songContainer.setVisibility(View.GONE);
                }
            }
        });

        // Call messages are rendered by a presenter-backed adapter, with RoamSongCallMessageMapper
        // handling RoamSongAudioCallMessage items.
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        builder.addItemType(RoamSongAudioCallMessage.ITEM_TYPE, new RoamSongCallMessageMapper());
        list.setAdapter(builder.build(presenter));

        add(new RoamSongLikeBinder(presenter, likeContainer, unlikeContainer));

        // EventBus subscribes this anonymous Bindable, not the outer binder, because
        // register(this) here names the object whose @Subscribe method receives SpeakerStateEvent
        // on the main thread. Events arrive only between bind() and unbind().
        this.add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(SpeakerStateEvent event) {
                // A forced event pins the closed-volume icon: enabled targets mineVolume and
                // disabled targets youVolume. Any pending hide is cancelled, so the icon stays
                // visible until a non-forced event reschedules one.
                if (event.forced) {
                    if (event.enabled) {
                        mineVolume.removeCallbacks(hideMineVolumeRunnable);
                        mineVolume.setImageResource(R.drawable.ic_volume_closed);
                        mineVolume.setVisibility(View.VISIBLE);
                    } else {
                        youVolume.removeCallbacks(hideYouVolumeRunnable);
                        youVolume.setImageResource(R.drawable.ic_volume_closed);
                        youVolume.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Speaking: show the volume icon and hide it 500 ms later. While it is already
                // visible, further events set the image and restart the single pending hide.
                if (event.enabled) {
                    mineVolume.setImageResource(R.drawable.ic_call_volume);
                    if (mineVolume.getVisibility() == View.VISIBLE) {
                        mineVolume.removeCallbacks(hideMineVolumeRunnable);
                        mineVolume.postDelayed(hideMineVolumeRunnable, 500);
                        return;
                    }
                    mineVolume.setVisibility(View.VISIBLE);
                    mineVolume.postDelayed(hideMineVolumeRunnable, 500);
                } else {
                    youVolume.setImageResource(R.drawable.ic_call_volume);
                    if (youVolume.getVisibility() == View.VISIBLE) {
                        youVolume.removeCallbacks(hideYouVolumeRunnable);
                        youVolume.postDelayed(hideYouVolumeRunnable, 500);
                        return;
                    }
                    youVolume.setVisibility(View.VISIBLE);
                    youVolume.postDelayed(hideYouVolumeRunnable, 500);
                }
            }

            @Override
            public void unbind() {
                // Cancelling both hide runnables stops a delayed hide from touching the icons
                // after unbind.
                EventBus.getDefault().unregister(this);
                mineVolume.removeCallbacks(hideMineVolumeRunnable);
                youVolume.removeCallbacks(hideYouVolumeRunnable);
            }
        });

        // The progress, playing-status and song-name binders all read from the anchor's songs
        // presenter chain, not from the call presenter itself.
        add(new SongProgressBinder(durationProgress, presenter.anchorPresenter.songsPresenter, songProgress));
        add(new AnchorPlayingStatusBinder(mPlayingStatus, mMusicError, mMusicLoading, presenter.anchorPresenter));
        add(new SongNameWithSingerBinder(presenter.anchorPresenter.songsPresenter.songPresenter, mSongName));

        presenter.anchorPresenter.songsPresenter.songPresenter.addPropertyChangeListener("source", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Puts the current song's source into the "from" label on each change.
                from.setText(presenter.anchorPresenter.songsPresenter.songPresenter.getSource());
            }
        });
        presenter.selfPresenter.addPropertyChangeListener("sex", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The partner side goes through applySex from the avatar listener; this listener
                // covers the local user's container.
                applySex(RoamSongsWithAudioCallBinder.this, mineSexContainer, presenter.selfPresenter.getSex());
            }
        });
        presenter.addPropertyChangeListener("finish", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // On finish, opens either the too-soon screen or the normal result screen with the
                // partner from getYou(), then closes this one.
                if (presenter.getFinishTooSoon()) {
                    RoamSongsWithAudioCallFinishTooSoonActivity.start(activity, presenter.getYou());
                } else {
                    RoamSongsWithAudioCallFinishActivity.start(activity, presenter.getYou());
                }
                activity.finish();
            }
        });

        add(new AvatarBinder(presenter.selfPresenter, mineAvatar, false, false));
        presenter.addPropertyChangeListener("state", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // States other than 1, 2 and 3 change nothing. States 1 and 2 differ only in the
                // status text. State 3 moves the users container to the top-left layout and leaves
                // song visibility to the anchor songs listener.
                switch (presenter.getState()) {
                    // searching for a partner
                    case 1:
                        mStatus.setVisibility(View.VISIBLE);
                        songContainer.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                        controlBar.setVisibility(View.GONE);
                        animateUsersContainer(RoamSongsWithAudioCallBinder.this, 1);
                        mute.setVisibility(View.GONE);
                        mCancel.setVisibility(View.VISIBLE);
                        mStatus.setText(R.string.roam_search);
                        mTacitValue.setVisibility(View.GONE);
                        break;
                    // partner matched
                    case 2:
                        mStatus.setVisibility(View.VISIBLE);
                        songContainer.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                        controlBar.setVisibility(View.GONE);
                        animateUsersContainer(RoamSongsWithAudioCallBinder.this, 1);
                        mute.setVisibility(View.GONE);
                        mCancel.setVisibility(View.VISIBLE);
                        mStatus.setText(presenter.getMatchString());
                        mTacitValue.setVisibility(View.GONE);
                        break;
                    // in call
                    case 3:
                        mStatus.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        controlBar.setVisibility(View.VISIBLE);
                        animateUsersContainer(RoamSongsWithAudioCallBinder.this, 2);
                        mCancel.setVisibility(View.GONE);
                        if (!caller) {
                            ViewUtils.show(mute);
                        }
                        mTacitValue.setVisibility(View.GONE);
                        break;
                }
            }
        });

        add(new ClickBinder(mCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        }));

        // Errors go through ErrorPropertyListener, which toasts the text and finishes the activity
        // one second later.
        presenter.addPropertyChangeListener("error", new ErrorPropertyListener(this, presenter, view, activity));

        add(new ClickBinder(mute, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMute();
            }
        }));

        presenter.addPropertyChangeListener("mute", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The mute button's selected state mirrors presenter.getMute(); the click above
                // only asks the presenter to toggle it.
                mute.setSelected(presenter.getMute());
            }
        });
    }

    static void applySex(RoamSongsWithAudioCallBinder binder, View sexContainer, int sex) {

    }

    /**
     * Instance initializers run before the constructor body, so both hide runnables exist before
     * any listener posts them. Each one hides its icon when the 500 ms delay set in onMessageEvent
     * runs out.
     */
    Runnable hideMineVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            mineVolume.setVisibility(View.GONE);
        }
    };

    Runnable hideYouVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            youVolume.setVisibility(View.GONE);
        }
    };

    /**
     * startOffsetY and usersContainerHeight are set in the constructor; usersContainerWidth is
     * measured in the layout listener.
     */
    private int startOffsetY;
    private int usersContainerHeight;
    private int usersContainerWidth;

    // Moves the users container between the centered layout (1) and the top call layout (2)
    static void animateUsersContainer(RoamSongsWithAudioCallBinder binder, int state) {
        // The tag holds the layout currently applied, and a missing tag counts as 0.
        Object tag = binder.usersContainer.getTag();
        int origin = tag == null ? 0 : (int)tag;
        // Nothing happens when no layout has been measured yet (height 0) or when the requested
        // state is already applied.
        if (binder.containerHeight == 0 || origin == state) {
            return;
        }

        binder.usersContainer.setTag(state);
        float startX = binder.startOffsetX;
        float startY = binder.startOffsetY;
        // Integer division happens before the float conversion, so a width of 1081 px with a 600
        // px container gives 240, not 240.5.
        float endX = (binder.containerWidth - binder.usersContainerWidth) / 2;
        float endY = (binder.containerHeight - binder.usersContainerHeight) / 2;
        // State 1 moves from (startOffsetX, startOffsetY) to the center, and state 2 swaps the
        // ends. With the earlier numbers and an offset of 144 px, state 2 animates translationX
        // from 240 to 0 and translationY from 765 to 144.
        if (state == 2) {
            startX = endX;
            endX = 0;
            float temp = startY;

            startY = endY;
            endY = temp;
        }

        // Both axes animate translation together for 1000 ms on an accelerate-decelerate curve.
        // The tag is updated before the start, so a repeat call for the same state during the
        // animation is ignored.
        ObjectAnimator mObjectAnimator = new ObjectAnimator().ofFloat(binder.usersContainer, "translationX", startX, endX);
        ObjectAnimator mObjectAnimator_2 = new ObjectAnimator().ofFloat(binder.usersContainer, "translationY", startY, endY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mObjectAnimator, mObjectAnimator_2);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(1000);
        set.start();
    }
}
