/*
 * Last step of the background refresh: tells the listener about the refreshed user only when
 * DBUser.equals finds it different from the cached row, after converting it with a null id.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;

class UserUpdateConsumer implements io.reactivex.functions.Consumer {
  final UserRepository.UserLoadFunction parent;

  final ModelWrap<DBUser> wrap;

  UserUpdateConsumer(
      UserRepository.UserLoadFunction parent, ModelWrap<DBUser> wrap) {
    this.parent = parent;
    this.wrap = wrap;
  }

  @Override
  public void accept(Object o) throws Exception {
    User user = (User) o;
    if (!wrap.model.equals(DBUser.create(null, user))) {
      parent.listener.changed(user);
    }
  }
}
