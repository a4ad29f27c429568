/*
 * Item adapter that shows item_unknown_message for BaseRobotMessage rows and, when built with
 * menuEnabled true, lets a long press open a delete menu. createPresenter gives each row a new
 * BaseRobotMessagePresenter. The anonymous Bindable from createBinder installs the long-click
 * listener in bind and removes it in unbind, and the menu's click handler calls deleteMessage on
 * that row's presenter.
 */
package com.cyrenex.music.robot.message;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;

import app.util.CommonUtils;

public class RobotUnknownMessageFactory extends ItemAdapter<BaseRobotMessage> {
    /**
     * Set once in the constructor, it decides both whether bind installs the listener and whether
     * unbind clears it.
     */
    private boolean menuEnabled;

    public RobotUnknownMessageFactory(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    @Override
    public Bindable createBinder(int viewType, final View itemView, @Nullable final ObservableItemList<BaseRobotMessage> listPresenter, final DataUpdatable<BaseRobotMessage> presenter) {
        // There is no separate binder class. This Bindable only manages the long-click listener
        // and sets no content on the view.
        return new Bindable() {
            @Override
            public void bind() {
                if (menuEnabled) {
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            AtTextBinderHelper.createDeleteMenuDialog(view.getContext(), new PopMenuDialog.OnMenuClickListener() {
                                @Override
                                public void onMenuClick(int which, DialogInterface dialog) {
                                    ((BaseRobotMessagePresenter) presenter).deleteMessage();
                                    // The dialog is dismissed after the delete is requested. The
                                    // which argument is not checked, so any menu entry triggers
                                    // deletion.
                                    dialog.dismiss();
                                }
                            }).show();
                            // false reports the long press as not consumed, so the view's other
                            // long-press handling can still run.
                            return false;
                        }
                    });
                }
            }

            @Override
            public void unbind() {
                if (menuEnabled) {
                    // Clearing the listener on unbind keeps a reused view from holding a handler
                    // tied to the previous row's presenter.
                    itemView.setOnLongClickListener(null);
                }
            }
        };
    }

    @Override
    public DataUpdatable<BaseRobotMessage> createPresenter(@Nullable final ObservableItemList<BaseRobotMessage> listPresenter) {
        return new BaseRobotMessagePresenter<>();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_unknown_message, parent, false);
    }

}
