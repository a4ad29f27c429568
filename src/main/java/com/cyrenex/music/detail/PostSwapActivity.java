/*
 * Shows a single post as a question screen. prepareBinder reads the "post" extra, binds views with
 * ButterKnife, and registers listeners that copy the presenter's description, action text,
 * answerable flag and picture into views. updatePresenters feeds the post to the presenter, and
 * onResume calls load on every resume. The action button opens either AudioPostRecordActivity or
 * QuestionReplyEditActivity, depending on the post's questionCategory.
 */
package com.cyrenex.music.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostContentBinder;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.question.QuestionReplyEditActivity;
import com.cyrenex.music.record.AudioPostRecordActivity;

import java.io.File;

public class PostSwapActivity extends BindingActivity {
    @BindView(R.id.question)
    TextView question;

    @BindView(R.id.question_desc)
    TextView questionDesc;

    @BindView(R.id.question_action)
    TextView questionAction;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.image)
    SimpleDraweeView image;

    Post post;
    /**
     * Created along with the activity, so it already exists when prepareBinder registers listeners
     * and when each onResume calls load.
     */
    private PostPresenter presenter = new PostPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        // Because load runs on every resume, coming back from a reply screen reloads the
        // presenter.
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);

        post = getIntent().getParcelableExtra("post");
        // A missing extra backs out and skips all binding, so no listener or click handler is
        // registered.
        if (post == null) {
            onBackPressed();
            return;
        }
        binder.add(new ActivityToolbarBinder(this, mWToolbar));

        // Each listener is keyed by a property-name string and runs only when the presenter
        // reports a change under exactly that name.
        presenter.addPropertyChangeListener("questionDesc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                questionDesc.setText(presenter.getQuestionDesc());
            }
        });

        presenter.addPropertyChangeListener("questionActionText", new PropertyListener() {
            @Override
            public void propertyChanged() {
                questionAction.setText(presenter.getQuestionActionText());
            }
        });

        presenter.addPropertyChangeListener("answerable", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The button's enabled state follows answerable, and onClick checks the flag again
                // before acting.
                questionAction.setEnabled(presenter.getAnswerable());
            }
        });

        presenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = presenter.getPicture();
                // A null picture leaves the image view as it was.
                if (picture != null) {
                    image.setImageURI(picture.url);
                    GenericDraweeHierarchy hierarchy = image.getHierarchy();
                    // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    File file = CommonUtils.getCachedFile(picture.url);
                    Bitmap bitmap = CommonUtils.getCachedBitmap(picture.thumb);
                    // show the cached thumbnail as placeholder while the full image is not cached yet
                    if (file == null && bitmap != null) {
                        hierarchy.setPlaceholderImage(new BitmapDrawable(bitmap));
                    }
                }
            }
        });
        binder.add(new PostContentBinder(presenter, question, 10));

        binder.add(new ClickBinder(questionAction, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again here because a tap can arrive before the enabled state has been
                // updated.
                if (presenter.getAnswerable()) {
                    // Category 2 opens the audio recorder for a reply; any other value opens
                    // QuestionReplyEditActivity.
                    if (presenter.getPost().questionCategory == 2) {
                        AudioPostRecordActivity.startReply(view.getContext(), presenter.getPost());
                    } else {
                        QuestionReplyEditActivity.launchReply(view.getContext(), presenter.getPost());
                    }
                }
            }
        }));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_swap_post_activity;
    }


    @Override
    protected void updatePresenters() {
        // The post read in prepareBinder is pushed into the presenter at index 0; if prepareBinder
        // backed out, this.post is null.
        presenter.updateData(0, this.post);
    }

    public static void startPostSwap(Context c, Post post) {
        c.startActivity(new IntentBuilder(PostSwapActivity.class).createIntent(c).putExtra("post", post));
    }
}
