package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Audio;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;

/**
 * 语音消息
 *
 */
public class VoiceMessage extends Message {

    private static final String TAG = "VoiceMessage";
    private static float MAX_AUDIO_DURATION = 60;
    private static int MAX_AUDIO_LENGTH = 100;
    private static int MIN_AUDIO_LENGTH = 15;

    /**
     * Rounds to the nearest second, with halves rounding up: 1499 ms gives 1 and 1500 ms gives 2.
     */
    private int getDurationInSecond(long milliseconds) {
        int seconds = (int) (milliseconds / 1000);
        return ((int) (milliseconds % 1000)) >= 500 ? seconds + 1 : seconds;
    }
    private TIMMessageExt mTIMMessageExt;
    /**
     * 构造函数
     */
    public VoiceMessage(TIMMessage message) {
        this.message = message;
        // Only received messages get the extension. Its custom int is the played flag: 0 means
        // unplayed, and playLocal sets it to 1.
        if(!message.isSelf()){
            mTIMMessageExt = new TIMMessageExt(message);
        }
    }

    public VoiceMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        this.message.addElement(elem);
    }
    /**
     * 生成VoiceMessage摘要
     *
     * @return 摘要内容 \optional String
     */
    @Override
    public String getSummary() {
        //如果是撤回消息
        String revokeSummary = getRevokeSummary();
        if(revokeSummary !=null){
            return revokeSummary;
        }
        return TimApplication.getContext().getString(R.string.summary_voice);
    }

    /**
     * Message存储函数
     */
    @Override
    public void save() {
    }

    public static abstract class ChatAudioListener extends AudioPlayer.AudioPlayerListener {

        /**
         * 101 tags chat playback. It must match the page type passed to play() and compared in
         * playLocal.
         */
        public ChatAudioListener() {
            this.pageType = ChatActivity.PAGE_TYPE;
        }
    }

    private void playAudio(final ImageView audio, final View played) {
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        String path = elem.getPath();
        // The local file is used only for self-sent messages whose path is non-empty and still
        // exists. Everything else is downloaded first.
        if (message.isSelf() && !TextUtils.isEmpty(elem.getPath()) && new File(path).exists()) {//自己发送且本地存在该文件
            playLocal(elem.getPath(),audio, played);
        } else {
            playRemote(elem, audio, played);
        }

    }

    private void playLocal(String path, final ImageView audio, final View played) {
        try {
            Audio tmp = new Audio();
            tmp.playUrl = path;
            AudioPlayer.getInstance().addListener(new ChatAudioListener() {
                public void onCompletion(final MediaPlayer mp, final String id, final boolean finished, final boolean error) {
                    // The player is shared, so callbacks are filtered by this message's id.
                    if (message.getMsgId().equals(id)) {
                        setAudioDefault(audio);
                        AudioPlayer.getInstance().removeListener(this);
                    }
                }

                public void onStart(MediaPlayer mp, String id) {
                    if (message.getMsgId().equals(id)) {
                        setAudioPlaying(audio);
                    } else {
                        setAudioDefault(audio);
                        AudioPlayer.getInstance().removeListener(this);
                    }
                }

                public void onFailed(MediaPlayer mp, String id, Throwable e) {
                }
            });
            // Audio from other page types is stopped before a chat clip starts.
            if (AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getPageType() != ChatActivity.PAGE_TYPE) {
                AudioPlayer.getInstance().stop();
            }
            AudioPlayer.getInstance().play(message.getMsgId(),tmp, ChatActivity.PAGE_TYPE);
            // Only received messages are marked played, which also hides the unplayed indicator.
            if(mTIMMessageExt !=null) {
                mTIMMessageExt.setCustomInt(1);
                if(played !=null && played.getVisibility() == View.VISIBLE){
                    played.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "play voice failed", ex);
            setAudioDefault(audio);
        }
    }

    private void playRemote(TIMSoundElem elem, final ImageView audio, final View played) {
        final File tempFile = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        // Without a temp file nothing happens, and no loading state is shown.
        if (tempFile == null) return;

        // The loading animation stays until playLocal's onStart switches to the playing animation.
        setAudioLoading(audio);
        elem.getSoundToFile(tempFile.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                setAudioDefault(audio);
                ToastUtils.show(Application.getInstance(), "语音下载失败!"+s);
                try{
                    Log.e(TAG, s);
                }catch (Exception e) {
                }
            }

            @Override
            public void onSuccess() {
                playLocal(tempFile.getAbsolutePath(), audio, played);
            }
        });
    }

    private void setAudioDefault(ImageView audio) {
        if (message.isSelf()) {
            audio.setBackgroundResource(R.drawable.ic_right_voice03);
        } else {
            audio.setBackgroundResource(R.drawable.ic_left_voice03);
        }
    }

    private void setAudioLoading(ImageView audio) {
        if (message.isSelf()) {
            audio.setBackgroundResource(R.drawable.animate_right_voice_loading);
        } else {
            audio.setBackgroundResource(R.drawable.animate_left_voice_loading);
        }
        // The cast requires the loading drawables to be animation lists. setAudioPlaying has the
        // same requirement.
        AnimationDrawable loadingAnimation = (AnimationDrawable) audio.getBackground();
        loadingAnimation.start();
    }

    private void setAudioPlaying(ImageView audio) {
        if (message.isSelf()) {
            audio.setBackgroundResource(R.drawable.animate_right_voice);
        } else {
            audio.setBackgroundResource(R.drawable.animate_left_voice);
        }
        AnimationDrawable playAnimation = (AnimationDrawable) audio.getBackground();
        playAnimation.start();
    }


    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;

        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        final long duration = getDurationInSecond(elem.getDuration());
        View view;
        final View played;
        if (message.isSelf()) {
            view = View.inflate(context, R.layout.item_voice_message_by_me, null);
            // Self-sent bubbles have no played indicator. playLocal and setPlayedStatus both
            // accept null here.
            played = null;
        } else {
            view = View.inflate(context, R.layout.item_voice_message_from_you, null);
            played = view.findViewById(R.id.played);
            setPlayedStatus(played);
        }

        final ImageView audio = view.findViewById(R.id.audio_voice);
        TextView durationT = view.findViewById(R.id.duration);
        durationT.setText(String.valueOf(duration) + "\"");
        // Bubble width grows linearly with duration and is capped at 60 s. For example, 30 s gives
        // 15 + 100 / 60 * 30 = 65 dp, and 60 s or more gives 115 dp.
        float paddingDp = MIN_AUDIO_LENGTH + MAX_AUDIO_LENGTH / MAX_AUDIO_DURATION * Math.min(duration, MAX_AUDIO_DURATION);
        int padding = CommonUtils.dpToPx(Application.getInstance(), paddingDp);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) durationT.getLayoutParams();
        // A default is created when the inflated view has no layout params yet.
        if (layoutParams == null) layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (message.isSelf()) {
            // The margin goes on the side facing the sender's avatar edge: right for self-sent
            // messages, left for received ones.
            layoutParams.rightMargin = padding;
        } else {
            layoutParams.leftMargin = padding;
        }
        durationT.setLayoutParams(layoutParams);
        getBubbleView(viewHolder).addView(view);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(audio, played);
            }
        });
        showStatus(viewHolder);

    }

    private void setPlayedStatus(View played) {
        // The indicator is visible only while the custom int is still 0.
        if(mTIMMessageExt!=null&& played!=null) {
            played.setVisibility(mTIMMessageExt.getCustomInt() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
