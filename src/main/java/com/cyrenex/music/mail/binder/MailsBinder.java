/*
 * Binds the mail screen: a post list with the feeds configuration plus three header controls. Two
 * controls open other screens and one asks the presenter to fetch new mail. Pull-to-refresh is
 * turned off in two ways, by disabling the swipe layout and by overriding isRefreshEnabled. The
 * adapter registers renderers under the same two type keys that MailsPresenter reports. Those keys
 * are "empty_header" and the item type at index 12.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.mail.MailsFragment;
import com.cyrenex.music.mail.MailsSentActivity;
import com.cyrenex.music.mail.items.MailItem;
import com.cyrenex.music.mail.items.MailHeaderItem;
import com.cyrenex.music.mail.presenter.MailsPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.profile.MineAudioMailActivity;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class MailsBinder extends PostsBinder {

    @BindView(R.id.mine_mail)
    ImageView mineMail;

    @BindView(R.id.receive)
    TextView receive;

    @BindView(R.id.mail_sent)
    ImageView mailSent;

    public MailsBinder(final MailsFragment fragment, View view, final MailsPresenter presenter) {
        super(presenter, view, PostBinderConfig.feeds);
        // Binds this class's own three fields; the inherited mSwipeRefreshLayout is already usable
        // once the super constructor returns.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setEnabled(false);
        add(new ClickBinder(mineMail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's context is read at click time rather than captured here.
                new IntentBuilder(MineAudioMailActivity.class).start(fragment.getContext());
            }
        }));
        add(new ClickBinder(mailSent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(MailsSentActivity.class).start(fragment.getContext());
            }
        }));
        add(new ClickBinder(receive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the presenter is called here; it marks its header as new and reloads the
                // newest page.
                presenter.receive();
            }
        }));
    }

    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // The key must match the string that MailsPresenter.getFeedItemTypes returns for its
        // header item.
        builder.register("empty_header", new MailHeaderItem());
        builder.register(Post.ITEM_TYPE[12], new MailItem(presenter));
        return builder;
    }

    @Override
    public boolean isRefreshEnabled() {
        // Returning false keeps refreshing off even where the base class checks this instead of
        // the swipe layout.
        return false;
    }
}
