/*
 * Renders a recommendation message row with up to three avatars, a date and a tappable container.
 * Two listeners on the message presenter redraw the avatars when its pictures change and the date
 * when its creation time changes. A click binder opens RoamRecommendsActivity for the message id.
 */
package com.cyrenex.music.robot.binder;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.roam.RoamRecommendsActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

import java.util.List;

public class RobotFMRecommendMessageBinder extends RobotMessageBinder {

    @BindView(R.id.avatar1)
    SimpleDraweeView avatar1;
    @BindView(R.id.avatar2)
    SimpleDraweeView avatar2;
    @BindView(R.id.avatar3)
    SimpleDraweeView avatar3;
    @BindView(R.id.recommend_container)
    View mContainer;
    @BindView(R.id.date)
    TextView mDate;

    public RobotFMRecommendMessageBinder(
            RobotChatPresenter robotChatPresenter,
            final RobotMessagePresenter messagePresenter, final View view) {
        super(robotChatPresenter, messagePresenter, view);
        // This binds its own fields after the parent constructor, which receives the same view.
        ButterKnife.bind(this, view);

        messagePresenter.addPropertyChangeListener("pictures", new PropertyListener() {
            @Override
            public void propertyChanged() {

                List<Picture> pictures = messagePresenter.getPictures();
                // When CommonUtils reports the list as empty, the whole row view is hidden, not
                // just the avatars.
                if (CommonUtils.isEmpty(pictures)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    // The avatar count follows the list size. One picture shows avatar1 only, two
                    // show avatar1 and avatar2, and three or more show all three, with any further
                    // pictures ignored. Each branch sets every avatar's visibility, so no avatar
                    // keeps a state from an earlier update.
                    if (pictures.size() < 2) {
                        avatar2.setVisibility(View.GONE);
                        avatar3.setVisibility(View.GONE);
                        avatar1.setVisibility(View.VISIBLE);
                        avatar1.setImageURI(pictures.get(0).url);
                    } else if (pictures.size() < 3) {
                        avatar3.setVisibility(View.GONE);
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.VISIBLE);

                        avatar1.setImageURI(pictures.get(0).url);
                        avatar2.setImageURI(pictures.get(1).url);
                    } else {
                        avatar3.setVisibility(View.VISIBLE);
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.VISIBLE);

                        avatar1.setImageURI(pictures.get(0).url);
                        avatar2.setImageURI(pictures.get(1).url);
                        avatar3.setImageURI(pictures.get(2).url);
                    }
                }
            }
        });

        messagePresenter.addPropertyChangeListener("createdTimeMillis", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Formats the time as a four-digit year, month and day joined by hyphens, using
                // android.text.format.DateFormat.
                CharSequence date = DateFormat.format("yyyy-MM-dd", messagePresenter.getCreatedTimeMillis());
                mDate.setText(date);
            }
        });

        add(new ClickBinder(mContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a message id there is nothing to open, so the tap is ignored.
                if (TextUtils.isEmpty(messagePresenter.getMessageId())) {
                    return;
                }

                RoamRecommendsActivity.start(mContainer.getContext(), messagePresenter.getMessageId());
            }
        }));
    }
}
