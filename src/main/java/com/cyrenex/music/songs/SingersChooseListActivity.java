/*
 * Shows a given list of singers on its own screen. start puts the list in as a Serializable extra
 * and fades the new screen in; createFragment forwards those extras to SingersChooseListFragment
 * as arguments. Leaving through back fades the screen out.
 */
package com.cyrenex.music.songs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Singer;

import java.util.ArrayList;

public class SingersChooseListActivity extends BaseFragmentActivity {

    public static void start(Context context, ArrayList<Singer> singers) {
        // Returns without opening anything when CommonUtils.isEmpty(singers) holds.
        if (CommonUtils.isEmpty(singers)) return;
        IntentBuilder intentBuilder = new IntentBuilder(SingersChooseListActivity.class);
        intentBuilder.putSerializable("singers", singers);
        // context must be an Activity, because the cast on the next line would otherwise throw
        // ClassCastException; fade_in is the enter animation for this launch.
        intentBuilder.start(context);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that fade_out replaces the default exit animation of the finishing
        // activity.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new SingersChooseListFragment();
        // The extras, including the "singers" list, become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
