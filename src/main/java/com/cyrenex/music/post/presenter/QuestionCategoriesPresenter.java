/*
 * List presenter holding question categories, with "postType" as its only declared item type and
 * no loading logic of its own.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.model.QuestionCategory;

public class QuestionCategoriesPresenter extends ListPresenter<QuestionCategory>
{


	public QuestionCategoriesPresenter()
	{
	}


	@Override
	public String[] getFeedItemTypes()
	{
		return new String[]{"postType"};
	}

}
