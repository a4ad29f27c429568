/*
 * Presents one QuestionCategoryGroup: it exposes the group's title and hands the group's list to a
 * child QuestionCategoriesPresenter.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.QuestionCategoryGroup;
import com.cyrenex.music.post.presenter.QuestionCategoriesPresenter;

public class QuestionCategoryGroupPresenter extends BasePresenter implements DataUpdatable<QuestionCategoryGroup> {
    private QuestionCategoryGroup group;
    public QuestionCategoriesPresenter categoriesPresenter = new QuestionCategoriesPresenter();

    public String getTitle() {
        return this.group == null ? null : this.group.title;
    }

    /**
     * group must be non-null because its list is read straight away; the title change fires only
     * after the child presenter has the new items.
     */
    public void setGroup(QuestionCategoryGroup group) {
        this.group = group;
        this.categoriesPresenter.setItems(group.list);
        firePropertyChange("title");
    }

    @Override
    public void updateData(int position, QuestionCategoryGroup group) {
        setGroup(group);
    }
}
