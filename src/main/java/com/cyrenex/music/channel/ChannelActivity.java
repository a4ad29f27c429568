/*
 * Hosts one ChannelFragment for the user passed as the "user" parcelable extra. start builds that
 * intent, and createFragment copies the user into the fragment's arguments.
 */
package com.cyrenex.music.channel;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class ChannelActivity extends BaseFragmentActivity {
  @Override
  protected Fragment createFragment() {
    User user = getIntent().getParcelableExtra("user");
    // Without a user no fragment can be built, so the activity finishes and returns null instead
    // of a fragment.
    if (user == null) {
      finish();
      return null;
    }
    Fragment fragment = new ChannelFragment();
    Bundle args = new Bundle();
    args.putParcelable("user", user);
    fragment.setArguments(args);
    return fragment;
  }

  public static void start(Context context, User user) {
    context.startActivity(new IntentBuilder(ChannelActivity.class)
            .createIntent(context).putExtra("user", user));
  }
}
