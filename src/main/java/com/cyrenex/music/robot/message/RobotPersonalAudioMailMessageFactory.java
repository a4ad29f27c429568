/*
 * Item adapter that places item_robot_personal_audio_mail_message inside the non-self wrapper from
 * RobotMessageFactory and binds it with RobotAudioMailBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotAudioMailBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotPersonalAudioMailMessageFactory extends RobotMessageFactory {

    public RobotPersonalAudioMailMessageFactory() {
        super( false );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList listPresenter, final DataUpdatable itemPresenter ) {
        // The raw-typed parameters override by erasure. The list presenter must be a
        // RobotChatPresenter, and the item presenter matches the RobotMessagePresenter that
        // createPresenter returns.
        return new RobotAudioMailBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_personal_audio_mail_message;
    }

}
