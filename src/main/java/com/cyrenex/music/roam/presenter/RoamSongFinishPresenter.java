/*
 * Shows the outcome of a finished roam call. load fills the self and peer user presenters from the
 * logged-in user and from the peer given to the constructor. It then fetches the call result and
 * publishes it as the result property. The result stays null until a code 0 reply arrives, and a
 * failure only shows a toast. load never touches the inherited loading flag, so each call sends a
 * new request.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamCallResult;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;

import javax.inject.Inject;

public class RoamSongFinishPresenter extends LoadingPresenter {
    public UserPresenter selfPresenter = new UserPresenter();
    public UserPresenter peerPresenter = new UserPresenter();

    @Inject
    RoamApi roamApi;
    @Inject
    UserService userService;
    @Inject
    UserApi userApi;
    RoamCallResult result;
    private User peer;

    public RoamSongFinishPresenter(User peer) {
        Dagger.INSTANCE.injectRoamSongFinishPresenter(this);
        // Injection runs before the peer is stored; the peer is shown only once load runs.
        this.peer = peer;
    }

    public RoamCallResult getResult() {
        return result;
    }

    @Override
    public void load() {
        selfPresenter.updateData(0, userService.getLoginUser());
        peerPresenter.updateData(0, peer);
        roamApi
                .getRoamResult()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ModelWrap<RoamCallResult>>() {
                    @Override
                    public void accept(ModelWrap<RoamCallResult> resultModelWrap) throws Exception {
                        // Only code 0 stores the model, which is published even if it is null; any
                        // other code leaves the previous result in place.
                        if (resultModelWrap.code == 0) {
                            result = resultModelWrap.model;
                            firePropertyChange("result");
                        } else {
                            ToastUtils.show(Application.getAppContext(), resultModelWrap.message);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getAppContext(), throwable);
                    }
                });
    }

    /**
     * Returns true for every instance.
     */
    public boolean getLight() {
        return true;
    }
}
