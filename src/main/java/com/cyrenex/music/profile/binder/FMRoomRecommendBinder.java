/*
 * Shows the avatar of an FM room's owner and opens that room on click. The fMRoom property
 * listener refreshes the image, and a click posts an FMRoomEvent for whatever room the presenter
 * holds at that moment.
 */
package com.cyrenex.music.profile.binder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.FMRoomEvent;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.presenter.FMRoomPresenter;

public class FMRoomRecommendBinder extends CompositeBinder {

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    public FMRoomRecommendBinder(View root, final FMRoomPresenter presenter) {
        ButterKnife.bind(this, root);
        presenter.addPropertyChangeListener("fMRoom", new PropertyListener() {
            public void propertyChanged() {
                FMRoom fmRoom = presenter.getFMRoom();
                // Without a room or an owner, the avatar keeps whatever it showed before. An owner
                // with a null or empty avatar gets the placeholder drawable instead of a URI load.
                if (fmRoom != null && fmRoom.owner != null) {
                    if (TextUtils.isEmpty(fmRoom.owner.avatar)) {
                        mAvatar.setImageResource(R.drawable.ic_avatar_null);
                    } else {
                        mAvatar.setImageURI(fmRoom.owner.avatar);
                    }
                }
            }
        });
        add(new ClickBinder(root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room is read when the click happens, so a click before any room has loaded
                // posts an event with a null room.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FMRoomEvent(presenter.getFMRoom(), true, true));
            }
        }));
    }
}
