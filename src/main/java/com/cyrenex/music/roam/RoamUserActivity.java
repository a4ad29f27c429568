/*
 * Shows a spinning avatar with a status line, then a user's name, star count, tags, first reason
 * and invite mode, all driven by one shared UserPresenter. prepareBinder binds the views, injects
 * services, attaches an optional GL renderer and registers binders on that presenter.
 * updatePresenters then runs the one-time initial load and the starting visibility setup. Tapping
 * the roam button opens a chat with the loaded user after one second, and tapping the avatar opens
 * that user's profile.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.binder.UserStarCountBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.GLTextureView;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import java.util.List;

public class RoamUserActivity extends BindingActivity {
    @BindView(R.id.toolbar)
    WToolbar mToolbar;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.roam)
    View mRoam;
    @BindView(R.id.profile_container)
    ViewGroup mProfileContainer;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.reason)
    TextView mReason;
    @BindView(R.id.profile)
    TextView mProfile;
    @BindView(R.id.mode)
    TextView mMode;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.star_count)
    TextView mStarCount;


    /**
     * Service and API clients filled by the injection call in prepareBinder; RoamMembersInjector
     * has a static setter for each of these three fields.
     */
    UserService mUserService;
    RoamApi mAnchorClient;
    UserApi mUserClient;

    /**
     * Looked up by id in prepareBinder rather than by annotation. onPause and onResume forward to
     * it, so it must be assigned before those run.
     */
    GLTextureView glTextureView;

    private UserPresenter userPresenter = new UserPresenter();
    /**
     * Keeps the initial load and the starting view setup in updatePresenters to a single run per
     * activity instance.
     */
    private boolean loaded;
    /**
     * Pending chat navigation posted on mRoam. It is kept so that a later tap or onDestroy can
     * cancel it before it fires.
     */
    private Runnable mPendingChat;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_roam_user;
    }

    @Override
    public void onDestroy() {
        // Cancels a queued chat navigation so it cannot start ChatActivity and call finish after
        // destruction; the null check covers a view that was never bound.
        if (mRoam != null)
            mRoam.removeCallbacks(mPendingChat);
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        glTextureView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glTextureView.onResume();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // Views must be bound first because the binders below capture mToolbar, mStarCount, mName
        // and the other view fields.
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectRoamUserActivity(this);

        glTextureView = view.findViewById(R.id.gl_texture_view);
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0. A device
        // reporting 0x30000 also passes; below that, no renderer is attached.
        boolean supportsEs2 = manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
// Request an OpenGL ES 2.0 compatible context.
            glTextureView.setEGLContextClientVersion(2);

            GLRenderer rendeeer = new GLRenderer();
            glTextureView.setRenderer(rendeeer);
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            rendeeer.start();
        }

        compositeBinder.add(new ActivityToolbarBinder(this, mToolbar));
        compositeBinder.add(new UserStarCountBinder(userPresenter, mStarCount));

        compositeBinder.add(new ClickBinder(mCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));

        compositeBinder.add(new ClickBinder(mRoam, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the presenter holds a user, since the chat target is read from it.
                if (userPresenter.getUser() == null)
                    return;

                // Replacing any earlier runnable means rapid taps open only one chat, one second
                // after the last tap.
                mRoam.removeCallbacks(mPendingChat);
                mPendingChat = new Runnable() {
                    @Override
                    public void run() {
                        ChatActivity
                                .navToChat(RoamUserActivity.this, userPresenter.getUser());
                        finish();
                    }
                };
                mRoam.postDelayed(mPendingChat, 1000);
            }
        }));

        compositeBinder.add(new UserNameBinder(userPresenter, mName));
        compositeBinder.add(new TagsBinder(this, userPresenter));
        compositeBinder.add(new PresenterBinder<UserPresenter>(userPresenter) {
            {
                add("reasons", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        List<String> reasons = presenter.getReasons();
                        // Only the first reason is shown; when the list counts as empty, the
                        // previous text stays.
                        if (!CommonUtils.isEmpty(reasons))
                            mReason.setText(reasons.get(0));

                        // Modes 0, 1 and 2 each set a fixed label; any other value leaves mMode
                        // unchanged.
                        switch (presenter.getInviteMode()) {
                            case 0:
                                mMode.setText("欢迎打给我聊天");
                                break;

                            case 1:
                                mMode.setText("今日自闭");
                                break;

                            case 2:
                                mMode.setText("一起听歌无声连线");
                                break;

                            default:
                                break;
                        }
                    }
                });
            }
        });

        compositeBinder.add(new ClickBinder(avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a user is loaded, the tap does nothing.
                if (userPresenter.getUser() == null)
                    return;

                ProfileActivity.start(RoamUserActivity.this, userPresenter.getUser());
            }
        }));

        compositeBinder.add(new AvatarBinder(this, userPresenter));
    }

    @Override
    protected void updatePresenters() {
        if (!loaded) {
            userPresenter.updateData(0, null);
            loaded = true;

            mStatus.setText("查找在线的宇航员...");
            mStatus.setVisibility(View.VISIBLE);
            // At the start only the status line and the cancel button are visible; the profile
            // details and the roam button stay hidden.
            mProfileContainer.setVisibility(View.GONE);
            mRoam.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);

            // The pivot is at 0.5 of the avatar's own width and height, its centre. One 0-to-360
            // turn takes 2000 ms, and the large repeat count keeps it turning.
            RotateAnimation animation =
                    new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5F);
            animation.setDuration(2000);
            animation.setRepeatCount(Integer.MAX_VALUE);
            this.avatar.startAnimation(animation);
        }
    }

    // 1 = male, 2 = female, anything else uses the neutral background
    static void setSexBackground(RoamUserActivity activity, View sexContainer, int sex) {
        // AvatarListener passes -1 when no avatar is set, which falls through to the neutral
        // background.
        if (sex == 1) {
            sexContainer.setBackgroundResource(R.drawable.sp_male_roam);
        } else if (sex == 2) {
            sexContainer.setBackgroundResource(R.drawable.sp_female_roam);
        } else {
            sexContainer.setBackgroundResource(R.drawable.sp_roam_hole);
        }
    }
}
