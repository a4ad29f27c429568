/*
 * Binds an image card in the chat record list as a standalone composite rather than an extension
 * of the live message row. It shows a date, a preview of one picture with a marker when there are
 * several, a tap that enlarges every picture, and a long press that offers deletion. The
 * long-press handler is set and cleared through a Bindable, so it follows the composite's bind and
 * unbind.
 */
package com.cyrenex.music.robot.binder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.cyrenex.common.binder.Bindable;
import app.util.CommonUtils;

import java.util.List;

public class RobotImageCardMessageRecordBinder extends CompositeBinder {

    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.multi)
    ImageView multiIcon;
    @BindView(R.id.date)
    TextView mDate;

    /**
     * Unlike the live card there are no avatar, text or action views; the record presenter is used
     * only by the date binder.
     */
    public RobotImageCardMessageRecordBinder(RobotChatRecordPresenter presenter, final BaseRobotMessagePresenter messagePresenter, final View view) {
        super();
        ButterKnife.bind(this, view);

        // The date binder receives both the record presenter and this message's presenter.
        add(new RobotMessageTimeBinder(presenter, messagePresenter, mDate));

        // Registered on the presenter directly; each change of the pictures list reruns the
        // visibility and preview logic.
        messagePresenter.addPropertyChangeListener("pictures", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List pictures = messagePresenter.getPictures();
                // A list for which CommonUtils.isEmpty is true hides the whole row instead of showing an empty
                // card.
                if (CommonUtils.isEmpty(pictures)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    // Example: two pictures show the multi marker, and a single picture hides it.
                    multiIcon.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
                    ((CommonUtils) null).loadPictureFit(image, messagePresenter.getPicture(), 0.6f);
                }
            }
        });

        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to Activity throws ClassCastException if the image's context is not an
                // Activity itself.
                ViewGroup container = (ViewGroup) ((Activity) image.getContext()).getWindow().getDecorView();
                // If the list is empty when tapped, no enlarged view is created.
                if (!CommonUtils.isEmpty(messagePresenter.getPictures())) {
                    // The enlarged view starts at index 0 and receives the preview image as its
                    // source view.
                    PicturesEnlargeView enlargeView = new PicturesEnlargeView(container.getContext(),
                            container, messagePresenter.getPictures(), 0);
                    enlargeView.enlarge(image);
                }
            }
        }));

        // The long-press handler is set in bind and removed in unbind alongside the other
        // children, instead of being set once in the constructor.
        add(new Bindable() {
            @Override
            public void bind() {
                // long press opens a menu whose item deletes the message
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new PopMenuDialog.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int i, DialogInterface dialog) {
                                // The item index i is not read, so clicking any menu item deletes
                                // the message and closes the menu.
                                messagePresenter.deleteMessage();
                                dialog.dismiss();
                            }
                        }).show();
                        // Returning true consumes the long press so the click does not also fire.
                        return true;
                    }
                });
            }

            @Override
            public void unbind() {
                // Clearing the handler here stops an unbound row from offering deletion of its
                // message.
                image.setOnLongClickListener(null);
            }
        });
    }
}
