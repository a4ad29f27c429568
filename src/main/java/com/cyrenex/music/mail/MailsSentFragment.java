/*
 * Shows the sent-mail list under a toolbar. A ToolbarBinder handles the toolbar. A PostsPresenter
 * over a SentMailPostsLoader feeds a MailFeedsBinder. The presenter exists only after
 * prepareBinder, so updatePresenters relies on that having run first.
 */
package com.cyrenex.music.mail;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.feed.SentMailPostsLoader;
import com.cyrenex.music.mail.binder.MailFeedsBinder;
import com.cyrenex.music.presenter.PostsPresenter;

public class MailsSentFragment extends BindingFragment {

    /**
     * Null until prepareBinder; updatePresenters calls load on it.
     */
    PostsPresenter presenter;


    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Views are bound first, so ToolbarBinder receives a non-null mWToolbar.
        ButterKnife.bind(this, view);
        binder.add(new ToolbarBinder(this, mWToolbar));
        presenter = new PostsPresenter(new SentMailPostsLoader());
        // Unlike MailsBinder, this binder gets only the view and the presenter, not the fragment.
        binder.add(new MailFeedsBinder(view, presenter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mails_sent;
    }
}
