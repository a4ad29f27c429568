/*
 * Drives the reply editor for a question. The question's text is shown with a leading icon,
 * replies go through QuestionReplyEditPresenter.submit, and the toolbar title and send opacity
 * follow the loading and uploading states. Drafts are kept per question as Gson JSON, using the
 * parent post id as the preference key; they are restored when the post loads and offered for
 * saving on back. Success clears the field and goes back, failure shows the presenter's error or a
 * generic one, and an OpenQuestionEvent opens the question detail screen.
 */
package com.cyrenex.music.post.binder;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.CommentInputBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.dialog.DraftDialog;
import com.cyrenex.music.event.OpenQuestionEvent;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionReplyEditPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.cyrenex.music.widget.CenteredImageSpan;
import com.cyrenex.music.widget.InputBar;

import java.util.ArrayList;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionReplyEditBinder extends CompositeBinder {

  /**
   * 控件
   */
  @BindView(R.id.edit)
  EditText mEditText;
  @BindView(R.id.pic_container)
  View mPicContainer;
  @BindView(R.id.toolbar)
  WToolbar mWToolbar;
  @BindView(R.id.send)
  View mSend;
  @BindView(R.id.question)
  TextView mQuestion;

  private BaseFragment fragment;
  private QuestionReplyEditPresenter presenter;

  public QuestionReplyEditBinder(final BaseFragment fragment, final QuestionReplyEditPresenter presenter, View view, final int replyType) {
    ButterKnife.bind(this, view);

    this.fragment = fragment;
    this.presenter = presenter;

    /**监听**/

    presenter.addPropertyChangeListener("success", new PropertyListener() {
      @Override
      public void propertyChanged() {
        // This runs on every change of success, so a change to false shows a toast; an empty error
        // string falls back to the generic send_error message.
        if (presenter.getSuccess()) {
          mEditText.setText("");
          fragment.getActivity().onBackPressed();
        } else {
          String errorString = presenter.getError();
          if (!TextUtils.isEmpty(errorString)) {
            ToastUtils.show(Application.getInstance(), errorString);
          } else {
            ToastUtils.show(Application.getInstance(), R.string.send_error);
          }
        }
      }
    });

    presenter.postPresenter.addPropertyChangeListener("post", new PropertyListener() {
      @Override
      public void propertyChanged() {
        // Restoring waits for the post to load rather than running in the constructor, and runs
        // again each time post changes to a non-null value.
        if (presenter.postPresenter.getPost() != null) {
          restoreDraft(QuestionReplyEditBinder.this);

          // The two leading spaces give the icon a character to cover: the span below covers index
          // 0 only, and the second space separates the icon from the text.
          String question = CommonUtils.newBuilder("  ").append(presenter.postPresenter.getText()).toString();
          SpannableString s = new SpannableString(question);
          // reply type 3 uses the swap-post icon
          Drawable d = mQuestion.getResources().getDrawable(replyType == 3 ? R.drawable.ic_swap_post : R.drawable.ic_question_small);
          // A drawable's bounds start empty, so without setting them to its minimum size the image
          // span would draw nothing.
          d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
          CenteredImageSpan span = new CenteredImageSpan(d);
          s.setSpan(span, 0, 1, 1);
          mQuestion.setMaxLines(2);
          mQuestion.setText(s);
        }
      }
    });

    /**绑定器**/

    add(new ToolbarBinder(fragment, mWToolbar));

    add(new CommentInputBinder(mEditText, mPicContainer, mSend, presenter.picturePresenter, new InputBar.InputSendListener() {
      @Override
      public void send(String input) {
        presenter.submit(input, false);
      }
    }, 1400));

    // Title priority is the uploading message, then sending, then empty; the send button is dimmed
    // to 0.3 alpha by loading alone.
    presenter.picturePresenter.addPropertyChangeListener("uploading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (presenter.picturePresenter.getUploading()) {
          mWToolbar.setHeaderTitle("图片上传中...");
        } else if (presenter.getLoading()) {
          mWToolbar.setHeaderTitle(R.string.sending);
        } else {
          mWToolbar.setHeaderTitle("");
        }
        mSend.setAlpha(presenter.getLoading() ? 0.3F : 1F);
      }
    });

    presenter.addPropertyChangeListener("loading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (presenter.getLoading()) {
          mWToolbar.setHeaderTitle(R.string.sending);
        } else {
          mWToolbar.setHeaderTitle("");
        }
        mSend.setAlpha(presenter.getLoading() ? 0.3F : 1F);
      }
    });

    // Subscribed only between bind() and unbind(); the event arrives on the main thread, and its
    // post is passed to QuestionDetailActivity.launch.
    add(new Bindable() {
      @Override
      public void bind() {
        EventBus.getDefault().register(this);
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(OpenQuestionEvent t) {
        QuestionDetailActivity.launch(fragment.getContext(), t.post);
      }

      @Override
      public void unbind() {
        EventBus.getDefault().unregister(this);
      }
    });

  }

  /**
   * Does nothing without a parent post id. Otherwise it reads the draft under that key and
   * restores the text and any picture paths from the JSON, where a missing value parses to null
   * and restores nothing. It then replaces the stored value with an empty string, committing
   * synchronously.
   */
  static void restoreDraft(QuestionReplyEditBinder binder) {
    if (binder.presenter.getParentPostId() != null) {
      String parentPostId = binder.presenter.getParentPostId();
      String postDraft = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString(parentPostId, null);
      Post post = new Gson().fromJson(postDraft, Post.class);
      if (post != null) {
        binder.mEditText.setText(post.text);
        if (!CommonUtils.isEmpty(post.imageList)) {
          binder.presenter.picturePresenter.addPicPaths(post.getPicList());
        }
      }

      PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString(parentPostId, "").commit();
    }
  }

  /**
   * Returns false, leaving back to normal handling, when there is no parent post id to key a draft
   * or when both text and picture thumb are empty. Otherwise the draft dialog consumes the press:
   * the first button saves the text captured now plus the current picture paths under the parent
   * id, the second discards them, and both finish the activity.
   */
  public boolean interceptBack() {
    if (presenter.getParentPostId() == null) {
      return false;
    }

    final String text = mEditText.getText().toString();
    if (TextUtils.isEmpty(text) && TextUtils.isEmpty(presenter.picturePresenter.getThumb())) {
      return false;
    }

    new DraftDialog().showDraftWithoutMessage(this.fragment.getFragmentManager(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Post post = new Post();
            post.text = text;
            post.imageList = new ArrayList<>();
            for (String picPath : presenter.picturePresenter.getPicList()) {
              post.imageList.add(new Picture(picPath, null, 0, 0));
            }
            String parentPostId = presenter.getParentPostId();
            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString(parentPostId, new Gson().toJson(post)).commit();
            dialog.dismiss();
            QuestionReplyEditBinder.this.fragment.getActivity().finish();
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            QuestionReplyEditBinder.this.fragment.getActivity().finish();
          }
        });
    return true;
  }

}
