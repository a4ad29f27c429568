/*
 * Supplies the main pager's four page fragments by position: online, discover feeds, conversations
 * and mine. Only the feeds page receives the selectedPage given at construction, through its
 * arguments Bundle.
 */
package com.cyrenex.music.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrenex.music.post.DiscoverFeedsFragment;
import com.cyrenex.music.roam.OnlineFragment;
import com.cyrenex.music.roam.fragment.MineFragment;
import com.tencent.qcloud.timchat.ui.ConversationFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Passed to the feeds fragment under the key "selectedPage". MainFragment constructs the
     * adapter with 1.
     */
    private int selectedPage = 0;


    public MainPagerAdapter(FragmentManager fm, int selectedPage) {
        super(fm);
        this.selectedPage = selectedPage;
    }

    @Override

    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return new OnlineFragment();
            case 1:
                Fragment fragment = new DiscoverFeedsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPage", selectedPage);
                fragment.setArguments(bundle);
                return fragment;
            case 2:
                return new ConversationFragment();
            case 3:
                return new MineFragment();
        }
        // Reached only for positions outside 0 to 3, which the pager does not request because
        // getCount is 4.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
