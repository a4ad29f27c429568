/*
 * Loads the paged list of channels from a ChannelFeedSource and keeps it in the inherited list,
 * handling results on the main thread. load and loadAfter continue from mAfterScrollId, refresh
 * restarts from the first page, and a request is ignored while another is running. A server error
 * code is exposed through setErrorCode and setError. A transport failure shows a network-error
 * toast and sets the error text only when the list is empty.
 */
package com.cyrenex.music.channel.presenter;

import android.text.TextUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.feed.ChannelFeedSource;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ChannelsPresenter extends ListPresenter<Channel> {
	//默认实现
	ChannelFeedSource feedSource = new ChannelFeedSource();
	
	@Override
	public String[] getFeedItemTypes() {
		// The single item type name this list reports.
		return new String[]{"channel"};
	}

	@Override
	public void load() {
		loadChannels(false, mAfterScrollId);
	}

	@Override
	public void loadAfter() {
		loadChannels(false, mAfterScrollId);
	}

	@Override
	public void refresh() {
		loadChannels(true, null);
	}

	//加载信箱列表
	private void loadChannels(final boolean refresh, String ScrollId) {
		// Ignores the call while a page is loading; both callbacks clear the flag.
		if (getLoading()) {
			return;
		}
		setLoading(true);
		feedSource.loadPage(getLoadCountOnce(), ScrollId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Consumer<Object>() {

							@Override
							public void accept(Object arg0) throws Exception {
								ContainerModelWrap wrap = (ContainerModelWrap) arg0;
								setLoading(false);
								// A nonzero code keeps the current list. Otherwise a refresh, or a
								// missing scroll position, replaces the list, and any later page
								// is appended.
								if (wrap.code != 0) {
									setErrorCode(wrap.code);
									setError(wrap.message);
								} else if (refresh || TextUtils.isEmpty(mAfterScrollId)) {
									set(wrap.container);
								} else {
									onAppend(wrap.container);
								}
							}
						}, new Consumer<Object>() {
							@Override
							public void accept(Object arg0) throws Exception {
								Throwable ex = (Throwable) arg0;
								setLoading(false);
								ToastUtils
										.show(Application.getInstance(), R.string.network_error);
								// The failure becomes the list's error only when nothing is shown,
								// so earlier pages stay visible.
								if (isEmpty()) {
									setError(ex.getMessage());
								}
								Logger.errorWithCause("ChannelsPresenter",
										"", ex);
							}
						});
	}

}
