/*
 * Handles the server user response when nothing was cached: stores the user in the local database
 * and emits it, or throws so that getUser's subscriber receives an error.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;

class UserCacheMapper implements io.reactivex.functions.Function {

  UserCacheMapper(
      UserRepository.UserLoadFunction parent) {
  }

  @Override
  public Object apply(Object o) throws Exception {
    ModelWrap<User> userModelWrap = (ModelWrap<User>) o;
    User result = null;
    if (userModelWrap.code == 0 && userModelWrap.model != null) {
      // Passes a null id to DBUser.create, unlike the refresh path, which reuses the cached row's
      // id.
      Application.getInstance().getDaoSession().getDBUserDao().insertOrReplace(DBUser.create(null, userModelWrap.model));
      result = userModelWrap.model;
    }

    // When code isn't 0 or model is missing, the load is reported as an error.
    if (result == null) {
      throw new IllegalStateException("User load failed, code: " + userModelWrap.code);
    }
    return result;
  }
}
