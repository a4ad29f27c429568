/*
 * Supplies rows for audio question posts. createView inflates the row layout, and createPresenter
 * gives each row something that receives its data. createBinder builds an AudioQuestionPostBinder
 * with the config and enabled flag fixed at construction. That binder gets the mapper's own
 * presenter when one is held, and the per-row presenter otherwise.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioQuestionPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class AudioQuestionPostMapper extends ItemAdapter<Post> {
    public final PostBinderConfig binderConfig;
    private PostPresenter presenter = null;
    private boolean enabled;

    public AudioQuestionPostMapper(PostBinderConfig binderConfig, boolean enabled) {

        this.binderConfig = binderConfig;
        this.enabled = enabled;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_question_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        return new AudioQuestionPostBinder(this.presenter != null ? this.presenter : (PostPresenter) presenter, view, binderConfig, enabled, 2, 8);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        // When a presenter is held, the row gets an updater that ignores the row's data and
        // re-sends the held presenter's post to the given position. It does nothing while that
        // post is null. Without a held presenter, each row gets a new PostPresenter, which
        // createBinder casts back.
        if (presenter != null) {
            return new DataUpdatable<Post>() {
                @Override
                public void updateData(int position, Post data) {
                    if (AudioQuestionPostMapper.this.presenter.getPost() != null) {
                        AudioQuestionPostMapper.this.presenter.updateData(position, AudioQuestionPostMapper.this.presenter.getPost());
                    }
                }
            };
        }
        return new PostPresenter();
    }
}
