/*
 * Presents a list of question category groups and, alongside it, feeds a nested swap-questions
 * presenter with recommended posts. load fetches one page through QuestionCategoryLoader, handles
 * the result on the main thread, replaces the list and puts a header item at index 0. refresh also
 * requests the recommended posts again through the same loader's postApi. The two fetches run
 * independently and share only the loader, while lastLoadTime throttles the recommended-posts one.
 */
package com.cyrenex.music.post.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.QuestionCategoryLoader;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.QuestionCategoryGroup;
import com.cyrenex.music.model.RecommendSwapPosts;

import io.reactivex.functions.Consumer;

public class DiscoverCategoryQuestionsPresenter extends ListPresenter<Item>
{

	private final QuestionCategoryLoader dataLoader;

	/**
	 * Epoch milliseconds of the last successful recommended-posts fetch; the starting 0 lets the
	 * first call through the two-minute check.
	 */
	private long lastLoadTime = 0;

	private RecommendSwapPosts recommendSwapPosts;

	/**
	 * Receives each successful recommended-posts result through setSwapPosts, so a view bound to
	 * it fills without going through this list.
	 */
	public RecommendSwapQuestionsPresenter recommendSwapQuestionsPresenter = new RecommendSwapQuestionsPresenter();

	public DiscoverCategoryQuestionsPresenter()
	{
		dataLoader = new QuestionCategoryLoader();
		// Starts the recommended-posts fetch at construction with attemptCount 0, before any list
		// load.
		loadRecommendSwapPosts(0);
	}

	@Override
	public String[] getFeedItemTypes()
	{
		return new String[]{"QuestionCategoryGroup", "empty_header"};
	}

	@Override
	public void load()
	{
		// A second call while a page request is in flight is dropped, not queued.
		if (getLoading())
		{
			return;
		}
		setLoading(true);
		dataLoader.loadPage(getLoadCountOnce(), null).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<QuestionCategoryGroup>>()

		{

			@Override
			public void accept(ContainerModelWrap<QuestionCategoryGroup> result) throws Exception
			{
				setLoading(false);
				if (result.code == 0)
				{
					set(CommonUtils.copyResult(result.container));
					// The header goes in after set so that it lands at index 0, above the fetched
					// groups.
					add(0, new EmptyHeader(true));
				} else
				{
					setErrorCode(result.code);
					setError(result.message);
				}
			}
		}, new Consumer<Throwable>()

		{

			@Override
			public void accept(Throwable error) throws Exception
			{
				setLoading(false);
				ToastUtils.show(Application.getInstance(), error);
				setError(error.getMessage());
				Logger.errorWithCause("QuestionsCollectionPresenter", "", error);

			}
		});

	}

	@Override
	public void refresh()
	{
		// Because of the two-minute throttle, a refresh within two minutes of the last successful
		// fetch reloads only the list.
		loadRecommendSwapPosts(0);
		load();
	}

	// Retried on a non-zero code, at most three attempts; skipped if loaded within the last two minutes.
	private void loadRecommendSwapPosts(final int attemptCount)
	{
		// attemptCount runs 0, 1, 2; the call made with 3 stops here.
		if (attemptCount > 2)
			return;
		// lastLoadTime changes only on success, so failed attempts never block the retries; after
		// a success at time t, calls return here until t plus 120000 ms.
		if (System.currentTimeMillis() - lastLoadTime < 2 * 60 * 1000)
		{
			return;
		}
		dataLoader.postApi.getRecommendSwapQuestions().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<RecommendSwapPosts>>()

		{

			@Override
			public void accept(ModelWrap<RecommendSwapPosts> result) throws Exception
			{
				if (result.code == 0)
				{
					lastLoadTime = System.currentTimeMillis();
					recommendSwapPosts = result.model;
					recommendSwapQuestionsPresenter.setSwapPosts(recommendSwapPosts);
				} else
				{
					// The retry starts from inside the callback, so attempts run one after
					// another, and each retry passes the time check again.
					loadRecommendSwapPosts(attemptCount + 1);
				}
			}
		}, new Consumer<Throwable>()

		{

			@Override
			public void accept(Throwable error) throws Exception
			{
				// A thrown error ends the attempts with a log entry only: there is no retry and no
				// error state on the list.
				Logger.errorWithCause("QuestionsCollectionPresenter", "", error);

			}
		});
	}
}
