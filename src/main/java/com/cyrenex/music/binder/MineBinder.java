/*
 * Drives the header of the user's own page. ButterKnife fills thirteen view fields. The
 * constructor then links the presenter's "count" and "homeBackground" properties to direct view
 * updates, and adds child binders for the avatar, name and mutual-friend count. It also wires the
 * tappable views to their screens and adds a Bindable that refreshes the presenter on each
 * FollowChangedEvent. The two property listeners are attached straight to the presenter and never
 * passed to add. The click handlers and the EventBus subscriber are children of this composite.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.channel.MineChannelActivity;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.MinePresenter;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.profile.SettingActivity;
import com.cyrenex.music.roam.fragment.MineFragment;
import com.cyrenex.music.songs.MineSongCollectedActivity;
import com.cyrenex.music.songs.MineSongMenuActivity;
import com.cyrenex.music.users.UsersActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineBinder extends CompositeBinder {
    @BindView(R.id.background)
    SimpleDraweeView mBackground;
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    /**
     * Shows presenter.getCount(), and only the "count" listener below writes to it.
     */
    @BindView(R.id.visit_count)
    TextView mCount;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.friends_count)
    TextView mFriendsCount;
    @BindView(R.id.modify_profile)
    View mModifyProfile;
    @BindView(R.id.follow_container)
    View mFollowContainer;
    @BindView(R.id.visitor_container)
    View mVisitorContainer;
    @BindView(R.id.song_collected)
    View mCollected;
    @BindView(R.id.song_menu)
    View mMenu;
    /**
     * Badge that the "count" listener toggles and the visitor-container tap hides.
     */
    @BindView(R.id.visitor_notify)
    View mVisitorNotify;
    @BindView(R.id.setting)
    View mSetting;
    @BindView(R.id.channel)
    View mChannel;

    public MineBinder(final MineFragment fragment, final View parent, final MinePresenter presenter) {
        ButterKnife.bind(this, parent);

        // On each "count" change, writes getCount() as decimal text and shows the badge only when
        // getNewListenersCount() is above zero; for example, 0 hides it and 3 shows it. Until the
        // presenter fires this property, the text keeps its layout value.
        presenter.addPropertyChangeListener("count", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mCount.setText(String.valueOf(presenter.getCount()));
                mVisitorNotify.setVisibility(presenter.getNewListenersCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        add(new AvatarBinder(presenter, mAvatar, false, false));
        add(new UserNameBinder(presenter, mName));
        add(new UserFollowedEachOtherCountBinder(presenter, mFriendsCount));
        // One listener shared by avatar and name, so a tap on either opens the profile of the
        // presenter's user.
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(fragment.getContext(), presenter.getUser());
            }
        }, mAvatar, mName));
        add(new ClickBinder(mFollowContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UsersActivity.startMutualFollowers(parent.getContext());
                    }
                }));
        // Opening the listener list hides the badge at once, without asking the presenter. The
        // next "count" change shows it again if getNewListenersCount is still positive.
        add(new ClickBinder(mVisitorContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UsersActivity.startListeners(parent.getContext());
                        if(mVisitorNotify.getVisibility() != View.GONE) {
                            mVisitorNotify.setVisibility(View.GONE);
                        }
                    }
                }));
        add(new ClickBinder(mModifyProfile, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentBuilder(MineFMCardActivity.class)
                        .start(fragment.getContext());
            }
        }));
        add(new ClickBinder(mSetting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentBuilder(SettingActivity.class)
                        .start(fragment.getContext());
            }
        }));
        add(new ClickBinder(mCollected, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentBuilder(MineSongCollectedActivity.class)
                        .start(fragment.getContext());
            }
        }));
        add(new ClickBinder(mMenu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSongMenuActivity.start(view.getContext());
            }
        }));
        add(new ClickBinder(mChannel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IntentBuilder(MineChannelActivity.class)
                                .start(fragment.getContext());
                    }
                }));
        // EventBus registers this anonymous Bindable, not MineBinder, because its class is the one
        // carrying the @Subscribe method. Calling bind twice without an unbind in between makes
        // EventBus throw, since a subscriber may only be registered once.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            // Delivered on the main thread, so refresh always starts on the UI thread, whichever
            // thread posted the event.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(FollowChangedEvent event) {
                presenter.refresh();
            }
        });
        // A null background leaves the current image as it is. Otherwise the picture's url is
        // loaded and scaled to fit, aligned to the start edge (FIT_START).
        presenter.addPropertyChangeListener("homeBackground", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture pic = presenter.getHomeBackground();

                if(pic != null) {
                    mBackground.setImageURI(pic.url);
                    mBackground.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_START);
                }
            }
        });
    }
}
