/*
 * Binds a roaming group tile to a RoamGroupPresenter. Listeners on desc, title and background
 * update the two text views and the backdrop image. A click binder on the whole tile routes taps
 * by the group's musicConnection value: 4 opens group detail, 5 the groups square, 6 user search,
 * and 7 starts a random match through the MusicCallManagerPresenter singleton. Any other value, or
 * a null group, ignores the tap.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.group.GroupDetailActivity;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.profile.UserSearchActivity;
import com.cyrenex.music.roam.GroupsSquareActivity;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;

public class RoamGroupBinder extends CompositeBinder {
    @BindView(R.id.background)
    SimpleDraweeView background;
    /**
     * Bound to the R.id.name view; it shows the presenter's title.
     */
    @BindView(R.id.name)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    public RoamGroupBinder(final View view, final RoamGroupPresenter presenter) {
        ButterKnife.bind(this, view);

        presenter.addPropertyChangeListener("desc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A null or empty description hides the line with GONE, so the tile collapses it.
                if (TextUtils.isEmpty(presenter.getDesc())) {
                    desc.setVisibility(View.GONE);
                } else {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(presenter.getDesc());
                }
            }
        });

        presenter.addPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                title.setText(presenter.getTitle());
            }
        });

        presenter.addPropertyChangeListener("background", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The background string goes to setImageURI as is, with no placeholder branch.
                background.setImageURI(presenter.getBackground());
            }
        });

        // The listener sits on the root view passed in, so the entire tile is the tap target.
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getGroup() != null) {
                    // There is no default case: values outside 4 to 7, such as the 2 or 3 used by
                    // the call row, leave the tap without effect.
                    switch (presenter.getGroup().musicConnection) {
                        case 4: {
                            GroupDetailActivity.start(view.getContext(), presenter.getGroup());
                            break;
                        }

                        case 5: {
                            new IntentBuilder(GroupsSquareActivity.class).start(view.getContext());
                            break;
                        }

                        case 6: {
                            new IntentBuilder(UserSearchActivity.class).start(view.getContext());
                            break;
                        }

                        case 7: {
                            // Matching starts through the shared singleton rather than an
                            // activity, so no context is passed.
                            MusicCallManagerPresenter.getInstance().randomMatch();
                            break;
                        }
                    }
                }
            }
        }));
    }
}
