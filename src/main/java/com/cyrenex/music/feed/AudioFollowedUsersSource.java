package com.cyrenex.music.feed;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Pages through users for one audio id via the audio API.
 */
public class AudioFollowedUsersSource extends PageLoader<User> {
    private String audioId;
    protected AudioApi audioClients;

    public AudioFollowedUsersSource(String audioId) {
        // Fills audioClients; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.audioId = audioId;
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String previous) {
        // This API takes the cursor before the limit, unlike the song APIs.
        return audioClients.getAudioUsers(audioId, previous, limit);
    }
}
