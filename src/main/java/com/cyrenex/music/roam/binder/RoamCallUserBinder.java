/*
 * Binds the owner row of a roaming group card to a RoamGroupPresenter and to the owner's
 * UserPresenter. Listeners on the group presenter refresh the connection description, mute icon,
 * description and title. The owner presenter's "followed" change decides which one of setting,
 * call and chat is visible, and its avatar sets the image. Taps on call are routed by the group's
 * musicConnection value to a call screen, a play-together screen or a follow request. Taps on
 * setting post a FlagHolder on the default EventBus, and chat and avatar open the owner's chat or
 * profile.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model2.FlagHolder;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.RoamSongCallActivity;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.greenrobot.eventbus.EventBus;

public class RoamCallUserBinder extends CompositeBinder {
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.connect_desc)
    TextView connectDesc;
    @BindView(R.id.mute)
    ImageView mute;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.title)
    TextView title;

    public RoamCallUserBinder(final View itemView, final RoamGroupPresenter presenter) {
        // Runs the RoamCallUserBinder_ViewBinding constructor, which fills every @BindView field;
        // it must come before the listeners below, since they dereference those fields when they
        // fire.
        ButterKnife.bind(this, itemView);

        presenter.addPropertyChangeListener("connectDesc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // TextUtils.isEmpty treats null and "" alike, so either hides the view with GONE
                // and it takes no layout space.
                if (TextUtils.isEmpty(presenter.getConnectDesc())) {
                    connectDesc.setVisibility(View.GONE);
                } else {
                    connectDesc.setVisibility(View.VISIBLE);
                    connectDesc.setText(presenter.getConnectDesc());
                }
            }
        });

        presenter.addPropertyChangeListener("mute", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Both parts are refreshed on each "mute" change: the icon shows only while
                // isMusicConnected() holds, and getMute() true picks the closed-audio drawable.
                mute.setVisibility(presenter.isMusicConnected() ? View.VISIBLE : View.GONE);
                mute.setImageResource(presenter.getMute() ? R.drawable.ic_audio_closed : R.drawable.ic_audio_opened);
            }
        });

        presenter.addPropertyChangeListener("desc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (TextUtils.isEmpty(presenter.getDesc())) {
                    desc.setVisibility(View.GONE);
                } else {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(presenter.getDesc());
                }
            }
        });

        presenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                title.setText(presenter.getTitle());
            }
        });

        add(new ClickBinder(call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on one's own group falls into the empty branch, and a null group also
                // makes the tap a no-op; otherwise musicConnection picks the action.
                if (presenter.ownerPresenter.getIsMine()) {

                } else {
                    GroupModel group = presenter.getGroup();
                    if (group != null) {
                        // Value 2 starts RoamSongCallActivity as caller and value 3 starts
                        // PlayTogetherActivity, each with the owner, the group id and the mute
                        // flag; any other value, e.g. 0, follows the owner instead.
                        switch (group.musicConnection) {
                            case 2: {
                                RoamSongCallActivity.startAsCaller(itemView.getContext(), group.owner, group.id, group.mute);
                                break;
                            }

                            case 3: {
                                PlayTogetherActivity.startWithCallback(itemView.getContext(), group.owner, group.id, group.mute);
                                break;
                            }

                            default: {
                                presenter.ownerPresenter.follow();
                                break;
                            }
                        }
                    }
                }
            }
        }));

        // Exactly one of setting, call and chat is left visible in every branch; the early return
        // while the group is null keeps the switch below from dereferencing it.
        presenter.ownerPresenter.addPropertyChangeListener("followed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getGroup() == null) {
                    return;
                }

                if (presenter.ownerPresenter.getIsMine()) {
                    setting.setText("设置");
                    setting.setVisibility(View.VISIBLE);
                    call.setVisibility(View.GONE);
                    chat.setVisibility(View.GONE);
                } else {
                    // Uses the same 2/3 split as the call click handler, so the label set for
                    // cases 2 and 3 matches a tap that opens a call or play-together screen.
                    switch (presenter.getGroup().musicConnection) {
                        case 2:
                        case 3: {
                            call.setText("加入");
                            call.setVisibility(View.VISIBLE);
                            setting.setVisibility(View.GONE);
                            chat.setVisibility(View.GONE);
                            break;
                        }

                        default: {
                            // A followed owner gets the chat icon; an unfollowed one gets the call
                            // button with the other label, and tapping it lands in the follow
                            // branch of the click handler.
                            if (presenter.ownerPresenter.getFollowed()) {
                                setting.setVisibility(View.GONE);
                                chat.setVisibility(View.VISIBLE);
                                call.setVisibility(View.GONE);
                            } else {
                                call.setText("关注");
                                call.setVisibility(View.VISIBLE);
                                setting.setVisibility(View.GONE);
                                chat.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            }
        });

        add(new ClickBinder(setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getGroup() == null) {
                    return;
                }

                // Only the owner's tap posts anything; the FlagHolder carries whether
                // musicConnection is non-zero, e.g. 0 posts false and 2 posts true.
                if (presenter.ownerPresenter.getIsMine()) {
                    EventBus.getDefault().post(new FlagHolder(
                            presenter.getGroup().musicConnection != 0
                    ));
                }
            }
        }));

        add(new ClickBinder(chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.navToChat(itemView.getContext(), presenter.ownerPresenter.getUser());
            }
        }));

        add(new ClickBinder(avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user is skipped, so ProfileActivity is never started without one.
                if (presenter.ownerPresenter.getUser() == null) {
                    return;
                }
                ProfileActivity.start(itemView.getContext(), presenter.ownerPresenter.getUser());
            }
        }));

        add(new PresenterBinder<UserPresenter>(presenter.ownerPresenter) {
            {
                initializeAndAdd("avatar", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // presenter here is the bound UserPresenter of this PresenterBinder
                        String imageUri = presenter.getAvatar();
                        // A null or empty avatar URI falls back to the local ic_roaming drawable
                        // instead of a network load.
                        if (TextUtils.isEmpty(imageUri)) {
                            avatar.setImageResource(R.drawable.ic_roaming);
                        } else {
                            avatar.setImageURI(imageUri);
                        }
                    }
                });
            }
        });
    }
}
