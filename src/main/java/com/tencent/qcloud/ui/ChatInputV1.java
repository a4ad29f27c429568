/*
 * Chat input bar that switches between a send button, an image button and a voice-record control
 * based on typed text, an attached post and whether recording is enabled. User actions are
 * forwarded to a ChatView set by the host. An optional post preview can sit above the input row.
 * That preview is always child 0, so its presence is tracked by the child count and by mPost.
 * setActionBtn recomputes button visibility after each state change.
 */
package com.tencent.qcloud.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.roam.binder.AudioRecordBarBinder;
import com.cyrenex.music.widget.CenteredImageSpan;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

public class ChatInputV1 extends LinearLayout implements TextWatcher, View.OnClickListener {

    @BindView(R.id.input)
    EditText editText;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.record)
    ImageView mRecord;
    @BindView(R.id.record_disable)
    ImageView mRecordDisable;
    @BindView(R.id.send)
    TextView btnSend;
    SimpleDraweeView image;
    TextView content;
    /**
     * The post attached to the next send. While it is non-null, a preview view occupies child
     * index 0.
     */
    private Post mPost;
    
    /**
     * Set by the host through setChatView. The send, pic and text-change paths call it without a
     * null check, so it must be set before those fire.
     */
    private ChatView chatView;

    @BindView(R.id.record_bar)
    RelativeLayout mRecordBar;
    @BindView(R.id.input_bar)
    LinearLayout mInputBar;
    @BindView(R.id.song_menu)
    ImageView mSongMenu;

    private AudioRecordBarBinder audioRecordBarBinder;

    /**
     * 是否可以使用录音
     */
    private boolean enableRecording;

    private final static String TAG = "ChatInput";

    /**
     * Inflates with attachToRoot false and then adds the view, so the input row starts as the only
     * child (index 0).
     */
    public ChatInputV1(Context context, AttributeSet attrs){
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        View v = LayoutInflater.from(context).inflate(R.layout.chat_input, this, false);
        addView(v);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this, this);
        initView();
    }

    private boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void initView() {
        // Finished recordings go to chatView.sendVoice with the duration value first and the file
        // path second. The call is skipped if no ChatView is set yet.
        audioRecordBarBinder = new AudioRecordBarBinder(mRecord, mRecordBar, mInputBar, new AudioRecordBarBinder.AudioRecordCallback() {
            public void sendAudio(final String filePath, final long l) {
                if (ChatInputV1.this.chatView != null) {
                    ChatInputV1.this.chatView.sendVoice(l, filePath);
                }
            }

            public void onStart() {
            }

            public void onEnd() {
            }
        });
        audioRecordBarBinder.bind();

        btnSend.setOnClickListener(this);
        pic.setOnClickListener(this);

        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Shows the cursor only while the field has focus, so clearing focus also hides
                // it.
                editText.setCursorVisible(hasFocus);
            }
        });
        mRecordDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ToastUtils.show(Application.getInstance(), "相互收听后可发语音讯息");
            }
        });
        mRecordDisable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                ToastUtils.show(Application.getInstance(), "相互收听后可发语音讯息");
                // Returning true consumes the long press, so a press on the disabled record icon
                // gives only the toast.
                return true;
            }
        });
        mSongMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (ChatInputV1.this.chatView != null) {
                    chatView.shareSong();
                }
            }
        });
        // Sets the initial button state: empty text, no post, recording off.
        setActionBtn();
    }

    private boolean requestStorage(Activity ctx) {
        // From API 23 on, a missing write-storage grant starts a permission request with code 100
        // and returns false. The user must tap again after granting. Below API 23 it always
        // returns true.
        if (afterM() && ctx.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED) {
            ctx.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    private void setActionBtn() {
        // Example with no post, empty text and recording off: pic and mRecordDisable show, while
        // send and mRecord hide. Typing any character swaps in the send button. With a post
        // attached, only send can show, and only when there is text.
        boolean hasText = getText().length() > 0;
        if(mPost == null){
            btnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
            pic.setVisibility(hasText ? View.GONE : View.VISIBLE);
            mRecordDisable.setVisibility(!hasText && !enableRecording ? View.VISIBLE : View.GONE);
            mRecord.setVisibility(!hasText && enableRecording ? View.VISIBLE : View.GONE);
        }else{
            btnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
            pic.setVisibility(View.GONE);
            mRecord.setVisibility(View.GONE);
            mRecordDisable.setVisibility(View.GONE);
        }
    }

    public void clearCurrentMode() {
        CommonUtils.hideKeyboard(getContext(), editText);
        editText.clearFocus();
        // Moving focus to the send button keeps the edit field from immediately taking focus back
        // after it is cleared.
        btnSend.requestFocus();
    }

    public Post getPost() {
        return mPost;
    }

    public Editable getText(){
        return editText.getText();
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the view was inflated with an Activity context. A non-Activity context
        // throws here before any case runs.
        Activity ctx = (Activity) getContext();
        switch (v.getId()){
            case R.id.send:
                if(mPost != null){
                    chatView.sendText(mPost);
                    mPost = null;
                    // Removes the preview at index 0 after the post has been sent, so the next
                    // send is plain text.
                    removeViewAt(0);
                    setActionBtn();
                    return;
                }
                chatView.sendText();
                break;

            case R.id.pic:
                if (ctx == null || !requestStorage(ctx)) {
                    return;
                }
                chatView.sendImage();
                break;
        }
    }

    public void onDestroy(){
        if (audioRecordBarBinder != null) {
            audioRecordBarBinder.stopRecording();
            audioRecordBarBinder.unbind();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including programmatic setText. Buttons therefore track the text,
        // and chatView.sending() is notified each time.
        setActionBtn();
        chatView.sending();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void reset(){
        if(mPost != null){
            // Guarded by mPost, so a call with no preview shown leaves the children unchanged.
            removeViewAt(0);
            mPost = null;
            setActionBtn();
        }
    }

    public void setChatView(ChatView mChatView){
        chatView = mChatView;
    }

    public void setRecordEnable(boolean enable) {
        enableRecording = enable;
        setActionBtn();
    }

    public void setText(String text){
        editText.setText(text);
    }

    /**
     * 在输入框上方显示附带的帖子
     * @param post 帖子
     */
    public void showWithPost(final Post post) {
        // A null post removes any shown preview, clears mPost and updates the buttons.
        if(post == null){
            reset();
            return;
        }
        mPost = post;
        setActionBtn();
        // A single child means no preview is present yet. It is inflated once and reused by later
        // calls, which only refill content and image.
        if(getChildCount() == 1){
            View v = LayoutInflater.from(getContext()).inflate(R.layout.chat_post, this, false);
            addView(v, 0);
            content = (TextView) findViewById(R.id.content);
            image = (SimpleDraweeView) findViewById(R.id.image);
            View deleteV = findViewById(R.id.remove);
            deleteV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeViewAt(0);
                    mPost = null;
                    setActionBtn();
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mPost is read at click time, so the detail screen opens whichever post is
                    // attached at that moment.
                    DetailActivity.startWithPost(image.getContext(), mPost);
                }
            });
        }
        if(post != null && post.isQuestionPost() && post.parentPost != null) {
            // Question posts that have a parent show the parent's text. It is prefixed by two
            // spaces, and the first of those is covered by the category icon span, because
            // "b".length() is 1.
            SpannableString spannableString = new SpannableString(CommonUtils.newBuilder("  ").append(post.parentPost.text).toString());
            Drawable drawable = content.getResources().getDrawable
                    (post.questionCategory == 2 ? R.drawable.ic_audio_question_small : R.drawable.ic_question_small);
            // Gives the drawable explicit bounds from its minimum size so the span has a size to
            // draw.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new CenteredImageSpan(drawable), 0, "b".length(), 1);
            content.setVisibility(VISIBLE);
            content.setText(spannableString);
            // questionCategory 2 picks the audio icon and audio placeholder. Otherwise the first
            // image thumbnail is used, or a text placeholder when there are no images.
            if (post.questionCategory == 2) {
                image.setImageResource(R.drawable.ic_audio_placeholder);
            } else if (CommonUtils.isEmpty(post.imageList)) {
                image.setImageResource(R.drawable.ic_text_placeholder);
            } else {
                image.setImageURI(post.imageList.get(0).thumb);
            }
        } else if(post.postCategory == 12) {
            image.setImageResource(R.drawable.ic_audio_music_placeholder);
            if (post.audio != null && !TextUtils.isEmpty(post.audio.title)) {
                content.setVisibility(View.VISIBLE);
                content.setText(post.audio.title);
            } else {
                content.setVisibility(View.GONE);
            }
        } else {
            // Default preview: first image thumbnail or text placeholder, with the text line
            // hidden when the post text is empty.
            if (CommonUtils.isEmpty(post.imageList)) {
                image.setImageResource(R.drawable.ic_text_placeholder);
            } else {
                image.setImageURI(post.imageList.get(0).thumb);
            }
            if (TextUtils.isEmpty(post.text)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(post.text);
            }
        }
    }

    /**
     * Request code given to requestPermissions. The host's permission-result callback receives
     * 100.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
}
