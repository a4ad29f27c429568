/*
 * Fills the listener summary in MinePlayingBinder's views from a MineSongsPresenter each time the
 * watched property changes: a count line plus up to two avatar images. It writes directly into the
 * binder's package-visible view fields, so those views must exist before the first change fires.
 */
package com.cyrenex.music.binder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.MineSongsPresenter;

class MineListenerCountListener implements PropertyListener {
    final MinePlayingBinder binder;
    final MineSongsPresenter presenter;
    final View view;

    MineListenerCountListener(MinePlayingBinder binder, MineSongsPresenter presenter, View view) {
        this.binder = binder;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void propertyChanged() {
        // A count of zero or less hides both avatars and shows the fixed empty-count text.
        if (presenter.getCount() <= 0) {
            binder.mSimpleDraweeView1.setVisibility(View.GONE);
            binder.mSimpleDraweeView2.setVisibility(View.GONE);

            binder.mCount.setText(R.string.count_listener_empty);
        } else {
            binder.mListenerContainer.setVisibility(View.VISIBLE);
            // With new listeners, the formatted string gets one green character at index 3 (span 3
            // to 4, exclusive at both ends). Otherwise the plain total count is shown.
            if (presenter.getNewListenersCount() > 0) {
                String s = this.view.getResources().getString(R.string.new_count_listener, presenter.getNewListenersCount());
                SpannableString spannable = new SpannableString(s);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#43bf58")),
                        3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binder.mCount.setText(spannable);

            } else {
                String s = view.getResources().getString(R.string.count_listener,
                        presenter.getCount());
                binder.mCount.setText(s);
            }

            // A missing first avatar is set to GONE, which collapses its space.
            if (!TextUtils.isEmpty(presenter.getAvatar1())) {
                binder.mSimpleDraweeView1.setVisibility(View.VISIBLE);
                binder.mSimpleDraweeView1.setImageURI(presenter.getAvatar1());
            } else {
                binder.mSimpleDraweeView1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(presenter.getAvatar2())) {
                binder.mSimpleDraweeView2.setVisibility(View.VISIBLE);
                binder.mSimpleDraweeView2.setImageURI(presenter.getAvatar2());
            } else {
                // A missing second avatar is set to INVISIBLE, which keeps its space in the
                // layout.
                binder.mSimpleDraweeView2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
