/*
 * Screen for one group. start puts a GroupModel into the intent, and prepareBinder reads it back,
 * builds a GroupDetailPresenter from the group id and binds it together with the group's name and
 * background. The shared MusicServiceManager service is released when the screen sets up, on back
 * press and on destroy. updatePresenters reloads the presenter once it exists.
 */
package com.cyrenex.music.group;

import android.content.Context;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.group.binder.GroupDetailBinder;
import com.cyrenex.music.group.presenter.GroupDetailPresenter;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.service.MusicServiceManager;

public class GroupDetailActivity extends BindingActivity {
    GroupDetailPresenter presenter;

    public static void start(Context context, GroupModel groupModel) {
        IntentBuilder intentBuilder = new IntentBuilder(GroupDetailActivity.class);
        intentBuilder.putParcelable("groupModel", groupModel);
        intentBuilder.start(context);
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_group_detail;
    }

    @Override
    protected void updatePresenters() {
        GroupDetailPresenter groupDetailPresenter = this.presenter;
        if (groupDetailPresenter != null) {
            groupDetailPresenter.load();
        }
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        GroupModel groupModel = (GroupModel) getIntent().getParcelableExtra("groupModel");
        // A missing extra finishes the screen and leaves the presenter null, which
        // updatePresenters checks for.
        if (groupModel == null) {
            finish();
            return;
        }
        MusicServiceManager.getInstance().releaseService();
        // Only the id goes to the presenter; the name and background go straight to the binder.
        GroupDetailPresenter groupDetailPresenter = new GroupDetailPresenter(groupModel.id);
        this.presenter = groupDetailPresenter;
        compositeBinder.add(new GroupDetailBinder(this, view, groupDetailPresenter, groupModel.name, groupModel.background));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicServiceManager.getInstance().releaseService();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the release follows the default back handling; onDestroy releases
        // again later.
        MusicServiceManager.getInstance().releaseService();
    }
}
