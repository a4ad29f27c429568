/*
 * Hosts SettingFragment. start stores the isMine flag under the "param" extra, and createFragment
 * passes all extras to the fragment as its arguments.
 */
package com.cyrenex.music.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class SettingActivity extends BaseFragmentActivity {

    public static void start(Context context, boolean isMine) {
        IntentBuilder builder = new IntentBuilder(SettingActivity.class);
        // Stored as a Serializable Boolean; SettingFragment reads it back with getBoolean.
        builder.putSerializable("param", isMine);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fr = new SettingFragment();
        fr.setArguments(getIntent().getExtras());
        return fr;
    }

}
