/*
 * Provides the header row of the mails list. Tapping it opens the mail groups screen. The header
 * image follows the presenter's hasNew property: an animated image when it is true, a static group
 * icon otherwise. Both behaviours are gathered in one CompositeBinder so the adapter handles a
 * single Bindable. The animation's URI is built once per item adapter and reused for every header
 * it binds.
 */
package com.cyrenex.music.mail.items;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.mail.MailGroupsActivity;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

import app.util.CommonUtils;

public class MailHeaderItem extends ItemAdapter<EmptyHeader> {

    private Uri imageUri;

    public MailHeaderItem() {
        // A res scheme URI with the drawable id as its path lets Fresco load the bundled animation
        // like any other image URI.
        imageUri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.gif_mail_receive))
                .build();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_mails_header, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<EmptyHeader> items, DataUpdatable<EmptyHeader> presenter) {
        // Groups the click binder and presenter binder so they bind and unbind together.
        CompositeBinder binder = new CompositeBinder();
        binder.add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(MailGroupsActivity.class).start(v.getContext());
            }
        }));

        // An anonymous subclass whose instance initializer registers the hasNew listener as soon
        // as the binder is built.
        binder.add(new PresenterBinder<EmptyHeaderPresenter>((EmptyHeaderPresenter) presenter) {
            {
                add("hasNew", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // The image view is looked up on each change rather than stored, so it
                        // always comes from the current row view.
                        SimpleDraweeView image = view.findViewById(R.id.image);
                        if (presenter.getHasNew()) {
                            // Animated "new mail" image
                            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(imageUri);
                            // Without autoplay the animated image would show only its first frame.
                            builder.setAutoPlayAnimations(true);
                            // The cast exposes build(), which returns a controller for the image
                            // view. The variable is declared with the abstract builder type, while
                            // Fresco returns the pipeline builder.
                            image.setController(((PipelineDraweeControllerBuilder) builder).build());
                        } else {
                            image.setImageResource(R.drawable.ic_mail_group);
                        }
                    }
                });
            }
        });
        return binder;
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(@Nullable ObservableItemList<EmptyHeader> items) {
        return new EmptyHeaderPresenter();
    }

}
