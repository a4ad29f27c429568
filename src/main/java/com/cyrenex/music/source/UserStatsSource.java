/*
 * Pages through the per-recording statistics of one user's audio signals, for the user id fixed at
 * construction, passing that id with fetch's count and cursor to the audio endpoint.
 */
package com.cyrenex.music.source;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.AudioEndpoints;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The per-recording statistics of one user's audio signals.
 */
public class UserStatsSource extends BaseApiService<AudioEndpoints> implements PostSource<AudioCountInfo> {
    private final String userId;

    public UserStatsSource(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<ContainerModelWrap<AudioCountInfo>> fetch(int count, String scrollId) {
        // Subscribed on the io scheduler, so the request runs off the caller's thread.
        return service.getAudioStatics(userId, count, scrollId).subscribeOn(Schedulers.io());
    }
}
