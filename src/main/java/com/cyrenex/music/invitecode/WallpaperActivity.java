/*
 * Opens the full wallpaper screen for one Picture, passed as a Parcelable extra. createFragment
 * forwards the extras so WallpaperFragment can read the picture back.
 */
package com.cyrenex.music.invitecode;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Picture;

public class WallpaperActivity extends BaseFragmentActivity {

    public static void start(Context context, Picture wallpaper) {
        IntentBuilder builder = new IntentBuilder(WallpaperActivity.class);
        // The key "param" is written out literally both here and in WallpaperFragment, so the two
        // must change together.
        builder.putParcelable("param", wallpaper);
        builder.start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new WallpaperFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
