/*
 * Wires up the account settings screen. It binds the views from the given root and attaches child
 * binders for the toolbar, avatar and name. It keeps the phone-number label in sync with the user
 * presenter and reloads the presenter on account events. It also handles clicks for editing the
 * phone number, switching personalized recommendation and logging off. Every child binder is added
 * to this composite inside the constructor. The recommendation flag is read once from default
 * shared preferences, and after that only the menu handlers here change it.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.RecommendSettings;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.event.AccountEvent;
import com.cyrenex.music.helper.DialogHelper;
import com.cyrenex.music.phone.BindPhoneNumberActivity;
import com.cyrenex.music.phone.ChangePhoneNumberActivity;
import com.cyrenex.music.phone.UnbindPhoneNumberActivity;
import com.cyrenex.music.profile.presenter.SettingPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields annotated with BindView are filled by the view binding when the constructor calls
 * ButterKnife.bind, so they are null before that call.
 */
public class AccountSettingBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.recommend)
    View mRecommend;
    @BindView(R.id.log_off)
    View mLogOff;

    @BindView(R.id.phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.edit_phone_number)
    View mEditPhoneNumber;

    /**
     * Package-visible so LogOffMenuListener can reach the fragment's fragment manager and the
     * presenter's log-off call.
     */
    BaseFragment fragment;
    SettingPresenter presenter;

    /**
     * Local copy of the recommendation setting used by the menu handlers; the constructor
     * overwrites this initial true with the value read from preferences.
     */
    private boolean personalizedRecommend = true;

    public AccountSettingBinder(BaseFragment fragment, SettingPresenter presenter, View view) {
        // Must come first: the add calls below pass the bound view fields, which are still null
        // until this call fills them.
        ButterKnife.bind(this, view);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());
        // A missing key falls back to "1", so recommendation counts as on until another value is
        // stored; any other stored value, for example "0", reads as off.
        String recommendStatus = preferences.getString("recommendStatus", "1");
        personalizedRecommend = "1".equals(recommendStatus);
        this.presenter = presenter;
        this.fragment = fragment;
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new UserNameBinder(presenter.userPresenter, mName));
        // The label changes only when the presenter reports a phoneNumber change; an empty or null
        // number shows a placeholder text instead of the number.
        presenter.userPresenter.addPropertyChangeListener("phoneNumber", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String phone = presenter.userPresenter.getPhoneNumber();
                if (TextUtils.isEmpty(phone)) {
                    mPhoneNumber.setText("未绑定");
                } else {
                    mPhoneNumber.setText(phone);
                }
            }
        });
        // Registers this anonymous binder itself as the EventBus subscriber, so bind and unbind
        // have to be called in pairs to release the registration.
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            // Delivered on the main thread; only event type 11 triggers a presenter reload, and
            // every other type is ignored.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(AccountEvent event) {
                switch (event.type) {
                    case 11:
                        presenter.reload();
                        break;
                    default:
                        break;
                }
            }
        });

        add(new ClickBinder(mEditPhoneNumber, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no phone number, the click goes straight to the binding screen; otherwise a
                // menu offers to unbind or change the number.
                if (TextUtils.isEmpty(presenter.userPresenter.getPhoneNumber())) {
                    new IntentBuilder(BindPhoneNumberActivity.class).start(AccountSettingBinder.this.fragment.getActivity());
                } else {
                    DialogHelper.createPhoneNumberMenu(AccountSettingBinder.this.fragment.getActivity(), new PopMenuDialog.OnMenuClickListener() {
                        @Override
                        public void onMenuClick(int id, DialogInterface dialog) {
                            // The menu is dismissed before the choice is acted on; id 1 opens
                            // unbinding, id 2 opens changing, and any other id only closes the
                            // menu.
                            dialog.dismiss();
                            if (id == 1) {
                                new IntentBuilder(UnbindPhoneNumberActivity.class).start(AccountSettingBinder.this.fragment.getActivity());
                            } else if (id == 2) {
                                new IntentBuilder(ChangePhoneNumberActivity.class).start(AccountSettingBinder.this.fragment.getActivity());
                            }
                        }
                    }).show();
                }
            }
        }));

        add(new ClickBinder(mRecommend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.createRecommendMenu(fragment.getContext(), new PopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int id, DialogInterface dialog) {
                        dialog.dismiss();
                        // Turning recommendation on takes effect at once, while turning it off
                        // needs confirmation; picking the state that is already active only shows
                        // a toast and changes nothing.
                        if (id == 1) {
                            if (personalizedRecommend) {
                                ToastUtils.show(fragment.getContext().getApplicationContext(), "个性化推荐已经是开启的");
                            } else {
                                personalizedRecommend = true;
                                RecommendSettings.setEnabled(true);
                                ToastUtils.show(fragment.getContext().getApplicationContext(), "已为你开启个性化推荐");
                            }
                        } else if (id == 2) {
                            if (personalizedRecommend) {
                                new ConfirmDialog().showConfirm(fragment.getFragmentManager(), R.string.tips_recommend_off,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Both the app-wide setting and the local flag are
                                                // updated, so a later menu choice sees the new state
                                                // without reading preferences again.
                                                RecommendSettings.setEnabled(false);
                                                personalizedRecommend = false;
                                                ToastUtils.show(fragment.getContext().getApplicationContext(), "已为你关闭性化推荐");
                                                dialog.dismiss();
                                            }
                                        }, null);
                            } else {
                                ToastUtils.show(fragment.getContext().getApplicationContext(), "个性化推荐已经是关闭的");
                            }
                        }
                    }
                }).show();
            }
        }));

        add(new ClickBinder(mLogOff, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The clicked view's context is handed to the listener, which later uses it to
                // start the splash screen.
                final Context context = view.getContext();
                DialogHelper.createLogOffMenu(context,
                        new LogOffMenuListener(AccountSettingBinder.this, context)).show();
            }
        }));
    }
}
