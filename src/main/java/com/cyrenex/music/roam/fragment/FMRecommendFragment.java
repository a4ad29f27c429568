/*
 * Shows recommended FM anchors through an FMRecommendsBinder, creating a new
 * RecommendFMAnchorsPresenter for each view and handing it the optional "param" argument as its
 * message id.
 */
package com.cyrenex.music.roam.fragment;

import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.FMRecommendsBinder;
import com.cyrenex.music.presenter.RecommendFMAnchorsPresenter;

public class FMRecommendFragment extends BindingFragment {

    RecommendFMAnchorsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_fm_recommend;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // Stays null when the fragment was created without arguments or without a "param" entry.
        String messageId = null;
        Bundle args = getArguments();
        if (args != null) {
            messageId = args.getString("param");
        }
        presenter = new RecommendFMAnchorsPresenter(messageId);
        compositeBinder.add(new FMRecommendsBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
