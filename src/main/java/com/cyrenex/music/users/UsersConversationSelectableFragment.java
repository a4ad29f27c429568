/*
 * Lists users loaded by ConversationalUserLoader and offers to share the room this screen was
 * opened with. prepareBinder injects the two service fields, reads that room from the "param"
 * argument, builds the presenter and binders, and keeps an EventBus subscriber registered for the
 * binder's lifetime. updatePresenters then starts the load. When an FMRoomShareEvent arrives, an
 * FMRoomShareDialog asks for confirmation. Confirming sends a ShareFMRoomMessage, shows a toast
 * and backs out.
 */
package com.cyrenex.music.users;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.dialog.FMRoomShareDialog;
import com.cyrenex.music.event.FMRoomShareEvent;
import com.cyrenex.music.feed.ConversationalUserLoader;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ShareFMRoomMessage;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.users.binder.UsersConversationBinder;
import com.cyrenex.music.users.presenter.UsersPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsersConversationSelectableFragment extends BindingFragment {

    UsersPresenter presenter;
    @Inject
    UserApi mUserClients;
    @Inject
    UserService mUserService;
    FMRoom room;


    @Override
    protected int getLayoutId() {
        return R.layout.fg_users;
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Injection comes first because the confirm callback below reads both mUserClients and
        // mUserService.
        Dagger.INSTANCE.injectUsersConversationSelectableFragment(this);

        ConversationalUserLoader loader = new ConversationalUserLoader();
        // The room comes from the "param" argument that
        // UsersConversationSelectableActivity.startWithRoom puts in the extras.
        room = ((FMRoom) getArguments().getParcelable("param"));
        presenter = new UsersPresenter(loader);
        binder.add(new UsersConversationBinder(this, presenter, view));
        binder.add(new Bindable() {
            @Override
            public void bind() {
                // this here is the anonymous Bindable, so EventBus delivers to its @Subscribe
                // method below on the main thread. unbind removes the subscriber again.
                EventBus.getDefault().register(this);
            }
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final FMRoomShareEvent event) {
                // Both rooms are needed: event.room supplies the identifier the message is sent
                // with, and the argument room is what the message carries. If either is null, the
                // event is ignored.
                if (event.room == null) return;
                if (room == null) return;

                new FMRoomShareDialog(getActivity(), event.room, new FMRoomShareDialog.ShareListener() {
                    @Override
                    public void confirm() {
                        AtTextBinderHelper.sendEchoMessage(mUserClients,mUserService.getLoginUser().name, event.room.identifier,  new ShareFMRoomMessage(room,room.messageText),room.messageText);
                        ToastUtils.show(Application.getInstance(),"邀请已发送");
                        // onBackPressed closes the picker once the message is sent and the toast
                        // is shown.
                        getActivity().onBackPressed();
                    }
                }).show();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
    }

}
