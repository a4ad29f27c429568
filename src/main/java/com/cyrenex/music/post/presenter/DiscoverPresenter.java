/*
 * Posts feed presenter for public posts, built on a PublicPostsLoader created with argument 1 and
 * handed to PostsPresenter; it fixes the page size at 10 and treats feed type 1 as the normal mode
 * that refreshes first.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.PublicPostsLoader;
import com.cyrenex.music.presenter.PostsPresenter;

import javax.inject.Inject;

public class DiscoverPresenter extends PostsPresenter
{

	private PublicPostsLoader publicPostsLoader;

	@Inject
	PostApi postApi;

	public DiscoverPresenter()
	{
		super(new PublicPostsLoader(1));
		// This cast holds only while postsLoader is the PublicPostsLoader handed to the superclass
		// on the line above.
		publicPostsLoader = (PublicPostsLoader) postsLoader;
		// Injection runs only after the superclass constructor has finished, so postApi is still
		// unset while that constructor runs.
		Dagger.INSTANCE.injectDiscoverPresenter(this);
	}

	@Override
	protected boolean isRefreshFirst()
	{
		return publicPostsLoader.getFeedType() == 1;
	}

	public boolean getIsNormal()
	{
		return publicPostsLoader.getFeedType() == 1;
	}

	@Override
	public void loadAfter()
	{
		super.loadAfter();
	}

	@Override
	public void loadBefore()
	{
		super.loadBefore();
	}

	@Override
	protected int getLoadCountOnce()
	{
		return 10;
	}

}
