/*
 * Holds the one shared anchor view model: it fetches an anchor with its songs through RoamApi,
 * keeps only playable songs, and tells the server once per anchor user that it was entered.
 * loadMode records which fetch load repeats: 1 asks for the next anchor, 2 refetches by userId
 * through loadAnchorById, 3 refetches and merges through reloadAnchor, and 4 fetches collected
 * songs. Responses are handled on the Android main thread; code 0 applies the anchor, -3 fires a
 * logout property change, and other codes set the error state. Dependencies are filled in by
 * Dagger in the private constructor.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.DataReportAnchorEnterEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecommendAnchorPresenter extends AnchorPresenter {
    /**
     * Created eagerly and returned by getInstance; the constructor is private.
     */
    private static RecommendAnchorPresenter instance = new RecommendAnchorPresenter();
    RoamApi anchorService;
    SongApi anchorSongService;
    /**
     * Id of the anchor user most recently reported by enterAnchor; clear does not reset it, so
     * re-entering the same user after clear sends no new request.
     */
    private String currentUserId;
    /**
     * Starts at 3, so a first load call goes through reloadAnchor.
     */
    private int loadMode = 3;
    UserApi userApi;
    UserService userManager;

    /**
     * Sends the enter request only when the held anchor has a user whose id differs from
     * currentUserId, updating currentUserId first; the response is ignored and failures are only
     * logged.
     */
    private void enterAnchor() {
        if (this.anchor != null) {
            if (this.anchor.user != null && !this.anchor.user.id.equals(this.currentUserId)) {
                this.currentUserId = this.anchor.user.id;
                this.anchorService.enterAnchor(this.currentUserId).subscribe(new Consumer<ModelWrap>() {
                    @Override
                    public void accept(ModelWrap tipsMessageWrap) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        Logger.errorWithCause("RecommendAnchorPresenter ", "", ex);
                    }
                });
            }
        }
    }

    private RecommendAnchorPresenter() {
        super(2);
        Dagger.INSTANCE.injectRecommendAnchorPresenter(this);
    }

    public static RecommendAnchorPresenter getInstance() {
        return instance;
    }

    /**
     * Reports an enter event for the first song of the held anchor, if there is one, before
     * refetching the anchor for userId.
     */
    public void reloadAnchor() {
        this.loadMode = 3;
        if (!(this.anchor == null || CommonUtils.isEmpty(this.anchor.songs))) {
            Song song = this.anchor.songs.get(0);
            if (song != null) {
                this.userApi.reportData(new DataReportAnchorEnterEvent(song.getItemId()));
            }
        }
        this.anchorService.getAnchor(this.userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Anchor>>() {
            @Override
            public void accept(ModelWrap<Anchor> anchorModelWrap) throws Exception {
                int code = anchorModelWrap.code;
                if (code == 0) {
                    RecommendAnchorPresenter.filterPlayableSongs(RecommendAnchorPresenter.this, anchorModelWrap.model);
                    if (CommonUtils.isEmpty(anchorModelWrap.model.songs)) {
                        ToastUtils.show(Application.getInstance(), "广播歌曲都失效了");
                    } else if (RecommendAnchorPresenter.this.anchor == null) {
                        RecommendAnchorPresenter.this.applyAnchor(anchorModelWrap.model);
                    } else {
                        // Merges fresh copies into the held list instead of replacing it, matching
                        // songs by equals. E.g. held [A, B] and fetched [B2, C] with B2 equal to B
                        // gives changeList [B2], which overwrites index 1 in both the anchor and
                        // songsPresenter; removeAll then leaves [C], which is appended, ending
                        // with [A, B2, C].
                        ArrayList<Song> changeList = new ArrayList(RecommendAnchorPresenter.this.anchor.songs.size());
                        for (Song song : RecommendAnchorPresenter.this.anchor.songs) {
                            if (anchorModelWrap.model.songs.contains(song)) {
                                changeList.add(anchorModelWrap.model.songs.get(anchorModelWrap.model.songs.indexOf(song)));
                            }
                        }
                        for (Song changeSong : changeList) {
                            if (RecommendAnchorPresenter.this.anchor.songs.contains(changeSong)) {
                                int index = RecommendAnchorPresenter.this.anchor.songs.indexOf(changeSong);
                                RecommendAnchorPresenter.this.anchor.songs.set(index, changeSong);
                                RecommendAnchorPresenter.this.songsPresenter.setSong(index, changeSong);
                            }
                        }
                        anchorModelWrap.model.songs.removeAll(RecommendAnchorPresenter.this.anchor.songs);
                        RecommendAnchorPresenter.this.anchor.songs.addAll(anchorModelWrap.model.songs);
                        RecommendAnchorPresenter.this.songsPresenter.addAll(anchorModelWrap.model.songs);
                    }
                } else if (code == -3) {
                    RecommendAnchorPresenter.this.firePropertyChange("logout");
                } else {
                    RecommendAnchorPresenter.this.setErrorCode(anchorModelWrap.code);
                    RecommendAnchorPresenter.this.setError(anchorModelWrap.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable ex) throws Exception {
                Logger.errorWithCause("RecommendAnchorPresenter ", "", ex);
                RecommendAnchorPresenter.this.setError(ex.getMessage());
            }
        });
        // Runs right after the request is subscribed, so it acts on the anchor held at that
        // moment, not on the one being fetched.
        enterAnchor();
    }

    /**
     * Replaces anchor.songs with a new list of only the playable songs and returns the same
     * anchor; a null or empty list is left as is, and callers then see it as empty.
     */
    static Anchor filterPlayableSongs(RecommendAnchorPresenter presenter, Anchor anchor) {
        List<Song> songs = anchor.songs;
        if (!CommonUtils.isEmpty(songs)) {
            anchor.songs = new ArrayList();
            for (Song song : songs) {
                if (song.playable) {
                    anchor.songs.add(song);
                }
            }
        }
        return anchor;
    }

    @Override
    public void updateData(int mode, Anchor anchor) {
        super.updateData(0, anchor);
        this.loadMode = mode;
    }

    /**
     * Clears the anchor, its user id and the song list, then fires an anchor change.
     */
    public void clear() {
        this.anchor = null;
        this.userId = null;
        this.songsPresenter.setItems(new ArrayList());
        firePropertyChange("anchor");
    }

    public void applyAnchor(Anchor anchor) {
        super.updateData(0, anchor);
    }

    @Override
    public void setAnchor(Anchor anchor) {
        applyAnchor(anchor);
    }

    public void loadAnchorById(String anchorId) {
        // A new id, or no held anchor, triggers a fetch; the same id with an anchor already loaded
        // only rebinds the user and song presenters. anchorId must be non-null. loadMode and
        // userId are updated even when a load in flight makes this call skip the request.
        if (!anchorId.equals(this.userId) || getAnchor() == null) {
            this.loadMode = 2;
            this.userId = anchorId;
            if (!getLoading()) {
                setLoading(true);
                this.anchorService.getAnchor(anchorId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Anchor>>() {
                    @Override
                    public void accept(ModelWrap<Anchor> anchorModelWrap) throws Exception {
                        RecommendAnchorPresenter.this.setLoading(false);
                        if (anchorModelWrap.code == 0) {
                            RecommendAnchorPresenter.filterPlayableSongs(RecommendAnchorPresenter.this, anchorModelWrap.model);
                            if (CommonUtils.isEmpty(anchorModelWrap.model.songs)) {
                                ToastUtils.show(Application.getInstance(), "广播歌曲都失效了");
                            } else {
                                // updateData stores mode 2, so a later load repeats this fetch by
                                // id.
                                RecommendAnchorPresenter.this.updateData(2, anchorModelWrap.model);
                                RecommendAnchorPresenter.this.enterAnchor();
                            }
                        } else if (anchorModelWrap.code == -3) {
                            RecommendAnchorPresenter.this.firePropertyChange("logout");
                        } else {
                            RecommendAnchorPresenter.this.setErrorCode(anchorModelWrap.code);
                            RecommendAnchorPresenter.this.setError(anchorModelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        RecommendAnchorPresenter.this.setLoading(false);
                        Logger.errorWithCause("RecommendAnchorPresenter ", "", ex);
                        RecommendAnchorPresenter.this.setError(ex.getMessage());
                    }
                });
            }
        } else {
            this.userPresenter.fireChangeAll();
            this.songsPresenter.songPresenter.fireChangeAll();
        }
    }

    /**
     * True only when a user is logged in and equals the anchor's user.
     */
    public boolean getIsMine() {
        boolean result = false;
        if (this.anchor == null) {
            return false;
        }
        User loginUser = this.userManager.getLoginUser();
        if (loginUser == null) {
            return false;
        }
        if (loginUser.equals(this.anchor.user)) {
            result = true;
        }
        return result;
    }

    public boolean getLogout() {
        return true;
    }

    @Override
    public void load() {
        // Dispatches on loadMode; any value other than 1 to 4 does nothing.
        if (this.loadMode == 1) {
            if (!getLoading()) {
                this.loadMode = 1;
                setLoading(true);
                // Only the failure path acts here: it clears loading and shows a toast.
                this.anchorService.getNext(this.userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Anchor>>() {
                    @Override
                    public void accept(ModelWrap<Anchor> anchorModelWrap) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        RecommendAnchorPresenter.this.setLoading(false);
                        ToastUtils.show(Application.getInstance(), ex);
                        Logger.errorWithCause("RecommendAnchorPresenter ", "", ex);
                    }
                });
            }
        } else if (this.loadMode == 2) {
            loadAnchorById(this.userId);
        } else if (this.loadMode == 3) {
            reloadAnchor();
        } else if (this.loadMode == 4) {
            this.loadMode = 4;
            // On failure the error is logged and set as the error state.
            this.anchorSongService.getSongsCollected(this.userId, 0, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object anchorSongModelWrapContainer) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable ex) throws Exception {
                    Logger.errorWithCause("RecommendAnchorPresenter ", "", ex);
                    RecommendAnchorPresenter.this.setError(ex.getMessage());
                }
            });
        }
    }
}
