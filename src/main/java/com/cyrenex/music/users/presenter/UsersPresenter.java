/*
 * Loads a paged list of users from a PageLoader into a list presenter, twenty at a time. load()
 * and refresh() fetch the first page and replace the items, while loadAfter() fetches the page
 * after mAfterScrollId. A loading flag drops requests while one is in flight, and results are
 * applied on the main thread by replacing or appending items, updating the total count or setting
 * an error.
 */
package com.cyrenex.music.users.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class UsersPresenter extends ListPresenter<User> {
    private PageLoader<User> source;
    /**
     * Set only when a first page replaces the list; pages appended later leave it unchanged.
     */
    private int totalCount;
    /**
     * Text shown above the first row of a selectable list; nothing is shown while it is empty.
     */
    public String mDesc;

    public int getTotalCount() {
        return this.totalCount;
    }

    public UsersPresenter(PageLoader<User> source) {
        this.source = source;
    }

    public void load() {
        fetch(null);
    }

    public void loadAfter() {
        fetch(mAfterScrollId);
    }

    public void refresh() {
        fetch(null);
    }

    private void fetch(final String scrollId) {
        // A call made while a load is in flight is dropped, not queued, so a refresh during
        // loadAfter does nothing.
        if (getLoading()) {
            return;
        }
        setLoading(true);

        // Results move to the main thread before the items and the loading flag are touched.
        source.loadPage(getLoadCountOnce(), scrollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<User>>() {
                    @Override
                    public void accept(ContainerModelWrap<User> res) throws Exception {
                        setLoading(false);
                        // Only code 0 counts as success; any other code shows res.message as the
                        // error.
                        if (res.code == 0) {
                            // A first-page request, or a list still empty, replaces the items and
                            // takes the total; any later page goes through onAppend.
                            if (CommonUtils.isEmpty(mItems) || scrollId == null) {
                                set(res.container);
                                setTotalCount(res.container.total);
                            } else {
                                onAppend(res.container);
                            }
                        } else {
                            setError(res.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), throwable);
                        // A thrown error is always toasted, but becomes the list's error state
                        // only when there are no items to show.
                        if (CommonUtils.isEmpty(mItems)) {
                            setError(throwable.getMessage());
                        }
                    }
                });

    }

    @Override
    protected boolean removeDuplicate() {
        return false;
    }

    public void setTotalCount(int count) {
        this.totalCount = count;
        firePropertyChange("totalCount");
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"user"};
    }

    @Override
    public int getLoadCountOnce() {
        // Page size passed to loadPage on every fetch.
        return 20;
    }
}
