package com.cyrenex.music.api2;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * reportAudioPlayed returns void, so this call gives the caller no status.
 */
public interface AudioApi {

    void reportAudioPlayed(
            int feedType,
            String feedId);

    Observable<ContainerModelWrap<Audio>> getAudios(
            String userId,
            int limit,
            String scrollId,
            String requestParam);

    /**
     * Takes the feed type first and, unlike getAudios, the limit last, after the cursor.
     */
    Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds(
            int feedType,
            String feedParentId,
            String feedId,
            String scrollId,
            int limit);

    Observable<ContainerModelWrap<User>> getAudioUsers(
            String key,
            String scrollId,
            int limit);

    Observable<ResponseStatus> addAudio(MusicRecord songSegment);

    Observable<ResponseStatus> removeAudio(String key);
}
