/*
 * Hosts a RoomChatFragment and hands it this activity's intent extras as fragment arguments. The
 * two static starters set those extras: start adds the room and an isMe flag, and startRestore
 * adds only a restore flag.
 */
package com.cyrenex.music.roam;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.roam.fragment.RoomChatFragment;
import com.cyrenex.music.service.PopTIMService;

public class RoomChatActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        setSwipeBackEnable(false);
        Fragment fragment = new RoomChatFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    public static void startRestore(Context context) {
        IntentBuilder builder = new IntentBuilder(RoomChatActivity.class);
        builder.putSerializable("restore", true);
        builder.start(context);
    }

    public static void start(Context context, FMRoom room, boolean isMe) {
        // A null room or a null room id returns without starting anything, and the caller gets no
        // error.
        if (room == null || room.id == null)
            return;
        IntentBuilder builder = new IntentBuilder(RoomChatActivity.class);
        builder.putSerializable("me", isMe);
        builder.putParcelable("fmRoom", room);
        builder.start(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 means none, so only the slide_out exit animation plays.
        overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the foreground asks the messaging service to reconnect if it needs to.
        PopTIMService.getInstance().reconnectIfNeeded();
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }
}
