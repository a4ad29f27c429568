/*
 * Handles the server response for a stale cached user. On success it rewrites the cached row and
 * emits the fresh user; otherwise it emits the cached user unchanged, so a bad code or missing
 * model reaches UserUpdateConsumer as the old user rather than as an error.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;

class UserRefreshMapper implements io.reactivex.functions.Function {
  final ModelWrap<DBUser> wrap;

  UserRefreshMapper(
      UserRepository.UserLoadFunction parent, ModelWrap<DBUser> wrap) {
    this.wrap = wrap;
  }

  @Override
  public Object apply(Object o) throws Exception {
    ModelWrap<User> userModelWrap = (ModelWrap<User>) o;
    User result;
    if (userModelWrap.code == 0 && userModelWrap.model != null) {
      Application.getInstance().getDaoSession().getDBUserDao().insertOrReplace(
          DBUser.create(wrap.model.id, userModelWrap.model)
      );
      result = userModelWrap.model;
    } else {
      result = wrap.model.toUser();
    }

    return result;
  }
}
