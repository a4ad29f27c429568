/*
 * Loads the paged feed of received questions and manages one mail-receive setting on the server
 * through ReceivedQuestionsRepository. load fetches the first page and the current setting side by
 * side. The setting is held in mailSettings, and every change to it is announced as the
 * "mailReceiveEnable" property, which getMailReceiveEnable turns into a boolean. toggleMailReceive
 * sends the opposite value and updates local state only after the server accepts it. A full reload
 * also posts ReceivedQuestionsLoadedEvent on the EventBus.
 */
package com.cyrenex.music.post.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.FeedPresenter;
import android.text.TextUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.ReceivedQuestionsLoadedEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.MailReceiveSetting;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.repository.ReceivedQuestionsRepository;
import com.cyrenex.music.util.ModelConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class QuestionsReceivedPresenter extends FeedPresenter<Item> {

    /**
     * Null until the setting has loaded or a toggle has succeeded.
     */
    MailReceiveSetting mailSettings;

    ReceivedQuestionsRepository questionApi = new ReceivedQuestionsRepository();

    @Override
    public void load() {
        loadData(false, null);
        questionApi.getMailSetting().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<MailReceiveSetting>>() {
            @Override
            public void accept(ModelWrap<MailReceiveSetting> response) throws Exception {
                // Only a code-0 response replaces the setting; other codes and errors leave the
                // previous value.
                if (response.code == 0) {
                    mailSettings = response.model;
                    firePropertyChange("mailReceiveEnable");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error("QuestionsCollectionPresenter", throwable);
            }
        });
    }

    /**
     * Set while a setting request is in flight, so repeated toggles are ignored. Each response
     * path (success, non-zero code or error) clears it.
     */
    private boolean sendingMailSetting = false;

    public void toggleMailReceive() {
        if (sendingMailSetting) {
            return;
        }
        sendingMailSetting = true;
        int value;
        if (mailSettings == null) {
            // With no setting loaded, 1 is sent. The success handler creates the setting object.
            value = 1;
        } else {
            // Flips the stored value: 0 becomes 1, and 1 or any other value becomes 0.
            value = mailSettings.receiveStrangerQuestion == 0 ? 1 : 0;
        }
        final int newValue = value;
        questionApi.setMailSetting(newValue).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap>() {
            @Override
            public void accept(ModelWrap apiResponse) throws Exception {
                // Local state changes only on code 0, so a rejected or failed toggle keeps showing
                // the old setting. The toast picks its text from the value just sent.
                if (apiResponse.code == 0) {
                    if (mailSettings == null) {
                        mailSettings = new MailReceiveSetting();
                    }
                    mailSettings.receiveStrangerQuestion = newValue;
                    if (newValue == 1) {
                        Toast.makeText(Application.getContext(), R.string.mail_receive_all, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Application.getContext(), R.string.mail_receive_followed_only, Toast.LENGTH_SHORT).show();
                    }
                    firePropertyChange("mailReceiveEnable");
                }
                sendingMailSetting = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error("QuestionsCollectionPresenter", throwable);
                sendingMailSetting = false;
            }
        });
    }

    public boolean getMailReceiveEnable() {
        // Reports enabled before any setting is known; after that, only a stored 1 counts as
        // enabled.
        if (mailSettings == null) {
            return true;
        }
        return mailSettings.receiveStrangerQuestion == 1;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[5],
                Post.ITEM_TYPE[6]
        };
    }

    private void loadData(final boolean refresh, final String after) {
        if (getLoading()) {
            return;
        }
        setLoading(true);
        questionApi.getQuestions(getLoadCountOnce(), after).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap>() {
                    @Override
                    public void accept(ContainerModelWrap apiResponse) throws Exception {
                        setLoading(false);
                        if (apiResponse.code == 0) {
                            // The loaded event is posted before the list is replaced. It is posted
                            // only on a refresh or on a load with an empty mAfterScrollId, never
                            // for an appended page.
                            if (refresh || TextUtils.isEmpty(mAfterScrollId)) {
                                EventBus.getDefault().post(new ReceivedQuestionsLoadedEvent());
                                set(ModelConverter.toFeedItems(apiResponse.container));
                            } else {
                                onAppend(ModelConverter.toFeedItems(apiResponse.container));
                            }
                        } else {
                            // A non-zero code sets the error code and message without touching the
                            // current items.
                            setErrorCode(apiResponse.code);
                            setError(apiResponse.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        setLoading(false);
                        Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        // Every failure shows a toast, but the error state is set only when no
                        // items are loaded.
                        if (isEmpty()) {
                            setError(e.getMessage());
                        }
                        Logger.error("QuestionsCollectionPresenter", e);
                    }
                });
    }

    @Override
    public void loadAfter() {
        // Requests the page after mAfterScrollId; the result is appended unless that id is empty.
        loadData(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadData(true, null);
    }
}
