/*
 * Drives the play-together call screen from a PlayTogetherPresenter and its nested anchor, song,
 * peer and self presenters. The constructor binds views with ButterKnife, then registers property
 * listeners that push presenter changes into views and adds child binders (click handlers, player,
 * progress, status, avatar and an EventBus subscriber) to the composite so they bind and unbind
 * with it. The presenter's "state" property switches the layout and, on state 2, starts a
 * once-per-second duration counter run by durationHandler. The user box is placed once after the
 * first layout and later animated between the centre and a top-left position. unbind stops the
 * counter before the composite unbinds its children.
 */
package com.cyrenex.music.roam.binder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.AnchorPlayingStatusBinder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PlayTogetherPlayerBinder;
import com.cyrenex.music.binder.SongNameWithSingerBinder;
import com.cyrenex.music.binder.SongProgressBinder;
import com.cyrenex.music.dialog.RoamCallMenuDialog;
import com.cyrenex.music.dialog.RoamCallVolumeMenuDialog;
import com.cyrenex.music.event.CallVolumeEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.mapper.RoamSongCallMessageMapper;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.util.ViewUtils;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import app.util.CommonUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayTogetherBinder extends CompositeBinder {
    /**
     * Shows the elapsed call time at once, starting from the presenter's call duration so a user
     * joining mid-call sees time already spent. It clears pending messages so only one tick chain
     * runs, then posts a message whose what field holds the seconds. With getCallDuration() of 65,
     * 65 is shown now, 65 again on the first tick after one second, and each later tick adds one.
     */
    static void startDurationTimer(PlayTogetherBinder binder) {
        binder.mDuration.setVisibility(View.VISIBLE);
        //用中途加入当时的duration来补
        int startSec = binder.presenter.getCallDuration();
        binder.mDuration.setText(binder.mDuration.getContext().getString(R.string.play_together_duration, binder.formatDuration(startSec)));
        binder.durationHandler.removeCallbacksAndMessages(null);
        binder.durationHandler.sendEmptyMessageDelayed(startSec, 1000);
    }

    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;

    @BindView(R.id.mine_sex_container)
    View mineSexContainer;

    @BindView(R.id.mine_volume)
    ImageView mineVolume;

    @BindView(R.id.you_volume)
    ImageView youVolume;

    @BindView(R.id.users_container)
    View usersContainer;

    @BindView(R.id.duration_progress)
    ProgressBar durationProgress;

    @BindView(R.id.duration)
    TextView mDuration;

    @BindView(R.id.music_error)
    View mMusicError;

    @BindView(R.id.music_loading)
    View mMusicLoading;

    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.control_bar)
    View controlBar;

    @BindView(R.id.from)
    TextView from;

    @BindView(R.id.like)
    ImageView like;

    @BindView(R.id.menu)
    View menu;

    @BindView(R.id.next)
    View next;

    @BindView(R.id.song_container)
    View songContainer;

    @BindView(R.id.chat)
    ImageView mChat;

    @BindView(R.id.blurView)
    ImageView mBlurView;

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.sex_container)
    View sexContainer;

    @BindView(R.id.status)
    TextView mStatus;

    @BindView(R.id.cancel)
    View mCancel;

    @BindView(R.id.adjust_volume)
    View adjustVolume;

    @BindView(R.id.mute)
    View mMute;

    @BindView(R.id.list)
    RecyclerView list;

    private PlayTogetherPresenter presenter;

    /**
     * Zero until the first layout reports a positive height; animateUsersContainer does nothing
     * while it is zero.
     */
    private int containerHeight;

    private int containerWidth;

    /**
     * The user box's fixed 190 x 130 dp size, used to centre it inside the container.
     */
    private int userBoxHeight;

    private int userBoxWidth;

    /**
     * Y offset of the box's top position when animating.
     */
    private int toolbarHeight;

    /**
     * Set to 0 in the constructor and never reassigned, so the top position's X is always 0.
     */
    private int startTranslationX;

    /**
     * Posted 500 ms after a speech event to hide the own speaking icon; unbind removes pending
     * runs.
     */
    Runnable hideMineVolumeTask = new Runnable() {
        @Override
        public void run() {
            mineVolume.setVisibility(View.GONE);
        }
    };

    Runnable hideYouVolumeTask = new Runnable() {
        @Override
        public void run() {
            youVolume.setVisibility(View.GONE);
        }
    };
    /**
     * Hides the mute and volume controls; starts from the constructor argument and is replaced by
     * the presenter's value on entering state 2.
     */
    private boolean callDisabled;
    /**
     * Each message's what field is the elapsed seconds; handling it updates the text and re-posts
     * what + 1 after one second, so the chain runs until startDurationTimer or unbind removes the
     * messages.
     */
    private Handler durationHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mDuration != null)
                mDuration.setText(mDuration.getContext().getString(R.string.play_together_duration, formatDuration(msg.what)));
            sendEmptyMessageDelayed(msg.what + 1, 1000);
        }
    };

    public PlayTogetherBinder(BaseActivity activity, PlayTogetherPresenter presenter, ViewGroup container,boolean callDisabled) {
        // Views must be bound first because every later statement reads them.
        ButterKnife.bind(this, container);
        this.presenter = presenter;
        userBoxHeight = CommonUtils.dpToPx(Application.getInstance(), 130);
        userBoxWidth = CommonUtils.dpToPx(Application.getInstance(), 190);
        toolbarHeight = (int) container.getResources().getDimension(R.dimen.toolbar_height);
        startTranslationX = 0;
        this.callDisabled = callDisabled;

        mMute.setVisibility(this.callDisabled?View.GONE:View.VISIBLE);
        adjustVolume.setVisibility(this.callDisabled?View.GONE:View.VISIBLE);
        // Width and height are zero before layout, so the box is centred in a one-shot listener
        // that removes itself on its first call. With a 1080 px container and a 570 px box, x =
        // (1080 - 570) / 2 = 255. The tag 1 marks the centred position. If the height is still 0,
        // the sizes stay 0 and later animations are skipped.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = container.getHeight();
                if (height > 0) {
                    containerHeight = height;
                    containerWidth = container.getWidth();
                    int x = (containerWidth - userBoxWidth) / 2;
                    int y = (containerHeight - userBoxHeight) / 2;
                    usersContainer.setX(x);
                    usersContainer.setY(y);
                    usersContainer.setTag(1);
                }
            }
        });

        add(new ClickBinder(mChat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.navToChat(activity, presenter.getYou());
            }
        }));

        add(new ClickBinder(next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping to the next song only happens when an anchor exists; markAutoPlay
                // follows the skip.
                if (!AnchorHolder.getInstance().hasNoAnchor()) {
                    MusicServiceManager.getInstance().playNext();
                    presenter.markAutoPlay();
                }
            }
        }));

        presenter.anchorPresenter.songsPresenter.songPresenter.addPropertyChangeListener("source", new PropertyListener() {
            @Override
            public void propertyChanged() {
                from.setText(presenter.anchorPresenter.songsPresenter.songPresenter.getSource());
            }
        });


        // The anonymous binder registers itself with EventBus, so registration follows the
        // composite's bind and unbind. Unbinding also drops pending hide tasks so they do not run
        // on views after unbind.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
                mineVolume.removeCallbacks(hideMineVolumeTask);
                youVolume.removeCallbacks(hideYouVolumeTask);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(CallVolumeEvent event) {
                // A muted event shows the closed-volume icon and cancels the hide task, so the
                // icon stays until a later speech event schedules a hide; enabled selects the own
                // icon, otherwise the peer's.
                if (event.muted) {
                    //表示静音

                    if (event.enabled) {
                        //1，我静音
                        mineVolume.setImageResource(R.drawable.ic_volume_closed);
                        mineVolume.setVisibility(View.VISIBLE);
                        mineVolume.removeCallbacks(hideMineVolumeTask);
                    } else {
                        youVolume.setImageResource(R.drawable.ic_volume_closed);
                        youVolume.setVisibility(View.VISIBLE);
                        youVolume.removeCallbacks(hideYouVolumeTask);
                    }

                } else {
                    // A speech event shows the speaking icon for 500 ms.
                    if (event.enabled) {
                        //1，我说话
                        mineVolume.setImageResource(R.drawable.ic_call_volume);
                        // While the icon is already visible, its image is updated and the hide
                        // task is re-posted, so the icon hides 500 ms after the latest speech
                        // event.
                        if (mineVolume.getVisibility() == View.VISIBLE) {
                            mineVolume.removeCallbacks(hideMineVolumeTask);
                            mineVolume.postDelayed(hideMineVolumeTask, 500);
                            return;
                        }
                        // The first speech event makes the icon visible and schedules its hide.
                        mineVolume.setVisibility(View.VISIBLE);
                        mineVolume.postDelayed(hideMineVolumeTask, 500);
                    } else {
                        youVolume.setImageResource(R.drawable.ic_call_volume);
                        // Same rule as for the own icon: a visible icon only has its hide task
                        // pushed back 500 ms.
                        if (youVolume.getVisibility() == View.VISIBLE) {
                            youVolume.removeCallbacks(hideYouVolumeTask);
                            youVolume.postDelayed(hideYouVolumeTask, 500);
                            return;
                        }
                        youVolume.setVisibility(View.VISIBLE);
                        youVolume.postDelayed(hideYouVolumeTask, 500);
                    }
                }

            }
        });


        // With no peer user the menu does nothing; the report action below also reads the peer's
        // id.
        add(new ClickBinder(menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getYou() == null) {
                    return;
                }
                RoamCallMenuDialog roamCallMenuDialog = new RoamCallMenuDialog(activity, new RoamCallMenuDialog.RoamCallMenuListener() {
                    @Override
                    public void onExit() {
                        activity.onBackPressed();
                    }

                    @Override
                    public void onMinimize() {
                        // Minimizing is handed to the presenter before the activity closes.
                        presenter.minimize();
                        activity.finish();
                    }

                    @Override
                    public void onReport() {
                        AtTextBinderHelper.showReportDialog(activity, new Mapper() {
                            @Override
                            public Object call(Object o) {
                                // The report dialog hands back the chosen report type as an
                                // Integer, which is passed with the peer's id to ReportActivity.
                                Integer type = (Integer) o;
                                ReportActivity.start(activity, presenter.getYou().id, type);
                                return null;
                            }
                        });
                    }
                });
                roamCallMenuDialog.show();
            }
        }));

        // The like button follows two sources: this presenter's songLiked property, and the anchor
        // presenter's liked value whenever the current song changes.
        presenter.addPropertyChangeListener("songLiked", new PropertyListener() {
            @Override
            public void propertyChanged() {
                like.setSelected(presenter.getSongLiked());
            }
        });

        presenter.anchorPresenter.songsPresenter.songPresenter.addPropertyChangeListener("song", new PropertyListener() {
            @Override
            public void propertyChanged() {
                like.setSelected(presenter.anchorPresenter.getSongLiked());
            }
        });


        add(new PlayTogetherPlayerBinder(presenter));

        add(new ClickBinder(like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Song song = presenter.anchorPresenter.songsPresenter.songPresenter.getSong();
                // No song is loaded yet, so there is nothing to like.
                if (song == null) {
                    return;
                }
                presenter.toggleSongLike(song.getItemId());
            }
        }));

        add(new ClickBinder(mMute, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMute();
            }
        }));

        // The mute button's selected state follows the presenter's mute property.
        presenter.addPropertyChangeListener("mute", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mMute.setSelected(presenter.getMute());
            }
        });


        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Scrolls to the newest message; the emptiness check keeps the target position
                // from being -1.
                if (!presenter.isEmpty()) {
                    list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }
        });

        presenter.peerPresenter.initializeAndAddPropertyChangeListener("avatar", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String avatarPath = presenter.peerPresenter.getAvatar();
                // An empty avatar shows the connecting placeholder; otherwise the small avatar
                // loads the URI and the same image is blurred into the background view.
                if (TextUtils.isEmpty(avatarPath)) {
                    avatar.setImageResource(R.drawable.ic_play_together_connecting);
                } else {
                    //将模糊变换设置到大图才是。
                    avatar.setImageURI(avatarPath);

                    // Using the application context keeps this Glide request from being tied to
                    // the activity's lifecycle; BlurTransformation(15, 1) is blur radius 15 with
                    // sampling 1.
                    Glide.with(avatar.getContext().getApplicationContext())
                            .load(avatarPath)
                            .apply(RequestOptions.bitmapTransform(
                                    new BlurTransformation(15, 1)))
                            .into(mBlurView);
                }

                String title = presenter.peerPresenter.getName();
                name.setText(title);
            }
        });

        add(new ClickBinder(adjustVolume, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RoamCallVolumeMenuDialog(activity).show();
            }
        }));


        // On a non-empty song list: if music is playing and the shown user is the current anchor,
        // only the playlist is replaced at the song presenter's index; otherwise playback restarts
        // with the anchor user's songs at the current playing index.
        presenter.anchorPresenter.songsPresenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {

                if (!presenter.anchorPresenter.songsPresenter.isEmpty()) {
                    if (MusicServiceManager.getInstance().isPlaying() && AnchorHolder.getInstance().isAnchor(presenter.anchorPresenter.userPresenter.getUser())) {
                        //正常的播放
                        MusicServiceManager.getInstance().setPlayListWithIndex(presenter.anchorPresenter.songsPresenter.getSongsForPlay(), presenter.anchorPresenter.songsPresenter.songPresenter.getIndex());
                    } else {
                        //正常的播放
                        MusicServiceManager.getInstance().playSongsForUser(presenter.anchorPresenter.getAnchor().user, presenter.anchorPresenter.songsPresenter.getSongsForPlay(), presenter.anchorPresenter.songsPresenter.getCurrentPlayingIndex(), false);
                    }
                    controlBar.setVisibility(View.VISIBLE);
                    // ViewUtils.show runs only when the container is not already visible.
                    if (songContainer.getVisibility() != View.VISIBLE) {
                        ViewUtils.show(songContainer);
                    }
                } else {
                    // An empty song list hides both the controls and the song container.
                    controlBar.setVisibility(View.GONE);
                    songContainer.setVisibility(View.GONE);
                }
            }
        });

        // Rows come from the presenter's items; RoamSongAudioCallMessage items are rendered
        // through RoamSongCallMessageMapper.
        list.setLayoutManager(new LinearLayoutManager(container.getContext()));
        list.setAdapter(new RecyclerListAdapter.Builder()
                .register(RoamSongAudioCallMessage.ITEM_TYPE, new RoamSongCallMessageMapper())
                .build(presenter));


        add(new SongProgressBinder(durationProgress,  presenter.anchorPresenter.songsPresenter, null));

        add(new AnchorPlayingStatusBinder(mPlayingStatus, mMusicError, mMusicLoading, presenter.anchorPresenter));

        add(new SongNameWithSingerBinder(presenter.anchorPresenter.songsPresenter.songPresenter, mSongName));


        presenter.peerPresenter.initializeAndAddPropertyChangeListener("sex", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User you = presenter.peerPresenter.getUser();
                // The value returned by getSex is not used here; the only effect is hiding the
                // peer's speaking icon when there is no peer user.
                if (you != null) {
                    presenter.peerPresenter.getSex();
                }
                if (you == null) {
                    youVolume.setVisibility(View.GONE);
                }
            }
        });

        presenter.selfPresenter.addPropertyChangeListener("sex", new PropertyListener() {
            @Override
            public void propertyChanged() {
                presenter.selfPresenter.getSex();
            }
        });

        add(new AvatarBinder(presenter.selfPresenter, mineAvatar, false, false));


        // State 1 shows the search status and cancel button and centres the user box. State 2
        // shows the message list and controls, moves the box to the top and starts the timer.
        // State 3 shows a loading status. In states 1 and 3 the duration, song, list, controls and
        // mute are hidden. Any other value leaves the views unchanged.
        presenter.addPropertyChangeListener("state", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int state = presenter.getState();
                switch (state) {
                    case 1: {
                        mDuration.setVisibility(View.GONE);
                        mStatus.setVisibility(View.VISIBLE);
                        songContainer.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                        controlBar.setVisibility(View.GONE);
                        // animateUsersContainer ignores this while the box is already tagged 1, as
                        // it is after the first layout.
                        animateUsersContainer(PlayTogetherBinder.this, 1);
                        mStatus.setText(R.string.roam_search);
                        mCancel.setVisibility(View.VISIBLE);
                        mMute.setVisibility(View.GONE);
                    }
                    break;
                    case 2:
                        mStatus.setVisibility(View.GONE);
                        animateUsersContainer(PlayTogetherBinder.this, 2);
                        list.setVisibility(View.VISIBLE);
                        mCancel.setVisibility(View.GONE);
                        controlBar.setVisibility(View.VISIBLE);
                        // The presenter's call-disabled value replaces the constructor argument
                        // once connected, and the controls follow it.
                        PlayTogetherBinder.this.callDisabled = presenter.getCallDisable();
                        mMute.setVisibility(PlayTogetherBinder.this.callDisabled?View.GONE:View.VISIBLE);
                        adjustVolume.setVisibility(PlayTogetherBinder.this.callDisabled?View.GONE:View.VISIBLE);

                        //开始对话的计时
                        startDurationTimer(PlayTogetherBinder.this);
                        break;
                    case 3:
                        mDuration.setVisibility(View.GONE);
                        mStatus.setVisibility(View.VISIBLE);
                        songContainer.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                        controlBar.setVisibility(View.GONE);
                        mStatus.setText("歌曲加载中..");
                        mCancel.setVisibility(View.GONE);
                        mMute.setVisibility(View.GONE);
                        break;

                }
            }
        });

        // Cancel behaves like the back button.
        add(new ClickBinder(mCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        }));

        presenter.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A non-empty error is shown as a toast and the activity finishes one second
                // later, giving the toast time to appear first.
                if (!TextUtils.isEmpty(presenter.getError())) {
                    ToastUtils.show(Application.getInstance(), presenter.getError());
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }, 1000);

                }

            }
        });
    }


    /**
     * The counter re-posts itself indefinitely, so its messages are removed before the children
     * unbind.
     */
    @Override
    public void unbind() {
        durationHandler.removeCallbacksAndMessages(null);
        super.unbind();
    }

    /**
     * Reads the current position from the box's tag, defaulting to 0 when untagged, and does
     * nothing before layout or when already at the target. There are two positions: top (0,
     * toolbarHeight) and centre. Target 2 animates from centre to top; any other target animates
     * from top to centre. With a 1080 x 1920 container and a 570 x 390 box, the centre is (255,
     * 765).
     */
    static void animateUsersContainer(PlayTogetherBinder playTogetherFragment, int targetState) {
        int currentState = 0;
        Object tag = playTogetherFragment.usersContainer.getTag();
        if (tag != null) {
            currentState = (int) tag;
        }
        if (playTogetherFragment.containerHeight == 0 || currentState == targetState) {
            return;
        }
        // The tag is set before animating, so a repeated call for the same target during the
        // animation is ignored.
        playTogetherFragment.usersContainer.setTag(targetState);
        float startTranslationX = playTogetherFragment.startTranslationX;
        float startTranslationY = playTogetherFragment.toolbarHeight;
        float endTranslationX = (playTogetherFragment.containerWidth - playTogetherFragment.userBoxWidth) / 2;
        float endTranslationY = (playTogetherFragment.containerHeight - playTogetherFragment.userBoxHeight) / 2;
        // The X and Y start and end values are swapped so that state 2 moves the box from the
        // centre to the top.
        if (targetState == 2) {
            float t = startTranslationX;
            startTranslationX = endTranslationX;
            endTranslationX = t;
            t = startTranslationY;
            startTranslationY = endTranslationY;
            endTranslationY = t;
        }

        ObjectAnimator translationX = new ObjectAnimator();
        translationX = ObjectAnimator.ofFloat(playTogetherFragment.usersContainer, "translationX",
                startTranslationX, endTranslationX);

        ObjectAnimator translationY = new ObjectAnimator();
        translationY = ObjectAnimator.ofFloat(playTogetherFragment.usersContainer, "translationY",
                startTranslationY, endTranslationY);

        // Both axes move together over 1000 ms, easing in and out.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Splits the seconds into minutes and remaining seconds for the format string; 125 gives 2 and
     * 5.
     */
    private String formatDuration(int duration) {
        return mDuration.getContext().getString(R.string.trtcaudiocall_called_time_format, duration / 60, duration % 60);
    }
}
