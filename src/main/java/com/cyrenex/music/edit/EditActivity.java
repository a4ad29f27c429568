/*
 * Hosts EditFragment, passing the launching intent's extras on as the fragment's arguments. The
 * static launchers differ only in the edit_type value and the extras they put, and EditFragment
 * picks its mode from that value.
 */
package com.cyrenex.music.edit;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class EditActivity extends BaseFragmentActivity {
    /**
     * Type 1 makes EditFragment pre-fill the logged-in user's name with a limit of 32 width units.
     */
    public static void launchNameEdit(Context context) {
        IntentBuilder intentBuilder = new IntentBuilder(EditActivity.class);
        intentBuilder.putInt("edit_type", 1);
        intentBuilder.start(context);
    }

    /**
     * defaultText pre-fills the field, and publishing sends nothing if the text is unchanged.
     * extraParam goes to updateAudioTitle and PostChangedEvent.
     */
    public static void launchSampleTitleEdit(Context context, String extraParam, String defaultText) {
        IntentBuilder intentBuilder = new IntentBuilder(EditActivity.class);
        intentBuilder.putInt("edit_type", 3);
        intentBuilder.putString("extra_param", extraParam);
        intentBuilder.putString("default_text", defaultText);
        intentBuilder.start(context);
    }

    /**
     * Type 2 edits the logged-in user's desc with a limit of 140 width units and five lines.
     */
    public static void launchSignatureEdit(Context context) {
        IntentBuilder intentBuilder = new IntentBuilder(EditActivity.class);
        intentBuilder.putInt("edit_type", 2);
        intentBuilder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        // The extras carry edit_type and, for type 3, extra_param and default_text, all read in
        // EditFragment.prepareBinder.
        Fragment editFragment = new EditFragment();
        editFragment.setArguments(getIntent().getExtras());
        return editFragment;
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }
}
