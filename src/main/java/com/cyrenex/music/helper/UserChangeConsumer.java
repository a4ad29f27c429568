/*
 * Notifies the owner's listener only when a freshly loaded User differs from the cached DBUser
 * held in response.model.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.User;

import io.reactivex.functions.Consumer;

class UserChangeConsumer implements Consumer {
    final UserRepository.UserLoadFunction owner;
    final ResponseData response;

    UserChangeConsumer(UserRepository.UserLoadFunction owner, ResponseData response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void accept(Object o) throws Exception {
        User user = (User) o;
        // Builds a DBUser with a null id from the new user and leaves the comparison to
        // DBUser.equals.
        if(!((DBUser) response.model).equals(DBUser.create(null, user))) {
            owner.listener.changed(user);
        }
    }
}
