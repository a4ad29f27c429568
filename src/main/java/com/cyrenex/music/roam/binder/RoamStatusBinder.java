/*
 * Binds the roam status page: a two-column grid of the presenter's items, an edit field that may
 * be pre-filled, back and start buttons, and a listener on the presenter's success property. Each
 * helper listener receives this binder and the collaborators it needs. The click and text helpers
 * are added to the composite, while the success listener is registered directly on the presenter.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.TextLimitBinder;
import com.cyrenex.music.mapper.RoamStatusMapper;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

public class RoamStatusBinder extends CompositeBinder {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.start)
    View mStart;
    @BindView(R.id.back)
    View mBack;

    RoamStatusPresenter presenter;

    public RoamStatusBinder(final BaseFragment fragment, final RoamStatusPresenter presenter, View rootView,
         String defaultEditorText){
        ButterKnife.bind(this, rootView);
        this.presenter = presenter;
        mList.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // Items of type "roamEmotion" are drawn by RoamStatusMapper, which also receives the
        // presenter.
        builder.add("roamEmotion", new RoamStatusMapper(presenter));
        mList.setAdapter(builder.build(presenter));
        // A null default leaves the field as the layout defines it and takes no focus. Any
        // non-null text, even an empty one, is set and focused.
        if (defaultEditorText != null) {
            mEditText.setText(defaultEditorText);
            mEditText.requestFocus();
        }
        add(new ClickBinder(mBack, new FragmentBackClickListener(this, fragment)));
        add(new TextLimitBinder(mEditText, null, 10, new RoamInputListener(this)));
        add(new ClickBinder(mStart, new RoamSendClickListener(this, presenter)));
        presenter.addPropertyChangeListener(
                "success",
                new RoamStatusFinishListener(this,presenter, fragment));
    }
}
