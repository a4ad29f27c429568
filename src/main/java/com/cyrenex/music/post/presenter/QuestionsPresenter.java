/*
 * Loads a paged feed of questions of one type, which is given to the constructor and passed on to
 * QuestionsRepository. It also tracks the play status of the audio in each question's latest post.
 * load and refresh fetch the first page and loadAfter fetches the next, and calls made while a
 * load is running are ignored. startPlaying, stopPlaying and markAudioLoading look an item up by
 * id, update it in place, and fire an item change so the list redraws that row.
 */
package com.cyrenex.music.post.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.FeedPresenter;
import android.text.TextUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.repository.QuestionsRepository;
import com.cyrenex.music.util.ModelConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class QuestionsPresenter extends FeedPresenter<Item> {

    private final QuestionsRepository feedRepository;

    public QuestionsPresenter(int type) {
        this.feedRepository = new QuestionsRepository(type);
    }

    @Override
    public void load() {
        loadData(false, null);
    }

    /**
     * A refresh, or a load while mAfterScrollId is empty, replaces the list; otherwise the page is
     * appended.
     */
    private void loadData(final boolean refresh, final String after) {
        if (getLoading()) {
            return;
        }
        setLoading(true);
        feedRepository
                .getQuestions(getLoadCountOnce(), after)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap>() {
                    @Override
                    public void accept(ContainerModelWrap apiResponse) throws Exception {
                        setLoading(false);
                        if (apiResponse.code == 0) {
                            if (refresh || TextUtils.isEmpty(mAfterScrollId)) {
                                set(ModelConverter.toFeedItems(apiResponse.container));
                            } else {
                                onAppend(ModelConverter.toFeedItems(apiResponse.container));
                            }
                        } else {
                            setErrorCode(apiResponse.code);
                            setError(apiResponse.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure a toast always shows, and the error state is set only if no
                        // items are loaded yet.
                        setLoading(false);
                        Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        if (isEmpty()) {
                            setError(e.getMessage());
                        }
                        Logger.error("QuestionsCollectionPresenter", e);
                    }
                });
    }

    public final void startPlaying(String itemId) {
        // An unknown id gives a negative index, and then nothing happens.
        int index = indexOfByItemId(itemId);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                QuestionPost reply = (QuestionPost) item;
                // Only question items whose latest post has audio are touched; items without a
                // latest post or without audio are skipped.
                if (reply.latestPost != null
                        && reply.latestPost.audio != null
                        && reply.latestPost.audio.playStatus != PlayStatus.Playing) {
                    // The status is written and the row redrawn only when the status actually
                    // changes, so calling startPlaying twice fires one item change.
                    reply.latestPost.audio.playStatus = PlayStatus.Playing;
                    fireItemChanged(index);
                }
            }
        }
    }

    public final void stopPlaying(String itemId) {
        int index = indexOfByItemId(itemId);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                QuestionPost reply = (QuestionPost) item;
                if (reply.latestPost != null
                        && reply.latestPost.audio != null
                        && reply.latestPost.audio.playStatus != PlayStatus.Default) {
                    // Sets the Default status. As in startPlaying, a status that is already
                    // Default fires nothing.
                    reply.latestPost.audio.playStatus = PlayStatus.Default;
                    fireItemChanged(index);
                }
            }
        }
    }

    public final void markAudioLoading(String itemId) {
        int index = indexOfByItemId(itemId);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                QuestionPost reply = (QuestionPost) item;
                if (reply.latestPost != null
                        && reply.latestPost.audio != null
                        && reply.latestPost.audio.playStatus != PlayStatus.Loading) {
                    // Sets the Loading status under the same checks; a later startPlaying or
                    // stopPlaying replaces it.
                    reply.latestPost.audio.playStatus = PlayStatus.Loading;
                    fireItemChanged(index);
                }
            }
        }
    }

    @Override
    public void loadAfter() {
        // Requests the page after mAfterScrollId. If that id is empty, the result replaces the
        // list instead of being appended.
        loadData(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadData(true, null);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[5],
                Post.ITEM_TYPE[6]
        };
    }
}
