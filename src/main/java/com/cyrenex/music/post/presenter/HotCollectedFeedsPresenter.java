/*
 * Posts presenter over HotCollectedPostsLoader that switches between feed type 1 (normal) and feed
 * type 2 (hot) and keeps one shared header item at the top of the list. A mode switch changes the
 * loader's feed type, resets the loading flag, refreshes and fires "isNormal" so getIsNormal is
 * read again. Switching to the mode already set does nothing.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.music.feed.HotCollectedPostsLoader;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.PostsPresenter;

public class HotCollectedFeedsPresenter extends PostsPresenter
{
	/**
	 * The same instance is put back on every set, so each page shows this one header object.
	 */
	private EmptyHeader headerItem = new EmptyHeader(true);
	private HotCollectedPostsLoader hotCollectedPostsLoader;

	public HotCollectedFeedsPresenter()
	{
		super(new HotCollectedPostsLoader());
		hotCollectedPostsLoader = (HotCollectedPostsLoader) postsLoader;
		// Shows the header before any page has loaded.
		add(headerItem);
	}

	public void setNormalMode()
	{
		if (hotCollectedPostsLoader.getFeedType() == 1)
		{
			return;
		}
		hotCollectedPostsLoader.setFeedType(1);
		setLoading(false);
		refresh();
		firePropertyChange("isNormal");
	}

	public void setHotMode()
	{
		if (hotCollectedPostsLoader.getFeedType() == 2)
		{
			return;
		}
		hotCollectedPostsLoader.setFeedType(2);
		setLoading(false);
		refresh();
		firePropertyChange("isNormal");
	}

	@Override
	public String[] getFeedItemTypes()
	{
		String[] types = super.getFeedItemTypes();
		String[] newTypes = new String[types.length + 1];
		for (int i = 0; i < types.length; i++)
		{
			newTypes[i] = types[i];
		}
		newTypes[types.length] = "empty_header";
		return newTypes;
	}

	public boolean getIsNormal()
	{
		return hotCollectedPostsLoader.getFeedType() == 1;
	}

	@Override
	public void set(ListResult<Item> result)
	{
		// The header is inserted into the incoming result itself, so the caller's list is changed
		// and the header ends up at index 0 of what set installs.
		result.list.add(0, headerItem);
		super.set(result);
	};
}
