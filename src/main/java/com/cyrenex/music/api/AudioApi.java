package com.cyrenex.music.api;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Audio and audio-feed requests. updateAudioState is void and returns nothing to observe.
 */
public interface AudioApi {
    Observable<ContainerModelWrap<Audio>> getAudios(String type, int lastId, String pageSize, String position);

    void updateAudioState(int audioId, String state);

    Observable<BaseModelWrap> saveMusicRecord(MusicRecord record);

    Observable<ContainerModelWrap<User>> getAudioUsers(String audioId, String state, int skip);

    /**
     * Location goes as latitude and longitude strings, not numbers.
     */
    Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds2(int type, String latitude, String longitude, String country, int lastId);

    Observable<BaseModelWrap> removeAudio(String audioId);
}
