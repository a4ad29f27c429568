/*
 * Binds one received question row. A "read" listener picks the read or unread background, and
 * child binders fill the avatar, name, question text and creation time. Tapping the row opens a
 * reply screen when the question can still be answered, and tapping the avatar or name opens the
 * profile of questionPresenter's user. A long press opens a menu to collect the question, delete
 * it from the received list, or set a reminder time.
 */
package com.cyrenex.music.binder;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.DialogHelper;
import com.cyrenex.music.dialog.MailBoxReceiveMenuDialog;
import com.cyrenex.music.post.presenter.QuestionsReceivedPresenter;
import com.cyrenex.music.presenter.QuestionPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.question.QuestionReplyEditActivity;
import com.cyrenex.music.record.AudioPostRecordActivity;

public class QuestionReceivedBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.time)
    TextView time;

    public QuestionReceivedBinder(final QuestionsReceivedPresenter receivedPresenter, final QuestionPresenter questionPresenter, final View itemView) {
        // The fields must be bound before the child binders receive avatar, name, question and
        // time.
        ButterKnife.bind(this, itemView);
        questionPresenter.addPropertyChangeListener("read", new PropertyListener() {
            @Override
            public final void propertyChanged() {
                // Read rows use bg_post and unread rows use bg_unread_post.
                itemView.setBackgroundResource(questionPresenter.getRead() ? com.cyrenex.music.R.drawable.bg_post : com.cyrenex.music.R.drawable.bg_unread_post);
            }
        });

        add(new AvatarBinder(questionPresenter.userPresenter, avatar, false, false));
        add(new PostQuestionTextBinder(questionPresenter, question, 0));
        add(new PostNameBinder(questionPresenter, name));
        add(new ClickBinder(itemView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An answerable question is marked read first. Category 2 then opens the audio
                // recording reply, and every other category opens the text reply editor. An
                // unanswerable question only shows a fixed toast and is not marked read.
                if (questionPresenter.getAnswerable()) {
                    questionPresenter.markRead();
                    if (questionPresenter.getPost().questionCategory == 2) {
                        AudioPostRecordActivity.startReply(view.getContext(), questionPresenter.getPost());
                    } else {
                        QuestionReplyEditActivity.launchReply(view.getContext(), questionPresenter.getPost());
                    }
                } else {
                    Toast.makeText(Application.getAppContext(), "该回声已被折叠，无法再产生新信号", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        // One listener serves both the avatar and the name view.
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), questionPresenter.userPresenter.getUser());
            }
        }, avatar, name));
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        MailBoxReceiveMenuDialog menuDialog = new MailBoxReceiveMenuDialog(itemView.getContext());
                        menuDialog.setOnItemClickListener(new MailBoxReceiveMenuDialog.OnMenuItemClickListener() {
                            @Override
                            public final void onItemClick(int index, Dialog dialog) {
                                // The dialog is dismissed before any action, for every index.
                                dialog.dismiss();
                                if (index == 0) {
                                    // Index 0 only collects: an already collected question gets a
                                    // toast instead of a toggle, so this menu never uncollects.
                                    if(questionPresenter.getCollected()){
                                        Toast.makeText(Application.getAppContext(),"已收集",Toast.LENGTH_SHORT).show();
                                    }else {
                                        questionPresenter.toggleCollected();
                                    }
                                } else if (index == 1) {
                                    // The post is removed through its own presenter, then dropped
                                    // from the received list presenter.
                                    questionPresenter.removePost();
                                    receivedPresenter.remove(questionPresenter.getPost());
                                } else {
                                    // Any index other than 0 and 1 opens the reminder picker.
                                    DialogHelper.showRemindTimePicker(itemView.getContext(), new Mapper() {
                                        @Override
                                        public Object call(Object arg) {
                                            // The picker's result must be a non-null Integer;
                                            // anything else fails at this cast or at intValue.
                                            Integer remindTime = (Integer) arg;
                                            questionPresenter.setRemindTime(remindTime.intValue());
                                            return null;
                                        }
                                    });
                                }
                            }
                        });
                        menuDialog.show();
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }

            @Override
            public void unbind() {
                // Clearing on unbind drops the listener that holds both presenters.
                itemView.setOnLongClickListener(null);
            }
        });
        add(new PostCreatedTimeBinder(questionPresenter, time));
    }
}
