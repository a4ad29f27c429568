/*
 * Extends the user presenter for the current user's own page, adding a listener count and a
 * new-listener count. load starts the listened-me request and, without waiting for it, pushes the
 * logged-in user. refresh only pushes the user again.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MinePresenter extends UserPresenter {

    @Inject RoamApi roamApi;
    /**
     * Stays -1 until updateCount first runs.
     */
    private int count = -1;
    int newListenersCount = 0;

    public MinePresenter() {
        Dagger.INSTANCE.injectMinePresenter(this);
    }

    @Override
    public int getCount() {
        return count;
    }

    public int getNewListenersCount() {
        return newListenersCount;
    }

    @Override
    public void load() {
        // The arguments 1, null and 2 are passed as given; the reply and any error are handled on
        // the main thread by the two consumers.
        roamApi.getListenedMe(1, null, 2).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineContainerConsumer(this), new MineErrorConsumer(this));
        updateData(0, userService.getLoginUser());
    }

    @Override
    public void refresh() {
        updateData(0, userService.getLoginUser());
    }

    /**
     * Fires "count" on every call, even when the value is unchanged, so listeners re-read it after
     * each report.
     */
    static void updateCount(MinePresenter minePresenter, int i) {
        if (minePresenter.count != i) {
            minePresenter.count = i;
        }
        minePresenter.firePropertyChange("count");
    }
}
