/*
 * Shows a user's name, avatar and sex badge in a centered, dimmed dialog with confirm and cancel
 * buttons, whose clicks go to listener classes that receive the dialog. The constructor stores the
 * user, and onCreate reads it once ButterKnife has bound the views from dg_fm_room_share.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;

public class FMRoomShareDialog extends Dialog {


    @BindView(R.id.confirm)
    View mConfirm;

    @BindView(R.id.cancel)
    View mCancel;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.sex)
    View mSex;


    private User user;

    public FMRoomShareDialog(Context context, User user, ShareListener listener) {
        super(context, R.style.Theme_Dialog_Pop_Common_Transparent);
        this.user = user;
        this.listener = listener;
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


    ShareListener listener;

    public interface ShareListener {
        void confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_fm_room_share);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        mName.setText(user.name);
        mAvatar.setImageURI(user.avatar);
        // Sex 1 gets sp_male; any other value, 0 included, gets sp_female.
        if (1 == user.sex) {
            mSex.setBackgroundResource(R.drawable.sp_male);
        } else {
            mSex.setBackgroundResource(R.drawable.sp_female);
        }

        mCancel.setOnClickListener(new FMRoomShareDismissListener(this));
        mConfirm.setOnClickListener(new FMRoomShareConfirmListener(this));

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
