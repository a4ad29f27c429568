/*
 * Receives the updateSexual response and clears the fragment's saving flag so Next works again. On
 * code 0 it posts a FollowChangedEvent and leaves the screen; any other code toasts the response
 * message.
 */
package com.cyrenex.music.sexual;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class SexualSaveConsumer implements Consumer {

    final SexualFragment fragment;

    SexualSaveConsumer(SexualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        ModelWrap mw = (ModelWrap) o;
        fragment.saving = false;
        if (mw.code == 0) {
            // This is skipped when the fragment is detached, since getActivity then returns null.
            if(fragment.getActivity() != null) {
                EventBus.getDefault().post(new FollowChangedEvent(10));
                fragment.getActivity().onBackPressed();
            }
        } else {
            ToastUtils.show(Application.getInstance(), mw.message);
        }
    }
}
