/*
 * Builds the mail editor from the arguments its activity forwards. One presenter holds the user or
 * post target and one binder owns the views. The binder is kept in a package-private field so the
 * activity can ask it to confirm exit.
 */
package com.cyrenex.music.mail;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.post.binder.MailEditBinder;
import com.cyrenex.music.post.presenter.MailEditPresenter;

public class MailEditFragment extends BindingFragment {

    MailEditBinder mailBinder;

    private MailEditPresenter presenter;

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        User user = (User) getArguments().get("user");
        Post post = (Post) getArguments().get("post");
        // With neither target there is nothing to address. The activity finishes and mailBinder
        // stays null, which onBackPressed checks for.
        if (user == null && post == null) {
            getActivity().finish();
            return;
        }
        // A missing flag reads as false through Bundle.getBoolean.
        boolean anonymousAble = getArguments().getBoolean("anonymousAble");
        boolean pictrueAble = getArguments().getBoolean("pictureAble");
        boolean showName = getArguments().getBoolean("showName");
        // showName goes to the presenter, while the anonymity and picture flags go to the binder.
        presenter = new MailEditPresenter(user, post, showName);
        mailBinder = new MailEditBinder(this, presenter, view, anonymousAble, pictrueAble);
        binder.add(mailBinder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mail_edit;
    }
}
