/*
 * Refreshes the listener summary whenever the watched audio changes. When nobody has received the
 * audio it hides the block; otherwise it shows a formatted count and up to two listener avatars
 * taken from the audio's receiver stats.
 */
package com.cyrenex.music.record.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.record.presenter.AudiosPresenter;

class ListenerInfoBinder implements PropertyListener {
    final AudiosBinder binder;
    final AudiosPresenter presenter;
    final View view;
    ListenerInfoBinder(AudiosBinder binder, AudiosPresenter presenter, View view) {
        this.binder = binder;
        this.presenter = presenter;
        this.view = view;
    }
    @Override
    public void propertyChanged() {
        AudioPresenter audioPresenter = presenter.audioPresenter;
        // getCount returns 0 when there is no audio, so past this check the audio is non-null and
        // the avatar getters can dereference it.
        if (audioPresenter.getCount() <= 0) {
            // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
            // when listeners appear.
            binder.mListenerContainer.setVisibility(View.INVISIBLE);
        }
        else {
            binder.mListenerContainer.setVisibility(View.VISIBLE);
            String text = view.getResources()
                    .getString(R.string.audio_count_listener, audioPresenter.getCount());
            binder.mCount.setText(text);

            if (!TextUtils.isEmpty(audioPresenter.getAvatar1())) {
                binder.mSimpleDraweeView1.setImageURI(audioPresenter.getAvatar1());
                binder.mSimpleDraweeView1.setVisibility(View.VISIBLE);
            } else {
                binder.mSimpleDraweeView1.setVisibility(View.GONE);
            }

            // getAvatar2 yields a value only when at least two receivers are listed, so with one
            // receiver only the first avatar shows.
            if (!TextUtils.isEmpty(audioPresenter.getAvatar2())) {
                binder.mSimpleDraweeView2.setImageURI(audioPresenter.getAvatar2());
                binder.mSimpleDraweeView2.setVisibility(View.VISIBLE);
            } else {
                if (audioPresenter.getCount() == 1) {
                    binder.mSimpleDraweeView2.setVisibility(View.GONE);
                }
                else {
                    binder.mSimpleDraweeView2.setVisibility(View.GONE);
                }
            }
        }
    }
}
