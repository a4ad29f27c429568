/*
 * Opens a screen that lists one kind of user. Each static starter builds an intent for this
 * activity whose extras carry an int under "user_type", one of the UsersFragment TYPE_ constants.
 * The post-followed, room-user and listening starters also add a string under "extra_params". When
 * the activity creates its fragment, it hands those same extras over as the fragment's arguments,
 * and UsersFragment reads both keys back to choose its loader and its title.
 */
package com.cyrenex.music.users;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class UsersActivity extends BaseFragmentActivity {

    /**
     * Starters that take only a Context store just "user_type", because UsersFragment reads no
     * extra parameter for those list types.
     */
    public static void startBlockedUsers(Context context) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_BLOCK);
        context.startActivity(builder.createIntent(context));
    }

    /**
     * params is stored under "extra_params", which UsersFragment hands to PostFollowedUsersLoader. A null
     * value is stored as-is.
     */
    public static void startPostFollowedUsers(Context context, String params) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_POST_FOLLOWED);
        builder.putString("extra_params", params);
        context.startActivity(builder.createIntent(context));
    }

    public static void startFollowedUsers(Context context) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_FOLLOWED);
        context.startActivity(builder.createIntent(context));
    }

    public static void startListeners(Context context) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_LISTENER);
        context.startActivity(builder.createIntent(context));
    }

    public static void startMutualFollowers(Context context) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_MUTUAL_FOLLOWER);
        context.startActivity(builder.createIntent(context));
    }

    /**
     * param becomes the "extra_params" string that UsersFragment passes to
     * AudioFollowedUsersSource for the room-user list.
     */
    public static void startRoomUsers(Context context, String param) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_ROOM_USER);
        builder.putString("extra_params", param);
        context.startActivity(builder.createIntent(context));
    }

    public static void startFans(Context context) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_FANS);
        context.startActivity(builder.createIntent(context));
    }

    /**
     * param travels as "extra_params", and UsersFragment reads it as the group id given to
     * UserListLoader.
     */
    public static void startListening(Context context, String param) {
        IntentBuilder builder = new IntentBuilder(UsersActivity.class);
        builder.putInt("user_type", UsersFragment.TYPE_LISTENING);
        builder.putString("extra_params", param);
        context.startActivity(builder.createIntent(context));
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new UsersFragment();
        // Passing the whole extras bundle as arguments is what lets UsersFragment find "user_type"
        // and "extra_params". If the intent carries no extras, getExtras returns null and the
        // fragment gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
