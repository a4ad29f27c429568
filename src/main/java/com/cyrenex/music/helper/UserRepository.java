/*
 * Loads a user by identifier, cache first. getUser reads the local row on the io scheduler, and
 * UserLoadFunction picks the path. A cached row is emitted at once, with a background server
 * refresh if it is over a day old, and that refresh's result reaches the UserChangeListener. With
 * no cached row, UserCacheMapper stores the server response and emits it. The listener hears only
 * about the background refresh, never the main result.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.DBUser;
import com.cyrenex.music.model.DBUserDao;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;

import java.util.concurrent.Callable;

public class UserRepository {

  com.cyrenex.music.api.UserApi api;

  public UserRepository() {
    Dagger.INSTANCE.injectUserRepository(this);
  }

  public io.reactivex.Observable<User> getUser(final String identifier, final UserChangeListener listener) {
    return io.reactivex.Observable.fromCallable(new Callable() {
      @Override
      public Object call() throws Exception {
        DBUserDao dbUserDao = Application.getInstance().getDaoSession().getDBUserDao();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(dbUserDao);
        queryBuilder.where(new org.greenrobot.greendao.query.WhereCondition.PropertyCondition(DBUserDao.Properties.Identifier, "=?", identifier));
        ModelWrap<DBUser> wrap = new ModelWrap<>();
        // unique() yields null when no row matches, which UserLoadFunction treats as nothing
        // cached.
        wrap.model = (DBUser) queryBuilder.unique();
        return wrap;
      }
    }).flatMap(new UserLoadFunction(identifier, listener)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  /**
   * Serves the cached user, refreshing it from the server when it is older than a day,
   * or loads it from the server when nothing is cached.
   */
  class UserLoadFunction implements io.reactivex.functions.Function {
    final String identifier;

    final UserChangeListener listener;

    UserLoadFunction(String identifier, UserChangeListener listener) {
      this.identifier = identifier;
      this.listener = listener;
    }

    @Override
    public Object apply(Object o) throws Exception {
      ModelWrap<DBUser> userModelWrap = (ModelWrap<DBUser>) o;
      io.reactivex.Observable<User> result;
      if (userModelWrap.model != null) {
        // 86400000 ms is 24 × 60 × 60 × 1000, one day; for example, a row updated 25 hours ago is
        // refreshed, while one updated 23 hours ago is served as is.
        if ((System.currentTimeMillis() - userModelWrap.model.updateTimeMillis) > 86400000L) {
          // The refresh is subscribed separately and its Disposable dropped, so it isn't tied to
          // the returned Observable. Its result arrives on the main thread through
          // UserUpdateConsumer, and its errors through ErrorConsumer.
          api.getUserByIdentifier(identifier).map(new UserRefreshMapper(this, userModelWrap)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
              new UserUpdateConsumer(this, userModelWrap), new ErrorConsumer(this));
        }
        result = io.reactivex.Observable.just(userModelWrap.model.toUser());
      } else {
        result = api.getUserByIdentifier(identifier).map(new UserCacheMapper(this));
      }

      return result;
    }
  }

  public interface UserChangeListener {

    void changed(User user);

    void error(Throwable throwable);
  }
}
