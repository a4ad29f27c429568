/*
 * Item adapter that wraps item_robot_post_message, the same content layout RobotPostMessageFactory
 * uses, in the non-self wrapper. It binds the row with RobotPlayTogetherMessageBinder, so only the
 * binder differs from the post item.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotPlayTogetherMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotPlayTogetherMessageFactory extends RobotMessageFactory {

    public RobotPlayTogetherMessageFactory() {
        super( false );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList<RobotMessage> listPresenter, final DataUpdatable<RobotMessage> itemPresenter ) {
        // Requires a RobotChatPresenter as the list presenter; the cast throws ClassCastException
        // for any other list.
        return new RobotPlayTogetherMessageBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_post_message;
    }

}
