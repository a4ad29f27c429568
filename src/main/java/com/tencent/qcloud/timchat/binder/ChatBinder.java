/*
 * Wires the chat screen's views to a ChatPresenter and its mUserPresenter. The constructor binds
 * the views first, then registers property listeners that push presenter state (follow status,
 * history paging, typing, echo, draft, selection) into the toolbar, input panel and list. It also
 * routes input panel actions back to the presenter's send methods. Child binders for clicks,
 * refresh, scrolling, toolbar and the profile card are added to this composite. The owning
 * activity must call onPause, which stores the input as a draft, and onDestroy, which releases the
 * input panel.
 */
package com.tencent.qcloud.timchat.binder;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.RoamCallTypeDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.mapper.TimMessageMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.songs.MineSongsActivity;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;
import com.tencent.qcloud.picture.UIKitConstants;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.ResponsibleLikedMessage;
import com.tencent.qcloud.timchat.model.TextMessage;
import com.tencent.qcloud.timchat.presenter.ChatPresenter;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.ui.ChatInput;

import java.util.List;

public class ChatBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.input_panel)
    ChatInput input;
    @BindView(R.id.echo)
    ImageView echo;

    @BindView(R.id.menu)
    View menu;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.player_avatar)
    SimpleDraweeView youAvatar;
    @BindView(R.id.player_mine_avatar)
    SimpleDraweeView mineAvatar;

    @BindView(R.id.profile_container)
    FrameLayout profileContainer;

    @BindView(R.id.follow)
    View mFollow;

    /**
     * Puts the peer's name back in the header; the typing listener posts it with a delay so the
     * typing indicator ends by itself.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            mWToolbar.setHeaderTitle(user.name);
        }
    };

    ChatPresenter presenter;
    private User user;
    private Context context;

    public ChatBinder(final ChatActivity activity, View view, ChatPresenter presenter, User user, Post post) {
        // This must run first because it fills every @BindView field, and each later statement
        // dereferences those views.
        ButterKnife.bind(this, view);

        this.user = user;
        this.context = activity;
        this.presenter = presenter;
        // Caps the header text at 14 ems; with setSingleLine further down, a long peer name stays
        // on one line.
        mWToolbar.getHeaderView().setMaxEms(14);
        mWToolbar.setHeaderTitle(user.name);

        // A blank avatar URL falls back to the placeholder drawable instead of loading an empty
        // URI; the same rule applies to the user's own avatar below.
        if (TextUtils.isEmpty(user.avatar)) {
            youAvatar.setImageResource(R.drawable.ic_avatar_null);
        } else {
            youAvatar.setImageURI(user.avatar);
        }

        String avartar = this.presenter.getAvatar();
        if (TextUtils.isEmpty(avartar)) {
            mineAvatar.setImageResource(R.drawable.ic_avatar_null);
        } else {
            mineAvatar.setImageURI(avartar);
        }

        // Re-evaluates the call and record controls each time the follow state changes. Recording
        // is enabled only when both users follow each other, and calling depends on getCallable.
        // The follow button hides once getFollowed is true.
        this.presenter.mUserPresenter.addPropertyChangeListener("followed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean c = ChatBinder.this.presenter.mUserPresenter.getCallable();
                boolean r = ChatBinder.this.presenter.mUserPresenter.getFollowedEachOther();
                input.setRecordEnable(r);
                // The callable flag fills the first two arguments and the mutual-follow flag fills
                // the third.
                input.setCallEnable(c, c, r);
                mFollow.setVisibility(ChatBinder.this.presenter.mUserPresenter.getFollowed() ? View.GONE : View.VISIBLE);

            }
        });

        add(new ClickBinder(mFollow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatBinder.this.presenter.mUserPresenter.follow();
            }
        }));

        // The profile card shows only when getHasMoreBefore is false, that is, when no earlier
        // history is left to load.
        this.presenter.addPropertyChangeListener("hasMoreBefore", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean hasMoreBefore = ChatBinder.this.presenter.getHasMoreBefore();
                profileContainer.setVisibility(hasMoreBefore ? View.GONE : View.VISIBLE);
            }
        });
        add(new ChatProfileBinder(profileContainer, presenter.mUserPresenter));

        // Builds the long-press menu from the message at the pressed position; a null info or a
        // position at or beyond presenter.size() adds nothing. Every message gets delete (id 1)
        // and text or liked messages also get copy (id 3). A failed send gets resend (id 2), and
        // otherwise the user's own recallable message gets recall (id 4), so the two never appear
        // together.
        list.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                if (info == null || ChatBinder.this.presenter.size() <= info.position) {
                    return;
                }
                Message message = ChatBinder.this.presenter.get(info.position);
                menu.add(0, 1, 0, activity.getString(R.string.chat_del));
                if (message instanceof TextMessage || message instanceof ResponsibleLikedMessage) {
                    menu.add(0, 3, 0, activity.getString(R.string.chat_copy));
                }
                if (message.isSendFail()) {
                    menu.add(0, 2, 0, activity.getString(R.string.chat_resend));
                } else if (message.getMessage().isSelf() && message.isCanRecall()) {
                    menu.add(0, 4, 0, activity.getString(R.string.chat_pullback));
                }
            }
        });

        // When a post is given, the input opens with it attached, and sending then goes through
        // sendText(Post, String); otherwise the input is reset.
        if (post != null) {
            input.showWithPost(post);
        } else {
            input.reset();
        }
        // Turns off the pull gesture before LoadingRefreshBinder takes over the layout.
        swipeRefreshLayout.setEnabled(false);
        add(new LoadingRefreshBinder(swipeRefreshLayout, this.presenter));

        input.setChatView(new ChatInput.ChatInputInterface() {

            @Override
            public void sendText(String msg) {
                // The input is cleared only after the presenter has taken the text.
                ChatBinder.this.presenter.sendText(msg);
                input.setText("");
            }

            @Override
            public void sendText(Post post, String msg) {
                ChatBinder.this.presenter.sendText(post, msg);
                input.setText("");
            }

            @Override
            public void sendVoice(long duration, String path) {
                ChatBinder.this.presenter.sendVoice(duration, path);
            }

            @Override
            public void sendImage() {
                // Copies each picked URI into IMAGE_DOWNLOAD_DIR and sends it on its own. A copy
                // that returns null skips that image without stopping the rest, so if one of three
                // picks fails to copy, two are sent. Picker errors are ignored.
                Matisse.defaultFrom(activity, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                        if (data instanceof List<?>) {
                            List<Uri> uris = (List<Uri>) data;
                            for (int i = 0; i < uris.size(); i++) {
                                // 把选中的图片复制到IMAGE_DOWNLOAD_DIR后再发送
                                ImageUtil.CopyImageInfo info = ImageUtil.copyImage(uris.get(i), UIKitConstants.IMAGE_DOWNLOAD_DIR);
                                if (info != null) {
                                    ChatBinder.this.presenter.sendImage(info);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }

            @Override
            public void roamTogether() {
                // With no loaded peer user the roam dialog has no one to call, so the tap does
                // nothing.
                if (ChatBinder.this.presenter.getUser() == null) {
                    return;
                }
                new RoamCallTypeDialog(activity, ChatBinder.this.presenter.getUser()).show();
            }

            @Override
            public void shareSong() {
                MineSongsActivity.start(activity, R.string.share_song, R.string.send);
            }

            @Override
            public void sending() {
                ChatBinder.this.presenter.sending();
            }
        });

        this.presenter.addPropertyChangeListener("typing", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Removing the callback before posting restarts the 3000 ms timer on each typing
                // event. For example, events at 0 s and 2 s restore the name at 5 s.
                mWToolbar.setHeaderTitle(activity.getString(R.string.chat_typing));
                //3秒后恢复title
                mWToolbar.removeCallbacks(resetTitle);
                mWToolbar.postDelayed(resetTitle, 3000);
            }
        });

        this.presenter.addPropertyChangeListener("echo", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The echo button's visibility follows getEcho each time the property fires.
                echo.setVisibility(ChatBinder.this.presenter.getEcho() ? View.VISIBLE : View.GONE);
            }
        });

        this.presenter.addPropertyChangeListener("draft", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A draft from the presenter replaces whatever text is in the input.
                input.setText(ChatBinder.this.presenter.getDraft());
            }
        });

        add(new ActivityToolbarBinder(activity, mWToolbar));

        mWToolbar.getHeaderView().setSingleLine();
        mWToolbar.getHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击title就进入profile
                ProfileActivity.start(activity, user);
            }
        });
        add(new RecyclerViewScrollBinder(list, new RecyclerViewLoadMoreListener(this.presenter)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        // The adapter reads its items from the presenter, and the "message" mapper from builder
        // renders each Message.
        final RecyclerListAdapter adapter = builder().build(this.presenter);
        list.setAdapter(adapter);
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch-down on the list clears the input's current mode. Returning false leaves
                // the event to the list, so it still scrolls.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.clearCurrentMode();
                }
                return false;
            }
        });
        this.presenter.addPropertyChangeListener("selection", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Scrolls to the last adapter position whenever the presenter signals a selection
                // change.
                linearLayoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

        echo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself at once rather than waiting for the echo property to
                // change.
                ChatBinder.this.presenter.sendEchoMessage();
                v.setVisibility(View.GONE);
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBlock();
            }
        });
    }

    /**
     * Registers a TimMessageMapper under the "message" key, built with the peer user.
     */
    private RecyclerListAdapter.Builder<Message> builder() {
        RecyclerListAdapter.Builder<Message> builder = new RecyclerListAdapter.Builder<Message>();
        builder.addMapper("message", new TimMessageMapper(user));
        return builder;
    }

    /**
     * Opens the report/blacklist menu, passing the current blocked flag. A null user returns
     * without a menu. Position 2 toggles the block through the presenter. Position 1 opens a
     * reason picker, and its chosen value starts ReportActivity for this user's id. The dialog is
     * dismissed whatever position is tapped.
     */
    private void toggleBlock() {
        if (user == null) {
            return;
        }
        boolean isBlocked = user.blocked;
        PopMenuDialog popMenuDialog = AtTextBinderHelper.createReportBlacklistMenuDialog(context, new PopMenuDialog.OnMenuClickListener() {
            @Override
            public void onMenuClick(final int position, DialogInterface dialog) {
                switch (position) {
                    case 2:
                        presenter.toggleBlock();
                        break;
                    case 1:
                        AtTextBinderHelper.showReportDialog(context, new Mapper<Integer, Void>() {
                            @Override
                            public Void call(Integer value) {
                                ReportActivity.start(context, user.id, value);
                                return null;
                            }
                        });
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        }, isBlocked);

        popMenuDialog.show();
    }

    /**
     * Hands teardown to the input panel; the activity's onDestroy must call this.
     */
    public void onDestroy() {
        input.onDestroy();
    }

    /**
     * Keeps the stored draft in step with the input. Non-empty text is saved only when TextUtils.equals on
     * the stored draft and the text returns false; empty input clears an existing draft with null.
     */
    public void onPause() {
        // Without a presenter there is no draft to compare with or save.
        if (presenter == null) {
            return;
        }
        Editable editable = input.getText();
        if (editable.length() > 0) {
            if (!TextUtils.equals(presenter.getDraft(), editable.toString())) {
                // Wraps the Editable in a TextMessage to get the message object that the presenter
                // stores as the draft.
                TextMessage textMessage = new TextMessage(input.getText());
                presenter.saveDraft(textMessage.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(presenter.getDraft())) {
                presenter.saveDraft(null);
            }
        }
    }
}
