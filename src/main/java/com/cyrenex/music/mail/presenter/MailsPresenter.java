/*
 * Keeps a mail list whose first item is always an EmptyHeader. The header's hasNew flag marks
 * whether a fetch is in progress. receive sets the flag and reloads the newest page, and set
 * clears it while putting the header back in front.
 */
package com.cyrenex.music.mail.presenter;

import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.model.Item;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostsPresenter;

public class MailsPresenter extends PostsPresenter {

    private EmptyHeader emptyHeader = new EmptyHeader(true);


    public MailsPresenter(PageLoader loader) {
        super(loader);
        emptyHeader.hasNew = true;
        // The header starts at index 0 before any data, so isEmpty counts it from the start.
        add(0, emptyHeader);
    }

    public void receive() {
        // The header is updated only when the list has items; with a size of zero,
        // fireItemChanged(0) would have no position to refresh.
        if (size() > 0) {
            emptyHeader.hasNew = true;
            fireItemChanged(0);
        }
        loadBeforeAndReplace();
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"empty_header", Post.ITEM_TYPE[12]};
    }

    // The header always takes the first position, so one item means no mails.
    @Override
    public boolean isEmpty() {
        return size() < 2;
    }

    @Override
    public void set(ListResult<Item> result) {
        super.set(result);
        emptyHeader.hasNew = false;
        // Re-inserting at index 0 after super.set keeps the header first, which isEmpty's size
        // check depends on.
        add(0, emptyHeader);
    }

    @Override
    public int getLoadBeforeDelayMillis() {
        return 1000;
    }

    @Override
    protected String getEmptyText() {
        return "暂无新的留言";
    }

    @Override
    protected String getNewSignalText(int i) {
        // A null return means no new-items notice text for this list.
        return null;
    }
}
