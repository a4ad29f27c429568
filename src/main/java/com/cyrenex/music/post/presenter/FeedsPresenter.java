/*
 * Shows a question-posts feed together with an FMRoomsPresenter and keeps header items at the top
 * of the list, chosen by whether any rooms exist. load and refresh reset hasRooms and start both
 * presenters. The rooms listener and set each insert EmptyHeader items, so the final header layout
 * depends on which of the two finishes last.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.feed.QuestionPostsLoader;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.FMRoomsPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

public class FeedsPresenter extends PostsPresenter
{
	public FMRoomsPresenter roomsPresenter;
	/**
	 * Set only by the rooms "items" listener, and reset to false by load and refresh.
	 */
	private boolean hasRooms;

	public FeedsPresenter()
	{
		super(new QuestionPostsLoader());
		roomsPresenter = new FMRoomsPresenter();
		hasRooms = false;
		roomsPresenter.addPropertyChangeListener("items", new PropertyListener()
		{

			@Override
			public void propertyChanged()
			{
				hasRooms = !roomsPresenter.isEmpty();
				// Adds a true header at index 0 only when the list has items and its first item is
				// not already a true header, so repeated rooms updates do not stack headers.
				if (hasRooms && !isEmpty() && (!(get(0) instanceof EmptyHeader) || !((EmptyHeader) get(0)).header))
					add(0, new EmptyHeader(true));
			}
		});

	}

	@Override
	public String[] getFeedItemTypes()
	{
		String[] types = super.getFeedItemTypes();
		// Two slots more than the superclass types, for the header and tail item types.
		String[] newTypes = new String[types.length + 2];
		for (int i = 0; i < types.length; i++)
		{
			newTypes[i] = types[i];
		}
		newTypes[types.length] = "empty_header";
		newTypes[types.length + 1] = "empty_tail";
		return newTypes;
	}

	@Override
	public void load()
	{
		hasRooms = false;
		roomsPresenter.load();
		super.load();
	}

	@Override
	public void refresh()
	{
		hasRooms = false;
		roomsPresenter.refresh();
		super.refresh();
	}

	@Override
	public void set(ListResult<Item> result)
	{
		super.set(result);
		// With rooms, the list gets a true header at 0 and a false header at 1; without rooms,
		// only a false header at 0. If rooms arrive later, the listener puts the true header ahead
		// of the false one.
		if (hasRooms)
		{
			add(0, new EmptyHeader(true));
			add(1, new EmptyHeader(false));
		} else
		{
			add(0, new EmptyHeader(false));
		}

	}
}
