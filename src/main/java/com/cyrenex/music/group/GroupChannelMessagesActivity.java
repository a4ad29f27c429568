/*
 * Screen that shows one group channel's messages. start puts a GroupChannel into the launch
 * intent, and prepareBinder reads it back, builds a GroupChannelMessagesPresenter for it and hands
 * both to a GroupChannelMessagesBinder. updatePresenters asks that presenter to load, and
 * onDestroy releases it.
 */
package com.cyrenex.music.group;

import android.content.Context;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.group.binder.GroupChannelMessagesBinder;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.model.GroupChannel;

public class GroupChannelMessagesActivity extends BindingActivity {
    GroupChannelMessagesPresenter presenter;

    public static void start(Context context, GroupChannel groupChannel) {
        IntentBuilder intentBuilder = new IntentBuilder(GroupChannelMessagesActivity.class);
        // The extra key must match the one read in prepareBinder.
        intentBuilder.putParcelable("groupDetailModel", groupChannel);
        intentBuilder.start(context);
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_group_messages;
    }

    @Override
    protected void updatePresenters() {
        if (this.presenter != null) {
            this.presenter.load();
        }
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        GroupChannel groupChannel = (GroupChannel) getIntent().getParcelableExtra("groupDetailModel");
        // Without a channel the screen finishes before any presenter exists, so the field stays
        // null and the null checks in updatePresenters and onDestroy skip it.
        if (groupChannel == null) {
            finish();
            return;
        }
        GroupChannelMessagesPresenter groupChannelMessagesPresenter = new GroupChannelMessagesPresenter(groupChannel);
        this.presenter = groupChannelMessagesPresenter;
        // The binder gets the same presenter instance that updatePresenters loads.
        compositeBinder.add(new GroupChannelMessagesBinder(this, view, groupChannelMessagesPresenter, groupChannel));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.release();
        }
    }
}
