/*
 * Binds a guide post shown on a profile. It sets the creation time and, through
 * PostToppingTimeBinder, which reads both the list presenter and the post presenter, the day,
 * month and topping text. It also loads a screen-width picture, and a tap on the row opens
 * WebActivity with the post id and text.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.web.WebActivity;

public class GuidePostProfileBinder extends CompositeBinder {
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.topping)
    TextView mTopping;
    @BindView(R.id.image)
    SimpleDraweeView mImage;

    public GuidePostProfileBinder(PostsPresenter postsPresenter, PostPresenter presenter, View view) {
        ButterKnife.bind(this, view);
        add(new PostCreatedTimeBinder(presenter, mTime, true));
        // This is the only child that also takes the PostsPresenter of the whole list.
        add(new PostToppingTimeBinder(postsPresenter, presenter, mDay, mMonth, mTopping));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(v.getContext(), presenter.getId(), presenter.getText());
            }
        }));
        // Listens on the presenter directly rather than through a child binder, reloading the
        // image each time the picture changes.
        presenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Width is the screen width minus 92 dp: on a 1080 px screen at density 3, that is
                // 1080 - 276 = 804 px.
                CommonUtils.loadPictureWidth(mImage, presenter.getPicture(),
                        CommonUtils.getScreenWidth(Application.getInstance()) - CommonUtils.dpToPx(Application.getInstance(), 92.0F));
            }
        });
    }
}
