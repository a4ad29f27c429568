/*
 * Drives the question editor. The next button shows only while the field has text and is dimmed
 * while the presenter is loading; tapping it stores the text with setQuestion and posts a
 * QuestionSentEvent. A help view opens a tips dialog, the cursor shows only while the field has
 * focus, and a QuestionCreatedEvent clears the field and goes back. The initial text comes from a
 * saved question draft if one exists, else from the presenter, and interceptBack offers to save
 * non-empty text as that draft.
 */
package com.cyrenex.music.post.binder;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.SendResultBinder;
import com.cyrenex.music.binder.TextLimitBinder;
import com.cyrenex.music.dialog.DraftDialog;
import com.cyrenex.music.dialog.TipsDialog;
import com.cyrenex.music.event.QuestionCreatedEvent;
import com.cyrenex.music.event.QuestionSentEvent;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionEditBinder extends CompositeBinder {
  @BindView(R.id.edit)
  EditText mEditText;
  @BindView(R.id.next)
  View mNext;
  @BindView(R.id.back)
  View mBack;
  @BindView(R.id.guide_edit_question)
  TextView mGuideQuestionEdit;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.question_icon)
  ImageView mQuestionIcon;

  private BaseFragment fragment;
  private QuestionEditPresenter presenter;

  public QuestionEditBinder(final BaseFragment fragment, final QuestionEditPresenter presenter, View view) {
    ButterKnife.bind(this, view);
    this.fragment = fragment;
    this.presenter = presenter;

    presenter.addPropertyChangeListener("success", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (QuestionEditBinder.this.presenter.getSuccess()) {
          mEditText.setText("");
        }
      }
    });

    add(new SendResultBinder(fragment, presenter, R.string.answer_send_success));

    add(new TextLimitBinder(mEditText, null, 140, new TextLimitBinder.TextLimitListener() {
      @Override
      public void onCountChanged(int count) {
        // Hides the next button whenever the field is empty, so it cannot be tapped with no
        // question.
        mNext.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      }
    }));

    presenter.addPropertyChangeListener("loading", new PropertyListener() {
      @Override
      public void propertyChanged() {
        mNext.setAlpha(QuestionEditBinder.this.presenter.getLoading() ? 0.3F : 1F);
      }
    });
    add(new ClickBinder(mNext, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The next button does not send by itself: it hands the text to the presenter and
        // announces the step with an event for subscribers.
        QuestionEditBinder.this.presenter.setQuestion(mEditText.getText().toString());
        EventBus.getDefault().post(new QuestionSentEvent());
      }
    }));

    add(new ClickBinder(mGuideQuestionEdit, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Context context = v.getContext();
        new TipsDialog(context, R.string.guide_text_question).show();
      }
    }));

    add(new Bindable() {
      @Override
      public void bind() {
        // The focus listener is set in bind() and removed in unbind(), so the field keeps no
        // reference to it after unbinding.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            mEditText.setCursorVisible(hasFocus);
          }
        });
      }

      @Override
      public void unbind() {
        mEditText.setOnFocusChangeListener(null);
      }
    });

    add(new BackButtonBinder(fragment, mBack));
    add(new Bindable() {
      @Override
      public void bind() {
        EventBus.getDefault().register(this);
      }

      // Delivered on the main thread only while registered; the field is emptied, then the
      // activity's back handling runs.
      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(QuestionCreatedEvent t) {
        mEditText.setText(null);
        fragment.getActivity().onBackPressed();
      }

      @Override
      public void unbind() {
        EventBus.getDefault().unregister(this);
      }
    });

    // A saved draft takes precedence over the presenter's question; an empty or missing draft
    // falls back to getQuestion().
    String questionDraft = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("question_draft", "");
    if (!TextUtils.isEmpty(questionDraft)) {
      mEditText.setText(questionDraft);
    } else {
      mEditText.setText(presenter.getQuestion());
    }
    // saveQuestionDraft is called with an empty string, which the check above treats as no draft.
    AppSettingPreferences.saveQuestionDraft("");
    // Sets visibility directly from the restored text, using the same rule as the count listener.
    mNext.setVisibility(mEditText.getText().length() > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns false when the field is empty, so normal back handling proceeds. Otherwise the draft
   * dialog consumes the back press. The text is captured now, so the save button stores exactly
   * what was shown when back was pressed, and both buttons finish the activity.
   */
  public boolean interceptBack() {
    final String text = mEditText.getText().toString();
    if (!TextUtils.isEmpty(text)) {
      new DraftDialog().showDraftWithoutMessage(this.fragment.getFragmentManager(), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          AppSettingPreferences.saveQuestionDraft(text);
          dialog.dismiss();
          QuestionEditBinder.this.fragment.getActivity().finish();
        }
      }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          QuestionEditBinder.this.fragment.getActivity().finish();
        }
      });
      return true;
    }
    return false;
  }
}
