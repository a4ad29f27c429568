/*
 * Shows a chat conversation as a list of messages and sends text, post, image, voice and typing
 * messages through a ChatPresenterV1, which reports back through the ChatView methods here. init
 * reads the conversation type, the peer user and an optional post from an Intent. It stops any
 * earlier presenter, builds a new presenter and adapter over the shared messageList, and starts
 * loading; onNewIntent repeats this for a new peer. Older pages come in through showMessage(List)
 * and are put at the front of the list, while sent or incoming messages come in through
 * showMessage(TIMMessage) and are added at the end. Drafts are saved on pause, blocking is toggled
 * before the server replies, and an echo button appears for recent incoming likes.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;
import com.cyrenex.common.floatview.FloatingViewController;
import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.CustomMessageModel;
import com.cyrenex.music.model.DataReportChatMessageTypeEvent;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.LikeEchoMessage;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostMessagingMessage;
import com.cyrenex.music.model.ShareSong;
import com.cyrenex.music.model.SharedSongMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.roam.RoomChatActivity;
import com.cyrenex.music.service.PreferenceMessageEchoTimeService;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.songs.MineSongsActivity;
import com.cyrenex.music.event.FMRoomEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;
import com.tencent.qcloud.picture.UIKitConstants;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.model.AudioCallMessage;
import com.tencent.qcloud.timchat.model.CustomMessage;
import com.tencent.qcloud.timchat.model.ImageMessage;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;
import com.tencent.qcloud.timchat.model.PostLikedMessage;
import com.tencent.qcloud.timchat.model.ResponsibleLikedMessage;
import com.tencent.qcloud.timchat.model.TextMessage;
import com.tencent.qcloud.timchat.model.VoiceMessage;
import com.tencent.qcloud.timchat.presenter.ChatPresenterV1;
import com.tencent.qcloud.ui.ChatInputV1;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivityV1 extends BaseActivity implements ChatView {

    private static final String TAG = "ChatActivity";
    /**
     * Feed type that marks audio playback as belonging to this screen; onDestroy stops the player
     * only when its current feed type equals this value, and it removes the listeners registered
     * under it.
     */
    public static final int PAGE_TYPE = 101;

    private ChatPresenterV1 presenter;
    private ChatAdapter adapter;

    private ListView listView;
    private ChatInputV1 input;
    private View menu;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TIMConversationType type;
    /**
     * The adapter is built over this same list instance, so a change here followed by
     * notifyDataSetChanged shows in the ListView. Index 0 holds the oldest loaded message and the
     * last index holds the newest.
     */
    private List<Message> messageList = new ArrayList<>();
    private ImageView echo;
    private WToolbar mWToolbar;

    UserService userService;
    RoamApi mAnchorClients;
    UserApi mUserClients;
    private User user;
    /**
     * Time in milliseconds of the last echo sent to this peer; likes at or before it don't show
     * the echo button. init reads it from preferences for each peer, and the echo click sets it to
     * the current time.
     */
    private long lastEchoMessageTimeMillis;

    /**
     * Runs resetTitle on the main thread, once right after init and again 3000 ms after each
     * typing signal.
     */
    private Handler handler = new Handler();
    private String titleStr;
    /**
     * Text of the draft last shown by showDraft; onPause compares the input against it to skip
     * saving an unchanged draft, and only deletes the stored draft when this is non-null.
     */
    private String draftString;

    /**
     * Restores the peer name and a 14-ems width limit after the header was swapped for the typing
     * text.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            mWToolbar.getHeaderView().setMaxEms(14);
            mWToolbar.setHeaderTitle(titleStr);
        }
    };
    /**
     * Keeps checkFMRoom to one request at a time; both the success and the error callback clear
     * it.
     */
    private boolean checking = false;

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_chat;
    }

    /**
     * Shows the echo button only when the message came from the peer, is a PostLikedMessage or
     * ResponsibleLikedMessage, is newer than lastEchoMessageTimeMillis and is at most 48 hours
     * old. timestamp() is in seconds, hence the factor of 1000. The limit is 48 * 3600 * 1000 =
     * 172,800,000 ms, so a like sent 47 hours ago qualifies and one sent 49 hours ago does not.
     * Callers ignore the returned value.
     */
    private boolean checkEchoViewEnable(TIMMessage timMessage, Message msg) {
        // 仅仅对点赞做回响
        if (!timMessage.isSelf() && (msg instanceof PostLikedMessage || msg instanceof ResponsibleLikedMessage) &&
                timMessage.timestamp() * 1000 > lastEchoMessageTimeMillis && System.currentTimeMillis() - timMessage.timestamp() * 1000 <= 48 * 3600 * 1000) {
            echo.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Asks the server about the room id; code 0 opens a confirm dialog for the returned room, and
     * any other code shows the server message when it isn't empty.
     */
    private void checkFMRoom(String id) {
        if (checking) {
            return;
        }
        checking = true;
        // Results are observed on the main thread because both callbacks touch the UI.
        mUserClients.checkFMRoomById(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<FMRoom>>() {
            @Override
            public void accept(ModelWrap<FMRoom> fmRoomModelWrap) throws Exception {
                checking = false;
                if (fmRoomModelWrap.code == 0) {
                    showDialog(fmRoomModelWrap.model, getString(R.string.title_open_fm_room));
                } else if (!TextUtils.isEmpty(fmRoomModelWrap.message)) {
                    ToastUtils.show(Application.getInstance(), fmRoomModelWrap.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                checking = false;
                ToastUtils.show(Application.getInstance(), throwable);
            }
        });
    }

    /**
     * Returns early without a user, which leaves any previous presenter, adapter and list as they
     * were. The old presenter is stopped before it is replaced, and the list is cleared before the
     * new adapter is set on it. start is called last, so the first callbacks already find the
     * adapter in place.
     */
    private void init(Intent intent) {
        type = (TIMConversationType) intent.getSerializableExtra("type");
        user = intent.getParcelableExtra("user");
        Post post = intent.getParcelableExtra("post");

        if (user == null) {
            return;
        }

        // The threshold is stored per peer identifier, so each conversation keeps its own echo
        // time.
        lastEchoMessageTimeMillis = PreferenceMessageEchoTimeService.INSTANCE.getEchoTime(user.identifier);
        titleStr = user.name;
        // Posting the Runnable puts the title update on the main loop, where the typing reset also
        // runs.
        handler.post(resetTitle);
        if (post != null) {
            input.showWithPost(post);
        } else {
            input.reset();
        }
        //构造聊天信息

        //为消息列表设置适配器
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        presenter = new ChatPresenterV1(this, user.identifier, type);
        messageList.clear();
        adapter = new ChatAdapter(this, R.layout.item_message, messageList, user, userService.getLoginUser(), presenter);
        listView.setAdapter(adapter);

        refreshUser();
        presenter.start();
    }

    /**
     * Fetches the anchor record for the peer and, on code 0 with a model, replaces user with the
     * returned user; later block toggles and reports use that object. Voice recording is enabled
     * only for a mutual follow. Errors are just logged, so the recording state stays as it was.
     */
    private void refreshUser() {
        mAnchorClients.getRoamAnchor(user.id, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Anchor>>() {
            @Override
            public void accept(ModelWrap<Anchor> anchorModelWrap) throws Exception {
                if (anchorModelWrap.code == 0 && anchorModelWrap.model != null) {
                    user = anchorModelWrap.model.user;
                    // 互相关注时才允许录音
                    input.setRecordEnable(user.relationShip == User.FOLLOWED_EACH_OTHER);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Logger.error(TAG, "", throwable);
            }
        });
    }

    @Override
    public void showLoading(boolean show) {
        // Pull-to-refresh is switched off in initView, so the layout acts here only as a loading
        // spinner.
        swipeRefreshLayout.setRefreshing(show);
    }

    private void loadMore() {
        // The oldest message shown sits at index 0, because older pages are prepended. It is
        // passed as the anchor for the next older page. When CommonUtils.isEmpty holds for the list, null is
        // passed instead.
        presenter.getMessage(CommonUtils.isEmpty(messageList) ? null : messageList.get(0).getMessage());
    }

    /**
     * 导航至聊天界面
     *
     * @param context 上下文
     * @param post    附带的帖子
     */
    public static void navToChat(Context context, Post post) {
        // The post's owner becomes the peer, and the post is passed too so init can show it in the
        // input. The conversation is always C2C.
        Intent intent = new Intent(context, ChatActivityV1.class);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("user", post.owner);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }

    /**
     * 导航至聊天界面
     *
     * @param context  上下文
     * @param identify 聊天信息
     */
    public static void navToChat(Context context, User identify) {
        // Same as the three-argument form with a C2C conversation.
        navToChat(context, TIMConversationType.C2C, identify);
    }

    /**
     * 导航至聊天界面
     *
     * @param context  上下文
     * @param type     会话类型
     * @param identify 聊天信息
     */
    public static void navToChat(Context context, TIMConversationType type, User identify) {
        // Without a post extra, init resets the input.
        Intent intent = new Intent(context, ChatActivityV1.class);
        intent.putExtra("type", type);
        intent.putExtra("user", identify);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View activityRootView) {
        // Views and listeners are set up before init(getIntent()), because init uses the input,
        // the list and the toolbar. EventBus registration comes last and is undone in onDestroy.
        input = (ChatInputV1) findViewById(R.id.input_panel);
        echo = (ImageView) findViewById(R.id.echo);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // Dragging can't trigger refresh; older pages load from the scroll listener.
        swipeRefreshLayout.setEnabled(false);
        input.setChatView(this);
        menu = findViewById(R.id.menu);

        listView = (ListView) findViewById(R.id.list);
        mWToolbar = (WToolbar) findViewById(R.id.toolbar);
        mWToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWToolbar.getHeaderView().setSingleLine();
        mWToolbar.getHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(ChatActivityV1.this, user);
            }
        });

        // In normal transcript mode the list follows new items to the bottom only while the last
        // item is already visible.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list returns the input panel to its default mode. Returning false
                // lets the list still scroll and handle long presses.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.clearCurrentMode();
                }
                return false;
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last first-visible position reported by onScroll, read when scrolling stops.
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A drag collapses or hides the floating views. When scrolling stops with position
                // 0 visible, the next older page is requested. For example, after a fling to the
                // top firstItem is 0, so on idle loadMore passes messageList.get(0) as the anchor.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    PlayingFloatingViewManager.getInstance().collapse();
                    MusicFloatingViewManager.getInstance().hide();
                    FloatingViewController.getInstance().hide();
                } else if (scrollState == SCROLL_STATE_IDLE && firstItem == 0) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount) {
                this.firstItem = firstItem;
            }
        });

        echo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the echo time for the peer and sends a like echo to the conversation peer
                // through the server helper. The local time is then set to now so earlier likes no
                // longer show the button, and the button is hidden.
                PreferenceMessageEchoTimeService.INSTANCE.updateEchoTime(user.identifier);
                // 调用接口回响用户
                AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getLoginUser().name, presenter.getConversation().getPeer(), new LikeEchoMessage(), "我回应了你的喜欢");
                lastEchoMessageTimeMillis = System.currentTimeMillis();
                v.setVisibility(View.GONE);
            }
        });


        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBlock();
            }
        });
        // Long presses on items go through onCreateContextMenu and onContextItemSelected.
        registerForContextMenu(listView);

        init(getIntent());
        EventBus.getDefault().register(this);
    }

    /**
     * Set while a block or unblock request is running so a second tap on the menu sends nothing.
     */
    boolean blocking = false;
    boolean reporting = false;

    /**
     * blocked is captured before the menu opens, so the toast text and any rollback use the state
     * at that moment. Menu id 1 asks for a report type and opens ReportActivity with the chosen
     * value; id 2 toggles blocking. The dialog is dismissed after either choice, except when a
     * block request is already running, because that early return skips dismiss.
     */
    private void toggleBlock() {
        if (user == null) {
            return;
        }
        final boolean blocked = user.blocked;
        AtTextBinderHelper.createReportBlacklistMenuDialog(this, new PopMenuDialog.OnMenuClickListener() {
            @Override
            public void onMenuClick(int menuId, DialogInterface dialog) {
                switch (menuId) {
                    case 1:
                        AtTextBinderHelper.showReportDialog(ChatActivityV1.this, new Mapper<Integer, Void>() {
                            @Override
                            public Void call(Integer integer) {
                                ReportActivity.start(ChatActivityV1.this, user.id, integer);
                                return null;
                            }
                        });
                        break;
                    case 2:
                        if (blocking) {
                            return;
                        }
                        blocking = true;

                        // The flag is flipped before the request. A non-zero response code or a
                        // failed request restores the captured value.
                        user.blocked = !blocked;
                        mUserClients.blockOrUnblockUser(user).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModelWrap>() {
                            @Override
                            public void accept(BaseModelWrap baseModelWrap) throws Exception {
                                blocking = false;
                                if (baseModelWrap.code == 0) {
                                    // A captured value of true means this request was an unblock,
                                    // so the message is chosen from that.
                                    ToastUtils.show(Application.getInstance(), blocked ? "移出黑名单成功" : "加入黑名单成功");
                                } else {
                                    user.blocked = blocked;
                                    ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                blocking = false;
                                user.blocked = blocked;
                                ToastUtils.show(Application.getInstance(), "网络错误，稍后重试");
                            }
                        });
                        break;
                }
                dialog.dismiss();
            }
        }, blocked).show();
    }

    @Override
    public void shareSong() {
        // The picked song comes back through onActivityResult.
        MineSongsActivity.start(this, R.string.share_song, R.string.send);
    }

    @Override
    public void loadIfMessagesNull() {
        if (CommonUtils.isEmpty(messageList)) {
            presenter.getMessage(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result carrying data is taken as a picked song, whatever the request or result code.
        // The song is wrapped with the login user and sent to user.identifier through the server
        // helper, not through the presenter.
        if (data != null) {
            Song song = data.getParcelableExtra("song");
            ShareSong shareSong = new ShareSong(song, userService.getLoginUser());
            AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getLoginUser().name, user.identifier, new SharedSongMessage(shareSong, "歌曲分享"), "我给你分享了一首歌曲");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position is checked against the list because the list may have changed since the
        // menu opened. Item ids follow onCreateContextMenu: 1 delete, 2 resend, 3 copy, 4 recall.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info.position >= messageList.size()) {
            return super.onContextItemSelected(item);
        }
        Message message = messageList.get(info.position);

        switch (item.getItemId()) {
            case 1:
                // Removes the message through message.remove(), then takes it out of the list and
                // redraws.
                message.remove();
                messageList.remove(info.position);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                // 撤回消息
                presenter.revokeMessage(message.getMessage());
                break;
            case 2:
                // The failed entry is removed before resending; onSendMessageSuccess appends it at
                // the end again when the presenter reports success.
                messageList.remove(message);
                presenter.sendMessage(message.getMessage());
                break;
            case 3:
                CommonUtils.copyToClipboard(message.getSummary(), true);
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Delete is always offered and copy only for text and responsible-like messages. A failed
        // send gets resend; otherwise the user's own recallable message gets recall, so the two
        // never appear together.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (messageList.size() <= acmi.position) {
            return;
        }
        Message message = messageList.get(acmi.position);
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (message instanceof TextMessage || message instanceof ResponsibleLikedMessage) {
            menu.add(0, 3, 0, getString(R.string.chat_copy));
        }
        if (message.isSendFail()) {
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        } else if (message.getMessage().isSelf() && message.isCanRecall()) {
            menu.add(0, 4, 0, getString(R.string.chat_pullback));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        if (AudioMediaPlayer.getInstance().isPlaying() && AudioMediaPlayer.getInstance().getCurrentFeedType() == PAGE_TYPE) {
            AudioMediaPlayer.getInstance().stop();
        }
        EventBus.getDefault().unregister(this);
        input.onDestroy();
        AudioMediaPlayer.getInstance().removeListenersOfType(PAGE_TYPE);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FMRoomEvent event) {
        if (event.room != null) {
            checkFMRoom(event.room.id);
        }
    }

    private void showDialog(final FMRoom room, String content) {
        // Nothing is shown when the room or its owner is missing; confirming opens the room chat
        // with false as the third argument.
        if (room != null && room.owner != null) {
            FMCheckedDialog checkDialog = new FMCheckedDialog(this, room, new FMCheckedDialog.CheckedListener() {
                @Override
                public void confirm() {
                    RoomChatActivity.start(ChatActivityV1.this, room, false);
                }
            }, content, true);

            checkDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running init lets the same activity switch to a new peer, clearing and reloading the
        // list.
        init(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // presenter is null when init returned early for lack of a user, so there is nowhere to
        // save a draft.
        if (presenter == null)
            return;

        // Non-empty input is saved as a draft unless it equals the draft that was shown. Empty
        // input deletes the stored draft only when one was shown. For example, with draft "hi"
        // shown and the input still "hi", nothing is saved; with the input cleared,
        // saveDraft(null) runs.
        Editable text = input.getText();
        if (text.length() > 0) {
            // 与草稿相同时不再保存
            if (TextUtils.equals(draftString, text.toString()))
                return;

            //存草稿
            Message message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());
        } else if (draftString != null) {
            //删除草稿
            presenter.saveDraft(null);
        }
    }

    @Override
    public void onResending(TIMMessage message) {
        // Redraws so the message states shown in the list update.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Every list entry with the same unique id is checked; code 80001 gets the description
        // text and a redraw. The log, toast and final redraw run for every code.
        long messageId = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == messageId) {
                if (code == 80001) {
                    //该消息包含敏感词汇
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        Logger.errorFormat(TAG, "发送消息失败 错误码%d 原因 %s", code, desc);
        ToastUtils.show(getApplicationContext(), "发送失败原因:" + desc);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // A confirmed send is added at the end, like an incoming message.
        showMessage(message);
    }

    @Override
    public void sendImage() {
        // Both storage permissions are needed, or only a toast is shown. Each picked Uri is copied
        // into the image download dir and sent as an image. A copy that returns null is skipped,
        // and each image sent is reported with action 2. Picker errors are ignored.
        if (CommonUtils.hasPermission(Application.getInstance(), "android.permission.WRITE_EXTERNAL_STORAGE") && CommonUtils.hasPermission(Application.getInstance(), "android.permission.READ_EXTERNAL_STORAGE")) {
            Matisse.defaultFrom(ChatActivityV1.this, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (data instanceof List) {
                        List<Uri> uris = (List<Uri>) data;
                        for (int i = 0; i < uris.size(); i++) {
                            ImageUtil.CopyImageInfo copyImageInfo = ImageUtil.copyImage(uris.get(i), UIKitConstants.IMAGE_DOWNLOAD_DIR);
                            if (copyImageInfo != null) {
                                Message message = new ImageMessage(copyImageInfo.getPath(), true);
                                presenter.sendMessage(message.getMessage());
                                report(2);
                            }
                        }
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        } else {
            ToastUtils.show(Application.getInstance(), "采样没有获取读写SD权限,请前往应用权限设置中开放");
        }
    }

    @Override
    public void sendText() {
        // Report action codes used here: 1 text, 2 image, 3 voice, 109 post.
        Message message = new TextMessage(input.getText());
        presenter.sendMessage(message.getMessage());
        input.setText("");
        report(1);
    }

    @Override
    public void sendText(Post post) {
        // Sends a custom element holding the JSON of the post plus the typed text. If addElement
        // returns non-zero, the method logs and returns, leaving the input text in place and
        // reporting nothing.
        TIMMessage timMessage = new TIMMessage();
        CustomMessageModel<Post> customMessageModel = new PostMessagingMessage(post, input.getText().toString());

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customMessageModel.toJsonString().getBytes());

        if(timMessage.addElement(elem) != 0) {
            Logger.debug(TAG, "addElement failed");
            return;
        }
        presenter.sendMessage(timMessage);
        input.setText("");
        report(109);
    }

    @Override
    public void sendVoice(long duration, String path) {
        Message message = new VoiceMessage(duration, path);
        presenter.sendMessage(message.getMessage());
        report(3);
    }

    @Override
    public void sending() {
        // The typing signal goes out only in C2C conversations and is sent as an online message.
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    private void report(int action) {
        // No report is sent when there is no peer user.
        if (user != null) {
            mUserClients.reportData(new DataReportChatMessageTypeEvent(user.identifier, action));
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Remembers the draft text so onPause can tell whether the input changed.
        draftString = TextMessage.getString(draft.getElems(), this).toString();
        input.setText(draftString);
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only redraws the list. A typing signal shows the typing title for 3000
        // ms; removing the pending reset first makes repeated signals extend that time rather than
        // stack. Custom messages of any type are never added to the list.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage == null) {
                return;
            }
            if (mMessage instanceof CustomMessage) {
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING) {
                    mWToolbar.setHeaderTitle(getString(R.string.chat_typing));
                    handler.removeCallbacks(resetTitle);
                    handler.postDelayed(resetTitle, 3000);
                }
            } else {
                CallModel callModel = null;
                if (mMessage instanceof AudioCallMessage) {
                    callModel = ((AudioCallMessage) mMessage).callModel;
                }
                // Call messages are dropped unless they are audio calls that aren't dialing; for
                // example, a video call is dropped, and so is an audio call whose action is
                // VIDEO_CALL_ACTION_DIALING.
                if (callModel != null && (callModel.callType != CallModel.CALL_TYPE_AUDIO || callModel.action == CallModel.VIDEO_CALL_ACTION_DIALING)) {
                    return;
                }


                // setHasTime gets the message just before this one to decide whether a time header
                // shows; the first message gets null.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    Message pre = messageList.get(messageList.size() - 1);
                    mMessage.setHasTime(pre.getMessage());
                }
                messageList.add(mMessage);
                adapter.notifyDataSetChanged();
                // Scrolls to the newest entry.
                listView.setSelection(adapter.getCount() - 1);

                checkEchoViewEnable(message, mMessage);
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        int num = 0;
        for (int i = 0; i < messages.size(); i++) {
            TIMMessage message = messages.get(i);
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }

            CallModel callModel = null;
            if (mMessage instanceof AudioCallMessage) {
                callModel = ((AudioCallMessage) mMessage).callModel;
            }
            if (callModel == null || (callModel.callType == CallModel.CALL_TYPE_AUDIO && callModel.action != CallModel.VIDEO_CALL_ACTION_DIALING)) {
                if (mMessage instanceof CustomMessage) {
                    switch (((CustomMessage) mMessage).getType()) {
                        case TYPING:
                            continue;
                    }
                }

                num++;

                // The check stops once the button is already visible.
                if (echo.getVisibility() != View.VISIBLE) {
                    checkEchoViewEnable(message, mMessage);
                }

                //消息的首条或末条做特殊处理
                if (i != messages.size() - 1) {
                    // The neighbour is the raw next element of the batch, even when that one is
                    // itself skipped.
                    mMessage.setHasTime(messages.get(i + 1));
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(num);
    }

    @Override
    public void clearAllMessage() {
        // Only clears the list; the screen changes at the next notifyDataSetChanged.
        messageList.clear();
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator message) {
        // Every matching entry is marked revoked, with a redraw after each match.
        for (Message c2CMessage : messageList) {
            if (new TIMMessageExt(c2CMessage.getMessage()).checkEquals(message)) {
                c2CMessage.revoked = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Toast
     */
    @Override
    public void showToast(String msg) {
        // Uses the activity as context, while other toasts here use the application.
        ToastUtils.show(this, msg);
    }

}
