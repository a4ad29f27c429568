/*
 * Pages through the user's earlier post pictures 50 at a time and keeps a separate list of the
 * pictures the user has selected. load starts from the first page and loadAfter continues from
 * mAfterScrollId; the loading guard drops overlapping requests. Selecting or deselecting redraws
 * the picture's cell and fires "selectedPictures". isFull compares the selection with
 * maxSelectableCount.
 */
package com.cyrenex.music.profile.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Picture;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class PostPicturesPresenter extends ListPresenter<Picture> {
    @Inject
    UserApi mUserClients;

    /**
     * Selected pictures in the order they were picked; getSelectedPictures returns this list
     * itself.
     */
    private ArrayList<Picture> selectedPictures = new ArrayList<>();
    int maxSelectableCount;

    public PostPicturesPresenter(int maxSelectableCount) {
        // Injection runs first, so mUserClients is set before any load.
        Dagger.INSTANCE.injectPostPicturesPresenter(this);
        this.maxSelectableCount = maxSelectableCount;
    }

    public void deselectPicture(Picture picture) {
        if (picture == null) {
            return;
        }
        selectedPictures.remove(picture);
        fireItemChanged(indexOfByItemId(picture.getItemId()));
        firePropertyChange("selectedPictures");
    }

    public int getMaxSelectableCount() {
        return maxSelectableCount;
    }

    public ArrayList<Picture> getSelectedPictures() {
        return selectedPictures;
    }

    @Override
    public void load() {
        loadPictures(null);
    }

    @Override
    public void loadAfter() {
        loadPictures(mAfterScrollId);
    }

    public boolean isSelected(Picture picture) {
        if (picture == null) {
            return false;
        }
        // Uses the list's contains, so matching follows Picture's equals.
        return selectedPictures.contains(picture);
    }

    private void loadPictures(String scrollId) {
        if (getLoading()) {
            return;
        }
        setLoading(true);

        mUserClients.getHistoryPostPic(scrollId, getLoadCountOnce())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(containerModelWrap -> {
                    setLoading(false);
                    if (containerModelWrap.code == 0) {
                        // A null scroll id or an empty list replaces the contents; only a later
                        // page arriving for a non-empty list is appended.
                        if (CommonUtils.isEmpty(mItems) || scrollId == null) {
                            set(containerModelWrap.container);
                        } else {
                            onAppend(containerModelWrap.container);
                        }
                    } else {
                        setError(containerModelWrap.message);
                    }
                }, throwable -> {
                    // A failure always shows a toast, but the error state is set only when nothing
                    // is listed yet, so a failed next page keeps the loaded pictures on screen.
                    setLoading(false);
                    ToastUtils.show(Application.getInstance(), throwable);
                    if (CommonUtils.isEmpty(mItems)) {
                        setError(throwable.getMessage());
                    }
                });
    }

    public boolean isFull() {
        return selectedPictures.size() >= maxSelectableCount;
    }

    public void selectPicture(Picture picture) {
        // Ignores null and duplicates. It does not check isFull, so callers check the limit first.
        if (picture == null || selectedPictures.contains(picture)) {
            return;
        }
        selectedPictures.add(picture);
        fireItemChanged(indexOfByItemId(picture.getItemId()));
        firePropertyChange("selectedPictures");
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"picture"};
    }

    @Override
    protected int getLoadCountOnce() {
        // Page size sent with every request.
        return 50;
    }
}
