package com.cyrenex.music.item;

import com.cyrenex.music.mapper.UserMapper;
import com.cyrenex.music.model.UserItemBinderConfig;
import com.cyrenex.music.presenter.BroadcastSongsPresenter;

/**
 * The "user" row at the top of a broadcast song list, the list's owner, bound like a plain
 * UserMapper row.
 */
public class UserItemFactory extends UserMapper {
    public UserItemFactory(BroadcastSongsPresenter presenter) {
        super(UserItemBinderConfig.common);
    }
}
