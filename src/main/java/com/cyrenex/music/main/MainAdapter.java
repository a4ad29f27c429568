package com.cyrenex.music.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrenex.music.roam.fragment.MinePlayingFragment;

/**
 * Pages of the main screen: 0 the tabs (MainFragment), 1 the user's playing page, which switches
 * back to page 0 through a PageSwitchEvent.
 */
class MainAdapter extends FragmentPagerAdapter {

    MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MainFragment() : new MinePlayingFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
