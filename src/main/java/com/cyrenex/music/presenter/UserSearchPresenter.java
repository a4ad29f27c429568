/*
 * Lets the login user look up another user by spaceId. load sends a PageShowingDataReport and
 * publishes the login user's own spaceId as the spaceId property, while search fetches a user and
 * publishes it as the user property. The loading flag from LoadingPresenter doubles as the guard
 * against overlapping searches.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PageShowingDataReport;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Looks up one user by spaceId and exposes the login user's spaceId. getName and load assume
 * someone is logged in.
 */
public class UserSearchPresenter extends LoadingPresenter{
    private User user;
    /**
     * Null until load has run.
     */
    private String spaceId;

    /**
     * Both request fields are filled by Dagger.INSTANCE.injectUserSearchPresenter in the
     * constructor.
     */
    UserApi userClients;
    UserService userService;

    public UserSearchPresenter() {
        super();
        Dagger.INSTANCE.injectUserSearchPresenter(this);
    }

    public String getName() {
        User current = userService.getLoginUser();
        return current.name;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void load() {
        userClients.reportData(new PageShowingDataReport(7));
        spaceId = userService.getLoginUser().spaceId;
        firePropertyChange("spaceId");
    }

    public void search(final String s) {
        // An empty query shows a toast and sends nothing; a query made while a search is pending
        // is dropped silently.
        if (TextUtils.isEmpty(s) || getLoading()) {
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show(Application.getInstance(), "输入为空");
            }
            return ;
        }
        else {
            // Marks the search pending; both handlers clear it first, so a failed or empty lookup
            // still allows the next search.
            setLoading(true);
            userClients.getUserBySpaceId(s).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    ModelWrap<User> wrap = (ModelWrap<User>) o;
                    setLoading(false);
                    if (wrap.code == 0) {
                        // user is overwritten even with null, so a search without a match replaces
                        // the previous result without firing user, and getUser then returns null.
                        user = wrap.model;
                        if (null != user) {
                            firePropertyChange("user");
                            return;
                        }
                        else {
                            ToastUtils.show(Application.getInstance(), "没有找到该宇航员");
                        }
                    } else {
                        ToastUtils.show(Application.getInstance(), wrap.message);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    Throwable e = (Throwable) o;
                    setLoading(false);
                    ToastUtils.show(Application.getInstance(), e);
                }
            });
            return;
        }
    }

}
