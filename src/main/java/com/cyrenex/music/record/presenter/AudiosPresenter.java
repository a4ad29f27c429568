/*
 * Loads one user's audio list through the injected AudioApi and prepares it for playback. load()
 * checks the loading flag, fetches the list for the owner and request parameter, drops entries
 * without a positive duration, stores the rest via set, and hands the first remaining audio to the
 * nested audioPresenter. The getters then read the stored items to build duration arrays and
 * SongInfo lists for the player, and getIsMine compares the logged-in user with the owner.
 */
package com.cyrenex.music.record.presenter;

import app.util.CommonUtils;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudiosPresenter extends ListPresenter<Audio> {

    /**
     * Created along with this presenter, so it already exists when load first calls setAudioAt on
     * it.
     */
    public AudioPresenter audioPresenter = new AudioPresenter();

    private User owner;
    private String requestParam;

    @Inject
    AudioApi audioClient;
    @Inject
    UserService userService;

    public AudiosPresenter(User owner, String requestParam) {
        // Injection runs before the fields are assigned, so audioClient and userService are in
        // place before any method can use them.
        Dagger.INSTANCE.injectAudiosPresenter(this);
        this.owner = owner;
        this.requestParam = requestParam;
    }

    public List<Audio> getAudios() {
        return mItems;
    }

    public long[] getDurations() {
        // One entry per stored item. When the items came from load, every value is above zero,
        // because load drops non-positive durations.
        final long[] durations = new long[size()];
        for (int i = 0; i < size(); i++) {
            durations[i] = get(i).durationTimeMillis;
        }
        return durations;
    }

    public boolean getIsMine() {
        User u = userService.getLoginUser();
        // True only when the logged-in user's id equals the id of the owner given to the
        // constructor.
        return u.id.equals(owner.id);
    }

    public User getOwner() {
        return owner;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public List<SongInfo> getSongsForPlay() {
        // Converts the stored audios in list order, so position i in the result comes from the
        // audio at position i.
        ArrayList<SongInfo> songsForPlay = new ArrayList<>(mItems.size());
        for (Audio audio : mItems) {
            songsForPlay.add(audio.toSongInfo());
        }

        return songsForPlay;
    }

    @Override
    public void load() {
        // A second call while a request is in flight returns at once, so only one load runs at a
        // time. Both callbacks clear the flag again.
        if (getLoading()) {
            return;
        }
        setLoading(true);

        // The arguments are the owner's id, 0, null and the request parameter. Results arrive on
        // the Android main thread, so the items and flags change there.
        audioClient.getAudios(owner.id, 0, null, requestParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<Audio>>() {

                    @Override
                    public void accept(ContainerModelWrap<Audio> result) throws Exception {

                        // The flag is cleared before anything else, so a later load() gets past
                        // the guard even if the code below throws.
                        setLoading(false);
                        if (result.code == 0) {
                            ListResult<Audio> container = result.container;
                            if (!CommonUtils.isEmptyResult(container)) {
                                // keep only audios with a positive duration
                                ArrayList<Audio> playableAudios = new ArrayList<>();
                                // For example, durations of 0, 180000 and -5 leave a single audio
                                // of 180000 ms.
                                for (Audio audio : container.list) {
                                    if (audio.durationTimeMillis > 0L) {
                                        playableAudios.add(audio);
                                    }
                                }
                                // Putting the filtered list back into the container means set
                                // below stores only playable audios.
                                container.list = playableAudios;
                            }
                            // Runs for every code-0 response, empty or not, so set always receives
                            // the server's container.
                            AudiosPresenter.this.set(result.container);
                            if (!isEmpty()) {
                                // Preselects the first playable audio. It is skipped when nothing
                                // is left after filtering.
                                audioPresenter.setAudioAt(0, get(0));
                            }
                        } else {
                            // A non-zero code does not call set. It records the server message and
                            // code instead.
                            setError(result.message);
                            setErrorCode(result.code);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        // Network or parsing failures are logged under the tag RecordsPresenter,
                        // and only the throwable's message is exposed. No error code is set on
                        // this path.
                        Logger.errorWithCause("RecordsPresenter", "", throwable);
                        setError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void removeByItemId(String destIdentifier) {
        super.removeByItemId(destIdentifier);
    }

    @Override
    public String[] getFeedItemTypes() {
        // Declares a single feed item type, audio.
        return new String[] {"audio"};
    }

}
