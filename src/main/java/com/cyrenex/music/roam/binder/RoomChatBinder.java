/*
 * Drives a two-sided room chat screen: the user's own messages on the "mine" side and received
 * messages on the anchor side. The constructor looks up the views, then adds child binders for
 * recording, text input, message lists, animations and menus; each pairs setup in bind() with
 * teardown in unbind(), so listeners exist only while the screen is bound. A send goes to the
 * presenter, which reports back through an action listener that clears the input or shows a toast.
 * After the first layout pass, layoutContent places the two info containers at a random height and
 * left offset.
 */
package com.cyrenex.music.roam.binder;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.AppContext;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.TextLimitBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.RoomChatPopWindow;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ShareConfig;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.roam.presenter.RoomChatPresenter;
import com.cyrenex.music.share.ShareActivity;
import com.cyrenex.music.songs.MineSongMenuActivity;
import com.cyrenex.music.users.UsersConversationSelectableActivity;
import com.cyrenex.music.wxapi.WXEntryActivity;

import app.util.CommonUtils;

import java.util.Random;

public class RoomChatBinder extends CompositeBinder {
	/**
	 * The left margin is drawn between these two fractions of screen width; top ratios bound where
	 * the anchor sits within the movable height.
	 */
	private float leftRatioEnd = 0.1f;
	private float leftRatioStart = 0.25f;
	private float maxTopRatio= 0.6f;
	private float minTopRatio = 0.1f;
	/**
	 * The dp sizes below are converted to pixels on each layoutContent call, so they follow the
	 * current density.
	 */
	private int sidePaddingDp = 100;
	private int messageGapDp = 40;
	private int minGapDp = 10;
	/**
	 * Both are written only by layoutContent; until the first layout they stay 0.
	 */
	private int leftMargin;
	private int mineInfoTop;

	private RoomChatPresenter presenter;
	@BindView(R.id.sex_container)
	View	sexContainer;
	@BindView(R.id.avatar)
	SimpleDraweeView anchorAvatar;
	@BindView(R.id.anchor_container)
	LinearLayout anchorContainer;
	@BindView(R.id.song_playing_status)
	TextView songPlayingStatus;
	@BindView(R.id.text_message)
	TextView textMessage;
	@BindView(R.id.messages)
	LinearLayout messagesContainer;
	@BindView(R.id.song_message_container)
	LinearLayout songMessagesContainer;
	@BindView(R.id.play_song_name)
	TextView playSongName;
	@BindView(R.id.text_message_container)
	ViewGroup textMessageContainer;
	@BindView(R.id.mine_info_container)
	LinearLayout mineInfoContainer;
	@BindView(R.id.mine_avatar)
	SimpleDraweeView mineAvatar;
	@BindView(R.id.mine_text_message)
	TextView mineTextMessage;
	@BindView(R.id.mine_messages)
	LinearLayout mineMessagesContainer;
	@BindView(R.id.mine_song_message_container)
	LinearLayout mineSongMessagesContainer;
	@BindView(R.id.mine_song_playing_status)
	TextView mineSongPlayStatus;
	@BindView(R.id.mine_text_message_container)
	ViewGroup mineTextMessageContainer;
	@BindView(R.id.mine_sex_container)
	View mineSexContainer;
	@BindView(R.id.mine_song_playing_image_status)
	ImageView mineSongPlayingStatus;
	@BindView(R.id.mine_playing_song_name)
	TextView minePlayingSongName;
	@BindView(R.id.roam_hi)
	ImageView roamHi;
	@BindView(R.id.song_menu)
	ImageView mSongMenu;
	@BindView(R.id.menu)
	View mMenu;
	@BindView(R.id.status)
	TextView mStatus;
	@BindView(R.id.text_status)
	TextView mTextStatus;
	@BindView(R.id.edit)
	EditText mEditText;
	@BindView(R.id.record)
	ImageView mRecord;
	@BindView(R.id.send)
	ImageView mSend;
	@BindView(R.id.back)
	View mBack;
	@BindView(R.id.record_bar)
	RelativeLayout mRecordBar;
	@BindView(R.id.input_bar)
	LinearLayout mInputBar;
	@BindView(R.id.room_chat_container)
	RelativeLayout mRoomChatContainer;

