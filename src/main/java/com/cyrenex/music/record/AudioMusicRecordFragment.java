/*
 * Creates a fresh AudioMusicRecordPresenter on each prepareBinder call and binds it through
 * AudioMusicRecordBinder, while updatePresenters does nothing. The package-private presenter field
 * is written by AudioMusicRecordActivity and stays null until prepareBinder runs.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.record.binder.AudioMusicRecordBinder;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;

public class AudioMusicRecordFragment extends BindingFragment {


    AudioMusicRecordPresenter presenter;

    @Override
    protected void updatePresenters() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_music_record;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        presenter = new AudioMusicRecordPresenter();
        compositeBinder.add(new AudioMusicRecordBinder(this, view, presenter));
    }
}
