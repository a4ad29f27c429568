/*
 * Runs a chat screen for one peer. An intent carries a conversation type, a User and optionally a
 * Post, and init builds a ChatPresenterV1 and a ChatAdapter that share messageList. The presenter
 * then calls back through the ChatView methods to append new messages, prepend history pages, mark
 * revoked messages and flag failed sends. ChatInput drives sendText, sendImage, sendVoice and
 * sending; the first three hand a TIMMessage to the presenter and report a type code. The screen
 * also shows an echo button for recent incoming like messages, saves drafts on pause, offers a
 * report and blacklist menu, and checks FM rooms on RoomHolder events.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.Gson;
import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.floatview.FloatingViewController;
import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.event.RoomHolder;
import com.cyrenex.music.helper.PhoneBindChecker;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.DataReportChatMessageTypeEvent;
import com.cyrenex.music.model.EchoLikedMessage;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.MusicOwner;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostMessagingMessage;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongOwnerMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.roam.RoomChatActivity;
import com.cyrenex.music.service.PreferenceMessageEchoTimeService;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.songs.MineSongsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.model.CustomMessage;
import com.tencent.qcloud.timchat.model.ImageMessage;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;
import com.tencent.qcloud.timchat.model.PostLikedMessage;
import com.tencent.qcloud.timchat.model.ResponsibleLikedMessage;
import com.tencent.qcloud.timchat.model.TextMessage;
import com.tencent.qcloud.timchat.model.VoiceMessage;
import com.tencent.qcloud.timchat.presenter.ChatPresenterV1;
import com.tencent.qcloud.ui.ChatInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity implements ChatView {

    /**
     * Page tag for the shared AudioPlayer. onDestroy stops playback only when the player's current
     * page type equals this value, and it always clears this page afterwards.
     */
    public final static int PAGE_TYPE = 101;


    private final static String TAG = "ChatActivity";
    /**
     * Messages in display order, oldest at index 0. The same list object is handed to every
     * ChatAdapter built in init, so each change here must be followed by
     * adapter.notifyDataSetChanged(). init clears it in place instead of replacing it.
     */
    private List<Message> messageList = new ArrayList<Message>();
    private ChatAdapter adapter;
    private ChatPresenterV1 presenter;
    private ChatInput input;
    private ImageView echo;
    private ListView listView;
    private WToolbar mWToolbar;
    private View menu;
    private String titleStr;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     * It posts resetTitle right away and again after a delay when the peer is typing.
     */
    private Handler handler = new Handler();
    @Inject UserApi mUserClients;
    @Inject UserService userService;
    @Inject RoamApi mAnchorClients;
    /**
     * True while a block or unblock request is in flight; toggleBlock ignores further block taps
     * until the response or error resets it.
     */
    boolean blocking = false;
    boolean reporting = false;
    /**
     * Restores the toolbar header to the peer's name with a 14-em limit. init posts it, and after
     * each typing signal it is rescheduled to run 3000 ms later, so the typing title reverts 3 s
     * after the last signal.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            mWToolbar.getHeaderView().setMaxEms(14);
            mWToolbar.setHeaderTitle(titleStr);

        }
    };
    /**
     * Epoch milliseconds of the last echo sent to this peer. init loads it per peer, and a tap on
     * echo sets it to now. Incoming like messages stamped at or before this time do not bring the
     * echo button back.
     */
    private long lastEchoMessageTimeMillis;

    /**
     * Text of the draft last loaded through showDraft, or null if none was loaded. onPause
     * compares the input against it to skip re-saving an unchanged draft, and uses it to tell
     * whether an old draft must be cleared.
     */
    private String draftString;

    private TIMConversationType type;
    private User user;
    /**
     * True while checkFMRoom waits for a response. RoomHolder events that arrive meanwhile are
     * dropped, not queued.
     */
    private boolean checking = false;

    /**
     * Always opens a C2C chat with the post's owner. The "post" extra makes init show the post in
     * the input panel instead of resetting it.
     */
    public static void navToChat(Context context, Post post) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("user", post.owner);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }

    public static void navToChat(Context context, User user) {
        navToChat(context, TIMConversationType.C2C, user);
    }

    /**
     * Opens a chat with no "post" extra, so init resets the input panel.
     */
    public static void navToChat(Context context, TIMConversationType type, User user) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    /**
     * Opens the chat with user after a call invitation was confirmed; callType is the invitation
     * kind the dialog showed (3 unlimited, otherwise three minutes).
     */
    public static void navToChatWithCallMessage(Context context, User user, int callType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("user", user);
        intent.putExtra("callType", callType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_chat;
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view) {
        // Injection has to come first: the listeners below and init() read userService and
        // mUserClients.
        Dagger.INSTANCE.inject(this);
        input = (ChatInput) findViewById(R.id.input_panel);
        echo = (ImageView) findViewById(R.id.echo);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // Pull-to-refresh is switched off. The spinner is driven only through showLoading, and
        // older history loads from the scroll listener.
        swipeRefreshLayout.setEnabled(false);
        input.setChatView(this);
        menu = findViewById(R.id.menu);

        listView = (ListView) findViewById(R.id.list);
        mWToolbar = (WToolbar) findViewById(R.id.toolbar);
        mWToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mWToolbar.getHeaderView().setSingleLine();

        mWToolbar.getHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(ChatActivity.this , user);
            }
        });

        // The list follows new items to the bottom only when its last item is already visible, so
        // reading older messages is not interrupted.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // Any touch on the list closes the input's current mode. Returning false leaves the event
        // to the ListView, so scrolling and long-press menus still work.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        input.clearCurrentMode();
                        break;
                }
                return false;
            }
        });

        // Keeps the first visible index from onScroll. When a scroll settles with the top row
        // (index 0) visible, older messages are requested.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    // hide floating views while scrolling
                    FloatingViewController.getInstance().hide();
                    MusicFloatingViewManager.getInstance().hide();
                    PlayingFloatingViewManager.getInstance().collapse();
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    // Example: the user drags to the top and releases, so firstItem is 0 at
                    // SCROLL_STATE_IDLE. loadMore then asks for messages older than
                    // messageList.get(0).
                    if (firstItem == 0) {
                        loadMore();
                    }
                }
            }
        });

        echo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent without a current user, since the echo message carries that
                // user's name.
                if(userService.getCurrentUser() == null) {
                    return;
                }
                // The stored echo time for this peer, which init reads back, and the in-memory
                // field are both updated. Then the button hides until a newer like message passes
                // checkEchoViewEnable.
                PreferenceMessageEchoTimeService.INSTANCE.updateEchoTime(user.identifier);
                AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getCurrentUser().name, presenter.getConversation().getPeer(), new EchoLikedMessage(), "我回应了你的喜欢");
                lastEchoMessageTimeMillis = System.currentTimeMillis();
                echo.setVisibility(View.GONE);
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBlock();
            }
        });

        // Long-pressing a list row opens the menu built in onCreateContextMenu.
        registerForContextMenu(listView);
        // init needs the views found above. It runs again from onNewIntent when the activity is
        // reused.
        init(getIntent());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomHolder event) {
        // Events without a room are ignored.
        if (event.room != null) {
            checkFMRoom(event.room.id);
        }
    }

    /**
     * Asks the server about the room and handles the result on the main thread. Code 0 opens the
     * confirmation dialog; otherwise a non-empty server message is shown as a toast. Both the
     * success and error paths reset checking.
     */
    private void checkFMRoom(String id) {
        if (checking) return;
        checking = true;
        mUserClients.checkFMRoomById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<FMRoom>>() {
                    @Override
                    public void accept(ModelWrap<FMRoom> responseData) throws Exception {
                        checking = false;
                        if (responseData.code == 0) {
                            showDialog(responseData.model, getString(R.string.title_open_fm_room));
                        } else if (!TextUtils.isEmpty(responseData.message)) {
                            ToastUtils.show(Application.getInstance(), responseData.message);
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

    private void showDialog(final FMRoom room, String title) {
        // No dialog is shown for a missing room or a room without an owner, so RoomChatActivity
        // never starts for one.
        if (room == null || room.owner == null) return;
        new FMCheckedDialog(ChatActivity.this, room, new FMCheckedDialog.CheckedListener() {
            @Override
            public void confirm() {
                RoomChatActivity.start(ChatActivity.this, room, false);
            }
        }, title, true).show();
    }

    /**
     * Uses the oldest loaded message as the paging anchor. On an empty list it passes null, the
     * same request loadIfMessagesNull makes for the first page.
     */
    private void loadMore() {
        presenter.getMessage(CommonUtils.isEmpty(messageList) ? null : messageList.get(0).getMessage());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused activity switches to the new intent's peer: init replaces the presenter and
        // adapter and clears the list.
        init(intent);
    }

    /**
     * 初始化数据
     */
    private void init(Intent intent) {
        // Without a "user" extra init returns early, and the presenter, list and title stay as
        // they were.
        type = (TIMConversationType) intent.getSerializableExtra("type");
        user = intent.getParcelableExtra("user");
        Post post = intent.getParcelableExtra("post");
        if(user == null) {
            return;
        }
        // The echo threshold is loaded per peer, so a sent echo is remembered across visits.
        lastEchoMessageTimeMillis = PreferenceMessageEchoTimeService.INSTANCE.getEchoTime(user.identifier);
        titleStr = user.name;
        // The title goes through resetTitle so it gets the same 14-em limit that applies after
        // typing signals.
        handler.post(resetTitle);
        if(post != null) {
            input.showWithPost(post);
        }else{
            input.reset();
        }



        // The previous presenter is stopped and dropped before a new one is built for this peer.
        // The shared list is then cleared and a fresh adapter is bound to it, before start()
        // begins loading.
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        presenter = new ChatPresenterV1(this, user.identifier, type);
        messageList.clear();
        adapter = new ChatAdapter(ChatActivity.this, R.layout.item_message, messageList, user, userService.getCurrentUser(), presenter);
        listView.setAdapter(adapter);
        refreshUser();
        presenter.start();
    }

    /**
     * Refetches the peer's profile by user.id and replaces user when the response has code 0 and a
     * model. Voice recording is enabled only when relationShip equals FOLLOWED_EACH_OTHER. On
     * error the failure is logged and the input keeps its current record state.
     */
    private void refreshUser() {
        mUserClients.getUserProfile(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<User>>() {
                    @Override
                    public void accept(ModelWrap<User> responseData) throws Exception {
                        if (responseData.code == 0 && responseData.model != null) {
                            user = responseData.model;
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
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Positions at or beyond the list size get no menu.
        if(messageList.size() <= info.position) {
            return;
        }
        Message message = messageList.get(info.position);
        // Item ids are 1 delete, 2 resend, 3 copy and 4 recall, and onContextItemSelected switches
        // on the same ids. Copy appears only for text and responsible-liked messages. Resend and
        // recall exclude each other: resend only for failed sends, recall only for the user's own
        // messages that allow it.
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
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Same bounds check as when the menu was built, because the list may have changed while
        // the menu was open.
        if(info.position >= messageList.size()) {
            return super.onContextItemSelected(item);
        }
        Message message = messageList.get(info.position);
        switch (item.getItemId()) {
            case 1: //删除消息
                // Deletes the stored message through remove(), then drops the row by position and
                // refreshes the list.
                message.remove();
                messageList.remove(info.position);
                adapter.notifyDataSetChanged();
                break;
            case 2: //重发
                // The failed entry is taken out before resending. If the presenter reports success
                // through onSendMessageSuccess, showMessage appends the message again at the
                // bottom.
                messageList.remove(message);
                presenter.sendMessage(message.getMessage());
                break;
            case 3: //复制文本
                CommonUtils.copyToClipboard(message.getSummary(), true);
                break;
            case 4:
                // The row is not changed here. It is marked later, when the presenter calls
                // showRevokeMessage with the revoked message's locator.
                presenter.revokeMessage(message.getMessage());
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // Every message whose locator matches is flagged as revoked, and the adapter is refreshed
        // after each match.
        for (Message m : messageList) {
            TIMMessageExt ext = new TIMMessageExt(m.getMessage());
            if (ext.checkEquals(locator)) {
                m.revoked = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void loadIfMessagesNull() {
        // Loads the first page only while the list is empty, with a null anchor.
        if (CommonUtils.isEmpty(messageList)) {
            presenter.getMessage(null);
        }
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only redraws the rows, for example after a status change.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // Custom messages never enter the list. TYPING switches the header to the typing
                // text, and removing the pending resetTitle before reposting it makes repeated
                // signals extend the 3000 ms window. Other custom types are dropped.
                if (mMessage instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) mMessage;
                    switch (customMessage.getType()) {
                        case TYPING:
                            mWToolbar.setHeaderTitle(getString(R.string.chat_typing));
                            handler.removeCallbacks(resetTitle);
                            handler.postDelayed(resetTitle, 3000);
                            break;
                        default:
                            break;
                    }
                } else {
                    // setHasTime gets the message before this one, or null for the first, so the
                    // adapter can decide on a time header by comparing the two.
                    if (messageList.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    messageList.add(mMessage);
                    adapter.notifyDataSetChanged();
                    // Jumps to the newly appended last row.
                    listView.setSelection(adapter.getCount() - 1);

                    checkEchoViewEnable(message, mMessage);
                }
            }
        }
    }

    /**
     * Shows the echo button only for an incoming PostLikedMessage or ResponsibleLikedMessage that
     * is newer than the last echo and at most 48 hours old. The timestamp is in seconds and is
     * scaled to milliseconds. Example: lastEcho 5,000,000 ms, timestamp 6,000 s becomes 6,000,000
     * ms, which is newer; with now at 100,000,000 ms the age is 94,000,000 ≤ 172,800,000, so the
     * button shows. This method never hides the button.
     */
    private boolean checkEchoViewEnable(TIMMessage message, Message mMessage) {
        if ((!message.isSelf() &&
                (mMessage instanceof PostLikedMessage || mMessage instanceof ResponsibleLikedMessage)) &&
                message.timestamp() * 1000L > lastEchoMessageTimeMillis &&
                System.currentTimeMillis() - message.timestamp() * 1000L <= 48L * 60L * 60L * 1000L) {
            echo.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Prepends one history page, which must arrive newest first. Each kept message is inserted at
     * index 0, so page [C, B, A] ends up as A, B, C ahead of the existing rows. Messages that fail
     * to convert, deleted messages and typing signals are skipped. Each message's time neighbour
     * is the next (older) element of the raw page, and the oldest element gets null.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        int cnt = 0;
        for (int i = 0; i < messages.size(); i++) {
            TIMMessage timMessage = messages.get(i);
            Message mMessage = MessageFactory.getMessage(timMessage);
            if (mMessage != null &&
                    messages.get(i).status() != TIMMessageStatus.HasDeleted &&
                    !(mMessage instanceof CustomMessage && ((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING)) {
                ++cnt;
                // The like-message check runs only while the echo button is still hidden.
                if (echo.getVisibility() != View.VISIBLE) {
                    checkEchoViewEnable(timMessage, mMessage);

                }
                if (i != messages.size() - 1) {
                    mMessage.setHasTime(messages.get(i + 1));
                    messageList.add(0, mMessage);
                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // cnt is the number of rows inserted, so selecting it keeps the previously top row in
        // view. Example: prepending 20 rows selects index 20, the row that was at 0.
        listView.setSelection(cnt);
    }

    @Override
    public void sendImage() {
        // Both external-storage permissions must already be granted. If one is missing, a toast
        // asks the user to enable them and nothing is picked.
        if(!CommonUtils.hasPermissions(Application.getInstance(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                || !CommonUtils.hasPermissions(Application.getInstance(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            ToastUtils.show(Application.getInstance(), "没有获取读写SD权限,请前往应用权限设置中开放");
            return;
        }
        if (!PhoneBindChecker.getInstance().checkPhoneBound(this)) {
            return;
        }

        // Each Uri the picker returns is resolved to a file path. Every resolved path is sent as
        // its own ImageMessage with report code 2, and every Uri that cannot be resolved gets a
        // log line and a toast instead.
        Matisse.defaultFrom(ChatActivity.this, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof List) {
                    List<Uri> uris = (List<Uri>) data;
                    for (int i = 0; i < uris.size(); i++) {
                        String realPath = getRealPathFromUri(ChatActivity.this, uris.get(i));
                        if (realPath != null) {
                            Message message = new ImageMessage(realPath, true);
                            presenter.sendMessage(message.getMessage());
                            report(2);
                        } else {
                            // 无法获取有效路径
                            String errorMsg = "Failed to get real path for Uri: " + uris.get(i);
                            try {
                                Log.e(TAG, errorMsg);
                            } catch (Exception e) {
                                // do nothing
                            }
                            ToastUtils.show(Application.getInstance(), "无法获取图片路径，发送失败");
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                String errorMsg = "Image selection error: " + errMsg;
                try {
                    Log.e(TAG, errorMsg);
                } catch (Exception e) {
                    // do nothing
                }
                ToastUtils.show(Application.getInstance(), "选择图片失败: " + errMsg);
            }
        });
    }
    
    /**
     * 从Uri获取真实路径
     * 处理content://等类型的Uri转换
     */
    private String getRealPathFromUri(Context context, Uri uri) {
        String result = null;
        // Handles three Uri kinds. A document Uri is resolved only for the media documents
        // authority: the part of the document id after ':' becomes an _id selection on the
        // external images table, so "image:42" gives "_id=42". Other document providers yield
        // null. A content Uri is queried directly, a file Uri gives its path, and any other scheme
        // returns null, which makes the caller show a toast.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的Uri，则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = documentId.split(":")[1];
                String selection = "_id=" + id;
                result = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            result = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片路径即可
            result = uri.getPath();
        }
        return result;
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Reads the DATA column of the first matching row. It returns null when the query gives no
        // cursor or no rows, and the cursor is closed in both cases.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void sendText() {
        // Every send path first checks phone binding and stops silently if checkPhoneBound returns
        // false.
        if (!PhoneBindChecker.getInstance().checkPhoneBound(this)) {
            return;
        }
        // The message is built from the current input before the field is cleared, and each text
        // send reports code 1.
        Message message = new TextMessage(input.getText());
        presenter.sendMessage(message.getMessage());
        input.setText("");
        report(1);
    }

    @Override
    public void sendVoice(long time, String path) {
        if (!PhoneBindChecker.getInstance().checkPhoneBound(this)) {
            return;
        }
        Message message = new VoiceMessage(time, path);
        presenter.sendMessage(message.getMessage());
        report(3);
    }

    @Override
    public void sending() {
        // Typing signals are sent only in C2C chats, as online messages through sendOnlineMessage.
        if (type == TIMConversationType.C2C) {
            Message message = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showLoading(boolean visible) {
        swipeRefreshLayout.setRefreshing(visible);
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // The failed message is matched by unique id. Only code 80001 sets a description on the
        // matching row; every failure is logged and its description shown as a toast.
        long identify = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == identify) {
                if (code == 80001) {
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        Logger.warn(TAG, "发送消息失败 错误码%d 原因 %s", code, desc);
        ToastUtils.show(getApplicationContext(), "发送失败原因:" + desc);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResending(TIMMessage message) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the input is non-empty and differs from the loaded draft, it is saved as the new
        // draft. If it is empty and a draft was loaded, saveDraft(null) clears it. Example: draft
        // "hi" was loaded and the user empties the field, so the draft is cleared; an unchanged
        // "hi" is not saved again.
        if (presenter == null) {
            return;
        }
        Editable text = input.getText();
        if (text.length() > 0) {
            if (!TextUtils.equals(draftString, text.toString())) {
                Message message = new TextMessage(input.getText());
                presenter.saveDraft(message.getMessage());
            }
        } else if (draftString != null) {
            presenter.saveDraft(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
        // The shared player is stopped only when it is playing for this page, so playback tagged
        // with another page continues. EventBus unregister pairs with the register in initView.
        if (AudioPlayer.getInstance().isPlaying() &&
                AudioPlayer.getInstance().getPageType() == PAGE_TYPE) {
            AudioPlayer.getInstance().stop();
        }
        EventBus.getDefault().unregister(this);
        input.onDestroy();
        AudioPlayer.getInstance().clearPage(PAGE_TYPE);
    }

    @Override
    public void sendText(Post post) {
        if (!PhoneBindChecker.getInstance().checkPhoneBound(this)) {
            return;
        }
        // The post and the typed text are serialized with Gson into a custom element. If
        // addElement returns non-zero, the method logs and returns without sending, and the input
        // keeps its text. A successful send reports code 109.
        TIMMessage msg = new TIMMessage();
        PostMessagingMessage action = new PostMessagingMessage(post, input.getText().toString());
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData((new Gson().toJson(action)).getBytes());
        if (msg.addElement(elem) != 0) {
            Logger.error(TAG, "addElement failed");
            return;
        }
        presenter.sendMessage(msg);
        input.setText("");
        report(109);
    }

    @Override
    public void shareSong() {
        if (!PhoneBindChecker.getInstance().checkPhoneBound(this)) {
            return;
        }
        // The song chosen in MineSongsActivity comes back through onActivityResult.
        MineSongsActivity.start(this, R.string.share_song, R.string.send);
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // The draft elements are turned into text, and that text is kept for onPause's comparison.
        draftString = TextMessage.getString(draft.getElems(), this).toString();
        input.setText(draftString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is treated as a song pick. The song is wrapped with the
        // current user as owner and sent to the peer through AtTextBinderHelper, not through the
        // presenter.
        if (data == null) {
            return;
        }
        Song song = data.getParcelableExtra("song");
        MusicOwner musicOwner = new MusicOwner(song, userService.getCurrentUser());
        AtTextBinderHelper.sendEchoMessage(mUserClients, userService.getCurrentUser().name, user.identifier, new SongOwnerMessage(musicOwner, "歌曲分享"), "我给你分享了一首歌曲");
    }

    /**
     * Sends a chat-message-type data report with the peer identifier and the given code. It does
     * nothing when no peer is set.
     */
    private void report(final int typeOfMessage) {
        if (user == null) {
            return;
        }
        mUserClients.reportData(new DataReportChatMessageTypeEvent(user.identifier, typeOfMessage));
    }

    /**
     * Opens the report and blacklist menu and passes the block state captured here. Position 1
     * lets the user pick a report type and opens ReportActivity. Position 2 flips user.blocked at
     * once, sends the request, and restores the captured value on a non-zero code or an error. The
     * success toast text comes from the captured value: false gives the added-to-blacklist text.
     */
    private void toggleBlock() {
        if (user == null) {
            return;
        }
        final boolean blocked = user.blocked;
        AtTextBinderHelper.createReportBlacklistMenuDialog(this, new PopMenuDialog.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position, DialogInterface dialog) {
                switch (position) {
                    case 1:
                        AtTextBinderHelper.showReportDialog(ChatActivity.this, new Mapper<Integer, Void>() {
                            @Override public Void call(Integer type) {
                                ReportActivity.start(ChatActivity.this, user.id, type);
                                return null;
                            }
                        });
                        break;
                    case 2:
                        // A second block tap while a request is in flight returns before the
                        // dismiss below, so the dialog stays open.
                        if (blocking) {
                            return;
                        }
                        blocking = true;
                        user.blocked = !blocked;
                        mUserClients.blockOrUnblockUser(user)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseModelWrap>() {
                                    @Override
                                    public void accept(BaseModelWrap responseStatus) throws Exception {
                                        blocking = false;
                                        if (responseStatus.code == 0) {
                                            ToastUtils.show(Application.getInstance(), !blocked ? "加入黑名单成功" : "移出黑名单成功");
                                        } else {
                                            user.blocked = blocked;
                                            ToastUtils.show(Application.getInstance(), responseStatus.message);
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
                // The dialog is dismissed after report, after starting a block request, and after
                // any other position.
                dialog.dismiss();
            }
        }, blocked).show();
    }
}