	/**
	 * Views must be bound first, because every later step reads the annotated fields.
	 */
	public RoomChatBinder(final BaseFragment fragment, final RoomChatPresenter presenter, View view) {
		ButterKnife.bind(this, view);
		this.presenter = presenter;

		// Without a roam status, both status views keep whatever the layout gives them; with one,
		// mStatus is hidden when desc is empty.
		if (presenter.room != null && presenter.room.roamStatus != null) {
			mTextStatus.setText(presenter.room.roamStatus.content);
			mStatus.setText(presenter.room.roamStatus.desc);
			mStatus.setVisibility(TextUtils.isEmpty(presenter.room.roamStatus.desc) ? View.GONE : View.VISIBLE);
		}
		// While recording, the mine side's background animation plays; the callbacks assume that
		// background is an AnimationDrawable.
		add(new AudioRecordBarBinder(mRecord, mRecordBar, mInputBar, new AudioRecordBarBinder.AudioRecordCallback() {
			@Override
			public void onEnd() {
				final AnimationDrawable ad = (AnimationDrawable) mineSexContainer.getBackground();
				if (ad != null) {
					mineSexContainer.clearAnimation();
					if (ad.isRunning()) {
						ad.stop();
						// Rewinding to frame 0 leaves the idle view on its first frame rather than
						// wherever playback stopped.
						ad.selectDrawable(0);
					}
				}
			}

			@Override
			public void onStart() {
				final AnimationDrawable ad = (AnimationDrawable) mineSexContainer.getBackground();
				if (ad != null) {
					mineSexContainer.clearAnimation();
					// Looping is forced, and a running animation is stopped first so that start()
					// begins again instead of carrying on.
					ad.setOneShot(false);
					if (ad.isRunning()) {
						ad.stop();
					}
					ad.start();
				}
			}

			@Override
			public void sendAudio(String filepath, long length) {
				presenter.mineMessages.sendAudio(filepath, length);
			}
		}));
		// Input is capped at 140 characters. With count 0, record and hi show and send hides; any
		// count above 0 reverses that.
		add(new TextLimitBinder(mEditText, null, 140, new TextLimitBinder.TextLimitListener() {
			@Override
			public void onCountChanged(int count) {
				mSend.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
				mRecord.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
				roamHi.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
			}
		}));

		add(new BackButtonBinder(fragment, mBack));
		add(new ClickBinder(mSend, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The input is not cleared here; it clears only when the presenter reports the
				// text action through the listener below.
				presenter.mineMessages.sendText(mEditText.getText().toString());
			}
		}));
		// Held only while this screen is bound: the presenter is process-wide and outlives it.
		add(new PresenterBinder<RoomChatPresenter>(presenter) {{ add("kickedOut", new PropertyListener() {
			@Override
			public void propertyChanged() {
				// Losing the room sends the user back out of this screen.
				fragment.getActivity().onBackPressed();
			}
		}); }});

		// Ordinal 0 after a "text" action clears the input and hides the keyboard; "audio" and
		// "hi" do nothing. Ordinal 1 shows the payload as a toast; other ordinals are ignored.
		final ActionListener actionListener = new ActionListener() {
			@Override
			public void onAction(ActionListener.ActionResult event) {
				// This switches on the enum ordinal, so reordering the status constants
				// changes which branch runs.
				switch (event.status.ordinal()) {
					case 0:
						if (event.action.equals("text")) {
							mEditText.setText(null);
							CommonUtils.hideKeyboard(Application.getInstance(),mEditText);
						} else if (event.action.equals("audio")) {
						} else if(event.action.equals("hi")){
						}
						break;
					case 1:
						ToastUtils.show(Application.getInstance(), event.payload);
						break;
				}
			}
		};
		// Like "kickedOut" above, held only while this screen is bound.
		add(new Bindable() {
			@Override
			public void bind() {
				presenter.mineMessages.addActionListener(actionListener);
			}

			@Override
			public void unbind() {
				presenter.mineMessages.removeActionListener(actionListener);
			}
		});

		// The same binder class drives both sides; this instance gets the mine views and the mine
		// presenter's data.
		add(new RoomTextMessagesBinder(mineMessagesContainer, presenter.mineMessages
				.textMessages, presenter.mineMessages.userPresenter,
				mineAvatar, mineTextMessageContainer, mineTextMessage,mineSexContainer));

		add(new RoomSongStatusBinder(presenter.mineMessages.songMessage,mineSongPlayingStatus,mineSongMessagesContainer,mineSongPlayStatus,minePlayingSongName));

		add(new RoomTextMessagesBinder(messagesContainer, presenter.receivedMessages
				.textMessages, presenter.receivedMessages.userPresenter,
				anchorAvatar, textMessageContainer, textMessage,sexContainer));

		// Greeting animations run on both sex containers; the received audio binder below also
		// uses sexContainer, so those two share that view.
		add(new RoomVoiceAnimBinder(presenter.mineMessages.greetingMessage,mineSexContainer));
		add(new RoomVoiceAnimBinder(presenter.receivedMessages.greetingMessage,sexContainer));

		add(new RoomAudioBinder(presenter.receivedMessages.audioMessage,sexContainer));

		add(new RoomSongMessagesBinder(presenter.receivedMessages.songMessage,
				presenter.receivedMessages.userPresenter, songPlayingStatus,
				songMessagesContainer, playSongName));

		// The menu depends on presenter.active. Active gives close, invite, invite anchor and kick
		// out; otherwise exit and report, with the two null slots. The index in onMenuSelected
		// follows that argument order.
		add(new ClickBinder(mMenu, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// room is captured when the menu opens; the share choices read its share content
				// at selection time.
				final FMRoom room = presenter.room;
				if (presenter.active) {
					final PopMenu exit = PopMenu.generateMenu(fragment.getString(R.string.room_menu_close),
							R.drawable.ic_fm_room_close);
					final PopMenu share = PopMenu.generateMenu(fragment.getString(R.string.room_menu_invite),
							R.drawable.ic_roam_share);
					final PopMenu inviteAnchor = PopMenu.generateMenu(fragment.getString(R.string.room_menu_invite_anchor),
							R.drawable.ic_invite_anchor);
					final PopMenu kickOuts = PopMenu.generateMenu(fragment.getString(R.string.room_menu_kickout),
							R.drawable.ic_kickout);
					new RoomChatPopWindow(fragment.getActivity(), new RoomChatPopWindow.MenuSelectListener() {
						@Override
						public void onMenuSelected(int index) {
							switch (index) {
								case 0:
									// Exit is sent to the presenter before going back, so the room
									// is left even as the screen closes.
									presenter.exitRoom();
									fragment.getActivity().onBackPressed();
									break;
								case 1:
									// Choices 1 to 6 each pick a share channel. Any other value
									// only dismisses, and every choice dismisses the dialog
									// afterwards.
									AtTextBinderHelper.createShareMenuDialog(fragment.getContext(), new PopMenuDialog.OnMenuClickListener() {
										@Override
										public void onMenuClick(int which, DialogInterface dialog) {
											switch (which) {
												case 1:
													CommonUtils.shareToWeChat(fragment.getActivity(),room.share.content);
													break;
												case 2:
													WXEntryActivity.launch(fragment.getContext(), new ShareConfig(2, room.share.content, null, null));
													break;
												case 3:
													ShareActivity.start(fragment.getContext(), new ShareConfig(2, room.share.content, null, null));
													break;
												case 4:
													CommonUtils.shareToQq(fragment.getActivity(), room.share.content);
													break;
												case 5:
													ShareActivity.start(fragment.getContext(), new ShareConfig(4, room.share.content, null, null));
													break;
												case 6:
													CommonUtils.copyToClipboard(room.share.content, false);
													ToastUtils.show(AppContext.getContext(), "口令已复制");
													// commit() writes the code synchronously before the
													// dialog closes.
													PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit()
															.putString("share_room_code",presenter.room.share.content)
															.commit();
													break;
												default:
													break;
											}
											dialog.dismiss();
										}
									}).show();
									break;
								case 2:
									UsersConversationSelectableActivity.startWithRoom(fragment.getActivity(), presenter.room);
									break;
								case 3:
									presenter.kickOff();
									break;
								default:
									break;
							}

						}
					}, exit, share, inviteAnchor, kickOuts).showAtAnchor(mMenu);
				} else {
					final PopMenu exit = PopMenu.generateMenu(
							fragment.getString(R.string.room_menu_exit),
							R.drawable.ic_fm_room_close);
					final PopMenu report = PopMenu.generateMenu(
							fragment.getString(R.string.room_menu_report),
							R.drawable.ic_fm_room_report);
					new RoomChatPopWindow(fragment.getActivity(),
							new RoomChatPopWindow.MenuSelectListener() {
								@Override
								public void onMenuSelected(final int index) {
									switch (index) {
										case 0:
											presenter.exitRoom();
											// Unlike the active branch, this path checks that the
											// fragment is still attached before going back.
											if (fragment != null && fragment.getActivity() != null) {
												fragment.getActivity().onBackPressed();
											}
											break;
										case 1:
											AtTextBinderHelper.showReportDialog(fragment.getActivity(), new Mapper() {
												@Override
												public Object call(Object reason) {
													// The report dialog is expected to pass its reason
													// as an Integer; the cast relies on that.
													ReportActivity.start(fragment.getActivity(), presenter.room.owner.id, (Integer) reason);
													return null;
												}
											});
											break;
										default:
											break;
									}
								}
							}, exit, report, null, null).showAtAnchor(mMenu);
				}
			}
		}));

		add(new ClickBinder(mSongMenu,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MineSongMenuActivity.start(v.getContext());
			}
		}));

		// Container height is only known after layout, so placement waits for the first global
		// layout pass.
		mRoomChatContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed first so placement runs once. If the height is still 0 here, placement
				// is skipped and not tried again.
				mRoomChatContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int containerHeight = mRoomChatContainer.getHeight();
				if (containerHeight > 0) {
					layoutContent(RoomChatBinder.this, containerHeight);
				}
			}
		});

		add(new ClickBinder(roamHi, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.mineMessages.sayHi();
			}
		}));
		// The cursor shows only while the input has focus; the focus listener is cleared on
		// unbind.
		add(new Bindable() {
			@Override
			public void bind() {
				mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						mEditText.setCursorVisible(hasFocus);
					}
				});
			}

			@Override
			public void unbind() {
				mEditText.setOnFocusChangeListener(null);
			}
		});

		// A finger down anywhere on the root view hides the keyboard. Returning false leaves the
		// touch unconsumed for normal handling.
		add(new Bindable() {
			@Override
			public void bind() {
				View.OnTouchListener onTouchListener=new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
							case MotionEvent.ACTION_DOWN:
								CommonUtils.hideKeyboard(mEditText.getContext(),mEditText);
								break;
						}
						return false;
					}
				};
				view.setOnTouchListener(onTouchListener);
			}

			@Override
			public void unbind() {
				view.setOnTouchListener(null);
			}
		});

	}

	// Places the anchor and mine info containers at a random height and horizontal offset.
	static void layoutContent(RoomChatBinder binder,int containerHeight){
		// Converted to pixels here from the binder's dp fields, so layoutContent holds no state of
		// its own.
		int sidePadding = CommonUtils.dpToPx(Application.getInstance(), binder.sidePaddingDp);
		int messageGap = CommonUtils.dpToPx(Application.getInstance(), binder.messageGapDp);
		int minGap = CommonUtils.dpToPx(Application.getInstance(), binder.minGapDp);

		// Worked example at a density where 1dp equals 1px, with a 1000px container: sidePadding
		// 100, so messageContainHeight is 800 and movableHeight is 760. With a 240px container, 40
		// - 40 = 0 is below 5, so movableHeight becomes 40 - 10 = 30 and messageGap takes
		// minGap. Under 210px, 40 - 10 goes negative and movableHeight is clamped to 5.
		int messageContainHeight = containerHeight - sidePadding *2;
		int movableHeight = messageContainHeight - messageGap;
		if (movableHeight < 5){
			movableHeight = messageContainHeight - minGap;
			if (movableHeight < 0){
				movableHeight = 5;
			}
			messageGap = minGap;
		}
		//top
		Random rand = new Random();
		// restrictRatio lies in [0.1, 0.6). For example, 0.5 gives 0.1 + 0.5 × 0.5 = 0.35, and
		// with movableHeight 760, anchorTop is 266.
		float topRatio = rand.nextFloat();
		float restrictRatio = binder.minTopRatio+ topRatio* (binder.maxTopRatio - binder.minTopRatio);
		int anchorTop = (int) (restrictRatio * movableHeight);
		//left
		float left = CommonUtils.interpolate(binder.leftRatioStart,binder.leftRatioEnd,rand.nextFloat(),binder.leftRatioEnd);

		// left is a fraction of screen width, not container width; both containers share the same
		// margin, so they line up vertically.
		binder.leftMargin = (int) (left * CommonUtils.getScreenWidth(Application.getInstance()));
		//anchor
		RelativeLayout.LayoutParams anchorlp = (RelativeLayout.LayoutParams) binder.anchorContainer.getLayoutParams();
		anchorlp.topMargin = anchorTop;
		anchorlp.leftMargin = binder.leftMargin;
		// Aligning to the parent top makes topMargin count from the container's top edge.
		anchorlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		binder.anchorContainer.setLayoutParams(anchorlp);
		//mine
		int mineTop = anchorTop + messageGap + sidePadding;
		binder.mineInfoTop = mineTop;
		RelativeLayout.LayoutParams minelp = (RelativeLayout.LayoutParams) binder.mineInfoContainer.getLayoutParams();
		minelp.topMargin = mineTop;
		minelp.leftMargin = binder.leftMargin;
		minelp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		binder.mineInfoContainer.setLayoutParams(minelp);
	}

}
