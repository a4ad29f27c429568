/*
 * Lists the audio posts of one question category, loaded from QuestionFeedSource by category id.
 * The category object is put at the head of the list each time the contents are reset, so it leads
 * the feed.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.music.feed.QuestionFeedSource;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.presenter.PostsPresenter;

public class RecommendAudioPostsPresenter extends PostsPresenter {
    private QuestionCategory category;

    public RecommendAudioPostsPresenter(QuestionCategory category) {
        super(new QuestionFeedSource(category.id));
        this.category = category;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{Post.ITEM_TYPE[7], "postType"};
    }

    @Override
    public void set(ListResult<Item> items) {
        super.set(items);
        add(0, category);
    }
}
