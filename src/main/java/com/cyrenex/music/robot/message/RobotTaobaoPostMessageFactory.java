/*
 * Item adapter that places its post content layout inside the non-self wrapper from
 * RobotMessageFactory, because the constructor passes false. The row is bound by the post binder
 * constructed in createBinder.
 */
package com.cyrenex.music.robot.message;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.robot.binder.RobotTaobaoPostMessageBinder;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotTaobaoPostMessageFactory extends RobotMessageFactory {

    public RobotTaobaoPostMessageFactory() {
        super( false );
    }

    @Override
    public Bindable createBinder( int viewType, View view, final ObservableItemList listPresenter, final DataUpdatable itemPresenter ) {
        // This is a raw-typed override. At run time the list presenter must be a
        // RobotChatPresenter and the item presenter a RobotMessagePresenter, or the casts throw.
        return new RobotTaobaoPostMessageBinder( (RobotChatPresenter) listPresenter, (RobotMessagePresenter) itemPresenter, view );
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_robot_taobao_post_message;
    }

}
