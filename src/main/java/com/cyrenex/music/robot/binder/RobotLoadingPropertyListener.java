/*
 * Reflects the chat presenter's acting flag on the button tied to the current command. Each change
 * picks a group by command number: 11 updates the music button, 13 changes nothing, six mood
 * commands update the mood button, and every other command updates the friend button. Within a
 * group, the label and the loading image swap visibility, the loading animation starts while
 * acting, and the button is disabled while acting.
 */
package com.cyrenex.music.robot.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;

class RobotLoadingPropertyListener implements PropertyListener {

    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RobotLoadingPropertyListener(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        int command = presenter.getCurrentCommand();
        boolean displayLoading = presenter.getActing();
        switch (command) {
            case 11:
                binder.mTvMusic.setVisibility(displayLoading ? View.GONE : View.VISIBLE);
                binder.mMusicLoading.setVisibility(displayLoading ? View.VISIBLE : View.GONE);
                if (displayLoading) {
                    ((AnimationDrawable) binder.mMusicLoading.getDrawable()).start();
                }
                binder.mRecommendMusic.setEnabled(!displayLoading);
                return;
            case 13:
                // This command shows no loading state.
                return;
            case 202:
            case 203:
            case 204:
            case 205:
            case 207:
            case 208:
                binder.mTvMood.setVisibility(displayLoading ? View.GONE : View.VISIBLE);
                binder.mMoodLoading.setVisibility(displayLoading ? View.VISIBLE : View.GONE);
                if (displayLoading) {
                    ((AnimationDrawable) binder.mMoodLoading.getDrawable()).start();
                }
                binder.mRecordMood.setEnabled(!displayLoading);
                return;
            // Any command not listed lands here, including 12, which the recommend-friend button
            // sends.
            default:
                binder.mTvFriend.setVisibility(displayLoading ? View.GONE : View.VISIBLE);
                binder.mFriendLoading.setVisibility(displayLoading ? View.VISIBLE : View.GONE);
                if (displayLoading) {
                    ((AnimationDrawable) binder.mFriendLoading.getDrawable()).start();
                }
                binder.mRecommendFriend.setEnabled(!displayLoading);
        }
    }

}
