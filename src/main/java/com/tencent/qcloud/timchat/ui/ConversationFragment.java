/*
 * Hosts the conversation list. One ConversationsPresenter, made in the constructor, is handed to a
 * ConversationsBinder over the fg_conversation layout. The presenter loads on each presenter
 * refresh and is released on destroy.
 */
package com.tencent.qcloud.timchat.ui;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.tencent.qcloud.timchat.binder.ConversationsBinder;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;
import com.tencent.qcloud.timchat.utils.PushUtil;

public class ConversationFragment extends BindingFragment{
    private final String TAG = "ConversationFragment";

    private ConversationsPresenter presenter;

    public ConversationFragment() {
        // Creating the presenter here means prepareBinder, updatePresenters and onDestroy all act
        // on this same object for the fragment's whole life.
        presenter = new ConversationsPresenter();
    }

    @Override
    public void onDestroy() {
        // Release comes before the superclass teardown, while the fragment is still mid-destroy.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        compositeBinder.add(new ConversationsBinder(presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
        // Every load is paired with a reset of the shared PushUtil instance.
        PushUtil.getInstance().reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_conversation;
    }
}
