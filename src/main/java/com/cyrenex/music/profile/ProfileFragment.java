/*
 * Profile screen for the user passed in the arguments. prepareBinder checks that both that user
 * and the login user exist. It then builds the presenter and a binder told whether this is the
 * viewer's own profile. updatePresenters loads only when that setup finished.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.binder.ProfileBinder;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.service.UserService;

public class ProfileFragment extends BindingFragment {

    UserService userService;

    ProfilePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_profile;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        Dagger.INSTANCE.injectProfileFragment(this);
        User user = getArguments().getParcelable("user");
        // On failure it only shows a toast and returns, which leaves presenter null and the view
        // unbound.
        if (user == null || userService.getLoginUser() == null) {
            ToastUtils.show(Application.getInstance(), "数据异常");
            return;
        }
        presenter = new ProfilePresenter(user);
        // The own-profile flag is true when either the ids or the identifiers match; one match is
        // enough.
        binder.add(new ProfileBinder(this, presenter, view, userService.getLoginUser().id.equals(user.id)
                || userService.getLoginUser().identifier.equals(user.identifier)));
    }

    @Override
    protected void updatePresenters() {
        // Null when prepareBinder returned early.
        if (presenter != null) {
            presenter.load();
        }
    }

}
