/*
 * Supplies the two tabs of a question's pager. Each tab is a QuestionPostsFragment for the same
 * Post, and the tabs differ only in the "postType" flag.
 */
package com.cyrenex.music.question;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrenex.music.model.Post;

public class QuestionDetailPagerAdapter extends FragmentPagerAdapter {

    private Post post;

    public QuestionDetailPagerAdapter(FragmentManager fm, Post post) {
        super(fm);
        this.post = post;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = new QuestionPostsFragment();
        Bundle b = new Bundle();
        // Despite its name, the key "postId" carries the whole Post, which QuestionPostsFragment
        // reads under the same key.
        b.putParcelable("postId", post);

        switch (position) {
            case 0:
                // Position 0 gets false, which QuestionPostsFragment maps to CommentFeedSource;
                // position 1 gets true, which it maps to StaredCommentFeedSource.
                b.putBoolean("postType", false);
                break;
            case 1:
                b.putBoolean("postType", true);
                break;
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public int getCount() {
        // This count must agree with the positions handled in getItem and getPageTitle.
        return 2;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "最新";
            case 1:
                return "星标";
        }

        return null;
    }
}
