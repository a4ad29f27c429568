package com.cyrenex.music.post.presenter;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.PublicPostsLoader;
import com.cyrenex.music.presenter.PostsPresenter;

import javax.inject.Inject;

public class DiscoverPresenter extends PostsPresenter
{

	private PublicPostsLoader feedType;

	@Inject
	PostApi postApi;

	public DiscoverPresenter()
	{
		super(new PublicPostsLoader(1));
		// This cast holds only while postService is the PublicPostsLoader handed to the superclass
		// on the line above.
		feedType = (PublicPostsLoader) postService;
		Dagger.INSTANCE.injectDiscoverPresenter(this);
	}

	@Override
	protected boolean isRefreshFirst()
	{
		// Refresh-first applies only to feed type 1, the type this loader is built with.
		return feedType.getFeedType() == 1;
	}

	public boolean getIsNormal()
	{
		return feedType.getFeedType() == 1;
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
