/*
 * Presents a paged list of recommended anchors tied to one message id and lets the user greet or
 * report an anchor by list index. Pages come from the feed source built in the constructor, and
 * loadAnchors replaces or appends them on the main thread. sayHi and loadAnchors each keep their
 * own in-flight guard, hiSending and the inherited loading flag, so repeated taps or scrolls don't
 * start a second request. Index lookups go through getAnchor, which yields null past the end
 * instead of throwing.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.RecommendAnchorsFeedSource;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReportRecommendAnchorCard;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * List of recommended anchors for one message, fetched from the feed source five per page.
 */
public class RecommendFMAnchorsPresenter extends ListPresenter<Anchor> {
    private RecommendAnchorsFeedSource dataSource;

    @Inject
    UserApi userApi;
    @Inject
    UserService userService;

    public RecommendFMAnchorsPresenter(String messageId) {
        // Injection runs first so userApi and userService are set before any request can be made.
        Dagger.INSTANCE.injectRecommendFMAnchorsPresenter(this);
        dataSource = new RecommendAnchorsFeedSource(messageId);
    }

    /**
     * True while a greeting request is in flight; it is shared by all anchors, so only one
     * greeting can be pending at a time across the whole list.
     */
    boolean hiSending = false;
    public void sayHi(int index) {
        final Anchor anchor = getAnchor(index);
        if (anchor == null)
            return;

        final User user = anchor.user;
        // Skips anchors without a user, any call while another greeting is pending, and users
        // already greeted.
        if(user == null || hiSending || user.hiSent)
            return;

        hiSending = true;
        userApi.sayHi(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                               @Override
                               public void accept(BaseModelWrap result) throws Exception {
                                   hiSending = false;
                                   if (result.code == 0) {
                                       // Marking the user greeted makes a later sayHi on the same
                                       // index return early; the hiEnable change then prompts the
                                       // bound view to re-read its state.
                                       anchor.user.hiSent = true;
                                       RecommendFMAnchorsPresenter.this.firePropertyChange("hiEnable");
                                       ToastUtils.show(Application.getInstance(), result.message);
                                   } else {
                                       ToastUtils.show(Application.getInstance(), result.message);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The guard is cleared on failure too; without this every later
                                // sayHi would be ignored.
                                hiSending = false;
                                ToastUtils.show(Application.getInstance(), throwable);

                            }
                        });

    }

    @Override
    public void load() {
        loadAnchors(true, null);
    }

    @Override
    public void loadAfter() {
        // Continues from the inherited scroll cursor, while load and refresh pass null to restart
        // from the first page.
        loadAnchors(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadAnchors(true, null);
    }

    public void report(int index) {
        Anchor anchor = getAnchor(index);
        if (anchor == null || anchor.user == null)
            return;

        userApi.reportData(new DataReportRecommendAnchorCard(anchor.user.id));
    }

    private void loadAnchors(final boolean refresh, final String scrollId) {
        if (getLoading())
            return;

        setLoading(true);
        dataSource.loadPage(getLoadCountOnce(), scrollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<Anchor>>() {
                               @Override
                               public void accept(ContainerModelWrap<Anchor> result) throws Exception {
                                   if (result.code == 0) {
                                       // Replaces the list when refreshing, when there is no
                                       // cursor, or when nothing is loaded yet, and appends
                                       // otherwise. For example, loadAfter with a cursor on a list
                                       // of 5 appends the next page after them.
                                       if (refresh || scrollId == null || isEmpty()) {
                                           set(result.container);
                                       } else {
                                           onAppend(result.container);
                                       }
                                   } else {
                                       setError(result.message);
                                   }
                                   // Runs for both a zero and a non-zero result code, so either
                                   // outcome ends the loading state.
                                   setLoading(false);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                setLoading(false);
                                setError(throwable.getMessage());
                            }
                        });
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"anchor"};
    }

    @Override
    protected int getLoadCountOnce() {
        return 5;
    }

    public Anchor getAnchor(int index) {
        // Returns null for any index at or beyond size, e.g. index 5 on a 5-item list; negative
        // indexes go to get unchanged.
        return size() <= index ? null : get(index);
    }

    public boolean getHiEnable() {
        // Always true; the hiEnable change fired after a greeting only makes bindings read this
        // value again.
        return true;
    }
}
