/*
 * Backs a question editor: it loads the question categories as its list, tracks one selected
 * category and the question text, and submits them through PostApi.askQuestion. selectCategory
 * stores the chosen id and description, fires "selectedDesc" and notifies item changes, so rows
 * can redraw using isSelectedCategory. Submission results go to QuestionCreatedCallback and
 * QuestionErrorCallback, which both receive this presenter.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionCategory;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class QuestionEditPresenter extends ListPresenter<QuestionCategory>
{
	private String selectedDesc;
	private String selectedCategoryId;
	private String question;
	@Inject
	PostApi questionService;

	/**
	 * A null category leaves nothing selected, so the first selectCategory call always changes the
	 * selection and fires.
	 */
	public QuestionEditPresenter(QuestionCategory selectedCategory)
	{
		Dagger.INSTANCE.injectQuestionEditPresenter(this);
		if (selectedCategory != null)
		{
			selectedCategoryId = selectedCategory.id;
			selectedDesc = selectedCategory.desc;
		}
	}

	public void selectCategory(QuestionCategory category)
	{
		// Picking the current category again does nothing; the category and its id must be
		// non-null.
		if (category.id.equals(selectedCategoryId))
		{
			return;
		}
		selectedCategoryId = category.id;
		selectedDesc = category.desc;
		firePropertyChange("selectedDesc");
		notifyItemsChanged();
	}

	public void setQuestion(String question)
	{
		this.question = question;
	}

	public String getQuestion()
	{
		return question;
	}

	public String getSelectedDesc()
	{
		return selectedDesc;
	}

	@Override
	public void load()
	{
		// load does not check the loading flag, so each call starts its own request.
		setLoading(true);
		questionService.getQuestionCategories(10001).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<QuestionCategory>>()

		{

			@Override
			public void accept(ContainerModelWrap<QuestionCategory> result) throws Exception
			{
				setLoading(false);
				// On success the fetched categories replace the list; the current selection is
				// kept even if its id is not among them.
				if (result.code == 0)
				{
					set(result.container);
				} else
				{
					setError(result.message);
					setErrorCode(result.code);
					ToastUtils.show(Application.getInstance(), result.message);
				}
			}
		}, new Consumer<Throwable>()

		{

			@Override
			public void accept(Throwable error) throws Exception
			{
				setLoading(false);
				setError(error.getMessage());
				ToastUtils.show(Application.getInstance(), error);
			}
		});
	}

	@Override
	public void refresh()
	{
		load();
	}

	public void submit()
	{
		// The question is sent as it stands at this call, and is null if setQuestion was never
		// called.
		final String text = question;
		if (getLoading())
		{
			return;
		}
		setLoading(true);
		questionService.askQuestion(text, selectedCategoryId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new QuestionCreatedCallback(this), new QuestionErrorCallback(this));

	}

	public boolean isSelectedCategory(String id)
	{
		// id must be non-null; with nothing selected this returns false.
		return id.equals(selectedCategoryId);
	}

	@Override
	public String[] getFeedItemTypes()
	{
		return new String[]{"postType"};
	}
}
