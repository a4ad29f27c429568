/*
 * Fills the profile card inside the chat from a UserPresenter. A listener on "reasons" writes the
 * first reason into its text view. Tag and star-count display are handed to child binders added to
 * this composite.
 */
package com.tencent.qcloud.timchat.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.UserStarCountBinder;
import com.cyrenex.music.binder.UserTagsBinder;
import com.cyrenex.music.presenter.UserPresenter;

import java.util.List;

public class ChatProfileBinder extends CompositeBinder {

    @BindView(R.id.tags)
    TextView mProfileTags;
    @BindView(R.id.reasons)
    TextView reason;
    @BindView(R.id.star_count)
    TextView mStarCount;

    public ChatProfileBinder(View view, final UserPresenter presenter) {
        // The views must be bound before the listener or the child binders use them.
        ButterKnife.bind(this, view);
        presenter.addPropertyChangeListener("reasons", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<String> reasons = presenter.getReasons();
                // Only the first reason is shown. When CommonUtils.isEmpty(reasons) holds, the previous text
                // stays.
                if (!CommonUtils.isEmpty(reasons)) {
                    reason.setText(reasons.get(0));
                }
            }
        });
        // Each child binder gets the same presenter, so all three views follow one user.
        add(new UserTagsBinder(presenter, mProfileTags));
        add(new UserStarCountBinder(presenter, mStarCount));
    }
}
