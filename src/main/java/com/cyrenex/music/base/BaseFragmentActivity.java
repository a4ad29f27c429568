/*
 * Adds the subclass's fragment to the content container once, in initView, and reads it back from
 * the fragment manager rather than keeping its own field.
 */
package com.cyrenex.music.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyrenex.music.R;

/**
 * Activity that hosts the single fragment from createFragment in R.id.content.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void initView(View contentView) {
        // A fragment the manager restored after recreation already fills the container, so adding
        // another here would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content, createFragment());
            transaction.commit();
        }
    }

    protected final Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected final Fragment getCurrentFragment() {
        return getFragment();
    }

    protected abstract Fragment createFragment();
}
