package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.music.R;

/**
 * Lays a full-screen view over rootView that grows out of the tapped thumbnail, and shrinks it
 * back into the thumbnail when the view is tapped. Subclasses fill the view in bindEnlargeView and
 * take it off rootView in detachEnlargeView.
 */
public abstract class EnlargeViewAnimator {
    private static final long DURATION = 250;

    protected final Context context;
    protected final ViewGroup rootView;

    public EnlargeViewAnimator(Context context, ViewGroup rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public void enlarge(View thumbView) {
        show(thumbView);
    }

    public void show(final View thumbView) {
        final View enlargeView = LayoutInflater.from(context).inflate(R.layout.view_pictures_enlarge, rootView, false);
        bindEnlargeView(enlargeView, thumbView);
        enlargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(enlargeView, thumbView);
            }
        });
        rootView.addView(enlargeView);
        moveToThumb(enlargeView, thumbView);
        enlargeView.setAlpha(0f);
        enlargeView.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(DURATION).start();
    }

    private void hide(final View enlargeView, View thumbView) {
        // A second tap during the shrink does nothing.
        enlargeView.setOnClickListener(null);
        float[] target = thumbBounds(thumbView);
        enlargeView.animate().translationX(target[0]).translationY(target[1]).scaleX(target[2]).scaleY(target[3]).alpha(0f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        detachEnlargeView(rootView, enlargeView);
                    }
                }).start();
    }

    private void moveToThumb(View enlargeView, View thumbView) {
        float[] from = thumbBounds(thumbView);
        enlargeView.setPivotX(0f);
        enlargeView.setPivotY(0f);
        enlargeView.setTranslationX(from[0]);
        enlargeView.setTranslationY(from[1]);
        enlargeView.setScaleX(from[2]);
        enlargeView.setScaleY(from[3]);
    }

    /**
     * The thumbnail's offset inside rootView and its size as a fraction of rootView. A thumbnail
     * that is not laid out gives no offset and full size.
     */
    private float[] thumbBounds(View thumbView) {
        int rootWidth = rootView.getWidth();
        int rootHeight = rootView.getHeight();
        if (thumbView == null || thumbView.getWidth() == 0 || rootWidth == 0 || rootHeight == 0) {
            return new float[]{0f, 0f, 1f, 1f};
        }
        int[] thumbLocation = new int[2];
        int[] rootLocation = new int[2];
        thumbView.getLocationOnScreen(thumbLocation);
        rootView.getLocationOnScreen(rootLocation);
        return new float[]{thumbLocation[0] - rootLocation[0], thumbLocation[1] - rootLocation[1],
                (float) thumbView.getWidth() / rootWidth, (float) thumbView.getHeight() / rootHeight};
    }

    /**
     * Called once the shrink has ended; stops what is left of the animation.
     */
    protected void detachEnlargeView(ViewGroup rootView, View enlargeView) {
        enlargeView.animate().cancel();
        enlargeView.setOnClickListener(null);
    }

    protected abstract void bindEnlargeView(View enlargeView, View thumbView);
}
