/*
 * Shows one mail group post with its title, description, picture, subscriber count and an action
 * button. The button's label and effect follow the subscription state. The post comes from the
 * intent and is handed to a PostPresenter via updateData, and property listeners registered before
 * that call keep the views in step with the presenter. A subscribed user's tap opens an audio or
 * text composer when the post accepts answers; otherwise the tap subscribes.
 */
package com.cyrenex.music.mail;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostTextBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.record.AudioMailRecordActivity;

public class MailGroupActivity extends BindingActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mail_group_desc)
    TextView desc;
    @BindView(R.id.mail_action)
    TextView mailAction;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.subscribed_count)
    TextView subscribedCount;
    @BindView(R.id.menu)
    ImageView mMenu;

    /**
     * Created with the activity, so it already exists when prepareBinder registers listeners and
     * updatePresenters calls load.
     */
    private PostPresenter presenter = new PostPresenter();
    /**
     * Read from the intent in prepareBinder. A null value ends the screen.
     */
    Post post;

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mail_group;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Views must be bound before any listener or binder below touches them.
        ButterKnife.bind(this, view);
        post = getIntent().getParcelableExtra("post");
        if (post == null) {
            // Without a post the screen backs out and returns early, so no binders or listeners
            // are set up.
            onBackPressed();
            return;
        }
        binder.add(new ActivityToolbarBinder(this, mWToolbar));
        presenter.addPropertyChangeListener("questionDesc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                desc.setText(presenter.getQuestionDesc());
            }
        });
        presenter.addPropertyChangeListener("subscribed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean subscribed = presenter.getSubscribed();
                // One property drives three views: the button label, the icon beside the title and
                // the formatted count. For example, a count of 12 is formatted into the
                // subscribed_count string.
                mailAction.setText(subscribed ? R.string.send_mail : R.string.subscribe);
                if (subscribed) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sync_selected, 0);
                } else {
                    // All zeros removes every compound drawable, which clears the icon set when
                    // subscribed.
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                subscribedCount.setText(getString(R.string.subscribed_count, presenter.getSubscribedCount()));
            }
        });
        presenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture p = presenter.getPicture();
                // A null picture leaves whatever image is already shown.
                if (p != null) {
                    image.setImageURI(p.url);
                }
            }
        });
        binder.add(new PostTextBinder(presenter, title, 8, title));
        binder.add(new ClickBinder(mailAction, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscribed users get a composer; anyone else gets a subscribe toggle.
                if (presenter.getSubscribed()) {
                    // A subscribed tap on a post that is not answerable does nothing.
                    if (presenter.getAnswerable()) {
                        // Category 2 posts take an audio reply. Any other category opens the text
                        // editor with pictures allowed and the name hidden.
                        if (presenter.getPost().questionCategory == 2) {
                            AudioMailRecordActivity.startWithPost(view.getContext(), presenter.getPost());
                        } else {
                            MailEditActivity.startWithPost(view.getContext(),
                                    presenter.getPost(), true, false);
                        }
                    }
                } else {
                    presenter.toggleSubscribed();
                }
            }
        }));
        binder.add(new ClickBinder(mMenu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtTextBinderHelper.createSubscribeMenuDialog(MailGroupActivity.this, new PopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int position, DialogInterface dialog) {
                        // Every menu item runs this same action; position is ignored.
                        presenter.subscribeIfLoaded();
                        dialog.dismiss();
                    }
                }, presenter.getSubscribed()).show();
            }
        }));
        // Runs last, after all listeners are in place, so any change it reports reaches the views.
        presenter.updateData(0, post);
    }

    public static void start(Context context, Post post) {
        // The post goes in as a plain extra under "post", the key prepareBinder reads back.
        context.startActivity((new IntentBuilder(MailGroupActivity.class)).createIntent(context)
                .putExtra("post", post));
    }
}
