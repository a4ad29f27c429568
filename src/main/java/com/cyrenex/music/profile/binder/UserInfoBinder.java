/*
 * Binds user profile properties of the card edit screen. Each property name is registered with its
 * own listener, and the listeners reach back through this object's fields for the presenter, the
 * views of MineFMCardEditBinder, resources and the singer tag adapter.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineFMCardEditFragment;
import com.cyrenex.music.widget.SingerTagAdapter;

class UserInfoBinder extends PresenterBinder<UserPresenter> {
    final MineFMCardEditBinder binder;
    final View view;
    final MineFMCardEditFragment fragment;
    final SingerTagAdapter singerTagAdapter;

    UserInfoBinder(MineFMCardEditBinder binder, UserPresenter presenter, View view,
                   MineFMCardEditFragment fragment, SingerTagAdapter singerTagAdapter) {
        super(presenter);
        this.binder = binder;
        this.view = view;
        this.fragment = fragment;
        this.singerTagAdapter = singerTagAdapter;
        // Fields are assigned before the listeners are created, because each listener keeps this
        // object and reads those fields whenever it fires.
        add("desc", new DescPropertyListener(this));
        add("starPicture", new StarPictureListener(this));
        add("sex", new SexPropertyListener(this));
        add("birthDay", new BirthDayPropertyListener(this));
        add("region", new RegionPropertyListener(this));
        add("sexual", new SexualPropertyListener(this));
        add("favoriteSingers", new FavoriteSingersListener(this));
    }
}
