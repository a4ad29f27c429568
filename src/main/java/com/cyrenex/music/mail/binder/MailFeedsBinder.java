/*
 * Extends the shared post-list binder with the feeds configuration, adding one row renderer: posts
 * of the item type at index 12 are drawn by MailSentItem. All other list behaviour comes from
 * PostsBinder.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.mail.items.MailSentItem;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class MailFeedsBinder extends PostsBinder {

    public MailFeedsBinder(View view, PostsPresenter presenter) {
        super(presenter, view, PostBinderConfig.feeds);
    }

    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // Registering on the builder from super.builder() keeps the parent's registrations and
        // adds this one.
        builder.register(Post.ITEM_TYPE[12], new MailSentItem());
        return builder;
    }
}
