/*
 * Drives a follow button from a UserPresenter: a tap toggles between follow and unfollow, the
 * "followed" property sets the label and icon, and action results raise toasts. The presenter owns
 * the followed state, and this binder only reads it on click and on change, so the UI updates when
 * the presenter reports a new value, not at tap time.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;

public class UserFollowedBinder extends CompositeBinder {
    @BindView(R.id.text_follow)
    TextView follow;
    @BindView(R.id.image_follow)
    ImageView imageFollow;

    public UserFollowedBinder(final UserPresenter presenter, View view) {
        ButterKnife.bind(this, view);

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current followed value picks the action; the label changes only once the
                // presenter changes "followed".
                if (presenter.getFollowed()) {
                    presenter.unfollow();
                } else {
                    presenter.follow();
                }
            }
        }));

        presenter.addPropertyChangeListener("followed", new PropertyListener() {
            @Override
            public void propertyChanged() {

                if (presenter.getFollowed()) {
                    follow.setText(R.string.followed);
                    imageFollow.setImageResource(R.drawable.ic_followed);
                } else {
                    follow.setText(R.string.follow);
                    imageFollow.setImageResource(R.drawable.ic_follow);
                }
            }
        });

        presenter.addActionListener(new ActionListener() {
            @Override
            public void onAction(ActionListener.ActionResult result) {
                // A follow action shows a toast for both outcomes, while an unfollow shows one
                // only on failure; any other action or status ordinal is ignored. Toasts use the
                // application context obtained through the follow view.
                if (result.action.equals("follow")) {

                    // status ordinal 0 is success, 1 is failure
                    switch (result.status.ordinal()) {
                        case 0:
                            ToastUtils.show(follow.getContext().getApplicationContext(), "已关注");
                            break;
                        case 1:
                            ToastUtils.show(follow.getContext().getApplicationContext(), "关注失败, 稍后重试");
                            break;
                    }
                } else if (result.action.equals("unfollow") && result.status.ordinal() == 1) {
                    ToastUtils.show(follow.getContext().getApplicationContext(), "取消关注失败, 稍后重试");
                }
            }
        });
    }
}
