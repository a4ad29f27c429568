/*
 * Sets up the channel's message list: a reversed RecyclerView whose adapter hands each
 * ChannelMessage to a factory chosen by its type key, plus child binders for loading, load-more,
 * empty state and audio playback. A floating date header, mDate, follows scrolling. onScrolled
 * pushes it up when the item below the topmost row is last in its time group, and updateStickyDate
 * shows the date of the topmost row. A reset data set, or an insert at position 0, scrolls back to
 * position 0 and refreshes the header.
 */
package com.cyrenex.music.channel.binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.channel.ChannelMessageAdapter;
import com.cyrenex.music.channel.factory.AnswerMessageItemFactory;
import com.cyrenex.music.channel.factory.AudioMessageItemFactory;
import com.cyrenex.music.channel.factory.ImageMessageItemFactory;
import com.cyrenex.music.channel.factory.PostMessageItemFactory;
import com.cyrenex.music.channel.factory.TextMessageItemFactory;
import com.cyrenex.music.channel.factory.UnknownMessageItemFactory;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import app.util.CommonUtils;

import java.util.HashMap;

public class ChannelMessagesBinder extends CompositeBinder {
	@BindView(R.id.loading_layout)
	protected LoadingLayout mLoadingLayout;
	@BindView(R.id.list)
	protected RecyclerView mRecyclerView;
	@BindView(R.id.refresh)
	protected SwipeRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.date)
	TextView mDate;

	private int mDateHeight;

	protected ChannelMessagesPresenter mPresenter;

	public ChannelMessagesBinder(final ChannelMessagesPresenter presenter, View view) {
		ButterKnife.bind(this, view);
		mPresenter = presenter;

		// The swipe gesture is turned off here; the layout is still handed to
		// LoadingRefreshBinder.
		mSwipeRefreshLayout.setEnabled(false);
		add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
		add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
		add(new EmptyStateBinder(presenter, mLoadingLayout));

		final Context context = view.getContext();
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setStackFromEnd(true);
		// With reverse layout, position 0 sits at the bottom, so scrollToPosition(0) shows the
		// bottom end and findLastVisibleItemPosition returns the topmost row on screen, which the
		// date header code relies on.
		layoutManager.setReverseLayout(true);
		mRecyclerView.setLayoutManager(layoutManager);

		// 为不同类型的元素设置不同的适配器。
		final HashMap<String, ItemAdapter<ChannelMessage>> delegateAdapters
				= new HashMap<String, ItemAdapter<ChannelMessage>>();
			// Each type key gets the factory of its own kind of message.
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[0], new TextMessageItemFactory());
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[1], new ImageMessageItemFactory());
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[2], new AudioMessageItemFactory());
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[3], new UnknownMessageItemFactory());
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[4], new AnswerMessageItemFactory());
			// ITEM_TYPE must hold at least six entries; a shorter array throws
			// ArrayIndexOutOfBoundsException here at construction.
			delegateAdapters.put(ChannelMessage.ITEM_TYPE[5], new PostMessageItemFactory());

		ChannelMessageAdapter adapter = new ChannelMessageAdapter(delegateAdapters, mPresenter);
		mRecyclerView.setAdapter(adapter);

		presenter.addPropertyChangeListener("dataSet", new PropertyListener() {
			@Override
			public void propertyChanged() {
				mRecyclerView.scrollToPosition(0);
				updateStickyDate(ChannelMessagesBinder.this, layoutManager, mPresenter);
				// The header is then set from item 0, replacing what updateStickyDate just wrote;
				// an empty list hides it.
				if (presenter.isEmpty()) {
					mDate.setVisibility(View.GONE);
				} else {
					ChannelMessage message = presenter.get(0);
					mDate.setVisibility(View.VISIBLE);
					CommonUtils.setDateText(mDate, message.createdTimeMillis,
							presenter.userPresenter.getIsMine() ? message.viewCount : 0);
				}
			}
		});

		presenter.addListChangeListener(new ObservableItemList.ListChangeListener() {
			@Override
			public void onItemInserted(int firstPosition) {
				// Only an insert at position 0 moves the list; inserts at other positions leave
				// the scroll where it is. The other callbacks below are empty.
				if (firstPosition == 0) {
					mRecyclerView.scrollToPosition(0);
					updateStickyDate(ChannelMessagesBinder.this, layoutManager, mPresenter);
				}
			}

			@Override
			public void onListChanged() {}

			@Override
			public void onItemRangeInserted(int position, int count) {}

			@Override
			public void onItemRemoved(int position) {}

			@Override
			public void onItemRangeRemoved(int position, int count) {}

			@Override
			public void onItemChanged(int position) {}

			@Override
			public void onItemRangeChanged(int position, int count) {}

			@Override
			public void onItemMoved(int fromPosition, int toPosition) {}
		});

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// The header height is cached at each scroll state change and used by onScrolled;
				// before the first change it is still 0, so the header is shifted only once an
				// item's top reaches 0.
				mDateHeight = mDate.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int last = layoutManager.findLastVisibleItemPosition();
				// Below 1 covers no visible row (-1) and position 0, which has no item below it; a
				// position past the data also returns the header to Y 0.
				if (last < 1 || last > presenter.size()-1) {
					mDate.setY(0);
				} else {
					// The item one position lower, drawn just under the topmost row, is checked.
					// If it is last in its time group and its top is within the header height, the
					// header moves up by the overlap. With mDateHeight 40, a top of 25 gives
					// setY(-15) and a top of 50 gives setY(0).
					last = last - 1;
					boolean isLast = presenter.isLastInTimeGroup(last);
					View item = layoutManager.findViewByPosition(last);

					if (!isLast || item == null) {
						mDate.setY(0);
					} else {
						Logger.debugFormat("ChannelMessagesBinder", "top %d", item.getTop());
						int top = item.getTop();
						if (top <= mDateHeight) {
							mDate.setY(top - mDateHeight);
						} else {
							mDate.setY(0);
						}
					}
				}
				// The header text is refreshed on every scroll event, after its position is set.
				updateStickyDate(ChannelMessagesBinder.this, layoutManager, mPresenter);
			}
		});
		// Registered last; it listens to the audio player only between bind and unbind.
		add(new ChannelMessagesPlaybackBinder(this, presenter));
	}

	/**
	 * Shows the date of the topmost visible message, with its view count only on the user's own
	 * channel and 0 otherwise. Hides the
	 * header when nothing is visible or the position is past the data.
	 */
	static void updateStickyDate(ChannelMessagesBinder binder,
								 LinearLayoutManager layoutManager,
								 ChannelMessagesPresenter presenter) {
		// findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is laid
		// out, which the last < 0 check catches.
		int last = layoutManager.findLastVisibleItemPosition();
		if (last < 0 || last >= presenter.size()) {
			binder.mDate.setVisibility(View.GONE);
		} else {
			ChannelMessage message = presenter.get(last);
			CommonUtils.setDateText(binder.mDate, message.createdTimeMillis,
					presenter.userPresenter.getIsMine() ? message.viewCount : 0);
			binder.mDate.setVisibility(View.VISIBLE);
		}
	}
}
