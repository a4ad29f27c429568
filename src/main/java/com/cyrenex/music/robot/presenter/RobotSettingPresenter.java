/*
 * Holds the robot's three recommendation switches (friend, FM, daily) and keeps them in step with
 * the server. load fetches the setting and saveSetting writes a full set of three flags. Both run
 * only when no request is in flight, deliver results on the Android main thread, and on success
 * pass through setSetting so listeners get fireChangeAll. The toggle methods read the current
 * flags, flip one and send all three, so the server always receives a complete setting.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RobotSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RobotSettingPresenter extends LoadingPresenter implements DataUpdatable {
    /**
     * Filled by the Dagger call in the constructor; load and saveSetting dereference it without a
     * check.
     */
    RobotApi mRobotClient;
    /**
     * Starts as a fresh RobotSetting but may become null through setSetting or updateData; each
     * getter then reports true.
     */
    RobotSetting mRobotSetting = new RobotSetting();

    public RobotSettingPresenter() {
        Dagger.INSTANCE.injectRobotSettingPresenter(this);
    }

    public void toggleDaily() {
        // Only the daily flag is inverted; with friend=true, FM=false, daily=true this sends
        // friend=true, FM=false, daily=false, and local state changes only after the server
        // accepts it.
        saveSetting(getFriendRecommend(),getFMRecommend(),!getDaily());
    }

    public void toggleFMRecommend() {
        saveSetting(getFriendRecommend(),!getFMRecommend(),getDaily());
    }

    public void toggleFriendRecommend() {
        saveSetting(!getFriendRecommend(),getFMRecommend(),getDaily());
    }

    public void setSetting(RobotSetting robotSetting) {
        this.mRobotSetting = robotSetting;
        fireChangeAll();
    }

    public boolean getDaily() {
        if (this.mRobotSetting == null) {
            return true;
        }
        return this.mRobotSetting.daily;
    }

    public boolean getFMRecommend() {
        if (this.mRobotSetting == null) {
            return true;
        }
        return this.mRobotSetting.recommendFM;
    }

    public boolean getFriendRecommend() {
        if (this.mRobotSetting == null) {
            return true;
        }
        return this.mRobotSetting.recommendFriend;
    }

    @Override
    public void load() {
        // A second call while a fetch or save is pending is dropped, not queued.
        if (getLoading()) {
            return;
        }

        setLoading(true);
        mRobotClient.getRobotSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<RobotSetting>>() {
                    @Override
                    public void accept(ModelWrap<RobotSetting> settingModelWrap) throws Exception {
                        setLoading(false);
                        // A code of 0 means success; any other code leaves the current setting
                        // untouched and shows the server message.
                        if (settingModelWrap.code == 0) {
                            setSetting(settingModelWrap.model);
                        } else {
                            ToastUtils.show(Application.getInstance(), settingModelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    @Override
    public void updateData(int type,Object data) {
        // The type argument is ignored and the data is cast directly, so anything other than a
        // RobotSetting or null throws ClassCastException.
        setSetting((RobotSetting)data);
    }

    private void saveSetting(final boolean recommendFriend, final boolean recommendFM, final boolean daily) {
        if (getLoading()) {
            return;
        }

        setLoading(true);
        // The API takes FM first, then friend, then daily, unlike this method's own parameter
        // order.
        mRobotClient.setRobotSettings(recommendFM, recommendFriend, daily)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap baseModelWrap) throws Exception {
                        setLoading(false);
                        if (baseModelWrap.code == 0) {
                            // Recreated here because setSetting may have stored null, and the
                            // fields below need an object to write into.
                            if (mRobotSetting == null) {
                                mRobotSetting = new RobotSetting();
                            }
                            mRobotSetting.recommendFriend = recommendFriend;
                            mRobotSetting.daily = daily;
                            mRobotSetting.recommendFM = recommendFM;
                            setSetting(mRobotSetting);
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }
}
