/*
 * Item adapter for text content and the only factory here that takes the self flag from its
 * caller, so one class serves both wrapper layouts. The content is item_robot_text_message, and
 * RobotDefaultMessageBinder binds it.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotDefaultMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotTextMessageFactory extends RobotMessageFactory {

    public RobotTextMessageFactory( boolean self ) {
        // true picks item_robot_self_message as the wrapper, and false picks item_robot_message.
        super( self );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList<RobotMessage> listPresenter, final DataUpdatable<RobotMessage> itemPresenter ) {
        return new RobotDefaultMessageBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_text_message;
    }

}
