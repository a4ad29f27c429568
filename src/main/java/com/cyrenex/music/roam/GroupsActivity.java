/*
 * Shows the groups of one category. start stores a title and a category in the intent, and
 * prepareBinder reads them back, creates the GroupsPresenter and binds it to the layout through
 * GroupsBinder. presenter is null until prepareBinder has run, so updatePresenters, which loads
 * it, must be called after that.
 */
package com.cyrenex.music.roam;

import android.content.Context;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.roam.binder.GroupsBinder;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

public class GroupsActivity extends BindingActivity {
    public static void start(Context startingContext, String customTitle, int category) {
        IntentBuilder intentBuilder = new IntentBuilder(GroupsActivity.class);
        intentBuilder.putString("title", customTitle);
        intentBuilder.putInt("category", category);
        intentBuilder.start(startingContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_groups;
    }

    @Override
    protected void prepareBinder(View rootView, CompositeBinder binder) {
        // Without a category extra the category defaults to 1.
        int category = getIntent().getIntExtra("category", 1);
        String customTitle = getIntent().getStringExtra("title");
        presenter = new GroupsPresenter(category);
        binder.add(new GroupsBinder(this, rootView, presenter, customTitle));
    }

    private GroupsPresenter presenter;

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
