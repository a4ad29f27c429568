/*
 * Opens a screen whose only content is a new MailsSentFragment, made on each createFragment call.
 */
package com.cyrenex.music.mail;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class MailsSentActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new MailsSentFragment();
    }
}
