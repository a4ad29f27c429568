/*
 * Drives the question category selection screen on a QuestionEditPresenter. The list renders
 * "postType" entries with QuestionCategorySelectMapper, and empty and loading states go to the
 * LoadingLayout. Send calls submit() and is dimmed while loading, while back posts a
 * CloseTypeSelectEvent instead of leaving directly. The tips text shows the selected category's
 * description.
 */
package com.cyrenex.music.post.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.SendResultBinder;
import com.cyrenex.music.mapper.QuestionCategorySelectMapper;
import com.cyrenex.music.event.CloseTypeSelectEvent;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

public class QuestionTypeSelectBinder extends CompositeBinder {
  @BindView(R.id.list)
  RecyclerView mRecyclerView;
  @BindView(R.id.back)
  View mBack;
  @BindView(R.id.send)
  View mSend;
  @BindView(R.id.tips_text)
  TextView mTipsText;
  @BindView(R.id.loading_layout)
  LoadingLayout mLoadingLayout;
  public QuestionTypeSelectBinder(final BaseFragment fragment, final QuestionEditPresenter presenter, View view) {
    ButterKnife.bind(this, view);
    add(new SendResultBinder(fragment, presenter, R.string.answer_send_success));
    add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_feed, true));

    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
    // Items are mapped by the "postType" key, and the adapter is built on the same presenter that
    // the send-result and empty-state binders observe.
    builder.add("postType", new QuestionCategorySelectMapper());
    mRecyclerView.setAdapter(builder.build(presenter));

    presenter.addPropertyChangeListener("loading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        mSend.setAlpha(presenter.getLoading() ? 0.3F : 1F);
      }
    });
    add(new ClickBinder(mSend, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Submission goes through the presenter; SendResultBinder above reacts to its result.
        presenter.submit();
      }
    }));

    add(new ClickBinder(mBack, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back does not close anything itself; it only posts CloseTypeSelectEvent for a subscriber
        // to handle.
        EventBus.getDefault().post(new CloseTypeSelectEvent());
      }
    }));

    presenter.initializeAndAddPropertyChangeListener("selectedDesc", new PropertyListener() {
      @Override
      public void propertyChanged() {
        // An empty or null description shows the default category tip instead.
        if (TextUtils.isEmpty(presenter.getSelectedDesc())) {
          mTipsText.setText(R.string.tips_category_question_default);
        } else {
          mTipsText.setText(presenter.getSelectedDesc());
        }
      }
    });
  }
}
