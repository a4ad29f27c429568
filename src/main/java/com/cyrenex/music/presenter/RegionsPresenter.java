/*
 * Loads the child regions of one parent region page by page and sends the chosen child to the
 * server. loadRegions serves first load, refresh and paging, replacing the list when there is no
 * cursor or no items yet and appending otherwise. chooseRegion goes through the feed source's user
 * client and, on success, posts a BackEvent on the default EventBus, leaving the response to
 * whichever subscriber handles it. Each flow has its own in-flight flag, so duplicate requests are
 * dropped.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.BackEvent;
import com.cyrenex.music.feed.RegionFeedSource;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Region;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Pages the regions under parentRegionId, 50 per request, and submits the region the user picks.
 */
public class RegionsPresenter extends ListPresenter<Region> {
    RegionFeedSource dataSource;
    /**
     * Public and sent with every updateRegion call, so changing it after construction changes the
     * submitted parent but not the feed source, which keeps the constructor value.
     */
    public String parentRegionId;

    public RegionsPresenter(String parentRegionId) {
        this.parentRegionId = parentRegionId;
        dataSource = new RegionFeedSource(parentRegionId);

    }


    @Override
    public void load() {
        loadRegions(null);
    }

    @Override
    public void loadAfter() {
        loadRegions(mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadRegions(null);
    }

    private void loadRegions(final String scrollId) {
        if (getLoading())
            return;

        setLoading(true);
        dataSource.loadPage(getLoadCountOnce(), scrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<Region>>() {
            @Override
            public void accept(ContainerModelWrap<Region> result) throws Exception {
                // Cleared before the result is examined, so a non-zero code also ends the loading
                // state.
                setLoading(false);
                if (result.code == 0) {
                    // Even with a cursor, an empty item list takes the replace path.
                    if (CommonUtils.isEmpty(mItems) || scrollId == null) {
                        set(result.container);
                    } else {
                        onAppend(result.container);
                    }
                } else {
                    setError(result.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors always show a toast. The error state is set only when the CommonUtils.isEmpty check on
                // mItems passes.
                setLoading(false);
                ToastUtils.show(Application.getInstance(), throwable);
                if (CommonUtils.isEmpty(mItems))
                    setError(throwable.getMessage());
            }
        });
    }

    /**
     * In-flight flag for chooseRegion; both callbacks reset it, so a failed submit can be tried
     * again.
     */
    private boolean sending = false;
    public void chooseRegion(String regionId){
        if(sending)
            return;

        sending = true;
        dataSource.userClient.updateRegion(parentRegionId, regionId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap result) throws Exception {
                        sending = false;
                        if (result.code == 0) {
                            // Success is signalled only through this event; no state on the
                            // presenter changes.
                            EventBus.getDefault().post(new BackEvent());
                        } else {
                            ToastUtils.show(Application.getInstance(), result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    @Override
    public int getLoadCountOnce() {
        return 50;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"region"};
    }
}
