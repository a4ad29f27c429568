/*
 * Wires the settings screen: after binding views it adds click handlers for profile editing,
 * invite codes, the block list, the licence, privacy and guide pages, a logout confirmation and an
 * update check. The update result comes back through the presenter's "hasNew" property to
 * UpdateAvailableListener, and the "newInviteCodeCount" property drives the badge text. When the
 * ThrottledClickBinder on the toolbar header reports its threshold of 10 reached, a stored server
 * preference flips and the app restarts.
 */
package com.cyrenex.music.profile.binder;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.ThrottledClickBinder;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.invitecode.InviteCodesActivity;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.profile.presenter.SettingPresenter;
import com.cyrenex.music.users.UsersActivity;
import com.cyrenex.music.util.ThresholdCallback;
import com.cyrenex.music.web.WebActivity;
import com.cyrenex.common.presenter.PropertyListener;

public class SettingBinder extends CompositeBinder {
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.license)
    TextView mLicense;
    @BindView(R.id.privacy)
    TextView mPrivacy;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.logout)
    View mLogout;
    @BindView(R.id.invite_code)
    View mInviteCode;
    @BindView(R.id.black_list)
    View mBlackList;
    @BindView(R.id.invite_code_count)
    TextView mInviteCodeCount;
    @BindView(R.id.mine_profile)
    View mMineProfile;
    @BindView(R.id.check_update)
    View mCheckUpdate;
    @BindView(R.id.roam_guide)
    View mRoamGuide;

    /**
     * Package-visible so LogoutMenuListener can reach logout through the binder.
     */
    SettingPresenter presenter;

    public SettingBinder(BaseFragment fragment, SettingPresenter presenter, View view, boolean hasInviteCode) {
        // Must run before any field is read, since each bound field is null until then.
        ButterKnife.bind(this, view);

        // With hasInviteCode false the row is GONE, so its click handler below cannot be reached
        // by a tap.
        mInviteCode.setVisibility(hasInviteCode ? View.VISIBLE : View.GONE);

        this.presenter = presenter;
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new ClickBinder(mLogout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives this binder for its presenter and its logout view, and the
                // tapped view's context for the relaunch.
                AtTextBinderHelper.createLogoutMenuDialog(v.getContext(), new LogoutMenuListener(SettingBinder.this, v.getContext())).show();
            }
        }));
        add(new ClickBinder(mMineProfile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(MineFMCardActivity.class).start(fragment.getActivity());
            }
        }));
        // The callback negates the boolean "server_config" preference (default false), so each
        // trigger alternates between two settings; commit writes synchronously, so the value is
        // stored before the restart.
        add(new ThrottledClickBinder(new ThresholdCallback() {
            @Override
            public void onReached() {
                // 切换服务器
                boolean def = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getBoolean("server_config", false);
                PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putBoolean("server_config", !def).commit();
                ToastUtils.show(Application.getInstance(), "切换服务器，重启中...");
                // The one-second delay lets the toast show before ProcessPhoenix starts the app
                // again in a new process.
                mWToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProcessPhoenix.triggerRebirth(mWToolbar.getContext());
                    }
                }, 1000);
            }
        }, mWToolbar.getHeaderView(), 10));
        // Set once at construction from the package's version name.
        mVersion.setText(CommonUtils.getVersionName(Application.getInstance(), Application.getInstance().getPackageName()));
        add(new ClickBinder(mCheckUpdate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any result of this call goes unread here; UpdateAvailableListener, registered on
                // "hasNew" below, handles what the check reports.
                presenter.checkUpdate(CommonUtils.getVersionName(Application.getInstance(), Application.getInstance().getPackageName()), CommonUtils.getVersionCode(Application.getInstance(), Application.getInstance().getPackageName()));
            }
        }));

        add(new ClickBinder(mLicense, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(fragment.getActivity(), "http://app.example/web/licence.html", fragment.getResources().getString(R.string.license_agree));
            }
        }));

        add(new ClickBinder(mPrivacy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(fragment.getActivity(), "http://app.example/web/privacy.html", fragment.getResources().getString(R.string.privacy_agree));
            }
        }));
        // On each change of "hasNew" the listener shows either the update dialog or an up-to-date
        // toast.
        presenter.addPropertyChangeListener("hasNew", new UpdateAvailableListener(this, presenter, fragment));
        add(new ClickBinder(mRoamGuide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide URL is read from the "fmGuideUrl" preference at tap time, with a
                // built-in page as the fallback when the key is absent.
                String url = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("fmGuideUrl", "http://app.example/web/guide/guide4.html");
                WebActivity.start(v.getContext(), url, fragment.getString(R.string.guide_fm));
            }
        }));
        add(new ClickBinder(mInviteCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(InviteCodesActivity.class).start(v.getContext());
            }
        }));
        add(new ClickBinder(mBlackList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsersActivity.startBlockedUsers(v.getContext());
            }
        }));
        // Badge text: a positive count shows as the number followed by "x", so 3 becomes "3x";
        // zero or less clears it.
        presenter.addPropertyChangeListener("newInviteCodeCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getNewInviteCodeCount() > 0) {
                    mInviteCodeCount.setText(presenter.getNewInviteCodeCount() + "x");
                } else {
                    mInviteCodeCount.setText("");
                }
            }
        });
    }

}
