/*
 * Item adapter that uses item_robot_image_card_message as the content layout. RobotMessageFactory
 * places it inside the non-self wrapper because the constructor passes false, and
 * RobotImageCardMessageBinder binds the row.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.binder.RobotImageCardMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotImageCardMessageFactory extends RobotMessageFactory {

    public RobotImageCardMessageFactory() {
        super( false );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList<RobotMessage> listPresenter, final DataUpdatable<RobotMessage> itemPresenter ) {
        // A RobotChatPresenter list presenter and a RobotMessagePresenter item presenter are
        // required, since the casts throw ClassCastException for any other types.
        return new RobotImageCardMessageBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_image_card_message;
    }

}
