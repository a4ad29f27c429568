package com.cyrenex.music.api;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.k;

/**
 * Audio and audio-feed requests. updateAudioState is void and returns nothing to observe.
 */
public interface AudioApi {
    k<ContainerModelWrap<Audio>> getAudios(String type, int lastId, String pageSize, String position);

    void updateAudioState(int audioId, String state);

    k<BaseModelWrap> saveMusicRecord(MusicRecord record);

    k<ContainerModelWrap<User>> getAudioUsers(String audioId, String state, int skip);

    /**
     * Location goes as latitude and longitude strings, not numbers.
     */
    k<ContainerModelWrap<AudioFeed>> getAudioFeeds2(int type, String latitude, String longitude, String country, int lastId);

    k<BaseModelWrap> removeAudio(String audioId);
}
