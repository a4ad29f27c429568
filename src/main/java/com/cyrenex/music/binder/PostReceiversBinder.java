/*
 * Shows receiver statistics for a post that the presenter marks as mine: a count label and up to
 * two avatars. These are refreshed on every "receiversStats" change. When the post is not marked
 * mine, the stats are missing or the count is zero, the whole view is hidden. A tap opens
 * UsersActivity's followed-users list for the presenter's post id.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.users.UsersActivity;

public class PostReceiversBinder extends CompositeBinder {

  @BindView(R.id.avatar1) SimpleDraweeView mSimpleDraweeView1;
  @BindView(R.id.avatar2) SimpleDraweeView mSimpleDraweeView2;
  @BindView(R.id.count_receiver) TextView mCount;

  public PostReceiversBinder(final PostPresenter presenter, final View view) {
    ButterKnife.bind(this, view);
    presenter.addPropertyChangeListener("receiversStats", new PropertyListener() {
      @Override public void propertyChanged() {
        if (presenter.getIsMinePost()) {
          Post.ReceiversStats receiversStats = presenter.getReceiversStats();
          // A null stats object or a count of zero or less goes to the else branch and hides the
          // view.
          if (receiversStats != null && receiversStats.count > 0) {
            Post post = presenter.getPost();
            // Category 12 selects the alternate count string; a null post, or any other category,
            // uses the default one.
            boolean isVoteCardPost =
                post != null && post.postCategory == 12;
            view.setVisibility(View.VISIBLE);
            // Both strings take the count as their format argument, so a count of 5 fills the
            // chosen resource text with 5.
            String countText = view.getResources()
                .getString(isVoteCardPost ? R.string.count_audio_post_receivers : R.string.count_receivers,receiversStats.count);
            mCount.setText(countText);
            String avatar1 = receiversStats.getAvatar(0);
            if (!TextUtils.isEmpty(avatar1)) {
              mSimpleDraweeView1.setImageURI(avatar1);
            } else {
              mSimpleDraweeView1.setImageResource(R.drawable.ic_avatar_null);
            }
            String avatar2 = receiversStats.getAvatar(1);
            // The second slot is made visible before it is filled, because an earlier update may
            // have hidden it.
            mSimpleDraweeView2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(avatar2)) {
              mSimpleDraweeView2.setImageURI(avatar2);
            } else {
              // With no second avatar URL, a count of 1 hides the slot and higher counts show the
              // placeholder. For example, a count of 3 with one URL shows one real avatar and one
              // placeholder.
              if (receiversStats.count == 1) {
                mSimpleDraweeView2.setVisibility(View.GONE);
              } else {
                mSimpleDraweeView2.setImageResource(R.drawable.ic_avatar_null);
              }
            }
          } else {
            view.setVisibility(View.GONE);
          }
        } else {
          view.setVisibility(View.GONE);
          return;
        }
      }
    });
    add(new ClickBinder(view, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UsersActivity.startPostFollowedUsers(v.getContext(), presenter.getId());
      }
    }));
  }
}
