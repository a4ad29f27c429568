/*
 * Renders the header row above the conversation list with two tap targets, a mail entry and a
 * robot entry, plus a notify marker. A mail tap reads a saved boolean to choose between the mail
 * list and the subscribe screen. Either way it then clears the "new" state on the shared
 * ConversationsPresenter. The marker follows the row presenter's "hasNew" property, as in the
 * channel header.
 */
package com.tencent.qcloud.timchat.mapper;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.mail.MailGroupsSubscribeActivity;
import com.cyrenex.music.mail.MailsActivity;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;
import com.cyrenex.music.robot.RobotActivity;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;

public class EmailGroupHeaderMapper extends ItemAdapter<EmptyHeader> {
    /**
     * List-level presenter, used here only to clear its new-item flag after the mail entry is
     * opened.
     */
    private ConversationsPresenter mConversationsPresenter;

    public EmailGroupHeaderMapper(ConversationsPresenter conversationsPresenter) {
        super();

        mConversationsPresenter = conversationsPresenter;
    }

    @Override
    public View createView(int layoutId, ViewGroup parent) {
        // layoutId is ignored; the email-group header layout is always used.
        return CommonUtils.inflate(parent, R.layout.item_header_email_group, parent, false);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(@Nullable ObservableItemList<EmptyHeader> dataList) {
        return new EmptyHeaderPresenter();
    }

    @Override
    public Bindable createBinder(int itemId, View view, @Nullable ObservableItemList<EmptyHeader> dataList, DataUpdatable<EmptyHeader> presenter) {
        CompositeBinder binder = new CompositeBinder();
        // Clicks are bound to child views found by id, not the whole row, so the row only reacts
        // on the audio_mail and robot areas.
        binder.add(new ClickBinder(view.findViewById(R.id.audio_mail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads "mail_group_subscribe" from default shared preferences with false as
                // default, so with no stored value the subscribe branch is taken.
                boolean mailGroupSubscribed = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getBoolean("mail_group_subscribe", false);
                if (mailGroupSubscribed) {
                    new IntentBuilder(MailsActivity.class).start(v.getContext());
                } else {
                    // The subscribed mark is saved through AppSettingPreferences before the
                    // subscribe screen starts.
                    AppSettingPreferences.markMailGroupSubscribed(Application.getInstance());
                    new IntentBuilder(MailGroupsSubscribeActivity.class).start(v.getContext());
                }

                // Runs after both branches, so opening either mail screen clears the list-level
                // new flag.
                mConversationsPresenter.clearHasNew();
            }
        }));
        binder.add(new ClickBinder(view.findViewById(R.id.robot), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(RobotActivity.class).start(v.getContext());
            }
        }));
        binder.add(new PresenterBinder<EmptyHeaderPresenter>((EmptyHeaderPresenter) presenter){
            {
                add("hasNew", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // Visibility tracks the row presenter's flag, while the click above clears
                        // the flag on the list presenter.
                        view.findViewById(R.id.notify).setVisibility(presenter.getHasNew() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
        return binder;
    }
}
