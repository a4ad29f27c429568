/*
 * Loads mail groups and lets the user submit a chosen set to subscribe to. The UI adds group ids
 * to selectedGroups and then calls submit. The submitting flag ensures only one request runs at a
 * time. The outcome goes through setSuccess: true on an empty selection or on a response with code
 * 0, otherwise false with a toast. The request goes through the loader's postApi, and the result
 * is handled on the Android main thread.
 */
package com.cyrenex.music.mail.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.MailGroupsLoader;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MailGroupsSubscribePresenter extends PostsPresenter {

    public Set<String> selectedGroups = new HashSet<>();

    /**
     * Field initializers run after the super constructor, so postsLoader is already the
     * MailGroupsLoader passed below and the cast holds.
     */
    MailGroupsLoader loader = (MailGroupsLoader) postsLoader;

    public boolean submitting = false;

    public MailGroupsSubscribePresenter() {
        super(new MailGroupsLoader());
    }

    public void submit() {
        // A second call while a request is pending is ignored and neither starts a request nor
        // reports a result.
        if (submitting) return;
        if (selectedGroups.isEmpty()) {
            // With nothing selected, success is reported at once and no request is made.
            setSuccess(true);
            return;
        }
        submitting = true;
        // The set is copied into a list, so later changes to selectedGroups do not alter this
        // request.
        loader.postApi.subscribeMailGroups(new ArrayList<>(selectedGroups), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                               @Override
                               public void accept(BaseModelWrap result) throws Exception {
                                   // The flag is cleared on both the result and the error path, so
                                   // submit works again after either.
                                   submitting = false;
                                   if (result.code == 0) {
                                       setSuccess(true);
                                   } else {
                                       // Any nonzero code counts as failure, and the server's
                                       // message is shown as it stands.
                                       ToastUtils.show(Application.getInstance(), result.message);
                                       setSuccess(false);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   setSuccess(false);
                                   submitting = false;
                                   ToastUtils.show(Application.getInstance(), throwable);
                               }
                           }
                );
    }

    @Override
    public String[] getFeedItemTypes() {
        // The list holds only items of the type at index 11.
        return new String[]{Post.ITEM_TYPE[11]};
    }
}
