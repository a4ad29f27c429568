/*
 * Lists the user's invite codes. prepareBinder creates the presenter and hands it, with the root
 * view, to InviteCodesBinder. updatePresenters then asks that same presenter to load.
 */
package com.cyrenex.music.invitecode;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.invitecode.binder.InviteCodesBinder;
import com.cyrenex.music.invitecode.presenter.InviteCodesPresenter;

/**
 * 我的邀请码
 */
public class InviteCodesFragment extends BindingFragment {
    private InviteCodesPresenter presenter;


    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // updatePresenters dereferences this field, so it depends on prepareBinder having run
        // first.
        presenter = new InviteCodesPresenter();
        //对控件事件的绑定
        binder.add(new InviteCodesBinder(this, presenter, view));
    }

    //加载数据
    @Override
    protected void updatePresenters() {
        presenter.load();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_invite_codes;
    }
}
