package com.cyrenex.music.api;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Audio and audio-feed requests. reportAudioPlayed is void and returns nothing to observe.
 */
public interface AudioApi {
    Observable<ContainerModelWrap<Audio>> getAudios(String userId, int limit, String scrollId, String requestParam);

    void reportAudioPlayed(int feedType, String feedId);

    Observable<BaseModelWrap> saveMusicRecord(MusicRecord record);

    Observable<ContainerModelWrap<User>> getAudioUsers(String key, String scrollId, int limit);

    /**
     * The feed parent id and feed id go as strings, not numbers.
     */
    Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds(int feedType, String feedParentId, String feedId, String scrollId, int limit);

    Observable<BaseModelWrap> removeAudio(String audioId);
}
