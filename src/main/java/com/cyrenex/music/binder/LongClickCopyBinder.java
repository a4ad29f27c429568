/*
 * While bound, a long press on the given view copies the presenter's text through
 * LongClickCopyListener, and unbind clears the listener with null. PostTextBinder passes a root
 * layout here, not the text view itself.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * 长按内容复制文本的处理
 */

class LongClickCopyBinder implements Bindable {
    final View view;
    final PostPresenter presenter;

    LongClickCopyBinder(PostTextBinder postTextBinder, View view, PostPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        view.setOnLongClickListener(new LongClickCopyListener(this));
    }

    @Override
    public void unbind() {
        view.setOnLongClickListener(null);
    }
}
