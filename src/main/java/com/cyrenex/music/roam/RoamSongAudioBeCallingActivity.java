/*
 * Incoming-call screen for a roaming song call: it shows both users' avatars and sex badges and
 * the caller's name, and lets the callee answer or hang up. Answering first asks the roam API to
 * enter the caller's room. Only a success code accepts the audio call and opens
 * PlayTogetherActivity or RoamSongCallActivity, chosen by the callPage extra. A listener on the
 * shared audio call object closes the screen on each end, cancel, timeout, error, busy,
 * no-response, reject or leave event, naming the caller in a toast where it can. onDestroy drops
 * the pending request and the listener.
 */
package com.cyrenex.music.roam;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.model.BaseAudioCallListener;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.model.ITRTCAudioCall;
import com.tencent.qcloud.model.TRTCAudioCallImpl;
import com.tencent.qcloud.model.TRTCAudioCallListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RoamSongAudioBeCallingActivity extends BindingActivity {

    @BindView(R.id.hangup)
    View mHangup;
    @BindView(R.id.dialing)
    View mDialing;
    @BindView(R.id.toolbar)
    WToolbar mToolbar;
    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.mine_sex_container)
    View mineSexContainer;
    @BindView(R.id.name)
    TextView name;


    /**
     * Filled by the Dagger call in prepareBinder, so neither field may be used before that call.
     */
    @Inject
    UserService userService;
    @Inject
    RoamApi callApi;

    private User user;
    /**
     * Destination code from the launcher; it is compared with CallModel.DEST_PLAY_TOGETHER to pick
     * the screen opened on answer.
     */
    private int callPage;

    private ITRTCAudioCall audioCall;
    /**
     * Holds the room-entry request so onDestroy can dispose of it if the screen closes before the
     * reply arrives.
     */
    private Disposable callDisposable;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_audio_be_calling;
    }

    @Override
    protected void prepareBinder(View contentView, CompositeBinder binder) {
        // Views are bound and dependencies injected before anything reads them; userService is
        // used just below.
        ButterKnife.bind(this, contentView);
        Dagger.INSTANCE.injectRoamSongAudioBeCallingActivity(this);

        setSwipeBackEnable(false);
        Intent intent = getIntent();
        User loginUser = userService.getLoginUser();
        // getExtras is not null-checked, so the screen relies on being opened through start, which
        // puts both extras.
        user = intent.getExtras().getParcelable("user_model");
        callPage = intent.getExtras().getInt("callPage");
        // Without either user nothing can be shown, so the screen closes before the call object or
        // any binder is set up; audioCall then stays null, which onDestroy checks.
        if (user == null || loginUser == null) {
            finish();
            return;
        }
        final SimpleDraweeView mineAvatar = this.mineAvatar;
        final String avatarUrl = loginUser.avatar;
        // A null or empty avatar URL falls back to the default drawable; the same rule applies to
        // the caller's avatar below.
        if (TextUtils.isEmpty(avatarUrl)) {
            mineAvatar.setImageResource(R.drawable.ic_roaming);
        } else {
            mineAvatar.setImageURI(avatarUrl);
        }
        final SimpleDraweeView avatar = this.avatar;
        final String urlAvatar = user.avatar;
        if (TextUtils.isEmpty(urlAvatar)) {
            avatar.setImageResource(R.drawable.ic_roaming);
        } else {
            avatar.setImageURI(urlAvatar);
        }
        setSexBackground(mineSexContainer, loginUser.sex);
        setSexBackground(sexContainer, user.sex);
        name.setText(user.name);

        // getInstance returns a shared call object, so the listener added here is removed in
        // onDestroy and a closed screen stops receiving its events.
        audioCall = TRTCAudioCallImpl.getInstance(this);
        audioCall.addListener(callListener);
        binder.add(new ActivityToolbarBinder(this, mToolbar));
        binder.add(new ClickBinder(mDialing, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply is observed on the main thread because its handlers accept or hang up
                // the call and start activities.
                callDisposable = callApi.enterRoamRoom(user.identifier, null).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object var) throws Exception {
                                ModelWrap<RoamSongAudioCallMessage> roamSongAudioCallMessageModelWrap = (ModelWrap) var;
                                // Code 0 means success: the call is accepted, then the next screen
                                // starts with the room id from the reply, and this one finishes.
                                // Any other code hangs up and toasts the server's message.
                                if (roamSongAudioCallMessageModelWrap.code == 0) {
                                    audioCall.accept();
                                    // Only DEST_PLAY_TOGETHER opens the shared room. Every other
                                    // value, including 0 from a missing extra, opens
                                    // RoamSongCallActivity with the call not disabled.
                                    if (callPage == CallModel.DEST_PLAY_TOGETHER) {
                                        PlayTogetherActivity.start(RoamSongAudioBeCallingActivity.this
                                                , user, roamSongAudioCallMessageModelWrap.model.roomId);
                                    } else {
                                        RoamSongCallActivity.start(RoamSongAudioBeCallingActivity.this
                                                , user, roamSongAudioCallMessageModelWrap.model.roomId, false);
                                    }
                                    finish();
                                } else {
                                    audioCall.hangup();
                                    ToastUtils.show(Application.getInstance(), roamSongAudioCallMessageModelWrap.message);
                                    finish();
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object var) throws Exception {
                                // On a request failure the call is hung up, the error is shown and the screen closes.
                                Throwable t = (Throwable) var;
                                audioCall.hangup();
                                ToastUtils.show(Application.getInstance(), t);
                                finish();
                            }
                        });
            }
        }));
        binder.add(new ClickBinder(mHangup, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining hangs up and closes the screen without any API request.
                audioCall.hangup();
                finish();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops a reply that could still arrive, so its handler does not accept the call
        // or start screens after the activity is gone.
        if (callDisposable != null) {
            callDisposable.dispose();
        }
        // The call is only set up when both users were present.
        if (audioCall != null) {
            audioCall.removeListener(callListener);
        }
    }

    /**
     * Every callback ends by finishing the screen. onCallEnd, onCallingCancel, onCallingTimeout,
     * onError and onLineBusy run on the calling thread, while onNoResp, onReject and onUserLeave
     * post their work to the UI thread. The userId arguments are ignored; toasts name the caller
     * taken from the intent.
     */
    private TRTCAudioCallListener callListener = new BaseAudioCallListener() {

        @Override
        public void onCallEnd() {
            finish();
        }

        @Override
        public void onCallingCancel() {
            Log.e("RoamSongAudioBeCalling", "cancel calling");
            if (user != null) {
                ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_cancel_call, user.name));
            }
            finish();
        }

        @Override
        public void onCallingTimeout() {
            if (user != null) {
                ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_timeout, user.name));
            }
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            // The numeric error code and message are both formatted into the toast text.
            ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_call_error_msg, code, msg));
            finish();
        }

        @Override
        public void onLineBusy(String userId) {
            if (user != null) {
                ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_busy, user.name));
            }
            finish();
        }

        @Override
        public void onNoResp(String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (user != null) {
                        ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_not_response, user.name));
                    }
                    finish();
                }
            });

        }

        @Override
        public void onReject(String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (user != null) {
                        ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_reject_call, user.name));
                    }
                    finish();
                }
            });
        }

        @Override
        public void onUserLeave(String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (user != null) {
                        ToastUtils.show(Application.getInstance(), getString(R.string.trtcaudiocall_toast_user_leave, user.name));
                    }
                    finish();
                }
            });
        }
    };

    @Override
    protected void updatePresenters() {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be started from any Context, not only from an
     * Activity.
     */
    public static void start(Context context, User user, int callPage) {
        Intent intent = new Intent(context, RoamSongAudioBeCallingActivity.class);
        intent.putExtra("user_model", user);
        intent.putExtra("callPage",callPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Sex code 1 selects the male background, 2 the female one, and any other value, including 0,
     * a neutral one.
     */
    private void setSexBackground(View view, int sex) {
        if (sex == 1) {
            view.setBackgroundResource(R.drawable.sp_male);
        } else if (sex == 2) {
            view.setBackgroundResource(R.drawable.sp_female);
        } else {
            view.setBackgroundResource(R.drawable.sp_roam_hole);
        }
    }
}
