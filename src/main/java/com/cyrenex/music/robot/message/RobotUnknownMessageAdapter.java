/*
 * Item adapter for BaseRobotMessage rows shown with the item_unknown_message layout, inflated
 * without a bubble wrapper. Each item gets its own BaseRobotMessagePresenter. The binder is an
 * anonymous LifecycleBinder that, only for the user's own messages, sets a long-click listener in
 * bind and clears it in unbind. Long-pressing opens a delete menu that removes the message through
 * the item presenter.
 */
package com.cyrenex.music.robot.message;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;

public class RobotUnknownMessageAdapter extends ItemAdapter<BaseRobotMessage> {

    /**
     * When false, bind and unbind never touch the row's long-click listener, so other-party rows
     * get no delete menu.
     */
    private boolean isSelf;

    public RobotUnknownMessageAdapter(boolean isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public LifecycleBinder createBinder(int type, View itemView, @Nullable ObservableItemList<BaseRobotMessage> parent, DataUpdatable<BaseRobotMessage> dataPresenter) {
        // The anonymous binder captures itemView, dataPresenter and isSelf. Calling unbind after
        // bind clears the listener, so a recycled view does not keep a handler that deletes the
        // previous item.
        return new LifecycleBinder() {
            @Override
            public void unbind() {
                if (isSelf) {
                    itemView.setOnLongClickListener(null);
                }
            }

            @Override
            public void bind() {
                if (isSelf) {
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override public boolean onLongClick(View view) {
                            // A click on any menu entry, whatever its position, calls
                            // deleteMessage on this row's presenter and then dismisses the dialog.
                            AtTextBinderHelper.createDeleteMenuDialog(view.getContext(), new PopMenuDialog.OnMenuClickListener() {
                                @Override
                                public void onMenuClick(int position, DialogInterface dialog) {
                                    ((BaseRobotMessagePresenter)dataPresenter).deleteMessage();
                                    dialog.dismiss();
                                }
                            }).show();
                            // Returning false marks the long press as not consumed, so the view's
                            // other handling of the press still runs.
                            return false;
                        }
                    });
                }

            }
        };
    }

    @Override
    public DataUpdatable<BaseRobotMessage> createPresenter(@Nullable ObservableItemList<BaseRobotMessage> parent) {
        // The menu handler casts dataPresenter to BaseRobotMessagePresenter, which relies on the
        // instance created here.
        return new BaseRobotMessagePresenter<>();
    }

    @Override
    public View createView(int key, ViewGroup parent) {
        // attachToRoot false lets the list attach the view; the parent supplies only layout
        // params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unknown_message, parent, false);
    }
}
