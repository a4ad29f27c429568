/*
 * Wires the question detail screen: it binds the title bar, list, back and menu icons, tabs and
 * pager from the layout, then registers scroll, back, scroll-to-top, menu-click and post-deletion
 * parts with add. The list shows the presenter's items through mappers chosen by item type, and
 * the pager shows tabbed pages for the presenter's post. A deletion event posted on the default
 * EventBus drops the matching item from the presenter.
 */
package com.cyrenex.music.question.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.mapper.QuestionDetailMapper;
import com.cyrenex.music.mapper.QuestionDetailQuestionMapper;
import com.cyrenex.music.mapper.UnknownPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.question.QuestionDetailPagerAdapter;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailBinder extends CompositeBinder {

    @BindView(R.id.title_bar)
    View mTitleBar;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.menu)
    ImageView mMenu;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    public QuestionDetailBinder(BaseFragment view, QuestionDetailPresenter presenter, View root) {
        // Must run first: the @BindView fields stay null until ButterKnife fills them, and every
        // step below reads them.
        ButterKnife.bind(this, root);
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter,
                3)));
        add(new BackButtonBinder(view, mBack));
        add(new ScrollToTopBinder(mList, mTitleBar));

        add(new ClickBinder(mMenu, new MenuClickListener(this, presenter)));
        add(new Bindable() {
            @Override
            public void bind() {
                // Registration holds only between bind and unbind; registering the same subscriber
                // twice without unregistering makes EventBus throw.
                EventBus.getDefault().register(this);
            }

            // MAIN delivery runs removeByItemId on the UI thread even when the event was posted
            // from another thread.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostDeletedEvent event) {
                presenter.removeByItemId(event.post.postId);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });

        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Item types 5 and 10 share QuestionDetailMapper, and type 8 is drawn by UnknownPostMapper
        // with the detail config.
        builder.register(Post.ITEM_TYPE[5], new QuestionDetailMapper(presenter));
        builder.register(Post.ITEM_TYPE[6], new QuestionDetailQuestionMapper(presenter));
        builder.register(Post.ITEM_TYPE[10], new QuestionDetailMapper(presenter));
        builder.register(Post.ITEM_TYPE[8], new UnknownPostMapper(PostBinderConfig.detail));
        RecyclerListAdapter adapter = builder.build(presenter);
        mList.setAdapter(adapter);

        // Called before the pager has an adapter; TabLayout listens for adapter changes, so the
        // tabs appear once the next line sets it.
        mTabLayout.setupWithViewPager(mViewPager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        mViewPager.setAdapter(new QuestionDetailPagerAdapter(view.getChildFragmentManager(), presenter.getPost()));
    }
}
