/*
 * Shows a room's owner, status, favorite singers and current song in a centered, dimmed dialog.
 * Clicks on confirm, cancel and the sex badge are handed to separate listener classes that receive
 * the dialog. The room given to the constructor is read in onCreate after ButterKnife has bound
 * the views, and the confirm button appears only when room.status is 1.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SingerTagAdapter;

public class FMCheckedDialog extends Dialog {


    @BindView(R.id.confirm)
    View mConfirm;

    @BindView(R.id.cancel)
    View mCancel;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.text_status)
    TextView mTextStatus;

    @BindView(R.id.sex)
    View mSex;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.status)
    TextView mStatus;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.song_playing)
    ImageView mSongPlaying;

    @BindView(R.id.singers)
    FlowTagLayout mSingers;


    FMRoom room;
    private String title;

    public FMCheckedDialog(Context context, FMRoom room, CheckedListener listener, String title, boolean isEnter) {
        super(context, R.style.Theme_Dialog_Pop_Common_Transparent);
        this.listener = listener;
        this.room = room;
        this.title = title;
        // When the activity is full screen, immersive mode is applied to the decor view; a context
        // that is not an Activity makes the cast throw, which is caught and printed, so the dialog
        // still opens.
        try {
            if (CommonUtils.isFullScreen((Activity) context)) {
                CommonUtils.setImmersiveMode(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    CheckedListener listener;

    public interface CheckedListener {
        void confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_checked_fm_room);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Status 1 shows confirm and the given title, keeping the layout's title when it is null;
        // any other status hides confirm and shows a fixed closed message in red.
        if (room.status == 1) {
            mConfirm.setVisibility(View.VISIBLE);
            if (title != null) {
                mTitle.setText(title);
            }
            mTitle.setTextColor(getContext().getResources().getColor(R.color.white_40));
        } else {
            mConfirm.setVisibility(View.GONE);
            mTitle.setText("广播间已关闭");
            mTitle.setTextColor(Color.parseColor("#FF5B2E"));
        }
        mName.setText(room.owner.name);
        mAvatar.setImageURI(room.owner.avatar);
        // With no roamStatus, both status views stay as the layout set them.
        if (room.roamStatus != null) {
            mTextStatus.setText(room.roamStatus.content);
            if (!TextUtils.isEmpty(room.roamStatus.desc)) {
                mStatus.setText(room.roamStatus.desc);
                mStatus.setVisibility(View.VISIBLE);
            } else {
                mStatus.setVisibility(View.GONE);
            }
        }

        if (CommonUtils.isEmpty(room.owner.favoriteSingers)) {
            mSingers.setVisibility(View.GONE);
        } else {
            SingerTagAdapter mSingerTagAdapter = new SingerTagAdapter(getContext(), R.layout.item_singer_tag_fm);
            mSingers.setAdapter(mSingerTagAdapter);
            // Trims the list to its first two singers, removing from the end so the indexes still
            // to be removed do not shift; a size of 5 removes 4, 3 and 2. This changes
            // room.owner.favoriteSingers itself.
            if (!CommonUtils.isEmpty(room.owner.favoriteSingers) && room.owner.favoriteSingers.size() > 2) {
                for (int i = room.owner.favoriteSingers.size() - 1; i >= 2; i--) {
                    room.owner.favoriteSingers.remove(i);
                }
            }
            mSingerTagAdapter.setSingers(room.owner.favoriteSingers);
            mSingers.setVisibility(View.VISIBLE);
        }

        if (room.song != null) {
            mSongName.setText(room.song.name);
            mSongName.setVisibility(View.VISIBLE);
            // Status 0 starts the animate_playing drawable, which must be an AnimationDrawable for
            // the cast; any other status shows a still icon.
            if (room.song.status == 0) {
                mSongPlaying.setImageResource(R.drawable.animate_playing);
                ((AnimationDrawable) mSongPlaying.getDrawable()).start();
            } else {
                mSongPlaying.setImageResource(R.drawable.ic_tag_music);
            }
        } else {
            mSongName.setVisibility(View.GONE);
        }

        // Sex 1 gets sp_male; any other value, 0 included, gets sp_female.
        if (1 == room.owner.sex) {
            mSex.setBackgroundResource(R.drawable.sp_male);
        } else {
            mSex.setBackgroundResource(R.drawable.sp_female);
        }

        mCancel.setOnClickListener(new FMCheckedDismissListener(this));
        mSex.setOnClickListener(new FMCheckedProfileListener(this));

        mConfirm.setOnClickListener(new FMCheckedConfirmListener(this));

        // The window is set after the content: full width, wrapped height, centered, with the
        // background dimmed to 0.8.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.dimAmount = 0.8f;
        win.setAttributes(lp);
        // Back and outside taps both close this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
