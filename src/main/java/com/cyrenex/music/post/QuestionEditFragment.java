/*
 * Question editing fragment that shares its parent flow fragment's presenter instead of creating
 * one. Back handling goes to the binder.
 */
package com.cyrenex.music.post;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.post.binder.QuestionEditBinder;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.question.QuestionEditFlowFragment;

public class QuestionEditFragment extends BindingFragment {

    private QuestionEditPresenter presenter;

    QuestionEditBinder binder;

    public QuestionEditFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_question_edit;
    }

    @Override
    protected void prepareBinder(View rootView, CompositeBinder compositeBinder) {
        // The parent must be a QuestionEditFlowFragment whose presenter is already set; the cast
        // fails on any other parent, and a null presenter reaches the binder.
        presenter = ((QuestionEditFlowFragment) getParentFragment()).presenter;
        binder = new QuestionEditBinder(this, presenter, rootView);
        compositeBinder.add(binder);
    }

    @Override
    protected void updatePresenters() {

    }

    /**
     * Returns false before prepareBinder has run; otherwise it returns the binder's decision on
     * consuming the back press.
     */
    public boolean handleBack() {
        if (binder != null) {
            return binder.interceptBack();
        }
        return false;
    }
}
