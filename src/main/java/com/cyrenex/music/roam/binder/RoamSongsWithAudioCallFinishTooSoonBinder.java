/*
 * Binds the page shown when a roaming song call ended too soon. It holds a list built from the
 * presenter's items, a confirm button enabled only while a text is selected, a back button and a
 * report button. Confirm submits through the presenter, shows a toast and leaves the page a second
 * later.
 */
package com.cyrenex.music.roam.binder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.mapper.FinishTooSoonMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.roam.presenter.RoamSongFinishTooSoonPresenter;

public class RoamSongsWithAudioCallFinishTooSoonBinder extends CompositeBinder
{

    @BindView(R.id.back)
    View mClose;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.confirm)
    View mConfirm;
    @BindView(R.id.report)
    View mReport;

    public RoamSongsWithAudioCallFinishTooSoonBinder(final BaseActivity activity,
                                                     final RoamSongFinishTooSoonPresenter presenter, View rootView)
    {
        // This must run before any field is used, since the click binders and list setup below all
        // read bound views.
        ButterKnife.bind(this, rootView);

        add(new ClickBinder(mClose, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                activity.onBackPressed();
            }
        }));
        add(new ClickBinder(mConfirm, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.submit();
                ToastUtils.show(Application.getInstance(), "已上报");
                // Leave the page shortly after the toast is shown
                mConfirm.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        activity.onBackPressed();
                    }
                }, 1000L);
            }
        }));
        mList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // Items of type "soon" are drawn by FinishTooSoonMapper, and the adapter takes its data
        // from the presenter.
        builder.add("soon", new FinishTooSoonMapper());
        mList.setAdapter(builder.build(presenter));
        presenter.addPropertyChangeListener("selectedText", new PropertyListener()
        {
            @Override
            public void propertyChanged()
            {
                // TextUtils.isEmpty treats null and "" alike, so confirm is enabled only for a
                // non-empty selection; for example, "" disables it.
                boolean empty = TextUtils.isEmpty(presenter.getSelectedText());
                mConfirm.setEnabled(!empty);
            }
        });
        add(new ClickBinder(mReport, new TooSoonReportClickListener
                (this, activity,presenter)));
    }
}
