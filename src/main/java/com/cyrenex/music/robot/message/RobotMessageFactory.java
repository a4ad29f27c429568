/*
 * Base item adapter for RobotMessage rows that share an outer frame. createView inflates one of
 * two wrapper layouts, chosen by the constructor flag, then inflates the subclass's getLayoutId
 * content into the wrapper's message container. createPresenter gives each row a new
 * RobotMessagePresenter, and subclasses supply only createBinder and getLayoutId.
 */
package com.cyrenex.music.robot.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public abstract class RobotMessageFactory extends ItemAdapter<RobotMessage> {

    /**
     * true selects item_robot_self_message as the wrapper and false selects item_robot_message.
     * The value is fixed at construction.
     */
    private boolean selfMessage;

    public RobotMessageFactory( boolean self ) {
        selfMessage = self;
    }

    @Override
    public DataUpdatable<RobotMessage> createPresenter( @Nullable ObservableItemList<RobotMessage> listPresenter ) {
        return new RobotMessagePresenter();
    }

    @Override
    public View createView( int viewType, ViewGroup parent ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( selfMessage ? R.layout.item_robot_self_message : R.layout.item_robot_message, parent, false );
        // Both wrapper layouts must hold a ViewGroup with id message. The content is attached to
        // it (attachToRoot true), while the wrapper itself stays unattached to parent.
        ViewGroup group = (ViewGroup) view.findViewById( R.id.message );
        LayoutInflater.from( parent.getContext() ).inflate( getLayoutId(), group, true );
        return view;
    }

    public abstract int getLayoutId();

}
