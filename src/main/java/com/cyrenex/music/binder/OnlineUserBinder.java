/*
 * Shows an online user as an avatar, a name and a sex badge inside a FrameLayout. The layout is
 * scattered by giving it random padding. Child binders handle the avatar and the name. The sex
 * badge has its own listener, which is registered and then called once so the badge is right
 * before any change arrives.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;

import java.util.Random;

public class OnlineUserBinder extends CompositeBinder {

    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.name)
    TextView mName;

    public OnlineUserBinder(final UserPresenter presenter, FrameLayout frameContainer) {
        ButterKnife.bind(this, frameContainer);
        add(new AvatarBinder(presenter, avatar, false, false));
        // Left padding is random in [0, half the screen width), e.g. 0 to 539 px on a 1080 px wide
        // screen. Top padding is random in [15 dp, 95 dp) after conversion to pixels.
        int screenWidth = CommonUtils.getScreenWidth(Application.getInstance()) / 2;
        int randomInt = new Random().nextInt(screenWidth);
        int movePx = CommonUtils.dpToPx(Application.getInstance(), 15);
        int withPx = CommonUtils.dpToPx(Application.getInstance(), 80);
        frameContainer.setPadding(randomInt, new Random()
            .nextInt(withPx) + movePx, 0, 0);
        add(new ClickBinder(frameContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));
        add(new UserNameBinder(presenter, mName));
        PropertyListener sexListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                int sex = presenter.getSex();
                // A value of 1 selects the sp_male background and 2 selects sp_female. Any other
                // value, including 0, falls back to sp_roam_hole.
                if (sex == 1) {
                    sexContainer.setBackgroundResource(R.drawable.sp_male);
                } else if (sex == 2) {
                    sexContainer.setBackgroundResource(R.drawable.sp_female);
                } else {
                    sexContainer.setBackgroundResource(R.drawable.sp_roam_hole);
                }
            }
        };
        presenter.addPropertyChangeListener("sex", sexListener);
        sexListener.propertyChanged();
    }
}
