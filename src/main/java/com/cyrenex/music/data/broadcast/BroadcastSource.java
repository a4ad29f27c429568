package com.cyrenex.music.data.broadcast;

import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.source.UserSongSource;

import java.util.List;

import io.reactivex.Observable;

/**
 * The songs the signed-in user is broadcasting, as the server lists them.
 */
public class BroadcastSource {

    /**
     * Asks with a count of 0, as BroadcastSongsPresenter does, for the whole list.
     */
    public static Observable<List<Song>> getSongs() {
        User user = PreferenceUserService.INSTANCE.getLoginUser();
        return new UserSongSource(user == null ? null : user.id).fetch(0, null)
                .map(wrap -> wrap.container.list);
    }
}
