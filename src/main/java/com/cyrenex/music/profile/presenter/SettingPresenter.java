/*
 * Backs the settings screen: the logged-in user's profile, the update check, logout and account
 * deletion. The constructor injects the services and seeds userPresenter from the login user.
 * checkUpdate fetches update info and fires "hasNew" when a result arrives. logout clears the song
 * list and the current user, stops playback and empties two anchor caches; logOff runs it only
 * after the server confirms the deletion.
 */
package com.cyrenex.music.profile.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.songs2.SongRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingPresenter extends LoadingPresenter {
    @Inject
    UserApi mUserClients;

    @Inject
    UserService mUserService;

    @Inject
    MusicServiceManager mMusicServiceManager;

    private int newInviteCodeCount = 0;

    /**
     * Set while an update check is in flight, so repeated taps send only one request.
     */
    private boolean checking = false;
    /**
     * Null until a check succeeds; getHasNew reads it.
     */
    private UpdateInfo updateInfo = null;

    /**
     * The logged-in user, for the account settings screen.
     */
    public UserPresenter userPresenter = new UserPresenter();

    public SettingPresenter() {
        // Injection must come first, because the next line reads mUserService.
        Dagger.INSTANCE.injectSettingPresenter(this);
        userPresenter.updateData(0, mUserService.getLoginUser());
    }

    /**
     * Fetches the logged-in user's profile again, so changes such as a new phone number show.
     */
    public void reload() {
        userPresenter.refresh();
    }

    /**
     * Asks the server to delete the account; once it has, clears the local account state as logout
     * does. The local state is kept until then, because the request is signed with it.
     */
    public void logOff() {
        mUserClients.logoff()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap result) throws Exception {
                        if (result.code == 0) {
                            logout();
                        } else {
                            ToastUtils.show(Application.getInstance(), result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    public boolean getHasNew() {
        // A new version counts only if the server also sent a download URL.
        return updateInfo != null && updateInfo.hasNew && !TextUtils.isEmpty(updateInfo.url);
    }

    public boolean getIsDevelop(){
        User user = mUserService.getLoginUser();
        // With no logged-in user the account is never treated as the developer account.
        if(user == null){
            return false;
        }
        // developer account id
        return "00000000-0000-4000-8000-000000000001".equals(user.id);
    }

    public int getNewInviteCodeCount() {
        return newInviteCodeCount;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void logout() {
        // Clears the local song list, then the current user, stops playback, and empties the
        // recommended anchor list and the anchor holder.
        SongRepository.instance.clearSongs();
        mUserService.clearCurrentUser();
        mMusicServiceManager.stopMusic();
        RecommendAnchorPresenter.getInstance().clear();
        AnchorHolder.getInstance().clear();
    }

    public void checkUpdate(String versionName, int versionCode) {
        if (checking) {
            return;
        }
        checking = true;
        mUserClients.checkUpdate(versionName, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<UpdateInfo>>() {
                    @Override
                    public void accept(ModelWrap<UpdateInfo> updateInfoModelWrap) throws Exception {
                        // The guard is reset on any response; a non-zero code leaves the previous
                        // update info in place.
                        checking = false;
                        if (updateInfoModelWrap.code == 0)
                            applyUpdateInfo(SettingPresenter.this, updateInfoModelWrap.model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        checking = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    static void applyUpdateInfo(SettingPresenter presenter, UpdateInfo info) {
        // Replaces any earlier info, even with a null model, then fires "hasNew" so getHasNew is
        // read again.
        presenter.updateInfo = info;
        presenter.firePropertyChange("hasNew");
    }
}
