/*
 * Runs the roaming screen for two users. It binds the views, places the guest group and the owner
 * group at random heights and side margins, and composes child binders that render
 * presenter.ownerMessages and presenter.guestMessages. Buttons, the text input and root touches
 * are wired to RoamAnchorsPresenter calls, while the presenter's "roaming" and "success"
 * properties drive the AudioRenderer, the input panel and error toasts. Player events and
 * RoamMessageArrivedEvent reach the presenter only between bind and unbind of the LifecycleBinder
 * children, and unbind also cancels the shared delayed refresh.
 */
package com.cyrenex.music.binder;

import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.fragment.BaseFragment;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.event.RoamExitEvent;
import com.cyrenex.music.event.RoamMessageArrivedEvent;
import com.cyrenex.music.event.RoamRefreshEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RoamAnchorsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.songs.MineSongMenuActivity;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoamAnchorsBinder extends CompositeBinder {

    @BindView(R.id.mine_info_container)
    RelativeLayout mineInfoContainer;
    @BindView(R.id.first_anchor_container)
    RelativeLayout firstAnchorContainer;
    @BindView(R.id.first_status)
    TextView firstStatus;
    @BindView(R.id.first_text_message_container)
    LinearLayout firstTextMessagesContainer;
    @BindView(R.id.first_text_message)
    TextView firstTextMessage;
    @BindView(R.id.mine_status)
    TextView mineStatus;
    @BindView(R.id.mine_text_message_container)
    LinearLayout mineTextMessagesContainer;
    @BindView(R.id.mine_text_message)
    TextView mineTextMessage;
    @BindView(R.id.playing_status)
    ImageView minePlayingStatus;
    @BindView(R.id.first_playing_status)
    TextView firstPlayingStatus;
    @BindView(R.id.first_avatar)
    SimpleDraweeView firstAnchorAvatar;
    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.first_sex_container)
    View firstSexContainer;
    @BindView(R.id.mine_sex_container)
    View mineSexContainer;
    @BindView(R.id.text)
    View sayText;
    @BindView(R.id.hi)
    View sayHi;
    @BindView(R.id.leave)
    ImageView leaveOrChange;
    @BindView(R.id.first_messages)
    LinearLayout firstMessagesContainer;
    @BindView(R.id.mine_messages)
    LinearLayout mineMessagesContainer;
    @BindView(R.id.input_container)
    View inputContainer;
    @BindView(R.id.controller_pan)
    View controllerPan;
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.send)
    View send;

    @BindView(R.id.song_play)
    View songPlay;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread running the
     * constructor; refreshRunnable is both posted and removed through this one instance.
     */
    private Handler handler = new Handler();

    /**
     * Fires change events for every property of both message models so all views bound to them
     * redraw; it is queued 11 seconds after each arriving message and dropped on unbind.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.guestMessages.fireChangeAll();
            presenter.ownerMessages.fireChangeAll();
        }
    };

    private RoamAnchorsPresenter presenter;
    private MusicServiceManager player;
    /**
     * Added to the player only while bound. A start recommends the current song only when
     * StateNotifier reports state 1 or 2, and a stop or pause makes the presenter recheck the roam
     * state.
     */
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {

        @Override
        public void onPlayerStart() {
            if (StateNotifier.getInstance().getState() == 1 ||
                    StateNotifier.getInstance().getState() == 2) {
                SongInfo songInfo = player.getCurrPlayingMusic();
                // With no current song the start event is ignored.
                if (songInfo != null) {
                    presenter.recommendSong(Song.fromSongInfo(songInfo));
                }
            }
        }

        @Override
        public void onPlayerStop() {
            super.onPlayerStop();
            presenter.checkRoamState();
        }

        @Override
        public void onPlayerPause() {
            presenter.checkRoamState();
        }
    };

    /**
     * ButterKnife.bind must run first because layoutAnchors and the child binders use the bound
     * fields. presenter must also be set before layoutAnchors, whose short-screen branch calls
     * presenter.getUserName().
     */
    public RoamAnchorsBinder(final BaseFragment fragment, final RoamAnchorsPresenter presenter, View root, MusicServiceManager player, final AudioRenderer audioRenderer) {
        ButterKnife.bind(this, root);
        this.presenter = presenter;
        this.player = player;
        layoutAnchors();
        // The owner row and its message binder use ownerMessages, and the first-anchor row and its
        // message binder use guestMessages; swapping them would show each side's data in the
        // other's views.
        add(new RoamInfoBinder(mineInfoContainer, presenter.ownerMessages, mineAvatar, mineTextMessage, mineSexContainer));
        add(new RoamInfoBinder(firstAnchorContainer, presenter.guestMessages, firstAnchorAvatar, firstTextMessage, firstSexContainer));
        add(new RoamMineMessagesBinder(presenter.ownerMessages, minePlayingStatus, mineTextMessagesContainer, mineStatus));
        add(new RoamFirstMessagesBinder(presenter.guestMessages, firstPlayingStatus, firstTextMessagesContainer, firstStatus));

        add(new ClickBinder(sayHi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchRoamState();
            }
        }));
        // Swaps the controller pan for the input panel and opens the keyboard on editText; the
        // panel is hidden again by a successful send or by a touch-down on root.
        add(new ClickBinder(sayText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputContainer.setVisibility(View.VISIBLE);
                controllerPan.setVisibility(View.GONE);
                CommonUtils.showKeyboard(editText);
            }
        }));
        // Each change of "roaming" starts the renderer when getRoaming() is true and stops it
        // otherwise; a null audioRenderer is allowed and skipped.
        presenter.addPropertyChangeListener("roaming", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (audioRenderer != null) {
                    if (presenter.getRoaming()) {
                        audioRenderer.start();
                    } else {
                        audioRenderer.stop();
                    }
                }
            }
        });
        // Shows the pressed icon and opens a ConfirmDialog at the button. Change marks the guest
        // side as switching and the owner side as not, starts the renderer, and 800 ms later
        // re-randomizes the layout and starts a new roam. Exit ends the roam and posts
        // RoamExitEvent, and dismiss restores the normal icon.
        add(new ClickBinder(leaveOrChange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveOrChange.setImageResource(R.drawable.ic_roam_exit_pressed);
                new ConfirmDialog(fragment.getContext(), new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onChange() {
                        presenter.ownerMessages.setSwitching(false);
                        presenter.guestMessages.setSwitching(true);
                        if (audioRenderer != null) {
                            audioRenderer.start();
                        }
                        leaveOrChange.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutAnchors();
                                // The cast fixes which roam overload receives the null argument.
                                presenter.roam((Song) null);
                            }
                        }, 800);
                    }

                    @Override
                    public void onExit() {
                        presenter.exitRoam();
                        EventBus.getDefault().post(new RoamExitEvent());
                    }

                    @Override
                    public void onDismiss() {
                        leaveOrChange.setImageResource(R.drawable.ic_roam_exit);
                    }
                }).show(leaveOrChange);


            }
        }));

        // Root gets a click handler that does nothing; the root touch listener below returns
        // false, so a tap on empty space still hides the input panel.
        add(new ClickBinder(root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));

        add(new ClickBinder(songPlay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentBuilder(MineSongMenuActivity.class)
                        .start(view.getContext());
            }
        }));

        // Between bind and unbind this receives RoamMessageArrivedEvent on the main thread and
        // forwards player events; unbind also removes any refresh still queued on handler.
        add(new LifecycleBinder() {

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(RoamMessageArrivedEvent event) {
                // Messages with a null owner are not passed to the presenter, but they still
                // schedule a refresh. When onRoamMessage returns true, a RoamRefreshEvent is
                // broadcast.
                if (event.message.owner != null) {
                    if (presenter.onRoamMessage(event.message)) {
                        EventBus.getDefault().post(new RoamRefreshEvent());
                    }
                }
                // Each arrival queues its own refresh without removing earlier ones, so three
                // messages one second apart give three refreshes at about 11, 12 and 13 seconds.
                handler.postDelayed(refreshRunnable, 11 * 1000);
            }

            @Override
            public void bind() {
                EventBus.getDefault().register(this);
                player.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
                player.removePlayerEventListener(playerListener);
                handler.removeCallbacks(refreshRunnable);
            }
        });

        add(new ClickBinder(send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome comes back through the presenter's "success" property, handled
                // below.
                presenter.sendMessage(editText.getText().toString());
            }
        }));

        add(new LifecycleBinder() {
            @Override
            public void bind() {
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        editText.setCursorVisible(hasFocus);
                    }
                });
            }

            @Override
            public void unbind() {
                editText.setOnFocusChangeListener(null);
            }
        });

        // The listener receives the text length l: send is visible when l > 0 and gone when the
        // field is empty.
        add(new TextLengthBinder(editText, 140, new TextLengthBinder.TextLengthListener() {
            @Override
            public void onLengthChanged(int l) {
                send.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
            }
        }));

        // On success the text is cleared, the keyboard and input panel are hidden, and the
        // controller pan returns 300 ms later. On failure presenter.getError() is shown as a short
        // toast and the typed text is kept.
        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getSuccess()) {
                    editText.setText(null);
                    CommonUtils.hideKeyboard(Application.getInstance(), editText);
                    inputContainer.setVisibility(View.GONE);
                    controllerPan.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            controllerPan.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                } else {

                    Toast.makeText(Application.getInstance(), presenter.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // On ACTION_DOWN anywhere on root, the keyboard and input panel are hidden and the
        // controller pan comes back 300 ms later. Returning false leaves the touch unconsumed, so
        // child views and root's click handling still get it.
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            CommonUtils.hideKeyboard(editText.getContext(), editText);
                            inputContainer.setVisibility(View.GONE);
                            controllerPan.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    controllerPan.setVisibility(View.VISIBLE);
                                }
                            }, 300);
                        }
                        return false;
                    }
                });
            }

            @Override
            public void unbind() {
                root.setOnTouchListener(null);
            }
        });
    }

    /**
     * headerHeight, sideMargin and bottomMargin are in dp and converted to pixels in
     * layoutAnchors; minRatio and maxRatio bound the random horizontal margin as a fraction of
     * screen width.
     */
    private int headerHeight = 60;
    private int sideMargin = 150;
    private int bottomMargin = 100;
    private float minRatio = 0.05f;
    private float maxRatio = 0.25f;

    /**
     * Example at 3 px per dp with a 2400 px screen and a 72 px status bar: header 180, sideMargin
     * 450, bottomMargin 300, available 2148 and spare 2148 - 900 - 300 = 948. A draw of 400 puts
     * the first group's top at 72 + 180 + 400 = 652, and the owner group at 652 + 450 plus a draw
     * below 548, so the owner group is always at least one sideMargin lower.
     */
    private void layoutAnchors() {

        int screenHeight = CommonUtils.getScreenHeight(Application.getInstance());
        int statusHeight = CommonUtils.getStatusBarHeight(Application.getInstance());

        int headerHeight = CommonUtils.dpToPx(Application.getInstance(), this.headerHeight);
        int sideMargin = CommonUtils.dpToPx(Application.getInstance(), this.sideMargin);

        int available = screenHeight - statusHeight - headerHeight;
        int spare = available - (sideMargin << 1) - CommonUtils.dpToPx(Application.getInstance(), bottomMargin);

        //layout height of anchors view
        Random random = new Random();
        int group1Height;
        // nextInt needs a positive bound, hence the check. When spare is zero or less, sideMargin
        // shrinks to half of what is left after the bottom margin, the first group sits right
        // under the header, the second gets no random extra, and the metrics are logged.
        if (spare > 0) {
            group1Height = random.nextInt(spare);
        } else {
            sideMargin = (available - CommonUtils.dpToPx(Application.getInstance(), bottomMargin)) / 2;
            group1Height = 0;
            Logger.log("RoamAnchorsBinder", presenter.getUserName() + "的屏幕高度为：" + screenHeight + " 可用高度：" + sideMargin + " 屏幕密度：" + CommonUtils.density(Application.getInstance()));
        }
        int group1HeightOffset = statusHeight + headerHeight + group1Height;
        int group2HeightOffset = group1HeightOffset + sideMargin + (spare - group1Height > 0 ? random.nextInt(spare - group1Height) : 0);

        //layout width of anchors view
        float group1WidthRatio = minRatio + random.nextFloat() * (maxRatio - minRatio);
        // Both ratios fall in [0.05, 0.25); for example, 0.15 on a 1080 px wide screen gives a 162
        // px margin.
        float group2WidthRatio = minRatio + random.nextFloat() * (maxRatio - minRatio);

        int avatarSize = CommonUtils.dpToPx(Application.getInstance(), 60.0f);
        // 0 pins the first avatar to the left with its messages to its right, and 1 mirrors it to
        // the right side; the owner avatar always takes a left margin.
        int group1Align = random.nextInt(2);
        int screenWidth = CommonUtils.getScreenWidth(Application.getInstance());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) firstAnchorContainer.getLayoutParams();
        lp.topMargin = group1HeightOffset;
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        firstAnchorContainer.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) mineInfoContainer.getLayoutParams();
        lp.topMargin = group2HeightOffset;
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mineInfoContainer.setLayoutParams(lp);


        //update avatar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
        // Fresh params are built on each call, so the first group's side rules from a previous
        // layout do not carry over; the text container sits 13 dp below the top.
        RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textContainerParams.topMargin = CommonUtils.dpToPx(Application.getInstance(), 13.0f);
        if (group1Align == 0) {
            params.leftMargin = (int) (group1WidthRatio * screenWidth);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textContainerParams.addRule(RelativeLayout.RIGHT_OF, R.id.first_sex_container);
            firstMessagesContainer.setGravity(Gravity.LEFT);
        } else {
            params.rightMargin = (int) (group1WidthRatio * screenWidth);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textContainerParams.addRule(RelativeLayout.LEFT_OF, R.id.first_sex_container);
            firstMessagesContainer.setGravity(Gravity.RIGHT);
        }

        firstSexContainer.setLayoutParams(params);

        firstMessagesContainer.setLayoutParams(textContainerParams);

        // The owner side reuses its existing params and changes only leftMargin; its message
        // container params are set back unchanged.
        params = (RelativeLayout.LayoutParams) mineSexContainer.getLayoutParams();
        textContainerParams = (RelativeLayout.LayoutParams) mineMessagesContainer.getLayoutParams();

        params.leftMargin = (int) (group2WidthRatio * screenWidth);
        mineSexContainer.setLayoutParams(params);
        mineMessagesContainer.setLayoutParams(textContainerParams);

        mineMessagesContainer.requestLayout();
        firstMessagesContainer.requestLayout();
    }
}
