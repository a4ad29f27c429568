/*
 * Wraps a single QuestionCategory for binding, exposing its fields through getters that return
 * null, or 0 for getType, while no category has been set.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.QuestionCategory;

public class QuestionCategoryPresenter extends BasePresenter implements DataUpdatable<QuestionCategory> {
    private QuestionCategory category;

    /**
     * getCategory and getQuestionCategory return the same field.
     */
    public QuestionCategory getCategory() {
        return this.category;
    }

    public String getDesc() {
        return this.category == null ? null : this.category.desc;
    }

    public String getIcon() {
        return this.category == null ? null : this.category.icon;
    }

    public String getId() {
        return this.category == null ? null : this.category.id;
    }

    public String getImage() {
        return this.category == null ? null : this.category.image;
    }

    public String getItemIcon() {
        return this.category == null ? null : this.category.itemIcon;
    }

    public QuestionCategory getQuestionCategory() {
        return this.category;
    }

    public String getSelectDefaultIcon() {
        return this.category == null ? null : this.category.selectDefaultIcon;
    }

    public String getSelectedIcon() {
        return this.category == null ? null : this.category.selectedIcon;
    }

    public String getThumbImage() {
        return this.category == null ? null : this.category.thumbImage;
    }

    public String getTitle() {
        return this.category == null ? null : this.category.title;
    }

    public int getType() {
        return this.category == null ? 0 : this.category.type;
    }

    /**
     * fireChangeAll is used because every getter depends on this one field, so all bound
     * properties must be re-read; passing null makes them fall back to their defaults.
     */
    public void setCategory(QuestionCategory category) {
        this.category = category;
        fireChangeAll();
    }

    @Override
    public void updateData(int position, QuestionCategory category) {
        setCategory(category);
    }
}
