/*
 * Shows a robot chat message that carries an FMRoom. The content line shows the room's roam status
 * text after a leading icon, and tapping it posts an FMRoomEvent for that room on the default
 * EventBus. The "room" listener hides the line when there is no room or the room has no roam
 * status. The rest of the message is handled by RobotMessageBinder with the same presenters.
 */
package com.cyrenex.music.robot.binder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.FMRoomEvent;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.CenteredImageSpan;

import org.greenrobot.eventbus.EventBus;

import app.util.CommonUtils;

public class RobotPlayTogetherMessageBinder extends RobotMessageBinder {
    @BindView(R.id.content)
    TextView mContent;

    public RobotPlayTogetherMessageBinder(final RobotChatPresenter chatPresenter,
                                          final RobotMessagePresenter messagePresenter,
                                          View itemView) {
        // The superclass constructor runs first, then this class's own field is bound from the
        // same item view.
        super(chatPresenter, messagePresenter, itemView);
        ButterKnife.bind(this, itemView);

        add(new ClickBinder(mContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMRoom room = messagePresenter.getRoom();
                // A tap when there is no room is ignored, so no event is posted with a null room.
                if (room == null) return;
                EventBus.getDefault().post(new FMRoomEvent(room, true, true));
            }
        }));
        messagePresenter.addPropertyChangeListener("room", new PropertyListener() {
            @Override
            public void propertyChanged() {
                FMRoom room = messagePresenter.getRoom();
                if (room == null || room.roamStatus == null) {
                    mContent.setVisibility(View.GONE);
                } else {
                    mContent.setVisibility(View.VISIBLE);
                    RoamStatus roamStatus = room.roamStatus;

                    // The text starts with the two-space string so that index 0 is a space the
                    // icon span can cover. For content "abc", the span text is the two spaces
                    // followed by "abc", and the image covers index 0 to 1.
                    SpannableString span = new SpannableString(
                            CommonUtils.newBuilder("  ").append(roamStatus.content).toString());
                    Drawable drawable =
                            mContent.getResources().getDrawable(R.drawable.ic_play_together);
                    // An image span can only draw a drawable that has bounds, so the bounds are
                    // set to the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    span.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
                    mContent.setText(span);
                }
            }
        });
    }
}
