/*
 * Hosts the FM card pager fragment and adds two behaviors. Results from started activities are
 * posted as song events. A back press first finds the edit page among the pager fragment's
 * children and lets its binder decide whether the screen stays open.
 */
package com.cyrenex.music.profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.event.SongEvent;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.profile.binder.MineFMCardEditBinder;

import org.greenrobot.eventbus.EventBus;

public class MineFMCardActivity extends BaseFragmentActivity {

    /**
     * Kept from createFragment so onBackPressed can reach the pager's child fragments.
     */
    private MineFMCardFragment fragment;

    @Override
    protected Fragment createFragment() {
        return fragment = new MineFMCardFragment();
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is posted, whatever the request or result code. A missing
        // song extra posts an event with a null song.
        if (data != null) {
            Song song = data.getParcelableExtra("song");
            EventBus.getDefault().post(new SongEvent(song));
        }
    }

    @Override
    public void onBackPressed() {
        boolean back = false;
        if (this.fragment != null) {
            // Finds the edit page among the pager's child fragments. If none is found,
            // back always exits.
            MineFMCardEditFragment fm = null;
            for (Fragment f : this.fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MineFMCardEditFragment) {
                    // If several edit fragments are present, the last one in the list is used.
                    fm = (MineFMCardEditFragment) f;
                }
            }
            if (fm != null && fm.editBinder != null) {
                // A true result keeps the activity open; false lets the default back handling run.
                back = fm.editBinder.confirmDiscardChanges();
            }
        }
        if (!back) {
            super.onBackPressed();
        }
    }

}
