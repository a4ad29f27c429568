/*
 * Handles the result of posting a reply, as reported by the presenter. On success it shows a
 * toast, clears the input bar, hides the keyboard, broadcasts a PostReplyEvent for the post,
 * scrolls to the list end, and hides the input bar. It then queues ShowActionsRunnable to bring
 * back the action row. On failure it only shows a toast. Neither path runs unless the fragment is
 * currently added.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

import app.util.CommonUtils;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailFragment;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.event.PostReplyEvent;
import com.cyrenex.music.recycler.RecyclerListAdapter;

class ReplySuccessListener implements PropertyListener {

  final DetailBinder binder;
  final DetailFragment fragment;
  final DetailPresenter presenter;
  final RecyclerListAdapter adapter;

  ReplySuccessListener(DetailBinder binder, DetailFragment fragment, DetailPresenter presenter,
      RecyclerListAdapter adapter) {
    this.binder = binder;
    this.fragment = fragment;
    this.presenter = presenter;
    this.adapter = adapter;
  }

  @Override
  public void propertyChanged() {
    // A detached fragment has no live views, so the whole update is skipped rather than touching
    // them.
    if (fragment != null && fragment.isAdded()) {
      if (presenter.getSuccess()) {
        ToastUtils.show(Application.getInstance(),
            Application.getInstance().getString(R.string.reply_success));
        binder.mInputBar.setText(null);
        CommonUtils.hideKeyboard(Application.getInstance(), binder.mInputBar.getEditText());
        org.greenrobot.eventbus.EventBus.getDefault().post(new PostReplyEvent(presenter.detailPost.postId));
        // The target position equals the item count, which aims the scroll at the end of the list,
        // where the new reply is expected.
        binder.mList.smoothScrollToPosition(adapter.getItemCount());

        // hide input bar
        binder.mInputBar.setVisibility(View.GONE);
        // Posting to the input bar's queue makes the action row appear on a later UI pass, after
        // the input bar has gone.
        binder.mInputBar.post(new ShowActionsRunnable(binder));
      } else {
        ToastUtils.show(Application.getInstance(),
            Application.getInstance().getString(R.string.reply_failed));
      }
    }
  }
}
