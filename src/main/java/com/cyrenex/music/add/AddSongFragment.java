/*
 * Reads a link from the text field, asks SongApi.parse to resolve it, and on success opens
 * PublishActivity with the resolved model and closes this screen; failures are shown as toasts.
 * Injection runs at the start of prepareBinder, before the click handler can use mSongClients.
 */
package com.cyrenex.music.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.publish.PublishActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A pasted song link is resolved by the backend; the resolved song then opens the publish screen,
 * where a mood is added and the song is saved to my list.
 */
public class AddSongFragment extends BindingFragment {
    @Inject
    SongApi mSongClients;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_add_song;
    }

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        Dagger.INSTANCE.injectAddSongFragment(this);

        ImageView back = (ImageView) view.findViewById(R.id.back);
        final EditText edit = (EditText) view.findViewById(R.id.edit);
        final TextView next = (TextView) view.findViewById(R.id.next);

        binder.add(new BackButtonBinder(this, back));
        binder.add(new ClickBinder(next, v -> {
            final String url = edit.getText().toString().trim();
            // A blank field, including one holding only spaces, does nothing.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Disabled while the link is resolved, so a second tap sends nothing.
            next.setEnabled(false);
            // Results are observed on the main thread because the handlers touch the button and
            // start an activity.
            mSongClients.parse(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modelWrap -> {
                        next.setEnabled(true);
                        // Success needs both code 0 and a non-null model; otherwise the server's
                        // message is shown.
                        if (modelWrap.code == 0 && modelWrap.model != null) {
                            // The fragment may have left its activity before the answer arrives,
                            // in which case nothing is opened.
                            if (getActivity() != null) {
                                PublishActivity.start(getActivity(), modelWrap.model);
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.show(Application.getInstance(), modelWrap.message);
                        }
                    }, throwable -> {
                        // Both the success and error paths re-enable the button so the user can
                        // try again.
                        next.setEnabled(true);
                        ToastUtils.show(Application.getInstance(), throwable);
                    });
        }));
    }
}
