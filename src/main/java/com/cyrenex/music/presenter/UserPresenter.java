/*
 * Holds one User record for a profile screen and exposes its fields to bindings through getters
 * that mostly fall back to a default when no user is set. It also sends follow, star, voice-mail
 * and profile-edit requests through the injected UserApi and UserService. Subscribed results are
 * observed on the Android main thread, where the handler either edits the cached user in place and
 * calls firePropertyChange for the affected property, or shows the server message as a toast.
 * updateData is the only place that replaces user; it also pushes the record's audio count,
 * broadcast song, wall images and response audio into the four child presenters and fires a change
 * for every property. Three boolean flags block a second voice-mail, star or profile-edit request
 * while one of the same group is pending.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.FollowedMessage;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.ResponsibleLikeMessage;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.StarUserResult;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.PhotosPresenter;
import com.cyrenex.music.profile.presenter.PhotosWallPresenter;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.service.UserService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class UserPresenter extends LoadingPresenter implements DataUpdatable<User> {
    /**
     * Filled by Dagger.INSTANCE.injectUserPresenter in the constructor; every request here goes
     * through it except setSex, which uses userService instead.
     */
    protected UserApi userClients;

    /**
     * Injected as well; supplies the login user for getIsMine, isCurrentUser, getMineName and the
     * echo message in toggleLike, and sends the sex update.
     */
    protected UserService userService;

    /**
     * The profile being shown, replaced only through updateData and otherwise edited field by
     * field by the success handlers; getters such as getFansCount, getIdentify and
     * getLastOnlineTime expect it to be set.
     */
    protected User user;
    /**
     * Built in the constructor by createPhotosPresenter, which a subclass can override to supply
     * another PhotosPresenter; updateData feeds it the wall images.
     */
    public PhotosPresenter photosPresenter;
    public AudioPresenter audioPresenter = new AudioPresenter();
    public AudioStaticPresenter audioStaticPresenter = new AudioStaticPresenter();
    public SongPresenter songPresenter = new SongPresenter();
    /**
     * Shared by activateAudioMail, deactivateAudioMail and clearAudioResponse, so while one of
     * them is pending the others return at once; both the success and the error handler of each
     * reset it.
     */
    private boolean voiceMailInProgress = false;
    /**
     * Blocks a second toggleLike until the star or unstar request answers.
     */
    boolean likeInProgress = false;
    /**
     * Shared by setBirthDay, setSex and reportWallPhoto, so a pending request of any one of them makes
     * the other two return without doing anything.
     */
    boolean requestInProgress = false;

    /**
     * Position of this user in an outer list, set by updateData and passed back by refresh so a
     * reload keeps the same position; setUser resets it to 0.
     */
    private int index;

    public UserPresenter() {
        super();
        // Injection must run before any request method uses userClients or userService; the child
        // presenters from the field initializers already exist at this point, and photosPresenter
        // is created right after.
        Dagger.INSTANCE.injectUserPresenter(this);
        photosPresenter = createPhotosPresenter();
    }

    public PhotosPresenter createPhotosPresenter() {
        return new PhotosWallPresenter();
    }

    public void clearAudioResponse() {
        if (voiceMailInProgress) {
            return;
        }
        voiceMailInProgress = true;
        userClients.clearAudioResponse().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseModelWrap model = (BaseModelWrap) o;
                if (model.code == 0) {
                    // Dropping the response audio moves getVoiceMailStatus from 2 to 1 while the
                    // mailbox stays active, which is why voiceMailStatus is the property fired.
                    user.responseAudio = null;
                    firePropertyChange("voiceMailStatus");
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                }
                voiceMailInProgress = false;
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                Logger.errorWithCause("UserPresenter", "", e);
                voiceMailInProgress = false;
                ToastUtils.show(Application.getInstance(), e);

            }
        });
    }

    public void follow() {
        // Without a user there is no id to follow, so nothing is sent.
        if (user == null) {
            return;
        }

        userClients.followUser(user.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseModelWrap model = (BaseModelWrap) o;
                // Only code 0 sets and announces followed, fires success, sends the echo message
                // and reloads the profile.
                if (model.code == 0) {
                    user.followed = true;
                    firePropertyChange("followed");
                    fireActed(ActionListener.ActionResult.success("follow"));
                    // Sends a FollowedMessage with a fixed text, from the login user's name to the
                    // followed user's identifier; getMineName expects someone to be logged in.
                    AtTextBinderHelper.sendEchoMessage(userClients, getMineName(),
                            getIdentify(), new FollowedMessage(), "我关注了你");
                    // refresh goes through updateData, which replaces user and keeps index.
                    refresh();
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                Logger.debug("UserPresenter", e.getMessage());
                // Failures only reach ActionListeners as a follow failure; unlike the voice-mail
                // calls, no toast is shown.
                fireActed(ActionListener.ActionResult.failure("follow", e));
            }
        });
    }

    public void unfollow() {
        userClients.unfollowUser(user.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseModelWrap model = (BaseModelWrap) o;
                if (model.code == 0) {
                    // relationShip is cleared too because getFollowed also returns true for
                    // User.FOLLOWED or FOLLOWED_EACH_OTHER; clearing only the flag would leave
                    // getFollowed reporting followed.
                    user.followed = false;
                    user.relationShip = 0;
                    firePropertyChange("followed");
                    fireActed(ActionListener.ActionResult.success("unfollow"));
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                Logger.debug("UserPresenter", e.getMessage());
                fireActed(ActionListener.ActionResult.failure("unfollow", e));
            }
        });
    }

    public void activateAudioMail() {
        if (voiceMailInProgress) {
            return;
        }
        voiceMailInProgress = true;

        userClients.activateAudioMail().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseModelWrap model = (BaseModelWrap) o;
                if (model.code == 0) {
                    // getVoiceMailStatus reads this flag, so the one voiceMailStatus change lets
                    // bindings move from 0 to 1 or 2.
                    user.audioMailBoxActivated = true;
                    firePropertyChange("voiceMailStatus");
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                }
                voiceMailInProgress = false;
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                Logger.errorWithCause("UserPresenter", "", e);
                voiceMailInProgress = false;
                ToastUtils.show(Application.getInstance(), e);
            }
        });
    }

    public String getAgeTag() {
        if (user == null) return null;
        return user.tagAge;
    }

    public int getAudioCount() {
        // Returns 0 when the server sent no audio count info; user itself must be set.
        if (user.mAudioCountInfo != null) {
            return user.mAudioCountInfo.count;
        } else {
            return 0;
        }
    }

    public AudioCountInfo getAudioCountInfo() {
        if (user == null) return null;
        return user.mAudioCountInfo;
    }

    public boolean getAudioMailBoxActivated() {
        if (user == null) return false;
        return user.audioMailBoxActivated;
    }

    public String getAudioMailUrl() {
        if (user == null) return null;
        return user.getAudioMailUrl();
    }

    public String getAudioParam() {
        if (user.mAudioCountInfo != null) {
            return user.mAudioCountInfo.requestParam;
        } else {
            return null;
        }
    }

    public String getAvatar() {
        if (user == null) return null;
        return user.avatar;
    }

    public String getAvatar1() {
        if (!CommonUtils.isEmpty(null)) {
            throw null;
        }
        return null;
    }

    public String getAvatar2() {
        CommonUtils.isEmpty(null);
        throw null;
    }

    public long getBirthDay() {
        if (user == null) return 0;
        return user.birthDay;
    }


    public Song getBroadcastSong() {
        if (user == null) return null;
        return user.broadCastSong;
    }

    public String getBroadcastSongName() {
        if (user == null) return null;
        if (user.broadCastSong == null) return null;
        return user.broadCastSong.name;
    }

    public boolean getCallable() {
        // callable is an int flag, and only the value 1 counts as callable.
        return user != null && user.callable == 1;
    }

    public String getConnectDesc() {
        if (user == null) return "";
        return user.musicConnectionDesc;
    }

    public String getDesc() {
        if (user == null) return null;
        return user.desc;
    }

    public String getDuration() {
        if (user == null) return "";
        return user.duration;
    }

    public int getFansCount() {
        return user.fansCount;
    }

    public List<Singer> getFavoriteSingers() {
        if (user == null) return null;
        return user.favoriteSingers;
    }

    public boolean getFollowed() {
        boolean followed = false;
        if (user != null) {
            // A follow in either direction counts: relationShip FOLLOWED_EACH_OTHER with followed
            // false still gives true, while no user gives false.
            followed = user.relationShip == User.FOLLOWED || user.relationShip == User.FOLLOWED_EACH_OTHER || user.followed;
        }
        return followed;
    }

    public int getFollowedCount() {
        return user.followedCount;
    }

    public boolean getFollowedEachOther() {
        return user != null && user.relationShip == User.FOLLOWED_EACH_OTHER;
    }

    public int getFollowedEachOtherCount() {
        if (user == null) return 0;
        return user.followedEachOtherCount;
    }

    public Picture getHomeBackground() {
        if (user == null) return null;
        return user.homeBackground;
    }

    public String getId() {
        if (user == null) return null;
        return user.id;
    }

    public String getIdentify() {
        return user.identifier;
    }

    public int getIndex() {
        return index;
    }

    public int getInviteMode() {
        if (user == null) return 0;
        return user.inviteMode;
    }

    public boolean getIsBroadCasting() {
        // Looks only at the first song of latestMusicList: broadcasting while its remaining
        // broadcast time is above zero, false whenever CommonUtils.isEmpty reports the list empty.
        if (CommonUtils.isEmpty(user.latestMusicList)) return false;
        return user.latestMusicList.get(0).broadcastRemainTimeMillis > 0;
    }

    public boolean getIsMine() {
        // True only when both the shown user and the login user exist and their ids match;
        // isCurrentUser applies the same test to any given user.
        if (user == null) {
            return false;
        }

        User current = userService.getLoginUser();
        if (current == null) {
            return false;
        }

        return current.id.equals(user.id);
    }

    public long getLastOnlineTime() {
        return user.lastOnlineTimeMillis;
    }

    public long getLastPlayTime() {
        return user.lastPlayTimeMillis;
    }

    public List<Song> getLatestMusicList() {
        return user.latestMusicList;
    }

    public boolean getLiked() {
        if (user == null) return false;
        return user.liked;
    }

    public int getLikedMeCount() {
        if (user == null) return 0;
        return user.likedMeCount;
    }

    public int getMeLikedCount() {
        if (user == null) return 0;
        return user.meLikedCount;
    }

    public String getMineName() {
        return userService.getLoginUser().name;
    }


    public String getName() {
        if (user == null) return "";
        return user.name;
    }

    public String getOriginAvatar() {
        if (user == null) return null;
        return user.originAvatar;
    }

    public int getPostCount() {
        return user.postCount;
    }

    public List<String> getReasons() {
        if (user == null) return null;
        return user.reasonList;
    }

    public String getRegion() {
        if (user == null) return null;
        return user.tagRegion;
    }

    public boolean getRoamCallable() {
        // Any non-zero musicConnection value counts as enabled.
        return user != null && user.musicConnection != 0;
    }

    public String getRoamDesc() {
        if (user == null) return "";
        return user.roamDesc;
    }

    public int getSex() {
        // Falls back to 2 with no user, where the other int getters fall back to 0.
        if (user == null) return 2;
        return user.sex;
    }

    public int getSexual() {
        if (user == null) return 0;
        return user.tagSexual;
    }

    public int getStarCount() {
        if (user == null) return 0;
        return user.starCount;
    }

    public Picture getStarPicture() {
        if (user == null) return null;
        return user.starBackground;
    }

    public String getStarPictureDesc() {
        if (user == null) return null;
        if (user.starBackground == null) return null;
        return user.starBackground.desc;
    }

    public String getTags() {
        if (user == null) return null;
        return user.tags;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        // Same as updateData at position 0, so a user set here carries index 0 into later
        // refreshes.
        updateData(0, user);
    }

    public String getPhoneNumber() {
        return user == null ? null : user.phoneNumber;
    }

    public UserApi getUserClients() {
        return userClients;
    }

    public int getVisitorCount() {
        return user.visitorCount;
    }

    // 0: mailbox off, 1: mailbox on without a response audio, 2: mailbox on with a response audio
    public int getVoiceMailStatus() {
        if (user != null && user.audioMailBoxActivated) {
            return user.responseAudio == null ? 1 : 2;
        }
        return 0;
    }

    @Override
    public void refresh() {
        // Nothing to reload without an id.
        if (user == null) {
            return;
        }
        userClients.getUserProfile(user.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ModelWrap<User> m = (ModelWrap<User>) o;
                // Only a code of 0 with a non-null model replaces the record, through updateData
                // at the current index; any other answer keeps the old record and shows the
                // message.
                if (m.code == 0 && m.model != null) {
                    updateData(index, m.model);
                } else {
                    ToastUtils.show(Application.getInstance(), m.message);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                e.printStackTrace();
                Logger.errorWithCause("UserPresenter", "", e);
            }
        });
    }

    @Override
    public void updateData(int position, User data) {
        // A null record is stored as well; the child presenters then keep their previous content,
        // but fireChangeAll still runs so bindings reread the getters' fallbacks.
        user = data;
        index = position;
        if (data != null) {
            audioStaticPresenter.setCountInfo(data.mAudioCountInfo);
            songPresenter.updateData(position, data.broadCastSong);
            photosPresenter.setItems(data.wallPaperImages);
            audioPresenter.setAudioAt(position, data.responseAudio);
        }
        fireChangeAll();
    }

    public boolean isCurrentUser(User user) {
        if (user == null) {
            return false;
        }
        User cUser = userService.getLoginUser();
        if (cUser == null) {
            return false;
        }

        return cUser.id.equals(user.id);
    }

    public void deactivateAudioMail() {
        if (voiceMailInProgress) {
            return;
        }
        voiceMailInProgress = true;
        userClients.deactivateAudioMail().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseModelWrap model = (BaseModelWrap) o;
                if (model.code == 0) {
                    // Only the mailbox flag changes; responseAudio is left as it is, and
                    // getVoiceMailStatus returns 0 regardless of it while the box is off.
                    user.audioMailBoxActivated = false;
                    firePropertyChange("voiceMailStatus");
                } else {
                    ToastUtils.show(Application.getInstance(), model.message);
                }
                voiceMailInProgress = false;
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                voiceMailInProgress = false;
                ToastUtils.show(Application.getInstance(), e);

            }
        });
    }

    public void sendReport(DataReport report) {
        userClients.reportData(report);
    }

    public void toggleLike(int count, boolean liked) {
        if (likeInProgress) {
            return;
        }

        if (user == null) {
            return;
        }

        likeInProgress = true;
        // liked is the state before the toggle: true sends unstarUser, false sends starUser, each
        // with the given count.
        Observable<ModelWrap<StarUserResult>> result = liked ?
                userClients.unstarUser(user.id, count) : userClients.starUser(user.id, count);

        result.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                ModelWrap<StarUserResult> wrap = (ModelWrap<StarUserResult>) result;
                // Cleared before the code check so a rejected request still allows another try.
                likeInProgress = false;
                if (wrap.code == 0) {
                    // Takes the server's likedCount instead of adjusting the count locally, so the
                    // displayed number matches the server after either direction.
                    user.meLikedCount = wrap.model.likedCount;
                    firePropertyChange("meLikedCount");
                    if (!TextUtils.isEmpty(wrap.model.toast)) {
                        ToastUtils.show(Application.getInstance(), wrap.model.toast);
                    }
                    // The notify text is also echoed to the user's identifier as a
                    // ResponsibleLikeMessage, but only when it is non-empty and someone is logged
                    // in.
                    if (!TextUtils.isEmpty(wrap.model.notifyText) &&
                            userService.getLoginUser() != null) {
                        AtTextBinderHelper.sendEchoMessage(userClients, userService.getLoginUser().name,
                                user.identifier, new ResponsibleLikeMessage(wrap.model.notifyText),
                                wrap.model.notifyText);
                    }

                } else {
                    ToastUtils.show(Application.getInstance(), wrap.message);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable e = (Throwable) value;
                likeInProgress = false;
                ToastUtils.show(Application.getInstance(), e);
                Logger.errorWithCause("UserPresenter", "", e);
            }
        });
    }

    public void setBirthDay(final long birthDay) {
        // Also returns while a setSex or reportWallPhoto request is pending, since all three share
        // requestInProgress.
        if (requestInProgress) {
            return;
        }

        requestInProgress = true;
        userClients.updateBirthday(birthDay).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        // The local user is the response wrapper and shadows the field, hence
                        // UserPresenter.this.user below.
                        ModelWrap<User> user = (ModelWrap<User>) value;
                        requestInProgress = false;
                        if (user.code == 0) {
                            UserPresenter.this.user.birthDay = birthDay;
                            // The birthday is stored as sent, while tagAge comes from the server's
                            // model, so getAgeTag reflects the new age; only birthDay is fired.
                            UserPresenter.this.user.tagAge = user.model.tagAge;
                            firePropertyChange("birthDay");
                        } else {
                            ToastUtils.show(Application.getInstance(), user.message);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        Throwable e = (Throwable) value;
                        requestInProgress = false;
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });
    }

    public void setSex(final int sex) {
        if (requestInProgress) {
            return;
        }
        // Skips the request when nothing would change, for example sex already 1 and 1 requested.
        if (user == null || sex == user.sex) {
            return;
        }

        requestInProgress = true;
        // The reply carries no model, so on code 0 the requested value is written locally.
        userService.updateSex(sex).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        BaseModelWrap user = (BaseModelWrap) value;
                        requestInProgress = false;
                        if (user.code == 0) {
                            UserPresenter.this.user.sex = sex;
                            firePropertyChange("sex");
                        } else {
                            ToastUtils.show(Application.getInstance(), user.message);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        Throwable e = (Throwable) value;
                        requestInProgress = false;
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });
    }


    public void reportWallPhoto(int reportType, String imageKey) {
        if (requestInProgress) {
            return;
        }

        if (user == null) {
            return;
        }

        requestInProgress = true;
        // Reports one wall image of the shown user by key with the given report type; success only
        // shows a fixed confirmation toast and changes no state.
        userClients.reportUserWallPhoto(user.id, reportType, imageKey).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        BaseModelWrap wrap = (BaseModelWrap) value;
                        requestInProgress = false;
                        if (wrap.code == 0) {
                            ToastUtils.show(Application.getInstance(), "已举报");
                        } else {
                            ToastUtils.show(Application.getInstance(), wrap.message);
                        }

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        Throwable e = (Throwable) value;
                        requestInProgress = false;
                        ToastUtils.show(Application.getInstance(), e);
                    }
                });
    }

    public int getCount() {
        return 0;
    }
}
