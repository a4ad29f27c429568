/*
 * Builds a question list from a QuestionsPresenter as a recycler with two item types. Empty or
 * loading state, pull-to-refresh and list updates are added as child binders. When onlyAnswered is
 * set, a lifecycle binder passes AudioPlayer singleton events to the presenter between bind and
 * unbind. An items listener copies the player's current state onto new item lists.
 */
package com.cyrenex.music.post.binder;

import android.media.MediaPlayer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.ListBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.AudioPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.item.QuestionItemBinder;
import com.cyrenex.music.item.QuestionPlaceholderBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionsPresenter;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * Question list with loading, pull-to-refresh and, when only answered questions are shown,
 * playback state mirrored from the shared AudioPlayer.
 */
public class DiscoverQuestionsBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView      mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_layout)
    protected LoadingLayout     mLoadingLayout;

    public DiscoverQuestionsBinder(QuestionsPresenter presenter, View view, boolean onlyAnswered){
        // Views are bound first because every later step uses them.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Entries 5 and 6 of Post.ITEM_TYPE map to a question row and a placeholder row.
        builder.add(Post.ITEM_TYPE[5], new QuestionItemBinder());
        builder.add(Post.ITEM_TYPE[6], new QuestionPlaceholderBinder());
        mRecyclerView.setAdapter(builder.build(presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new ListBinder(mRecyclerView, new PresenterDataSource(presenter)));
        if(onlyAnswered){
            add(new LifecycleBinder() {
                // Maps player callbacks to presenter calls by url: prepare marks the url loading,
                // start marks it playing, and completion stops it, whether the track finished, was
                // canceled or failed.
                AudioPlayer.AudioPlayerListener playerListener=new AudioPlayer.AudioPlayerListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp, String url, boolean isCanceled, boolean withError) {
                        presenter.stopPlaying(url);
                    }

                    @Override
                    public void onPrepare(MediaPlayer mp, String url) {
                        presenter.markAudioLoading(url);
                    }

                    @Override
                    public void onStart(MediaPlayer mp, String url) {
                        presenter.startPlaying(url);
                    }
                };

                @Override
                public void bind() {
                    // Added on bind and removed on unbind, so the singleton stops calling this
                    // presenter once the binder is unbound.
                    AudioPlayer.getInstance().addListener(playerListener);
                }

                @Override
                public void unbind() {
                    AudioPlayer.getInstance().removeListener(playerListener);
                }
            });
        }
        // Registered whatever onlyAnswered is. When the items change and the list is not empty,
        // the player's current url is marked playing or loading, so new rows match the player.
        // Other player states change nothing.
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if(!presenter.isEmpty()){
                    switch (AudioPlayer.getInstance().getState()){
                        case Playing:
                            presenter.startPlaying(AudioPlayer.getInstance().getCurrentUrl());
                            break;
                        case Loading:
                            presenter.markAudioLoading(AudioPlayer.getInstance().getCurrentUrl());
                            break;
                    }
                }
            }
        });
    }
}
