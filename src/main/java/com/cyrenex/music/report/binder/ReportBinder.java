/*
 * Drives the report form. The commit button hides the keyboard and sends the typed text to
 * ReportPresenter.report, and presenter listeners on "loading", "ready" and "success" update the
 * button and close the screen. A three-column grid shows "picture" rows through
 * PictureReportMapper and an "empty_pic" row through EmptyPicturePickMapper, both filled from the
 * same presenter.
 */
package com.cyrenex.music.report.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.mapper.EmptyPicturePickMapper;
import com.cyrenex.music.mapper.PictureReportMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.report.ReportFragment;
import com.cyrenex.music.report.presenter.ReportPresenter;

public class ReportBinder extends CompositeBinder {
    @BindView(R.id.commit)
    TextView mCommit;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    ImageView mBack;

    private ReportFragment fragment;

    public ReportBinder(final ReportFragment fragment, View view, final ReportPresenter presenter) {
        ButterKnife.bind(this, view);
        this.fragment = fragment;
        add(new ClickBinder(mCommit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(fragment.getContext(), mEditText);
                presenter.report(mEditText.getText().toString());
            }
        }));
        add(new BackButtonBinder(fragment, mBack));
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Both "loading" and "ready" write the button's enabled state, so whichever fires
                // last wins. For example, a ready change to true during a load re-enables the
                // button.
                mCommit.setEnabled(!presenter.getLoading());
            }
        });
        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getSuccess()) {
                    // On success the screen is popped first. The toast uses the application
                    // context, so it does not depend on the fragment that is closing.
                    fragment.getActivity().onBackPressed();
                    ToastUtils.show(Application.getInstance(), "举报成功");
                } else {
                    // On failure the presenter's error text is shown and the form stays open for
                    // another try.
                    ToastUtils.show(Application.getInstance(), presenter.getError());
                }
            }
        });
        presenter.addPropertyChangeListener("ready", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mCommit.setEnabled(presenter.getReady());
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        RecyclerListAdapter.Builder<Object> builder = new RecyclerListAdapter.Builder<>();
        builder.register("picture", new PictureReportMapper(presenter));
        builder.register("empty_pic", new EmptyPicturePickMapper(this.fragment.getActivity()));
        mRecyclerView.setAdapter(builder.build(presenter));
    }
}
