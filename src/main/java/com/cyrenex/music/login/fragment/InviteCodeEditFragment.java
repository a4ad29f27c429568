/*
 * Lets the user type an invite code and submit it, then reports the result over the EventBus.
 * prepareBinder binds the views and injects the service, then adds three binders. The back button
 * posts InviteCodeBackEvent, the text length decides whether publish is enabled, and publish sends
 * the code. The publish button is disabled while a request runs and re-enabled on any failure.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.InviteCodeFinishedEvent;
import com.cyrenex.music.event.InviteCodeBackEvent;
import com.cyrenex.music.binder.TextLengthBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.service.InviteCodeService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class InviteCodeEditFragment
    extends BindingFragment {

    @BindView(R.id.publish)
    TextView       mPublish;
    @BindView(R.id.back)
    ImageView      mBack;
    @BindView(R.id.edit)
    EditText       mEdit;
    InviteCodeService inviteCodeService;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_enter_invite_code;
    }

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Views must be bound and inviteCodeService injected before the binders below are added,
        // because their callbacks use both.
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectMembers(this);

        mEdit.setCursorVisible(true);
        mEdit.requestFocus();

        binder.add(new ClickBinder(mBack, (v)->{
            EventBus.getDefault().post(new InviteCodeBackEvent());
        }));
        binder.add(new TextLengthBinder(mEdit, 10, (length)->{
            // Enabled only from 6 characters up: length 5 keeps it disabled, and length 6 enables
            // it.
            mPublish.setEnabled(length > 5);
        }));
        binder.add(new ClickBinder(mPublish, (v)->{
            // Disabled before the request so a second tap cannot submit again while it is running.
            mPublish.setEnabled(false);
            String code = mEdit.getText().toString();
            // Results are handled on the main thread because the callbacks change the button and
            // show toasts.
            inviteCodeService.submitInviteCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response->{
                        // Code 0 means success; any other code shows the response message and
                        // allows another try.
                        if (response.code == 0) {
                            EventBus.getDefault().post(new InviteCodeFinishedEvent());
                        } else {
                            Toast.makeText(Application.getInstance(), response.message, Toast.LENGTH_SHORT)
                                    .show();
                            mPublish.setEnabled(true);
                        }

                    }, (error)->{
                        mPublish.setEnabled(true);
                        Toast.makeText(Application.getInstance(), "邀请码有误，请检测网络后重试", Toast.LENGTH_SHORT)
                                .show();

                    });

        }));

    }
}
