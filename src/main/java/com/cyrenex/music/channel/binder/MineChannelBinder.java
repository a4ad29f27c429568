/*
 * Builds the user's own channel screen on top of ChannelMessagesBinder. It adds a text input whose
 * send, picture and record buttons swap visibility with the typed length, an audio record bar that
 * uploads recordings, a toolbar and a picture picker. One child subscribes to EventBus between
 * bind and unbind to hide the keyboard or refresh the messages. Another hides the keyboard when
 * the list or the root view is touched. Every action goes to the same ChannelMessagesPresenter.
 */
package com.cyrenex.music.channel.binder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.TextLimitBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.event.ChannelRefreshEvent;
import com.cyrenex.music.event.KeyboardHideEvent;
import com.cyrenex.music.event.MessageRefreshEvent;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.roam.binder.AudioRecordBarBinder;

import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineChannelBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.input_bar)
    LinearLayout mInputBar;

    @BindView(R.id.edit)
    EditText mEditText;

    @BindView(R.id.send)
    TextView mSend;

    @BindView(R.id.record)
    ImageView mRecord;

    @BindView(R.id.pic)
    ImageView mPic;

    @BindView(R.id.record_bar)
    RelativeLayout mRecordBar;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    public MineChannelBinder(BaseFragment fragment, View view,
            ChannelMessagesPresenter messagesPresenter) {
        ButterKnife.bind(this, view);
        // ChannelMessagesBinder binds the list, refresh, loading and date views of this same
        // layout, so this class adds only the input side.
        add(new ChannelMessagesBinder(messagesPresenter, view));

        // TextLimitBinder is given 10000 and reports the text count to the listener below, which
        // drives the button swap.
        add(new TextLimitBinder(mEditText, null, 10000,
                new TextLimitBinder.TextLimitListener() {
                    @Override
                    public void onCountChanged(int count) {
                        // For example, a count of 1 shows send and hides picture and record. A
                        // count of 0 hides send and shows both of the others again.
                        boolean isInput = count > 0;
                        mSend.setVisibility(isInput ? View.VISIBLE : View.GONE);
                        mPic.setVisibility(isInput ? View.GONE : View.VISIBLE);
                        mRecord.setVisibility(isInput ? View.GONE : View.VISIBLE);
                    }
                }));
        add(new ToolbarBinder(fragment, mWToolbar));

        add(new AudioRecordBarBinder(mRecord, mRecordBar, mInputBar,
                new AudioRecordBarBinder.AudioRecordCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void sendAudio(String filePath, long timeLength) {
                        Audio audio = new Audio();
                        audio.playUrl = filePath;
                        audio.durationTimeMillis = timeLength;
                        messagesPresenter.uploadAudioMessage(new ChannelMessage(audio), true);
                    }
                }));

        add(new Bindable() {
            @Override
            public void bind() {
                // EventBus finds the three @Subscribe methods by parameter type, so the overloaded
                // onMessageEvent names do not collide. Calling bind twice without unbind makes
                // EventBus throw, because the subscriber is already registered.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(KeyboardHideEvent event) {
                CommonUtils.hideKeyboard(mEditText.getContext(), mEditText);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            // Both refresh events reload the same presenter, and ThreadMode.MAIN delivers them on
            // the UI thread whichever thread posted them.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageRefreshEvent event) {
                messagesPresenter.refresh();
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(ChannelRefreshEvent event) {
                messagesPresenter.refresh();
            }

        });

        add(new ClickBinder(mSend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and sent before the field is cleared; clearing first would send
                // an empty string.
                messagesPresenter.sendTextMessage(mEditText.getText().toString());
                mEditText.setText("");
            }
        }));
        add(new Bindable() {
            @Override
            public void bind() {
                // One listener instance is shared by both views, so unbind can detach both by
                // setting null.
                View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            CommonUtils.hideKeyboard(mEditText.getContext(), mEditText);
                        }
                        // Returning false leaves the touch unconsumed, so the list still scrolls
                        // and children still get clicks after the keyboard is hidden.
                        return false;
                    }
                };
                mRecyclerView.setOnTouchListener(onTouchListener);
                view.setOnTouchListener(onTouchListener);
            }

            @Override
            public void unbind() {
                mRecyclerView.setOnTouchListener(null);
                view.setOnTouchListener(null);
            }
        });
        // Tapping the picture button opens the picker through PicturePickClickListener, whose
        // callback sends each chosen picture through this presenter.
        add(new ClickBinder(mPic, new PicturePickClickListener(this, fragment, messagesPresenter)));
    }
}
