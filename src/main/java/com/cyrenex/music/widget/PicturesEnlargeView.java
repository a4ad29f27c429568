/*
 * Full-screen pager for one or more pictures. bindEnlargeView fills the enlarged view with a pager
 * in which each page shows a Fresco thumbnail until Glide loads the full image into a zoomable
 * view. detachEnlargeView removes the enlarged view from the root. Long-pressing a page opens a
 * menu whose choices save the image or pass the picture key to the action listener. A tab strip
 * marks the current page unless there is only one picture or more than 20.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Picture;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import app.util.CommonUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicturesEnlargeView extends EnlargeViewAnimator {

    public interface PictureActionListener{
        void onAction(String key);
    }

    /**
     * Page shown first once the adapter is set.
     */
    private int startIndex;

    private List<Picture> pictures;

    private PictureActionListener listener;

    public PicturesEnlargeView(Context context, ViewGroup rootView, final Picture picture) {
        // Wraps a single picture in a one-element list at index 0; the size check then turns tabs
        // off.
        this(context, rootView, new ArrayList<Picture>() {{add(picture);}}, 0);
    }

    public PicturesEnlargeView(Context context, ViewGroup rootView, final List<Picture> pictures, int startIndex) {
        this(context, rootView, pictures, startIndex, true, null);
    }

    @Override
    public void show(View thumbView) {
        super.show(thumbView);
    }

    /**
     * Requested tab visibility; the constructor overrides it to false for one picture or more than
     * 20.
     */
    private boolean showTabs = true;

    public PicturesEnlargeView(Context context, ViewGroup rootView, final List<Picture> pictures, int startIndex, boolean showTabs, PictureActionListener listener) {
        super(context, rootView);
        this.pictures = pictures;
        this.startIndex = startIndex;
        this.showTabs = showTabs;
        this.listener = listener;

        // Size is read right away, so pictures must not be null.
        if (pictures.size() == 1) {
            this.showTabs = false;
        }

        if (this.pictures.size() > 20) {
            this.showTabs = false;
        }
    }

    @Override
    protected void detachEnlargeView(final ViewGroup rootView, View enlargeView) {
        super.detachEnlargeView(rootView, enlargeView);

        // Removes the enlarged view from the root after the base class has done its part.
        rootView.removeView(enlargeView);
    }

    @Override
    protected void bindEnlargeView(final View enlargeView, final View thumbView) {
        final ViewPager viewPager = enlargeView.findViewById(R.id.viewpager);
        final SmartTabLayout tabLayout = enlargeView.findViewById(R.id.view_pager_tab);

        // Each page is a freshly inflated view that serves as its own key, which is why
        // isViewFromObject tests identity and destroyItem just removes the view.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull final ViewGroup container, int position){
                View root = CommonUtils.inflate(container, R.layout.item_pictures_enlarge_view, container, false);

                final ProgressBar progressBar = root.findViewById(R.id.progress);
                final ImageViewTouch imageView = root.findViewById(R.id.image);
                final SimpleDraweeView thumbView = root.findViewById(R.id.thumb);
                final Picture picture = pictures.get(position);

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The final argument tells the menu whether an action listener exists.
                        AtTextBinderHelper.createSaveImageMenuDialog(v.getContext(), new PopMenuDialog.OnMenuClickListener(){

                            @Override
                            public void onMenuClick(int position, DialogInterface dialog) {

                                switch (position) {
                                    // Downloads the original file, skipping the memory cache, and
                                    // saves it to the album once it is ready.
                                    case 1:
                                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                                                .download(picture.url)
                                                .skipMemoryCache(true))
                                                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                                                        MediaUtils.saveFileToAlbum((File) resource);
                                                    }
                                                });
                                        break;
                                    case 2:
                                        listener.onAction(picture.key);
                                }

                                // Closes the menu after any choice, including positions no case
                                // matches.
                                dialog.dismiss();

                            }
                        }, listener != null).show();

                        return true;
                    }
                });

                imageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        // A single tap on the image is passed on as a click on the whole enlarged
                        // view.
                        enlargeView.performClick();
                    }
                });

                imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                // The thumbnail sits under the full image as a placeholder and autoplays if
                // animated; with no thumb url it is hidden.
                if(!TextUtils.isEmpty(picture.thumb)){
                    thumbView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setCallerContext((Object) "EnlargeView");
                    AbstractDraweeControllerBuilder controllerBuilder = builder.setUri(picture.thumb);
                    controllerBuilder.setAutoPlayAnimations(true);
                    thumbView.setController(controllerBuilder.build());
                    thumbView.setVisibility(View.VISIBLE);
                }else {
                    thumbView.setVisibility(View.GONE);
                }

                // limit the requested size to 4096 pixels per side
                int width = picture.width;
                int height = picture.height;
                if (width > 4096 || height > 4096) {
                    // Compares width with height: the longer side becomes 4096, and the other is
                    // divided by the truncated ratio. For example, 10000 by 5000 gives 10000 /
                    // 4096 = 2 and a request of 4096 by 2500.
                    if (picture.width * 4096 >= picture.height * 4096) {
                        height = picture.height / (picture.width / 4096);
                        width = 4096;
                    } else {
                        width = picture.width / (picture.height / 4096);
                        height = 4096;
                    }
                }
                Pair<Integer, Integer> pair = new Pair<>(width, height);

                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext()).load(picture.url);

                // Both callbacks return false, so Glide still handles the result itself. Success
                // hides the thumbnail and the spinner; failure hides only the spinner and logs,
                // leaving the thumbnail in place.
                requestBuilder.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        Logger.errorWithCause("PicturesEnlargeView", "", e);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
                        thumbView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });

                // Requests the capped size at high priority, scaled to fit inside it.
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .override(pair.first, pair.second)
                        .priority(Priority.HIGH)
                        .optionalCenterInside();

                requestBuilder.apply(options).into(imageView);

                // The page must be added to the container before it is returned, because the view
                // is its own key.
                container.addView(root);

                return root;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the starting page exists.
        viewPager.setCurrentItem(startIndex);

        if (!showTabs) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // Each tab is an indicator layout, and no title text is bound to it here.
            tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    return CommonUtils.inflate(container, R.layout.layout_indicator_multi_image, container, false);
                }
            });
            // Connecting the pager last builds one indicator per picture from the adapter.
            tabLayout.setViewPager(viewPager);
        }
    }
}
