/*
 * Reads an optional User and an optional Post from its arguments and finishes the activity when
 * both are absent. Otherwise it binds a new AudioMailRecordPresenter holding both through
 * AudioMailRecordBinder.
 */
package com.cyrenex.music.record;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.binder.AudioMailRecordBinder;
import com.cyrenex.music.record.presenter.AudioMailRecordPresenter;

public class AudioMailRecordFragment extends BindingFragment {

    AudioMailRecordPresenter presenter;

    @Override
    protected void updatePresenters() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_mail_record;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // Checking get before casting turns an absent key into null; a present value of another
        // type would still fail the cast.
        User user = getArguments().get("param_user") == null? null: (User) getArguments().get("param_user");
        Post post = getArguments().get("param_post") == null? null: (Post) getArguments().get("param_post");
        if (user == null && post == null) {
            getActivity().finish();
            return;
        }
        presenter = new AudioMailRecordPresenter(user, post);
        compositeBinder.add(new AudioMailRecordBinder(this, view, presenter));
    }
}
