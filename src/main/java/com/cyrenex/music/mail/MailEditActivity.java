/*
 * Hosts the mail composer and builds the intents that open it, addressed either to a user or to a
 * post. Each starter puts the target and three boolean flags into the extras, and createFragment
 * passes those extras unchanged as the fragment's arguments. The fragment's binder sees back
 * presses first and can keep the screen open.
 */
package com.cyrenex.music.mail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;

public class MailEditActivity extends BaseFragmentActivity {
    @Override
    public void onBackPressed() {
        MailEditFragment fragment = ((MailEditFragment) getFragment());
        // A missing fragment or binder lets back act normally. Otherwise the press is consumed
        // whenever confirmExit returns true.
        if (fragment == null || fragment.mailBinder == null
                || !fragment.mailBinder.confirmExit()) {
            super.onBackPressed();
        }
    }

    public static void startWithUser(Context context, User user) {
        IntentBuilder builder = new IntentBuilder(MailEditActivity.class);
        builder.putParcelable("user", user);
        // Mail to a user always allows anonymous sending, pictures and showing the name.
        builder.putSerializable("anonymousAble", true);
        builder.putSerializable("showName", true);
        builder.putSerializable("pictureAble", true);
        builder.start(context);
    }

    public static void startWithPost(Context context, Post post, boolean pictrueAble, boolean showName) {
        IntentBuilder builder = new IntentBuilder(MailEditActivity.class);
        builder.putParcelable("post", post);
        // Mail tied to a post never allows anonymity; the caller chooses pictures and name
        // display.
        builder.putSerializable("anonymousAble", false);
        builder.putSerializable("pictureAble", pictrueAble);
        builder.putSerializable("showName", showName);
        builder.start(context);
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        // Swipe-back is off, so the only way out is through onBackPressed and its exit check.
        setSwipeBackEnable(false);
        Fragment mailEditFragment = new MailEditFragment();
        mailEditFragment.setArguments(getIntent().getExtras());
        return mailEditFragment;
    }
}
