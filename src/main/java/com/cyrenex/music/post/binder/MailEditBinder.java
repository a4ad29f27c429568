/*
 * Drives a message compose screen for a MailEditPresenter, with text entry, an optional picture,
 * an anonymous toggle, the question title and a toolbar. CommentInputBinder's send callback calls
 * presenter.send, and the result comes back through presenter properties. "success" clears the
 * text and goes back, or shows an error toast. "loading" and the picture presenter's "uploading"
 * set the toolbar header and dim the send button. confirmExit returns true only when it has shown
 * a leave-confirmation dialog.
 */
package com.cyrenex.music.post.binder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.CommentInputBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.post.presenter.MailEditPresenter;
import com.cyrenex.music.widget.InputBar;

public class MailEditBinder extends CompositeBinder {
    /**
     * Kept for confirmExit, which reads the parent post id and picture state after construction.
     */
    private MailEditPresenter presenter;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.pic_container)
    View mPicContainer;
    @BindView(R.id.send)
    View mSend;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.anonymous)
    TextView mAnonymous;
    /**
     * Supplies the activity for the exit dialog and for finishing the screen.
     */
    BaseFragment fragment;

    public MailEditBinder(final BaseFragment fragment, final MailEditPresenter presenter, View view, boolean withinContainer, boolean withinToolBar) {
        ButterKnife.bind(this, view);
        this.presenter = presenter;
        this.fragment = fragment;
        // On success the input is cleared and the activity's back handling runs. On failure the
        // presenter's error message is toasted, falling back to R.string.send_error when that
        // message is null or empty.
        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getSuccess()) {
                    mEditText.setText("");
                    fragment.getActivity().onBackPressed();
                } else {
                    String msg = presenter.getError();
                    if (!TextUtils.isEmpty(msg))
                        ToastUtils.show(Application.getInstance(), msg);
                    else
                        ToastUtils.show(Application.getInstance(), R.string.send_error);
                }
            }
        });
        // Flips the view's selected state and the presenter's anonymous flag together, so they
        // stay in step unless something else changes one of them.
        add(new ClickBinder(mAnonymous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnonymous.isSelected()) {
                    mAnonymous.setSelected(false);
                    presenter.setAnonymous(false);
                } else {
                    mAnonymous.setSelected(true);
                    presenter.setAnonymous(true);
                }
            }
        }));

        presenter.initializeAndAddPropertyChangeListener("title", new PropertyListener() {
            @Override
            public void propertyChanged() {
                mQuestion.setText(presenter.getTitle());
            }
        });
        add(new ToolbarBinder(fragment, mWToolbar));
        // Hands the input, picture container and send button to CommentInputBinder along with the
        // shared picHolderPresenter. The send callback forwards the typed content to
        // presenter.send with false as its second argument.
        add(new CommentInputBinder(mEditText, mPicContainer, mSend, presenter.picHolderPresenter, new InputBar.InputSendListener() {
            @Override
            public void send(String content) {
                presenter.send(content, false);
            }
        }, 1400));

        // An upload in progress takes priority in the header with its fixed text; otherwise the
        // header shows the sending string while loading, or stays empty. Send alpha follows
        // loading only: 0.3 while loading, 1.0 otherwise.
        presenter.picHolderPresenter.addPropertyChangeListener("uploading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.picHolderPresenter.getUploading()) {
                    mWToolbar.setHeaderTitle("图片上传中...");
                } else if (presenter.getLoading()) {
                    mWToolbar.setHeaderTitle(R.string.sending);
                } else {
                    mWToolbar.setHeaderTitle("");
                }

                mSend.setAlpha(presenter.getLoading() ? 0.3f : 1.0f);
            }
        });
        // Unlike the uploading listener, this one does not check upload state; it sets the header
        // from loading alone.
        presenter.addPropertyChangeListener("loading", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getLoading()) {
                    mWToolbar.setHeaderTitle(R.string.sending);
                } else {
                    mWToolbar.setHeaderTitle("");
                }
                mSend.setAlpha(presenter.getLoading() ? 0.3f : 1.0f);
            }
        });
        mPicContainer.setVisibility(withinToolBar ? View.VISIBLE : View.GONE);
        mAnonymous.setVisibility(withinContainer ? View.VISIBLE : View.GONE);

        // Applied only when getUser returns non-null; otherwise the toggle and the presenter flag
        // keep their prior values.
        if (this.presenter.getUser() != null) {
            //默认选中匿名
            mAnonymous.setSelected(true);
            this.presenter.setAnonymous(true);
        }

    }


    /**
     * 确认退出
     */
    public boolean confirmExit() {
        // Returns false, letting the caller exit directly, when there is no parent post id or when
        // both the text and the picture thumbnail are empty. For example, empty text with a
        // thumbnail set still shows the dialog.
        if (presenter.getParentPostId() == null) return false;
        if (TextUtils.isEmpty(mEditText.getText().toString())
                && TextUtils.isEmpty(presenter.picHolderPresenter.getThumb()))
            return false;
        AlertDialog alertDialog;
        // Confirm dismisses the dialog and finishes the activity, while cancel only dismisses it.
        // The method returns true as soon as the dialog is shown, before the user picks either
        // button.
        alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setMessage(R.string.title_exit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        fragment.getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
        return true;
    }

}
