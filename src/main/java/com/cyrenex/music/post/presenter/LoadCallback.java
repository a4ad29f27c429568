/*
 * Handles one page of star pictures for StarPicturesPresenter. It clears the loading flag, then on
 * code 0 puts the page into the list; otherwise it records the server's message and code and
 * toasts the message.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Picture;

import io.reactivex.functions.Consumer;

class LoadCallback implements Consumer {
	final String cursor;
	final boolean reset;
	final StarPicturesPresenter presenter;

	LoadCallback(StarPicturesPresenter presenter, String cursor, boolean reset) {
		this.presenter = presenter;
		this.cursor = cursor;
		this.reset = reset;
	}

	@Override
	public void accept(Object arg) throws Exception {
		ContainerModelWrap<Picture> posts = (ContainerModelWrap<Picture>) arg;
		presenter.setLoading(false);
		if (posts.code == 0) {
			// A null cursor or a reset means a first page, so the list is replaced. A non-null
			// cursor with reset false goes to onAppend and extends the list instead.
			if (cursor == null || reset) {
				presenter.set(posts.container);
			} else {
				presenter.onAppend(posts.container);
			}
		} else {
			presenter.setError(posts.message);
			presenter.setErrorCode(posts.code);
			ToastUtils.show(Application.getInstance(), posts.message);
		}
	}
}
