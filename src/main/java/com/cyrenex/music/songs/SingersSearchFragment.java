/*
 * Searches singers as the user types and lists the results, and closes the screen when a
 * SingerSelectedEvent arrives. Each text change sends the whole field text to
 * SingersPresenter.searchSingers. A RecyclerListAdapter built on the presenter renders Singer
 * items through SingerMapper, EmptyStateBinder drives the loading layout, and a
 * RecyclerViewLoadMoreListener is attached on scroll. The event subscription and the text watcher
 * are Bindables in the binder, so they are active only between its bind and unbind.
 */
package com.cyrenex.music.songs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.event.SingerSelectedEvent;
import com.cyrenex.music.mapper.SingerMapper;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.presenter.SingersPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingersSearchFragment extends BindingFragment {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.back)
    View back;

    @BindView(R.id.edit)
    EditText editText;

    private SingersPresenter presenter;

    public SingersSearchFragment() {
        presenter = new SingersPresenter();
    }

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        ButterKnife.bind(this, fragmentView);
        binder.add(new ClickBinder(back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }));
        // Any other subscriber, such as the one in SingersFragment, acts on the chosen singer;
        // this one only backs out.
        binder.add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(SingerSelectedEvent event) {
                getActivity().onBackPressed();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });

        // empty_search_singer is the message this empty state uses for the presenter's results.
        binder.add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_search_singer, true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentView.getContext()));
        // Raw Builder: rows of type Singer.Item_type are mapped by SingerMapper, and the built
        // adapter takes its items from presenter.
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.add(Singer.Item_type, new SingerMapper());
        mRecyclerView.setAdapter(builder.build(presenter));

        binder.add(new Bindable() {
            @Override
            public void bind() {
                // Added on bind and removed on unbind, so repeated bind and unbind cycles never
                // leave duplicate watchers that would fire the same search twice.
                editText.addTextChangedListener(textWatcher);
            }

            @Override
            public void unbind() {
                editText.setOnFocusChangeListener(null);
                editText.removeTextChangedListener(textWatcher);
            }
        });
        binder.add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
    }

    /**
     * A field initializer runs while the fragment is constructed, before prepareBinder, so the
     * watcher already exists when bind adds it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s. An empty field sends no search, so clearing the box
            // leaves the presenter with whatever it last had.
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                presenter.searchSingers(editText.getText().toString(), null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fg_singers_search;
    }

    /**
     * Nothing loads on update; the first search comes only from typing.
     */
    @Override
    protected void updatePresenters() {

    }
}
