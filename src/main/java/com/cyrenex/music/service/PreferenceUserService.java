/*
 * Holds the logged-in user for the app, restored at startup from the "user" JSON in the default
 * shared preferences. Profile fetches and each edit call send a request through the lazily
 * obtained UserApi. An accepted response is copied onto the held user, saved, and announced with a
 * FollowChangedEvent carrying a cause number; phone bind and unbind do the same with an
 * AccountEvent. After clearCurrentUser, responses are no longer applied and getCachedUser returns
 * a blank User.
 */
package com.cyrenex.music.service;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.AppLifecycleHandler_MembersInjector;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AccountEvent;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.User;

import dagger.Lazy;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public enum PreferenceUserService implements UserService {

  INSTANCE;

  /**
   * Lazy, so the UserApi is built only on the first get().
   */
  @Inject
  Lazy<UserApi> mUserClients;

  /**
   * Null when no user is cached or after clearCurrentUser; volatile so a change made on one thread
   * is seen by the others.
   */
  private volatile User mUser;

  PreferenceUserService() {
    Dagger.INSTANCE.injectPreferenceUserService(this);
    String userInfo =
      PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("user",
        null);
    Logger.error("userInfo", userInfo == null ? "no cached user" : "cached user loaded");
    // Gson returns null for a null string, so a missing "user" preference leaves mUser null.
    mUser = new Gson().fromJson(userInfo, User.class);
  }

  @Override
  public User getCachedUser() {
    // Returns a new User holding a subset of the fields, so callers can change it without touching
    // the held user; with no login it is a blank User, never null.
    User user = new User();
    if (mUser == null) {
      return user;
    }
    user.id = mUser.id;
    user.identifier = mUser.identifier;
    user.userSig = mUser.userSig;
    user.name = mUser.name;
    user.desc = mUser.desc;
    user.broadCastSong = mUser.broadCastSong;
    user.sex = mUser.sex;
    user.wallPaperImages = mUser.wallPaperImages;
    user.avatar = mUser.avatar;
    user.originAvatar = mUser.originAvatar;
    user.birthDay = mUser.birthDay;
    user.favoriteSingers = mUser.favoriteSingers;
    user.spaceId = mUser.spaceId;
    return user;
  }

  @Override
  public User getLoginUser() {
    // Unlike getCachedUser, this hands out the held object itself, or null.
    return mUser;
  }

  @Override
  public void updateUserInfo() {
    if (mUser != null) {
      // Does nothing without a login; fetch errors are only logged.
      mUserClients.get().getUserProfile(mUser.id).subscribe(
        new Consumer<ModelWrap<User>>() {
          @Override
          public void accept(ModelWrap<User> userModelWrap) throws Exception {
            applyUserUpdate(userModelWrap, 8);
          }
        },
        new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            Logger.errorWithCause("PreferenceUserService", "", throwable);
          }
        });
    }
  }

  @Override
  public void refreshUser() {
    if (mUser != null) {
      mUserClients.get().getUserProfile(mUser.id).subscribe(
        new Consumer<ModelWrap<User>>() {
          @Override
          public void accept(ModelWrap<User> userModelWrap) throws Exception {
            // Same fetch as updateUserInfo, reported with a different cause number.
            applyUserUpdate(userModelWrap, 5);
          }
        },
        new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            Logger.errorWithCause("PreferenceUserService", "", throwable);
          }
        }
      );
    }
  }

  // copies the fetched profile into the current user, saves it and posts an event when a cause is given
  private void applyUserUpdate(ModelWrap<User> newUser, int updateCausedBy) {
    // A missing model, a non-zero code or a cleared user leaves everything unchanged and posts no
    // event.
    if (newUser.model == null || newUser.code != 0 || mUser == null) {
      return;
    }
    // Only profile fields are copied; id, identifier and userSig keep their current values.
    mUser.name = newUser.model.name;
    mUser.desc = newUser.model.desc;
    mUser.broadCastSong = newUser.model.broadCastSong;
    mUser.sex = newUser.model.sex;
    mUser.wallPaperImages = newUser.model.wallPaperImages;
    mUser.avatar = newUser.model.avatar;
    mUser.originAvatar = newUser.model.originAvatar;
    mUser.birthDay = newUser.model.birthDay;
    mUser.favoriteSingers = newUser.model.favoriteSingers;
    mUser.starBackground = newUser.model.starBackground;
    mUser.spaceId = newUser.model.spaceId;
    mUser.searchMode = newUser.model.searchMode;
    mUser.inviteMode = newUser.model.inviteMode;
    mUser.roamDesc = newUser.model.roamDesc;
    mUser.followedCount = newUser.model.followedCount;
    mUser.homeBackground = newUser.model.homeBackground;
    mUser.followedEachOtherCount = newUser.model.followedEachOtherCount;
    AppLifecycleHandler_MembersInjector.saveUser(Application.getInstance(), mUser);
    // Every caller shown passes a positive cause, so each applied update posts an event.
    if (updateCausedBy > 0) {
      org.greenrobot.eventbus.EventBus.getDefault()
        .post(
          new FollowChangedEvent(
            updateCausedBy));
    }
  }

  @Override
  public void clearCurrentUser() {
    mUser = null;
    // Android treats putString with null as a removal, so the next start finds no cached user.
    PreferenceManager
      .getDefaultSharedPreferences(Application.getInstance())
      .edit()
      .putString("user", null)
      .commit();
  }

  @Override
  public Observable<ModelWrap<User>> updateIntro(
    final String intro) {
    // The update is applied inside map, so the held user changes only once the caller subscribes
    // and the request succeeds; the response passes through unchanged.
    return mUserClients.get().updateIntro(intro).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 3);
          return userModelWrap;
        }
      });
  }

  public Observable<ModelWrap<User>> updateAvatar(
    final String avatar) {
    return mUserClients.get().updateAvatar(avatar)
      .map(new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 2);
          return userModelWrap;
        }
      });
  }

  @Override
  public void setCurrentUser(User user) {
    this.mUser = user;
    AppLifecycleHandler_MembersInjector.saveUser(Application.getInstance(), user);
  }

  @Override
  public Observable<ModelWrap<User>> updateNickname(
    final String nickname) {
    return mUserClients.get().updateNickname(nickname).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 1);
          return userModelWrap;
        }
      });
  }

  @Override
  public Observable<ModelWrap<User>> updateSex(int sex) {
    return mUserClients.get().updateSex(sex).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 4);
          return userModelWrap;
        }
      });
  }

  @Override
  public Observable<ModelWrap<User>> updateFavoriteSingers(
    List<Long> ids) {
    return mUserClients.get().updateFavoriteSingers(ids).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 7);
          return userModelWrap;
        }
      });
  }

  @Override
  public Observable<ModelWrap<User>> updateStarBackground(String starBgImageId) {
    return mUserClients.get().updateStarBackground(starBgImageId).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 9);
          return userModelWrap;
        }
      });
  }

  @Override
  public Observable<ModelWrap<User>> updatePhotoWall(List<Image> images) {
    return mUserClients.get().updatePhotoWall(images).map(
      new Function<ModelWrap<User>, ModelWrap<User>>() {
        @Override
        public ModelWrap<User> apply(
          ModelWrap<User> userModelWrap)
          throws Exception {
          applyUserUpdate(userModelWrap, 6);
          return userModelWrap;
        }
      });
  }

  @Override
  public Observable<ResponseData<User>> fetchUser() {
    return mUserClients.get().getMineInfo(false);
  }

  // The trial flag is kept per user id next to the "user" preference.
  @Override
  public void markTriedVip() {
    if (mUser != null) {
      // apply() saves asynchronously, unlike the commit() used when clearing the user.
      PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
        .putBoolean("tried_vip_" + mUser.id, true).apply();
    }
  }

  @Override
  public boolean getTriedVip() {
    // False when no user is logged in.
    return mUser != null && PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
      .getBoolean("tried_vip_" + mUser.id, false);
  }

  @Override
  public Observable<ResponseStatus> bindPhoneNumber(final String phone, String code,
    final String countryNameCode) {
    return mUserClients.get().bindPhoneNumber(phone, code, countryNameCode).map(
      new Function<ResponseStatus, ResponseStatus>() {
        @Override
        public ResponseStatus apply(ResponseStatus status) throws Exception {
          // The new phone and country code are stored only when the server accepts them.
          applyPhoneNumber(status, phone, countryNameCode);
          return status;
        }
      });
  }

  @Override
  public Observable<ResponseStatus> unbindPhoneNumber(String code) {
    return mUserClients.get().unbindPhoneNumber(code).map(
      new Function<ResponseStatus, ResponseStatus>() {
        @Override
        public ResponseStatus apply(ResponseStatus status) throws Exception {
          // Passing nulls clears the stored phone number and country code.
          applyPhoneNumber(status, null, null);
          return status;
        }
      });
  }

  // keeps an accepted phone change on the current user, saves it and has the account settings reload
  private void applyPhoneNumber(ResponseStatus status, String phone, String countryNameCode) {
    // A rejected request or a cleared user changes nothing and posts no event.
    if (status.code != 0 || mUser == null) {
      return;
    }
    mUser.phoneNumber = phone;
    mUser.countryNameCode = countryNameCode;
    AppLifecycleHandler_MembersInjector.saveUser(Application.getInstance(), mUser);
    AccountEvent event = new AccountEvent();
    event.type = 11;
    org.greenrobot.eventbus.EventBus.getDefault().post(event);
  }
}
