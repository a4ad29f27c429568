/*
 * Item adapter that wraps item_robot_image_message in the non-self wrapper layout via
 * RobotMessageFactory and binds it with a RobotImageMessageBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotImageMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotImageMessageFactory extends RobotMessageFactory {

    public RobotImageMessageFactory() {
        super( false );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList listPresenter, final DataUpdatable itemPresenter ) {
        // The parameters use raw types, which still override the generic createBinder by erasure.
        // The casts need a RobotChatPresenter list presenter and a RobotMessagePresenter item
        // presenter.
        return new RobotImageMessageBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_image_message;
    }

}
