/*
 * Binds the music call list. Pull-to-refresh, an empty state showing R.string.empty_conversation,
 * a load-more scroll listener and a general scroll listener all attach to the same RecyclerView
 * and presenter, and the channel and roam mappers draw the rows. An inner Bindable listens on
 * EventBus while it is bound. A GroupModelHolder event launches one of two call activities chosen
 * by the model's musicConnection, and a FlagHolder event opens the group setting dialog with the
 * presenter's tags.
 */
package com.cyrenex.music.roam.binder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerScrollListenerBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.model2.FlagHolder;
import com.cyrenex.music.dialog.RoamGroupSettingDialog;
import com.cyrenex.music.extra.GroupModelHolder;
import com.cyrenex.music.mapper.RoamCallUserMapper;
import com.cyrenex.music.mapper.RoamChannelMapper;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.recycler.RecyclerViewScrollListener;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.RoamSongCallActivity;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicCallBinder extends CompositeBinder {

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    public MusicCallBinder(final Activity activity, MusicCallManagerPresenter presenter, View root) {
        ButterKnife.bind(this, root);

        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_conversation, true));

        // The load-more listener gets the presenter, so paging goes through the same presenter
        // that feeds the adapter below.
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));
        add(new RecyclerScrollListenerBinder(mList, new RecyclerViewScrollListener()));

        mList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        mList.setAdapter(new RecyclerListAdapter.Builder()
                .register("channel", new RoamChannelMapper())
                .register("roam", new RoamCallUserMapper())
                .build(presenter));

        add(new Bindable() {
            @Override
            public void bind() {
                // Registers the Bindable itself; its two @Subscribe methods receive events on the
                // main thread, and only while it is bound.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(GroupModelHolder event) {
                GroupModel model = event.model;
                // Events that carry no model are dropped.
                if (model == null) return;

                // A musicConnection of 2 starts RoamSongCallActivity as caller and 3 starts
                // PlayTogetherActivity; any other value does nothing. Both activities receive the
                // model's owner, id and mute flag.
                if (model.musicConnection == 2) {
                    RoamSongCallActivity.startAsCaller(root.getContext(), model.owner, model.id, model.mute);

                } else if (model.musicConnection == 3) {
                    PlayTogetherActivity.startWithCallback(root.getContext(), model.owner, model.id, model.mute);
                }
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(FlagHolder event) {
                List<SelectableCategory> tags = presenter.getTags();
                // No dialog is shown while CommonUtils.isEmpty reports the presenter's tags as
                // empty.
                if (CommonUtils.isEmpty(tags)) return;

                // Uses the Activity passed to the constructor as the dialog's context, and
                // forwards event.enabled unchanged.
                new RoamGroupSettingDialog(activity, tags
                        , presenter, event.enabled).show();
            }
        });
    }
}
