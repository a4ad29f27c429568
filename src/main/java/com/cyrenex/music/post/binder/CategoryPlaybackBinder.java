/*
 * Connects a CategoryQuestionsPresenter to the shared AudioMediaPlayer singleton. The constructor
 * builds one CategoryPlaybackListener, bind registers it, and unbind removes that same instance.
 * Playback events therefore reach the presenter only between bind and unbind.
 */
package com.cyrenex.music.post.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.post.presenter.CategoryQuestionsPresenter;

class CategoryPlaybackBinder implements Bindable {
    AudioMediaPlayer.PlaybackListener mPlaybackListener;
    final CategoryQuestionsPresenter presenter;

    CategoryPlaybackBinder(CategoryQuestionsBinder binder, CategoryQuestionsPresenter presenter) {
        this.presenter = presenter;
        mPlaybackListener = new CategoryPlaybackListener(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(mPlaybackListener);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(mPlaybackListener);
    }
}
