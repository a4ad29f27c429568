/*
 * Lists roam chat anchors as FMRoom items and checks single rooms by id. Creating it first tells
 * the server to exit FM and ignores the reply. load fetches the anchor list after a one-second
 * delay and replaces the list. refresh reloads and may post a guide event once, and checkRoomById
 * publishes a found room as the checkingFMModel property. The inherited loading flag and
 * roomCheckBusy drop overlapping requests rather than queueing them.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.GuideEvent;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ModelWrap;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RoamPresenter extends ListPresenter<FMRoom> {
    @Inject
    RoamApi roamApi;
    @Inject
    UserApi userApi;
    /**
     * Last room found by checkRoomById; it stays unchanged when a check fails.
     */
    private FMRoom checkingRoom;
    private boolean roomCheckBusy;
    /**
     * Starts from the pull-refresh preference. refresh only flips it in memory, so while that
     * preference is false the guide event is posted once per instance.
     */
    private boolean tipShown;

    public RoamPresenter() {
        Dagger.INSTANCE.injectRoamPresenter(this);
        // Injection must come first, since roamApi is used here at once; errors are only logged.
        roamApi.exitFM()
                .subscribe(new io.reactivex.functions.Consumer<ModelWrap>() {
                    @Override
                    public void accept(ModelWrap chatTipsModelWrap) throws Exception {
                        // 结果不使用
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.errorWithCause("RoamPresenter", "", throwable);
                    }
                });

        tipShown = AppSettingPreferences.isFmRoomPullRefresh(Application.getAppContext());
    }

    public FMRoom getCheckingFMModel() {
        return checkingRoom;
    }

    @Override
    public String[] getFeedItemTypes() {
        return FMRoom.Item_types;
    }

    @Override
    public void load() {
        if (getLoading()) {
            return;
        }
        // The list is cleared before the request, so it stays empty during the one-second delay
        // and after a failure.
        clear();
        setLoading(true);
        roamApi.searchRoamChatAnchor()
                .delay(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//切换到主线程(ui线程)
                .subscribe(new io.reactivex.functions.Consumer<ContainerModelWrap<FMRoom>>() {
                    @Override
                    public void accept(ContainerModelWrap<FMRoom> roamAnchorContainerModelWrap) throws Exception {
                        setLoading(false);
                        // Only code 0 replaces the list; any other code shows the server message
                        // and leaves the list empty.
                        if (roamAnchorContainerModelWrap.code == 0) {
                            set(roamAnchorContainerModelWrap.container);
                        } else {
                            ToastUtils.show(Application.getAppContext(), roamAnchorContainerModelWrap.message);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        ToastUtils.show(Application.getAppContext(), throwable);
                    }
                });
    }

    @Override
    public void refresh() {
        load();
        if (!tipShown) {
            tipShown = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(new GuideEvent(2, true));
        }
    }

    /**
     * Ignored while a check is pending; the flag is cleared on both the success and the error path
     * so later checks can run.
     */
    public void checkRoomById(String roomId, final boolean anchored) {
        if (roomCheckBusy) {
            return;
        }
        roomCheckBusy = true;
        userApi.checkFMRoomById(roomId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ModelWrap<FMRoom>>() {
                    @Override
                    public void accept(ModelWrap<FMRoom> roomModelWrap) throws Exception {
                        roomCheckBusy = false;
                        if (roomModelWrap.code == 0 && roomModelWrap.model != null) {
                            // With anchored true the room's category is forced to 16 before it is
                            // published.
                            if (anchored) {
                                roomModelWrap.model.category = 16;
                            }
                            checkingRoom = roomModelWrap.model;
                            firePropertyChange("checkingFMModel");
                        } else if (!TextUtils.isEmpty(roomModelWrap.message)) {
                            ToastUtils.show(Application.getAppContext(), roomModelWrap.message);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        roomCheckBusy = false;
                        Logger.errorWithCause("RoamPresenter", "", throwable);
                    }
                });
    }
}
