/*
 * Opens a user picker for sharing a room. startWithRoom puts the FMRoom into the extras under
 * "param", and createFragment passes those extras as arguments to
 * UsersConversationSelectableFragment, which reads the room back.
 */
package com.cyrenex.music.users;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.FMRoom;

public class UsersConversationSelectableActivity extends BaseFragmentActivity {
    public static void startWithRoom(Context context, FMRoom room) {
        // A null room starts nothing, so this starter never opens the picker without a room under
        // "param".
        if (room == null) return;
        IntentBuilder builder = new IntentBuilder(UsersConversationSelectableActivity.class);
        builder.putParcelable("param",room);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new UsersConversationSelectableFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
