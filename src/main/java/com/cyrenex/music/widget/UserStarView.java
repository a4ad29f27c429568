/*
 * Counts taps on a star up to ten, showing the running count in a TextSwitcher along with a scale
 * animation on the tapped view and haptic feedback. Each tap below ten restarts a one-second timer
 * on the handler. When the timer fires, resetRunnable hands the count to the StarCountListener and
 * sets it back to zero, so a burst of quick taps is reported once. The tenth tap posts no timer
 * and instead loads an animated end image into endView through Fresco, and controllerListener
 * attaches a UserStarAnimatorListener to that animation.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cyrenex.music.R;

public class UserStarView extends FrameLayout {

    TextSwitcher switcher;
    private SimpleDraweeView endView;
    /**
     * Number of taps in the current burst; resetRunnable sets it back to zero.
     */
    int starCount = 0;
    private int maxCount = 10;

    /**
     * A res: URI whose path is a drawable id, the form Fresco uses to load a local resource.
     */
    private Uri endUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.star_end)).build();

    StarCountListener listener;

    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            // Static images come with no Animatable, and only an AnimatedDrawable2 gets the
            // listener.
            if (animatable == null) {
                return;
            }
            if (animatable instanceof AnimatedDrawable2) {
                AnimatedDrawable2 gapAnimatable = (AnimatedDrawable2) animatable;
                // The listener reports the count when the end animation stops.
                gapAnimatable.setAnimationListener(new UserStarAnimatorListener(UserStarView.this));
                // The listener is attached before the animation is started, so its callbacks cover
                // this run.
                gapAnimatable.stop();
                gapAnimatable.start();
            }
        }
    };

    public UserStarView(Context context) {
        this(context, null);
    }

    public UserStarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(getContext(), R.layout.widget_user_star_view, this);
        switcher = (TextSwitcher) view.findViewById(R.id.switcher);
        endView = (SimpleDraweeView) view.findViewById(R.id.end_view);

        endView.setVisibility(GONE);
        switcher.setFactory(new SwitcherViewFactory(this));
    }

    public void setOnAnimatorListener(StarCountListener listener) {
        this.listener = listener;
    }


    /**
     * Created on the constructing thread's Looper, so resetRunnable runs on that thread.
     */
    private Handler handler = new Handler();

    // reports the count once no click has arrived for a second, then starts over
    Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onCountFinished(starCount);
                Log.d("UserStarView", "end");
            }
            starCount = 0;
        }
    };

    /**
     * Example: taps at 0 s, 0.5 s and 0.8 s each cancel the pending reset and post a new one, so
     * at 1.8 s the listener receives 3. Once starCount reaches maxCount, further taps stop at this
     * guard with no feedback.
     */
    public void onStarClick(View view) {
        if (starCount >= maxCount) {
            return;
        }

        starCount++;
        // Cancelling here leaves at most one pending reset, timed from the latest tap.
        handler.removeCallbacks(resetRunnable);
        Log.d("UserStarView", "counter " + starCount);

        if (starCount <= 10) {
            if (starCount == 10) {
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setCallerContext("UserStarView")
                        .setUri(endUri)
                        .setControllerListener(controllerListener)
                        .build();
                endView.setController(controller);
                endView.setVisibility(VISIBLE);
            } else {
                handler.postDelayed(resetRunnable, 1000);
            }
            // The first tap loads scale_in and starts it; later taps reset and rerun the animation
            // already attached to the view.
            Animation animation = view.getAnimation();
            if (animation == null) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
                view.startAnimation(anim);
            } else {
                animation.reset();
                animation.start();
            }
            switcher.setText(String.valueOf(starCount));
            switcher.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
    }

    public interface StarCountListener {
        void onCountFinished(int starCount);
    }
}
