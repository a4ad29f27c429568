/*
 * Builds the group subscription screen: a two-column grid of selectable group cells, a back
 * button, an empty state and a finish button. Cells toggle ids in the presenter's selectedGroups,
 * and finish submits that set. When the presenter's success property turns true, the mails screen
 * is started and the hosting activity is finished. The same subscribe presenter is passed to the
 * base binder, the empty state, the list adapter and every cell, so they all share one selection.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.mail.MailsActivity;
import com.cyrenex.music.mail.items.MailGroupSubscribeItem;
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

public class MailGroupsSubscribeBinder extends PostsBinder {
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.finish)
    View finish;

    public MailGroupsSubscribeBinder(BaseFragment fragment, MailGroupsSubscribePresenter subscribePresenter, View view) {
        super(subscribePresenter, view, PostBinderConfig.feeds);
        // Fields must be bound before the back, empty-state and finish binders below receive them.
        ButterKnife.bind(this, view);
        add(new BackButtonBinder(fragment, mBack));
        add(new EmptyStateBinder(subscribePresenter, mLoadingLayout, R.string.empty_mail_group));
        add(new ClickBinder(finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever selectedGroups holds at the moment of the tap, even if it is
                // empty.
                subscribePresenter.submit();
            }
        }));

        subscribePresenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A change of success to false is ignored, so the user stays on this screen.
                if (subscribePresenter.getSuccess()) {
                    new IntentBuilder(MailsActivity.class).start(fragment.getContext());
                    // Finishing the host activity removes this screen rather than leaving it
                    // beneath the mails screen just started.
                    fragment.getActivity().finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        mRecyclerView.setAdapter(builder().build(subscribePresenter));
    }

    @Override
    public RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // Casts the inherited presenter field. The cast relies on it being the subscribe presenter
        // passed to super above. Giving that instance to the item lets every cell toggle the same
        // selection set.
        builder.add(Post.ITEM_TYPE[11], new MailGroupSubscribeItem((MailGroupsSubscribePresenter) presenter));
        return builder;
    }
}
