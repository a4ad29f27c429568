/*
 * Extends the question-post binding with a replies section whose visibility follows the detail
 * presenter's item count. A click anywhere on the view fires an inReplyToComment change on the
 * detail presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class DetailQuestionPostBinder extends QuestionPostBinder {

    @BindView(R.id.all_reply)
    View mReplies;

    public DetailQuestionPostBinder(final DetailPresenter detailPresenter, final PostPresenter questionPresenter, final View view, PostBinderConfig config) {
        super(questionPresenter, view, config, true, 0, 10000);

        // mReplies must be bound here, before the items listener below touches it.
        ButterKnife.bind(this, view);
        detailPresenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Shown only when there is more than one item, so a size of 1 hides it and 2 shows
                // it.
                mReplies.setVisibility(detailPresenter.size() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPresenter.firePropertyChange("inReplyToComment");
            }
        }));
    }
}
