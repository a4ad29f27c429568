package com.cyrenex.music.api2;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * deleteAudio returns void, so this call gives the caller no status.
 */
public interface AudioApi {

    void deleteAudio(
            int refId,
            String genre);

    Observable<ContainerModelWrap<Audio>> getAudios(
            String genre,
            int page,
            String filterType,
            String userId);

    /**
     * Takes the same inputs as getAudios plus fetchSize, but in a different order: page comes
     * first.
     */
    Observable<ContainerModelWrap<AudioFeed>> getAudioList(
            int page,
            String genre,
            String userId,
            String filterType,
            int fetchSize);

    Observable<ContainerModelWrap<User>> getAudioUsers(
            String genre,
            String relation,
            int page);

    Observable<ResponseStatus> addAudio(MusicRecord songSegment);

    Observable<ResponseStatus> reportAudio(String audioReq);
}
