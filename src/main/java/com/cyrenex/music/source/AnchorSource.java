package com.cyrenex.music.source;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.AnchorEndpoints;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Recommended anchors for roaming. In music mode they are anchors with songs; otherwise anchors
 * with audio signals only.
 */
public class AnchorSource extends BaseApiService<AnchorEndpoints> implements PostSource<Anchor> {
    public boolean musicMode = false;
    private final RoamApi roamApi = new AnchorClient();

    @Override
    public Observable<ContainerModelWrap<Anchor>> fetch(int count, String scrollId) {
        return (musicMode ? service.getAnchors(scrollId, count) : service.getAudioAnchors(scrollId, count))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Tells the backend which anchor and song are now playing.
     */
    public void setCurrent(String userId, String songId) {
        roamApi.playMusic(songId, userId);
    }
}
