/*
 * Lists the logged-in user's favorite questions below a fixed header item, with two feed types
 * switched by setNormalMode and setAltMode. load, loadAfter and refresh all go through
 * loadQuestions, which stamps each request with a generation number so that only the newest
 * request's result or error is applied. The three setAudio methods find a QuestionPost by item id
 * and set the play status of its latest post's audio, firing an item change only when the status
 * really changes. As the current-user provider for DiscoverQuestionMapper, it returns the user
 * only in feed type 1.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;
import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.FavoriteQuestionsLoader;
import com.cyrenex.music.mapper.DiscoverQuestionMapper;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class MineQuestionsPresenter extends ListPresenter<Item>implements DiscoverQuestionMapper.CurrentUserProvider
{
	private User user;

	/**
	 * Its feed type selects the mode: 1 for normal, 2 for alternate.
	 */
	FavoriteQuestionsLoader questionsModel;

	@Inject
	UserService userService;

	/**
	 * Put back at index 0 after every full reload; isEmpty counts it as one item.
	 */
	private EmptyHeader headerItem = new EmptyHeader(true);

	/**
	 * Raised once per request; callbacks compare against it to drop results of superseded
	 * requests.
	 */
	private int loadGeneration;

	public MineQuestionsPresenter()
	{
		Dagger.INSTANCE.injectMineQuestionsPresenter(this);
		// A logged-in user is required at construction, since user.id is read on the next line.
		user = userService.getLoginUser();
		questionsModel = new FavoriteQuestionsLoader(user.id);
		add(0, headerItem);
	}

	public void setAudioLoading(String itemId)
	{
		// A missing item, a non-question item, or a null latest post or audio leaves the list
		// unchanged.
		int index = indexOfByItemId(itemId);
		if (index >= 0)
		{
			Item item = get(index);
			if (item instanceof QuestionPost)
			{
				Post post = ((QuestionPost) item).latestPost;
				if (post != null && post.audio != null && post.audio.playStatus != PlayStatus.Loading)
				{
					post.audio.playStatus = PlayStatus.Loading;
					fireItemChanged(index);
				}
			}
		}
	}

	public void setAudioPlaying(String itemId)
	{
		int index = indexOfByItemId(itemId);
		if (index >= 0)
		{
			Item item = get(index);
			if (item instanceof QuestionPost)
			{
				Post post = ((QuestionPost) item).latestPost;
				if (post != null && post.audio != null && post.audio.playStatus != PlayStatus.Playing)
				{
					post.audio.playStatus = PlayStatus.Playing;
					fireItemChanged(index);
				}
			}
		}
	}

	public void setAudioDefault(String itemId)
	{
		int index = indexOfByItemId(itemId);
		if (index >= 0)
		{
			Item item = get(index);
			if (item instanceof QuestionPost)
			{
				Post post = ((QuestionPost) item).latestPost;
				if (post != null && post.audio != null && post.audio.playStatus != PlayStatus.Default)
				{
					post.audio.playStatus = PlayStatus.Default;
					fireItemChanged(index);
				}
			}
		}
	}

	@Override
	public User get()
	{
		// Null in the alternate feed type, so the mapper sees no current user there.
		return questionsModel.getFeedType() == 1 ? user : null;
	}

	@Override
	public String[] getFeedItemTypes()
	{
		// The entries at indexes 5 and 6 of Post.ITEM_TYPE plus the header type.
		return new String[]{Post.ITEM_TYPE[5], Post.ITEM_TYPE[6], "empty_header"};
	}

	public boolean getIsNormal()
	{
		return questionsModel.getFeedType() == 1;
	}

	public User getUser()
	{
		return user;
	}

	@Override
	public boolean isEmpty()
	{
		// The header takes one slot, so size 1 means no questions are loaded; for example, the
		// header plus 3 questions gives size 4, which is not empty.
		return size() <= 1;
	}

	@Override
	public void load()
	{
		loadQuestions(false, null);
	}

	@Override
	public void loadAfter()
	{
		loadQuestions(false, mAfterScrollId);
	}

	@Override
	public void refresh()
	{
		loadQuestions(true, null);
	}

	private void loadQuestions(final boolean refresh, String scrollId)
	{
		if (getLoading())
		{
			return;
		}
		setLoading(true);
		// Incremented before it is captured, so any later request moves the counter and earlier
		// callbacks see a mismatch and return without touching loading or the list.
		final int generation = ++loadGeneration;
		questionsModel.loadPage(getLoadCountOnce(), scrollId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<QuestionPost>>()

		{

			@Override
			public void accept(ContainerModelWrap<QuestionPost> result) throws Exception
			{
				if (generation != loadGeneration)
				{
					return;
				}
				setLoading(false);
				if (result.code == 0)
				{
					// Checked when the callback runs: a refresh, or an empty mAfterScrollId,
					// replaces the list and adds the header back; any other result is appended
					// after the current items.
					if (refresh || TextUtils.isEmpty(mAfterScrollId))
					{
						set(CommonUtils.copyResult(result.container));
						add(0, headerItem);
					} else
					{
						onAppend(CommonUtils.copyResult(result.container));
					}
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
				if (generation != loadGeneration)
				{
					return;
				}
				setLoading(false);
				ToastUtils.show(Application.getInstance(), error);
				// An error on a list that already shows questions keeps them and only shows a
				// toast; the error state is set only when nothing but the header is present.
				if (isEmpty())
				{
					setError(error.getMessage());
				}
				Logger.errorWithCause("QuestionsCollectionPresenter", "", error);

			}
		});
	}

	/**
	 * A load still running for the previous feed type is superseded, and its result is ignored.
	 */
	public void setAltMode()
	{
		if (questionsModel.getFeedType() == 2)
		{
			return;
		}
		questionsModel.setFeedType(2);
		// Cleared so that loadQuestions does not stop at its loading check while a request for the
		// old feed type is still running; the new generation makes that old result ignored.
		setLoading(false);
		refresh();
		firePropertyChange("isNormal");
	}

	public void setNormalMode()
	{
		if (questionsModel.getFeedType() == 1)
		{
			return;
		}
		questionsModel.setFeedType(1);
		setLoading(false);
		refresh();
		firePropertyChange("isNormal");
	}

}
