/*
 * Loads a paged feed of collected questions from CollectedQuestionsRepository into the inherited
 * item list. load and refresh request the first page, and loadAfter requests the page after
 * mAfterScrollId. All three share loadData, which ignores calls while a load is running.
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
import com.cyrenex.music.model.Post;
import com.cyrenex.music.repository.CollectedQuestionsRepository;
import com.cyrenex.music.util.ModelConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class QuestionsCollectionPresenter extends FeedPresenter<Item> {
    CollectedQuestionsRepository questionRepository = new CollectedQuestionsRepository();

    @Override
    public void load() {
        loadData(false, null);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[5],
                Post.ITEM_TYPE[6]
        };
    }

    /**
     * The refresh flag and mAfterScrollId decide whether a result replaces or extends the list. A
     * refresh, or any call while mAfterScrollId is empty, replaces it via set. A loadAfter with a
     * non-empty mAfterScrollId appends via onAppend.
     */
    private void loadData(final boolean refresh, final String after) {
        if (getLoading()) {
            return;
        }
        setLoading(true);
        questionRepository.getQuestions(getLoadCountOnce(), after).observeOn(AndroidSchedulers.mainThread())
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
                            // A non-zero code is reported through the error code and the server's
                            // message, and the current items stay in place.
                            setErrorCode(apiResponse.code);
                            setError(apiResponse.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        setLoading(false);
                        // The toast shows on every failure, but the error state is set only when
                        // the list is empty, so items already loaded stay visible.
                        Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        if (isEmpty()) {
                            setError(e.getMessage());
                        }
                        Logger.error("QuestionsCollectionPresenter", e);
                    }
                });
    }

    @Override
    public void loadAfter() {
        loadData(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadData(true, null);
    }
}
