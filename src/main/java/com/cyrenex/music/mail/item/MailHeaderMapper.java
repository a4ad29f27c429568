/*
 * Maps the EmptyHeader row of the mail list. Tapping the row opens MailGroupsActivity, and its
 * image switches between an animated resource and a static icon as the presenter's hasNew property
 * changes. createBinder joins both behaviours in one CompositeBinder, so the returned binder
 * carries the click handler and the property listener together.
 */
package com.cyrenex.music.mail.item;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.mail.MailGroupsActivity;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

public class MailHeaderMapper extends ItemAdapter<EmptyHeader> {

    /**
     * Points at the animated drawable; it is built once per mapper and reused by every header row
     * this mapper binds.
     */
    private Uri imageUri;

    public MailHeaderMapper() {
        // Fresco reads a local resource from a res URI whose path is the resource id written as
        // decimal text, so String.valueOf turns the int id into that path.
        imageUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.gif_mail_receive)).build();
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(@Nullable ObservableItemList<EmptyHeader> parentPresenter) {
        return new EmptyHeaderPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mails_header, viewGroup, false);
    }

    @Override
    public LifecycleBinder createBinder(int type, View v, @Nullable ObservableItemList<EmptyHeader> parentPresenter, final DataUpdatable<EmptyHeader> presenter) {
        CompositeBinder binder = new CompositeBinder();

        binder.add(new ClickBinder(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentBuilder(MailGroupsActivity.class).start(v.getContext());
            }
        }));

        // The anonymous subclass registers its listener in an instance initializer, so the hasNew
        // listener exists as soon as the binder object is constructed.
        binder.add(new PresenterBinder<EmptyHeaderPresenter>((EmptyHeaderPresenter) presenter) {
            {
                add("hasNew", new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // The image view is looked up again on each change rather than cached,
                        // inside the row view v captured from createBinder.
                        SimpleDraweeView image = (SimpleDraweeView) v.findViewById(R.id.image);
                        // animated image while there is new mail, static icon otherwise
                        if (presenter.getHasNew()) {
                            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(imageUri);
                            controllerBuilder.setAutoPlayAnimations(true);
                            // Fresco.newDraweeControllerBuilder returns a
                            // PipelineDraweeControllerBuilder, but the local is typed as the
                            // abstract builder, so the cast restores the concrete type before
                            // build is called.
                            image.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
                        } else {
                            image.setImageResource(R.drawable.ic_mail_group);
                        }
                    }
                });
            }
        });
        return binder;
    }
}
