/*
 * Gives the base fragment activity a new StarPicturesFragment each time it asks for its content.
 */
package com.cyrenex.music.profile.binder;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.profile.StarPicturesFragment;

public class StarPicturesActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new StarPicturesFragment();
    }
}
