/*
 * Builds a profile section from three child binders: a click binder that opens the user's audio
 * posts, and two binders that share the presenter's audioStaticPresenter, one given staticView and
 * the other audioView and audioCountView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.record.PersonalAudioPostsActivity;

/**
 * 个人信息处理
 */

public class UserProfileBinder extends CompositeBinder {
    public UserProfileBinder(UserPresenter presenter, View audioView, TextView audioCountView, TextView
            staticView) {
        add(new ClickBinder(audioView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at click time, so the presenter's current user is passed.
                PersonalAudioPostsActivity.start(v.getContext(), presenter.getUser());
            }
        }));
        add(new AudioStaticDescBinder(presenter.audioStaticPresenter, staticView));
        add(new AudioStaticCountBinder(presenter.audioStaticPresenter, audioView, audioCountView));
    }
}
