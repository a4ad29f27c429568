/*
 * Updates the three quick-action buttons each time the chat presenter reports a change, using its
 * current command and acting flag. The command picks the button: 11 the music button, 202 through
 * 205 and 207 or 208 the mood button, 13 none, and 12 or any other value the friend button. While
 * acting, the chosen button hides its label, shows its loading view with the animation started,
 * and is disabled. When acting is false it shows the label again and is enabled.
 */
package com.cyrenex.music.robot.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;

class RobotChatStateListener implements PropertyListener {
    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RobotChatStateListener(RobotChatBinder robotChatBinder, RobotChatPresenter robotChatPresenter) {
        this.binder = robotChatBinder;
        this.presenter = robotChatPresenter;
    }

    @Override
    public void propertyChanged() {
        int currentType = this.presenter.getCurrentCommand();
        boolean acting = this.presenter.getActing();
        AnimationDrawable animationDrawable;
        switch (currentType) {
            case 11:
                binder.mTvMusic.setVisibility(acting ? View.GONE : View.VISIBLE);
                binder.mMusicLoading.setVisibility(acting ? View.VISIBLE : View.GONE);
                if (acting) {
                    // Each loading view must hold an AnimationDrawable, or this cast fails.
                    animationDrawable = (AnimationDrawable) binder.mMusicLoading.getDrawable();
                    animationDrawable.start();
                }
                binder.mRecommendMusic.setEnabled(!acting);
                return;
            case 12:
                // 12 leaves the switch and reaches the friend-button update below.
                break;
            case 13:
                // 13 leaves every button unchanged.
                return;
            default:
                if (currentType == 207 || currentType == 208) {
                    binder.mTvMood.setVisibility(acting ? View.GONE : View.VISIBLE);
                    binder.mMoodLoading.setVisibility(acting ? View.VISIBLE : View.GONE);
                    if (acting) {
                        animationDrawable = (AnimationDrawable) binder.mMoodLoading.getDrawable();
                        animationDrawable.start();
                    }
                    binder.mRecordMood.setEnabled(!acting);
                    return;
                } else if (currentType == 202 || currentType == 203 || currentType == 204 || currentType == 205) {
                    binder.mTvMood.setVisibility(acting ? View.GONE : View.VISIBLE);
                    binder.mMoodLoading.setVisibility(acting ? View.VISIBLE : View.GONE);
                    if (acting) {
                        animationDrawable = (AnimationDrawable) binder.mMoodLoading.getDrawable();
                        animationDrawable.start();
                    }
                    binder.mRecordMood.setEnabled(!acting);
                    return;
                }
        }

        // Reached for 12 and for any command not claimed above, such as 206 or 0.
        binder.mTvFriend.setVisibility(acting ? View.GONE : View.VISIBLE);
        binder.mFriendLoading.setVisibility(acting ? View.VISIBLE : View.GONE);
        if (acting) {
            animationDrawable = (AnimationDrawable) binder.mFriendLoading.getDrawable();
            animationDrawable.start();
        }
        binder.mRecommendFriend.setEnabled(!acting);
    }
}
