/*
 * Supplies the two fragment pages of the FM card screen to a ViewPager.
 */
package com.cyrenex.music.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the FM card screen: 0 the preview, 1 the editor.
 */
class MineFMCardPagerAdapter extends FragmentPagerAdapter {

    MineFMCardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the editor, and getCount keeps positions to 0 and 1;
        // each call builds a new fragment.
        return position == 0 ? new MineFMCardPreviewFragment() : new MineFMCardEditFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
