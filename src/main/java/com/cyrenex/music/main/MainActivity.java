/*
 * Hosts the app's main tabbed screen. prepareBinder first checks for a logged-in user. It then
 * turns any popmain deep link into category and postId extras, registers brand push, EventBus and
 * a headset receiver, and installs the pager adapter. Category extras pass through categoryToPair
 * into a CategoryPairEvent that selects a tab and sub tab, while categories 5 and 6 open a post or
 * question detail instead. onResume scans the clipboard for shared room text and replays any
 * pending CallModel. Room lookups from the clipboard and from FMRoomEvent share the checkingRoom
 * flag, and onDestroy releases what setup started.
 */
package com.cyrenex.music.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.heytap.mcssdk.PushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.util.Throttle;
import com.cyrenex.common.floatview.FloatingViewManager;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.HeadsetPlugReceiver;
import com.cyrenex.music.AppSettingPreferences;
import com.cyrenex.music.R;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.event.CategoryPairEvent;
import com.cyrenex.music.event.FMRoomEvent;
import com.cyrenex.music.event.GuideEvent;
import com.cyrenex.music.event.GuideVisibilityEvent;
import com.cyrenex.music.event.PageSwitchEvent;
import com.cyrenex.music.event.SwipeLockEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.ExitAppDataReport;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.question.QuestionDetailActivity;
import com.cyrenex.music.roam.RoomChatActivity;
import com.cyrenex.music.service.MusicErrorService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.MusicStatisticService;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.splash.SplashActivity;
import com.cyrenex.music.util.ViewUtils;
import com.cyrenex.music.widget.LockableViewPager;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.model.TRTCAudioCallImpl;
import com.tencent.qcloud.timchat.model.AudioCallMessage;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.RobotPushMessage;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainActivity extends BindingActivity {

    @BindView(R.id.guide_roam_pull_refresh_with_slide)
    ViewStub mGuideRoamPullRefreshWithSlide;

    @BindView(R.id.guide_fm_room)
    ViewStub mGuideFMRoom;

    @BindView(R.id.pager)
    LockableViewPager mViewPager;

    @Inject
    MusicServiceManager imManager;
    @Inject
    UserService userManager;
    @Inject
    UserApi userApi;

    /**
     * In-memory copies of the two one-time guide flags, loaded in prepareBinder, so GuideEvent can
     * skip a guide already shown without rereading preferences.
     */
    private boolean roamSlideMoreShown;

    private boolean fmPullRefreshShown;

    private ClipboardManager clipboardManager;

    /**
     * Two-second Throttle that onBackPressed consults to decide whether a back press finishes the
     * activity.
     */
    private Throttle backPressGuard;

    /**
     * res-scheme URIs whose path is the drawable resource id, which lets Fresco load the guide
     * animations from app resources in showGuide.
     */
    private Uri pullRefreshUri;
    private Uri slideMoreUri;

    /**
     * This user's own share text, cached from the share_room_code preference; clipboard text equal
     * to it is ignored so the user's own share does not trigger a room check.
     */
    private String shareRoomCode;

    /**
     * True while a room check request is outstanding; checkAndOpenRoom drops new requests until
     * the success or error callback clears it.
     */
    private boolean checkingRoom;

    /**
     * Latest room check subscription, disposed in onDestroy so its callback cannot show a dialog
     * or start an activity afterwards.
     */
    private Disposable roomCheck;

    /**
     * Audio call carried by the launch or a new intent, set in prepareBinder or onNewIntent and
     * handled once in onResume, which then clears it.
     */
    CallModel callModel;
    HeadsetPlugReceiver headsetPlugReceiver;

    public static void startForMessage(Context context) {
        // Category 10000 maps to tab 2, sub tab 0 in categoryToPair.
        startWithCategory(context, 10000);
    }

    public static void startForDiscoverAudio(Context context) {
        // Category 1 maps to tab 1, sub tab 1 in categoryToPair.
        startWithCategory(context, 1);
    }

    public static void startForRobotMessage(Context context) {
        // Category 7 has no case in categoryToPair or openLinkedDetail, so this launch posts no
        // tab event and opens no detail.
        startWithCategory(context, 7);
    }

    /**
     * Category -1 has no case, so the main screen opens on its default tab.
     */
    public static void startDefault(Context context) {
        startWithCategory(context, -1);
    }

    /**
     * Runs before the activity has a base context, so the clipboard service is taken from the
     * Application instance rather than from this activity.
     */
    public MainActivity() {
        clipboardManager = (ClipboardManager) Application.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        backPressGuard = new Throttle(2000L);
        pullRefreshUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.pull_refresh)).build();
        slideMoreUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.slide_more)).build();
        checkingRoom = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    protected void updatePresenters() {
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when tryAcquire grants this press; otherwise a
        // confirm-to-exit toast asks for another press.
        if (backPressGuard.tryAcquire()) {
            finish();
        } else {
            ToastUtils.show(this, R.string.confirm_to_exit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending room check keeps its callback from acting on a destroyed activity.
        if (roomCheck != null) {
            roomCheck.dispose();
        }
        EventBus.getDefault().unregister(this);
        // Releases the IM service and clears or stops the shared singletons used by the main
        // screen: anchor data, sound pool, audio player and floating view.
        imManager.releaseService();
        RecommendAnchorPresenter.getInstance().clear();
        AnchorHolder.getInstance().clear();
        SoundPoolManager.getInstance().release();
        AudioMediaPlayer.getInstance().stop();
        FloatingViewManager.Instance.dismiss();
        EventBus.getDefault().unregister(this);
        // An ExitAppDataReport is handed to userApi.reportData before the IM logout.
        ExitAppDataReport dataReport = new ExitAppDataReport();
        userApi.reportData(dataReport);

        PopTIMService.getInstance().logoutIm();
        // Pairs with registerReceiver at the end of prepareBinder.
        unregisterReceiver(headsetPlugReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PageSwitchEvent event) {
        // Animates the pager to the page index carried by the event.
        mViewPager.setCurrentItem(event.page, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A call intent takes priority: when it carries a CallModel, deep link and category
        // handling are skipped, and onResume, which follows onNewIntent, handles the call.
        callModel = (CallModel) intent.getSerializableExtra("callModel");
        if (callModel != null) {
            return;
        }
        parseDeepLink(intent);

        Bundle extras = intent.getExtras();
        // The pager already has its adapter here, so the tab event is posted at once instead of
        // being deferred as on first launch; openLinkedDetail runs afterwards so a detail screen
        // opens above the tab.
        Pair<Integer, Integer> selection = categoryToPair(extras);
        if (selection != null) {
            EventBus.getDefault().post(new CategoryPairEvent(selection));
        }
        openLinkedDetail(extras);
    }

    /**
     * Needs both category and postId extras. Category 5 opens a post detail, and category 6 opens
     * a question detail through a Post with postCategory 10. For example, startForMessage writes
     * category "10000" with a null postId: both keys exist, but 10000 matches no case, so nothing
     * opens. The category must be a numeric string, as parseDeepLink and startWithCategory write
     * it, or parseInt throws.
     */
    private void openLinkedDetail(Bundle extras) {
        if (extras != null && extras.containsKey("category") && extras.containsKey("postId")) {
            int category = Integer.parseInt((String) extras.get("category"));
            String postId = (String) extras.get("postId");
            switch (category) {
                case 5:
                    DetailActivity.startWithPostId(this, postId, false);
                    break;
                case 6:
                    Post post = new Post(postId);
                    post.postCategory = 10;
                    QuestionDetailActivity.launch(this, post);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        PopTIMService.getInstance().reconnectIfNeeded();

        // Posting defers the clipboard read until the content view runs its queued work, after
        // onResume has returned.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                checkClipboard(MainActivity.this);
            }
        });

        // Any ongoing call is stopped before the new CallModel is handed over and push state is
        // reset. The field is then cleared so a later resume does not replay the call.
        if (callModel != null) {
            TRTCAudioCallImpl trtcAudioCall =
                    TRTCAudioCallImpl.getInstance(Application.getInstance().getApplicationContext());
            trtcAudioCall.stopCall();
            trtcAudioCall.handleCallModel(callModel);
            PushUtil.getInstance().reset();

            callModel = null;
        }
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // ButterKnife binding and Dagger injection come first because every later step reads
        // mViewPager, userManager or userApi.
        ButterKnife.bind(this);

        Dagger.INSTANCE.injectMainActivity(this);

        User meUser = userManager.getLoginUser();
        // A missing user, identifier or userSig shows a not-logged-in toast. It then starts
        // SplashActivity in a fresh task with the old task cleared.
        if (meUser == null || TextUtils.isEmpty(meUser.identifier) || TextUtils.isEmpty(meUser.userSig)) {
            ToastUtils.show(Application.getInstance(), "未登录，请先登录");
            IntentBuilder intentBuilder = new IntentBuilder(SplashActivity.class);
            intentBuilder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentBuilder.start(this);
        }

        // parseDeepLink writes category and postId extras into the launch intent, so
        // openLinkedDetail here and dispatchPendingCategory later read the deep link as plain
        // extras.
        parseDeepLink(getIntent());
        callModel = (CallModel) getIntent().getSerializableExtra("callModel");
        openLinkedDetail(getIntent().getExtras());

        // Registers for push with the SDK that matches the device brand, passing handlers bound to
        // this activity; other brands register nothing here.
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.init(getApplication());
            HMSAgent.Push.getToken(new HuaweiTokenHandler(this));
        } else if (IMFunc.isBrandXiaoMi()) {
            String APP_ID = "YOUR_MIPUSH_APP_ID";
            String APP_KEY = "YOUR_MIPUSH_APP_KEY";
            MiPushClient.registerPush(getApplicationContext(), APP_ID, APP_KEY);
        } else if (IMFunc.isBrandVivo()){
            PushClient.getInstance(Application.getInstance()).turnOnPush(new VivoPushListener(this));
        } else if (IMFunc.isBrandOppo()) {
            if (PushManager.isSupportPush(Application.getInstance())){
                PushManager.getInstance().register(Application.getInstance(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new OppoPushCallback(this));
            }
        }

        setSwipeBackEnable(false);

        // Subscribes the @Subscribe handlers below, all delivered on the main thread; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);

        MusicErrorService.getInstance().registerErrorListener();

        MusicStatisticService.getInstance().registerPlayerListener();

        // The FM guide flag comes from AppSettingPreferences, and the roam guide flag from the
        // roam_slide_more key that GuideEvent writes after showing that guide.
        fmPullRefreshShown = AppSettingPreferences.isFmRoomPullRefresh(Application.getInstance());
        roamSlideMoreShown = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getBoolean("roam_slide_more", false);
        shareRoomCode =  PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("share_room_code", null);

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab selection from the launch extras is deferred to the pager's message queue, so it
        // is posted after this setup and adapter attachment finish.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                dispatchPendingCategory(MainActivity.this);
            }
        });

        // Listens for ACTION_HEADSET_PLUG broadcasts while the activity lives; onDestroy
        // unregisters the receiver.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Category is stored as a string because categoryToPair and openLinkedDetail parse it back
     * with Integer.parseInt. postId is put as null so the key exists.
     */
    private static void startWithCategory(Context context, int category) {
        context.startActivity(new IntentBuilder(MainActivity.class)
                .createIntent(context)
                .putExtra("category", String.valueOf(category))
                .putExtra("postId", (String) null));
    }

    /**
     * Reads the launch intent, already rewritten by parseDeepLink. It posts a CategoryPairEvent
     * only when the category maps to a tab.
     */
    static void dispatchPendingCategory(MainActivity activity) {
        Pair<Integer, Integer> selection = activity.categoryToPair(activity.getIntent().getExtras());
        if (selection != null) {
            EventBus.getDefault().post(new CategoryPairEvent(selection));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwipeLockEvent event) {
        // Lets other components lock or unlock swiping between pager pages.
        mViewPager.setSwipeLocked(event.locked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FMRoomEvent event){
        // Rooms from events are checked by id with confirm set to true, and the event decides
        // fuzzy and dialog display; a null room is ignored.
        FMRoom room = event.room;
        if (room != null){
            checkAndOpenRoom(room.id, true, event.visible, event.active);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideEvent event) {
        // Step 1 drives the roam slide guide and step 2 the FM pull-refresh guide. A finished
        // event hides the stub and posts GuideVisibilityEvent(false). An unfinished event shows
        // the guide only if its flag is unset, then persists the flag, updates the field and posts
        // GuideVisibilityEvent(true). Other steps do nothing.
        switch (event.step) {
            case 1:
                if (event.finished) {
                    mGuideRoamPullRefreshWithSlide.setVisibility(View.GONE);
                    ViewStub stub = mGuideRoamPullRefreshWithSlide;
                    ViewUtils.hide(stub);
                    EventBus.getDefault().post(new GuideVisibilityEvent(false));
                } else {
                    if (roamSlideMoreShown) {
                        return;
                    }
                    // ViewStub.inflate throws once the stub has been inflated and detached. The
                    // catch absorbs that, and any failure inside showGuide leaves the flag unset.
                    try {
                        showGuide(mGuideRoamPullRefreshWithSlide, R.string.roam_slide_more, slideMoreUri);
                        PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putBoolean("roam_slide_more", true).commit();
                        EventBus.getDefault().post(new GuideVisibilityEvent(true));
                        roamSlideMoreShown = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 2:
                if (event.finished) {
                    mGuideFMRoom.setVisibility(View.GONE);
                    ViewStub stub = mGuideFMRoom;
                    ViewUtils.hide(stub);
                    EventBus.getDefault().post(new GuideVisibilityEvent(false));
                } else {
                    if (fmPullRefreshShown) {
                        return;
                    }
                    try {
                        showGuide(mGuideFMRoom, R.string.fm_room_pull_refresh, pullRefreshUri);
                        PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putBoolean("fm_room_pull_refresh", true).commit();
                        fmPullRefreshShown = true;
                        EventBus.getDefault().post(new GuideVisibilityEvent(true));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    public void showGuide(ViewStub guide, int stringRes, Uri uri) {
        // Inflating replaces the stub in the layout, so it works only once per stub. The animated
        // image then loads from uri with autoplay, and the caption is set from stringRes.
        final View view = guide.inflate();
        final SimpleDraweeView gif = view.findViewById(R.id.gif);
        TextView text = view.findViewById(R.id.text);
        final AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        builder.setAutoPlayAnimations(true);
        gif.setController(builder.build());
        text.setText(stringRes);
        ViewUtils.show(view);
    }

    // Opens a shared room when the clipboard holds a share text other than our own.
    static void checkClipboard(MainActivity activity) {
        ClipData clipData = activity.clipboardManager.getPrimaryClip();
        // Only the first item of the primary clip is checked, and only when it has text.
        if (activity.clipboardManager.hasPrimaryClip() && clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence cs = item.getText();
            if (cs != null) {
                String clipboardText = cs.toString();
                // Reloads the saved share text if it was still null when prepareBinder read it.
                if (activity.shareRoomCode == null) {
                    activity.shareRoomCode =  PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("share_room_code", null);
                }
                // The text must contain the fixed share marker phrase and differ from this user's
                // own share text.
                if (clipboardText.contains("复制本条消息打开Space") && !clipboardText.equals(activity.shareRoomCode)) {
                    if (activity.clipboardManager != null) {
                        // The clipboard is cleared before the room check, so the same share text
                        // is not picked up again on the next onResume; any failure while clearing
                        // is ignored.
                        try {
                            activity.clipboardManager.setPrimaryClip(activity.clipboardManager.getPrimaryClip());
                            activity.clipboardManager.setText(null);
                        } catch (Exception ignore) {
                        }
                    }
                    // Clipboard shares use the text lookup (confirm false) with fuzzy matching and
                    // always show the dialog.
                    activity.checkAndOpenRoom(cs.toString(), false, true, true);
                }
            }
        }
    }

    // Maps a category extra to (tab, sub tab).
    private Pair<Integer, Integer> categoryToPair(Bundle bundle) {
        Pair<Integer, Integer> result = null;
        if (bundle != null && bundle.containsKey("category")) {
            int category = Integer.parseInt((String) bundle.get("category"));
            // Categories 2, 1 and 3 select tab 1 with sub tabs 0, 1 and 2; 4 selects tab 3 and
            // 10000 selects tab 2. Any other value, such as -1 or 7, returns null and no event is
            // posted.
            switch (category) {
                case 2:
                    result = new Pair<Integer, Integer>(1, 0);
                    break;
                case 1:
                    result = new Pair<Integer, Integer>(1, 1);
                    break;
                case 3:
                    result = new Pair<Integer, Integer>(1, 2);
                    break;
                case 4:
                    result = new Pair<Integer, Integer>(3, 0);
                    break;
                case 10000:
                    result = new Pair<Integer, Integer>(2, 0);
                    break;
            }
        }
        return result;
    }

    private void parseDeepLink(Intent intent) {
        Uri uri = intent.getData();
        // Only popmain URIs are handled, and the path's ending picks the category. For example, a
        // path ending in postDetail with query postId=42 yields category 5 and postId 42. A path
        // matching none of the endings leaves the intent unchanged.
        if (uri != null && uri.getScheme().equals("popmain")) {
            String path = uri.getPath();
            if (path.endsWith("mineFM")) {
                intent.putExtra("category", String.valueOf(4));
            } else if (path.endsWith("discoverAudio")) {
                intent.putExtra("category", String.valueOf(1));
            } else if (path.endsWith("discoverPost")) {
                intent.putExtra("category", String.valueOf(2));
            } else if (path.endsWith("discoverQuestion")) {
                intent.putExtra("category", String.valueOf(3));
            } else if (path.endsWith("postDetail")) {
                intent.putExtra("category", String.valueOf(5));
                intent.putExtra("postId", uri.getQueryParameter("postId"));
            } else if (path.endsWith("questionDetail")) {
                intent.putExtra("category", String.valueOf(6));
                intent.putExtra("postId", uri.getQueryParameter("postId"));
            }
        }
    }

    /**
     * Builds the intent a notification opens: robot pushes use category 7, audio calls carry their
     * CallModel with no category, and every other message uses category 10000, the message tab.
     */
    public static Intent intentForMessage(Context context, Message data) {
        Intent intent = new Intent(context, MainActivity.class);
        if ((data instanceof RobotPushMessage)) {
            intent.putExtra("category", String.valueOf(7));
        } else if(data instanceof AudioCallMessage) {
            intent.putExtra("callModel",((AudioCallMessage) data).callModel);
        } else {
            intent.putExtra("category", String.valueOf(10000));
        }
        return intent;
    }

    /**
     * confirm picks checkFMRoomById for a known room id or checkFMRoom for clipboard text, and
     * also picks the dialog title. fuzzy is passed to FMCheckedDialog. showDialog chooses between
     * that dialog and opening RoomChatActivity directly.
     */
    private void checkAndOpenRoom(final String id, final boolean confirm, final boolean fuzzy, final boolean showDialog) {
        if (checkingRoom) {
            return;
        }
        checkingRoom = true;
        // Results are delivered on the main thread because the callbacks show UI and reset
        // checkingRoom.
        roomCheck = (confirm ? userApi.checkFMRoomById(id) : userApi.checkFMRoom(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<FMRoom>>() {
                    @Override
                    public void accept(ModelWrap<FMRoom> r) throws Exception {
                        checkingRoom = false;
                        // Code 0 is success. The dialog also needs a room with an owner, otherwise
                        // nothing is shown. A non-zero code shows the server message when it is
                        // not empty.
                        if (r.code == 0) {
                            if (showDialog) {
                                String title;
                                if (confirm) {
                                    title = getString(R.string.title_open_fm_room);
                                } else {
                                    title = getString(R.string.title_check_room_fm);
                                }
                                FMRoom room = r.model;
                                if (room != null && room.owner != null){
                                    new FMCheckedDialog(MainActivity.this, room, new FMRoomConfirmListener(MainActivity.this, room), title, fuzzy).show();
                                }
                            } else {
                                RoomChatActivity.start(MainActivity.this, r.model, false);
                            }
                        } else {
                            if (!TextUtils.isEmpty(r.message)) {
                                ToastUtils.show(Application.getInstance(), r.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the flag on error too keeps later room checks from being
                        // blocked.
                        checkingRoom = false;
                        Logger.errorWithCause("MainActivity", "", throwable);
                    }
                });
    }
}
