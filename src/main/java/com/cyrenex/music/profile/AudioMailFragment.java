/*
 * Shows the audio mail screen of the user passed in the arguments. prepareBinder creates the
 * presenter and binds the view to it. updatePresenters then loads the user into the presenter, or
 * shows an error toast and leaves the screen when the "user" argument is missing.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.binder.AudioMailBinder;

public class AudioMailFragment extends BindingFragment {
    UserPresenter presenter;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        presenter = new UserPresenter();
        binder.add(new AudioMailBinder(this, presenter, view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_mail;
    }

    @Override
    protected void updatePresenters() {
        // Reads the parcelable that AudioMailActivity.start put in the intent, which arrives here
        // as a fragment argument.
        User user = getArguments().getParcelable("user");
        if (user == null) {
            ToastUtils.show(Application.getInstance(), "数据异常");
            // Backs out of the host activity. The return keeps the presenter from receiving a null
            // user.
            getActivity().onBackPressed();
            return;
        }
        presenter.updateData(0, user);
    }
}
