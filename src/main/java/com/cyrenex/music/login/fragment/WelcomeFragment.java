/*
 * Runs the welcome guide. At start, GuideAnimationRunnable plays the intro, and animationListener
 * then shows the next button and moves step from 0 to 1. Each tap on the root view while step is
 * within guideImages hides the views, animates in guideImages[step - 1] and guideTexts[step - 1],
 * and then advances step. Once step passes the array length, the start label replaces next, and
 * one more tap posts NicknameEvent. The root view stays disabled while any animation runs, so step
 * cannot change in the middle of a sequence.
 */
package com.cyrenex.music.login.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.event.NicknameEvent;
import com.cyrenex.music.util.ViewUtils;
import com.cyrenex.music.util.ViewUtils.AnimationCallback;

import org.greenrobot.eventbus.EventBus;

public class WelcomeFragment extends BindingFragment {
    @BindView(R.id.guide_image)
    ImageView mImageView;
    @BindView(R.id.guide_text)
    TextView mGuideText;
    @BindView(R.id.guide_text1)
    TextView mGuideText1;
    @BindView(R.id.next)
    View mNext;
    @BindView(R.id.start)
    TextView mStart;
    @BindView(R.id.guide_next_gif)
    com.facebook.drawee.view.SimpleDraweeView mNextGif;

    /**
     * A res-scheme URI that points at the gif drawable by its resource id, which Fresco loads and
     * plays through the controller below.
     */
    private Uri guideGifUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.gif_guide_next)).build();

    // 1-based index of the next guide page; grows after each page's animation finishes
    private int step = 0;
    /**
     * guideTexts must have at least as many entries as guideImages, because both are read at step
     * - 1 while step is at most guideImages.length.
     */
    private static final int[] guideImages = new int[]{
            R.drawable.ic_guide_new_user_2
    };

    private static final int[] guideTexts = new int[]{
            R.string.guide_welcome_text3
    };

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(guideGifUri).setAutoPlayAnimations(true).build();
        mNextGif.setController(controller);
        // clicks stay disabled until the intro animation has finished
        view.setEnabled(false);
        binder.add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With one guide image: the intro leaves step at 1, so the first tap shows entry 0
                // and then sets step to 2; the next tap finds 2 > 1 and posts NicknameEvent.
                if (step > guideImages.length) {
                    EventBus.getDefault().post(new NicknameEvent());
                    return;
                }
                // Disabling first stops a second tap from starting another sequence before step
                // advances.
                mRootView.setEnabled(false);
                mImageView.setVisibility(View.INVISIBLE);
                mGuideText.setVisibility(View.INVISIBLE);
                mGuideText1.setVisibility(View.INVISIBLE);
                mNext.setVisibility(View.INVISIBLE);
                mImageView.setImageResource(guideImages[step - 1]);
                ViewUtils.startAnimation(mImageView, new ViewUtils.AnimationCallback() {
                    @Override
                    public void onFinished() {
                        SoundPoolManager.getInstance().playIncoming();
                        mGuideText.setText(guideTexts[step - 1]);
                        ViewUtils.startAnimation(mGuideText, new ViewUtils.AnimationCallback() {
                            @Override
                            public void onFinished() {
                                SoundPoolManager.getInstance().stopIncoming();
                                // step advances only after the text finishes, so the next tap
                                // reads the following page, or the end check if there is none.
                                step++;
                                mRootView.setEnabled(true);
                                if (step > guideImages.length) {
                                    mNext.setVisibility(View.GONE);
                                    mStart.setVisibility(View.VISIBLE);
                                } else {
                                    mStart.setVisibility(View.GONE);
                                    mNext.setVisibility(View.VISIBLE);
                                }
                            }
                        }, R.anim.text_guide);
                    }
                }, R.anim.guide);
            }
        }));
        // Posting places the intro on the view's message queue, so it runs after prepareBinder has
        // returned.
        getView().post(new GuideAnimationRunnable(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_welcome;
    }

    @Override
    protected void updatePresenters() {

    }


    /**
     * This is the last stage of the intro chain started by GuideAnimationRunnable. It animates the
     * next button in, then moves step from 0 to 1, re-enables taps and stops the sound.
     */
    AnimationCallback animationListener = new AnimationCallback() {
        @Override
        public void onFinished() {
            ViewUtils.startAnimation(mNext, new AnimationCallback() {
                @Override
                public void onFinished() {
                    step++;
                    mRootView.setEnabled(true);
                    mNext.setVisibility(View.VISIBLE);
                    SoundPoolManager.getInstance().stopIncoming();
                }
            }, R.anim.guide);
        }
    };
}
