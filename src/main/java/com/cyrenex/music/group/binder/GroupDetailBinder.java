/*
 * Wires the group detail screen to a GroupDetailPresenter and its child presenters. The
 * constructor sets the fixed name and background, hands the playing views to
 * GroupDetailPlayingStatusBinder, and fills a vertical channel list and a horizontal member list
 * from channelsPresenter and usersPresenter. Property listeners on the presenter drive the loading
 * layout, member count and subscribe label, while clicks retry loading, toggle the subscription
 * and open the member list.
 */
package com.cyrenex.music.group.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.group.adapter.GroupChannelAdapter;
import com.cyrenex.music.group.presenter.GroupDetailPresenter;
import com.cyrenex.music.mapper.UserMemberMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.users.UsersActivity;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupDetailBinder extends CompositeBinder {

    @BindView(R.id.list)
    protected RecyclerView mChannelList;

    @BindView(R.id.member_list)
    protected RecyclerView mMemberList;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.count_listener)
    TextView mCountListener;

    @BindView(R.id.background)
    SimpleDraweeView mBackground;

    @BindView(R.id.song_container)
    View mSongContainer;

    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.music_error)
    View mMusicError;

    @BindView(R.id.music_loading)
    View mMusicLoading;

    @BindView(R.id.song_like)
    View mSongLike;

    @BindView(R.id.subscribe)
    TextView mSubscribe;

    @BindView(R.id.setting)
    View mSetting;

    @BindView(R.id.container_members)
    View mMembers;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public GroupDetailBinder(final BaseActivity activity, final View view, final GroupDetailPresenter presenter, String str, String imgUrl) {
        // Must come first, since every later line reads the fields it fills.
        ButterKnife.bind(this, view);
        // Name and background are set once from the arguments and are not tied to any presenter
        // property.
        mName.setText(str);
        // The status binder gets both the group presenter and its songPresenter along with the
        // song views.
        add(new GroupDetailPlayingStatusBinder(this.mPlayingStatus, this.mMusicError, this.mMusicLoading,
                this.mSongName, presenter, presenter.songPresenter, this.mSongLike));
        mBackground.setImageURI(imgUrl);
        mChannelList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder channelBuilder = new RecyclerListAdapter.Builder();
        channelBuilder.register("groupChannel", new GroupChannelAdapter());
        // Only items of type "groupChannel" are mapped, each to a GroupChannelAdapter row.
        this.mChannelList.setAdapter(channelBuilder.build(presenter.channelsPresenter));
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // Members scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mMemberList.setLayoutManager(layoutManager);
        RecyclerListAdapter.Builder memberBuilder = new RecyclerListAdapter.Builder();
        memberBuilder.register("user", new UserMemberMapper());
        // Members use type "user" mapped through UserMemberMapper and come from usersPresenter.
        this.mMemberList.setAdapter(memberBuilder.build(presenter.usersPresenter));
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            public void propertyChanged() {
                // Three outcomes: while loading the spinner shows; once done with a null or empty
                // error the content views show; once done with an error the state message shows,
                // which can be tapped to retry.
                if (presenter.getLoading()) {
                    GroupDetailBinder.this.mLoadingLayout.showLoading();
                } else if (TextUtils.isEmpty(presenter.getError())) {
                    mLoadingLayout.showExtraViews();
                } else {
                    GroupDetailBinder.this.mLoadingLayout.showLoadState("加载失败，点击重试！");
                }
            }
        });
        add(new Bindable() {
            public void bind() {
                // The retry click is set only while bound and cleared on unbind, so a tap on the
                // state view calls presenter.load() only while this binder is bound.
                mLoadingLayout.setStateClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        presenter.load();
                    }
                });
            }

            public void unbind() {
                mLoadingLayout.setStateClickListener(null);
            }
        });

        presenter.addPropertyChangeListener("memberCount", new PropertyListener() {
            public void propertyChanged() {
                // The count is formatted into the member_count string resource, so a count of 12
                // fills that text with 12.
                mCountListener.setText(activity.getString(R.string.member_count, presenter.getMemberCount()));
            }
        });
        presenter.addPropertyChangeListener("subscribe", new PropertyListener() {
            public void propertyChanged() {
                // The label follows the presenter's subscribe value, not the click itself; it
                // changes only once the presenter reports the property.
                mSubscribe.setText(presenter.getSubscribe() ? "已订阅" : "订阅");
            }
        });
        add(new ClickBinder(this.mSetting, new android.view.View.OnClickListener() {
            public void onClick(View view) {
            }
        }));
        add(new ClickBinder(this.mSubscribe, new android.view.View.OnClickListener() {
            public void onClick(View view) {
                presenter.toggleSubscribe();
            }
        }));
        add(new MultiClickBinder(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                // Tapping either the count text or the members container opens UsersActivity for
                // this group's id.
                UsersActivity.startListening(activity, presenter.getGroupId());
            }
        }, this.mCountListener, this.mMembers));
    }
}
