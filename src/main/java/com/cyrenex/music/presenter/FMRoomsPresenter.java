/*
 * Loads the recommended FM rooms from the injected room API and feeds them to the list base class,
 * which uses a single "fmRoom" feed item type. load uses the loading flag to stop overlapping
 * requests and handles the reply on the main thread. The container is handed to set only when the
 * response code is 0; any other code, or an error, shows a toast instead. refresh simply repeats
 * load.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FMRoomsPresenter extends ListPresenter<FMRoom> {

    @Inject RoamApi fmRoomService;
    @Inject UserApi userApi;

    /**
     * Injection runs in the constructor, so both API fields are set before load can be called.
     */
    public FMRoomsPresenter() {
        Dagger.INSTANCE.injectFMRoomsPresenter(this);
    }

    @Override
    public void load() {
        // A call made while a request is in flight is dropped, not queued.
        if (getLoading()) {
            return;
        }
        setLoading(true);
        fmRoomService.getRecommendFMRooms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ContainerModelWrap hotResultWrap = (ContainerModelWrap) o;
                        // The flag is cleared before the code is checked, so a non-zero code still
                        // allows the next load.
                        setLoading(false);
                        if (hotResultWrap.code == 0) {
                            set(hotResultWrap.container);
                        } else {
                            ToastUtils.show(Application.getInstance(), hotResultWrap.message);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"fmRoom"};
    }
}
