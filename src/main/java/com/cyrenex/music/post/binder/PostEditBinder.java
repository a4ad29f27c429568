/*
 * Drives the post editor. It binds the text field, picture container, send, back and title views,
 * sends through PostEditPresenter.send, and mirrors two states into the title and the send
 * button's opacity: the presenter's loading and the picture presenter's uploading. On construction
 * it restores a draft stored as Gson JSON under the post_draft preference, then overwrites that
 * key. interceptBack offers to save text and picture paths back there before finishing the
 * activity, and a PostSentEvent clears the field and goes back.
 */
package com.cyrenex.music.post.binder;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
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
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.CommentInputBinder;
import com.cyrenex.music.binder.SendResultBinder;
import com.cyrenex.music.dialog.DraftDialog;
import com.cyrenex.music.event.PostSentEvent;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.PostEditPresenter;
import com.cyrenex.music.widget.InputBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostEditBinder extends CompositeBinder {
  @BindView(R.id.edit)
  EditText mEditText;
  @BindView(R.id.pic_container)
  View mPicContainer;
  @BindView(R.id.send)
  View mSend;
  @BindView(R.id.back)
  View mBack;
  @BindView(R.id.signal)
  TextView mTitle;

  private BaseFragment fragment;

  PostEditPresenter presenter;

  public PostEditBinder(final BaseFragment fragment, final PostEditPresenter presenter, View view) {
    ButterKnife.bind(this, view);

    this.fragment = fragment;
    this.presenter = presenter;

    // Clears the field only when success turns true; a failure keeps the typed text.
    presenter.addPropertyChangeListener("success", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (presenter.getSuccess()) {
          mEditText.setText("");
        }
      }
    });

    add(new SendResultBinder(fragment, presenter, R.string.answer_send_success));

    add(new CommentInputBinder(mEditText, mPicContainer, mSend, presenter.picHolderPresenter, new InputBar.InputSendListener() {
      @Override
      public void send(String input) {
        presenter.send(input);
      }
    }, 1400));

    // While pictures upload, the title shows a fixed uploading message; otherwise it shows sending
    // or the normal title, depending on loading. The send button is dimmed to 0.3 alpha by loading
    // alone.
    presenter.picHolderPresenter.addPropertyChangeListener("uploading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (presenter.picHolderPresenter.getUploading()) {
          mTitle.setText("图片上传中...");
        } else {
          mTitle.setText(presenter.getLoading() ? R.string.sending : R.string.title_signal);
        }
        mSend.setAlpha(presenter.getLoading() ? 0.3F : 1F);
      }
    });

    presenter.addPropertyChangeListener("loading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        mTitle.setText(presenter.getLoading() ? R.string.sending : R.string.title_signal);
        mSend.setAlpha(presenter.getLoading() ? 0.3F : 1F);
      }
    });

    add(new BackButtonBinder(fragment, mBack));

    // Subscribed only between bind() and unbind(); PostSentEvent arrives on the main thread, so
    // the view updates here run on the UI thread.
    add(new Bindable() {
      @Override
      public void bind() {
        EventBus.getDefault().register(this);
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(PostSentEvent t) {
        mEditText.setText(null);
        fragment.getActivity().onBackPressed();
      }

      @Override
      public void unbind() {
        EventBus.getDefault().unregister(this);
      }
    });

    // A missing preference gives null, which Gson parses to a null Post, so nothing is restored.
    String postDraft = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("post_draft", null);
    Post post = new Gson().fromJson(postDraft, Post.class);
    if (post != null) {
      mEditText.setText(post.text);
      if (!CommonUtils.isEmpty(post.imageList)) {
        presenter.picHolderPresenter.addPicPaths(post.getPicList());
      }
    }

    // The stored value is replaced with an empty string right after reading, whether or not a
    // draft was found; commit() writes synchronously.
    PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString("post_draft", "").commit();
  }

  /**
   * Returns false, leaving back to normal handling, when both the text and the picture thumb are
   * empty. Otherwise the draft dialog consumes the press: the first button saves text and picture
   * paths as JSON under post_draft, the second discards them, and both finish the activity.
   */
  public boolean interceptBack() {
    if (TextUtils.isEmpty(mEditText.getText()) && TextUtils.isEmpty(presenter.picHolderPresenter.getThumb())) {
      return false;
    }

    new DraftDialog().showDraftWithoutMessage(this.fragment.getFragmentManager(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Post post = new Post();
            // Text is read when the save button is tapped, and each picture keeps only its path,
            // with the other Picture arguments null and 0.
            post.text = mEditText.getText().toString();
            post.imageList = new ArrayList<>();
            for (String picPath : presenter.picHolderPresenter.getPicList()) {
              post.imageList.add(new Picture(picPath, null, 0, 0));
            }
            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString("post_draft", new Gson().toJson
                (post)).commit();
            dialog.dismiss();
            PostEditBinder.this.fragment.getActivity().finish();
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            PostEditBinder.this.fragment.getActivity().finish();
          }
        });
    return true;
  }
}
