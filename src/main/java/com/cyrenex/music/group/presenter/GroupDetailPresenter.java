/*
 * Loads one group's detail by id and spreads it over child presenters for the current song,
 * roaming, members and channels, which views read through the public fields. load() enters the
 * group and feeds the result through updateDetail, while loadGroupSong() refreshes only the song.
 * The two use separate in-flight flags, so they can overlap. Subscription and song-star toggles
 * send requests through the injected APIs and hand the results to consumer classes on the main
 * thread.
 */
package com.cyrenex.music.group.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.GroupDetailModel;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.users.presenter.UsersPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GroupDetailPresenter extends Presenter implements DataUpdatable {
    /**
     * These are created once with the presenter and refilled by every updateDetail call.
     */
    public SongPresenter songPresenter = new SongPresenter();
    public RoamGroupPresenter roamPresenter = new RoamGroupPresenter();
    public UsersPresenter usersPresenter = new UsersPresenter(null);
    public GroupChannelsPresenter channelsPresenter = new GroupChannelsPresenter();

    @Inject
    RoamApi roamApi;
    @Inject
    ChannelApi groupApi;
    GroupDetailModel detailModel;

    private String groupId;
    private int memberCount;

    private boolean songLoading = false;
    boolean subscribing = false;

    public GroupDetailPresenter(String id) {
        groupId = id;
        // roamApi and groupApi stay null until this call.
        Dagger.INSTANCE.injectGroupDetailPresenter(this);
    }

    public void updateDetail(GroupDetailModel model) {
        this.detailModel = model;
        if (model.members != null) {
            int count = model.members.list.size();
            // The count is the larger of the reported total and the number of listed members:
            // total 0 with 5 listed gives 5, and total 120 with 20 listed gives 120. Without a
            // members block the old count stays and no event fires.
            memberCount = Math.max(model.members.total, count);
            firePropertyChange("memberCount");
        }
        // Fired on every update because getSubscribe reads the newly stored model.
        firePropertyChange("subscribe");
        songPresenter.updateData(0, model.song);
        roamPresenter.setGroup(model);
        usersPresenter.set(model.members);
        channelsPresenter.setItems(model.channelList);
    }

    public String getGroupId() {
        return groupId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean getSubscribe() {
        // Only status 1 counts as subscribed, and having no model yet also reads as not
        // subscribed.
        return detailModel != null && detailModel.subscriptionStatus == 1;
    }

    /**
     * One star request at a time, and an empty id is ignored. star true sends 0 and false
     * sends 1.
     */
    public void starSong(String songId, final boolean star) {
        if (subscribing || TextUtils.isEmpty(songId)) {
            return;
        }
        // The flag is set here, and until it is cleared again every star call returns early.
        subscribing = true;
        roamApi.starSong(null, songId, 1, 2, star ? 0 : 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResultConsumer(this), new ErrorResetConsumer(this));
    }

    public void toggleSubscribe() {
        GroupDetailModel model = detailModel;
        if (model == null) {
            return;
        }
        // The current state goes to the result consumer, and its opposite goes to subscribeGroup.
        final boolean subscribe = model.subscriptionStatus == 1;
        groupApi.subscribeGroup(groupId, !subscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeResultConsumer(this, subscribe),
                        new ShowErrorConsumer(GroupDetailPresenter.this));
    }

    @Override
    public void load() {
        if (getLoading()) {
            return;
        }

        setLoading(true);
        // The error is cleared before updateDetail and loading is cleared after it, so observers
        // of loading see the new data already applied.
        groupApi.enterGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<GroupDetailModel>>() {
                    @Override
                    public void accept(ModelWrap<GroupDetailModel> wrap) throws Exception {
                        if (wrap.code == 0) {
                            setError(null);
                            updateDetail(wrap.model);
                        } else {
                            setError(wrap.message);
                            ToastUtils.show(Application.getInstance(), wrap.message);
                        }
                        setLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        setError(e.getMessage());
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });
    }

    public void loadGroupSong() {
        if (songLoading) {
            return;
        }
        songLoading = true;
        // songLoading is cleared first on both paths. A failure only shows a toast and leaves
        // songPresenter as it was.
        groupApi.getGroupSong(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<Song>>() {
                    @Override
                    public void accept(ModelWrap<Song> wrap) throws Exception {
                        songLoading = false;
                        if (wrap.code == 0) {
                            songPresenter.updateData(0, wrap.model);
                        } else {
                            ToastUtils.show(Application.getInstance(), wrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        songLoading = false;
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });

    }

    @Override
    public void updateData(int position, Object data) {
        // The position is ignored, and data must be a GroupDetailModel.
        updateDetail((GroupDetailModel) data);
    }
}
