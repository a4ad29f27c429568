/*
 * Refreshes the listener summary whenever the audio presenter's properties change. A count of zero
 * or less hides the whole container. Otherwise the container shows the formatted count and up to
 * two avatar images. Each avatar view is shown with its URI only when that avatar string is
 * non-empty, and is removed from the layout otherwise.
 */
package com.cyrenex.music.record.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.record.presenter.AudiosPresenter;

class AudiosListenerUpdater implements PropertyListener{
    final AudiosBinder binder;
    final AudiosPresenter presenter;
    final View view;

    AudiosListenerUpdater(AudiosBinder binder, AudiosPresenter presenter, View view) {
        this.binder = binder;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void propertyChanged() {
        if (presenter.audioPresenter.getCount() <= 0) {
            // INVISIBLE rather than GONE keeps the container's space in the layout, so nearby
            // views do not shift when the count drops to zero.
            binder.mListenerContainer.setVisibility(View.INVISIBLE);
        } else {
            binder.mListenerContainer.setVisibility(View.VISIBLE);
            // The count fills the format argument of audio_count_listener; for example, a count of
            // 3 yields that string with 3 in place.
            String countStr = view.getResources().getString(R.string.audio_count_listener, presenter.audioPresenter.getCount());
            binder.mCount.setText(countStr);
            if (!TextUtils.isEmpty(presenter.audioPresenter.getAvatar1())) {
                binder.mSimpleDraweeView1.setVisibility(View.VISIBLE);
                binder.mSimpleDraweeView1.setImageURI(presenter.audioPresenter.getAvatar1());
            } else {
                binder.mSimpleDraweeView1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(presenter.audioPresenter.getAvatar2())) {
                binder.mSimpleDraweeView2.setVisibility(View.VISIBLE);
                binder.mSimpleDraweeView2.setImageURI(presenter.audioPresenter.getAvatar2());
            } else {
                if (presenter.audioPresenter.getCount() == 1) {
                    binder.mSimpleDraweeView2.setVisibility(View.GONE);
                } else {
                    binder.mSimpleDraweeView2.setVisibility(View.GONE);
                }

            }
        }
    }
}
