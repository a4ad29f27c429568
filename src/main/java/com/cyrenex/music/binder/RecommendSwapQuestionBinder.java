/*
 * Rebuilds a question pager each time the presenter's "questionPosts" property changes. Each
 * rebuild resets the dot indicators, installs a fresh PagerAdapter over that snapshot of the list,
 * and swaps in a new page change listener, so state from the previous list is replaced rather than
 * added to. Tapping a page routes the post either to an external link or to the swap screen.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.PostSwapActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.RecommendSwapQuestionsPresenter;

import java.util.List;

/**
 * Shows recommended question posts in a swipeable pager with dot indicators. The whole card is
 * hidden when CommonUtils.isEmpty(questionPosts) is true.
 */
public class RecommendSwapQuestionBinder extends CompositeBinder {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.indicators)
    LinearLayout indicators;

    /**
     * Holds the listener added on the last rebuild, so the next rebuild can remove it before
     * adding its own.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public RecommendSwapQuestionBinder(final RecommendSwapQuestionsPresenter presenter,
                                       final View root) {
        ButterKnife.bind(this, root);
        // Every change runs the whole rebuild below; nothing is updated piece by piece.
        presenter.addPropertyChangeListener("questionPosts", new PropertyListener() {
            @Override
            public void propertyChanged() {
                final List<Post> questionPosts = presenter.getQuestionPosts();
                if (CommonUtils.isEmpty(questionPosts)) {
                    // Only the root is hidden here; the pager and indicators keep whatever they
                    // last had.
                    root.setVisibility(View.GONE);
                } else {
                    // A single post hides the dot row entirely, since there is nothing to page
                    // between.
                    if (questionPosts.size() == 1) {
                        indicators.setVisibility(View.GONE);
                    } else {
                        indicators.setVisibility(View.VISIBLE);
                        int count = questionPosts.size();
                        // Four dot children are toggled, one per post. With 3 posts, dots 0 to 2
                        // show and dot 3 is GONE.
                        for (int i = 0; i < 4; i++) {
                            if (i < count) {
                                indicators.getChildAt(i).setVisibility(View.VISIBLE);
                            } else {
                                indicators.getChildAt(i).setVisibility(View.GONE);
                            }
                        }
                    }
                    root.setVisibility(View.VISIBLE);
                    // The adapter captures this list instance, so pages are built from the list
                    // that was current at this rebuild.
                    pager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return questionPosts.size();
                        }

                        @Override
                        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                            // instantiateItem returns the page view itself as its key, so an
                            // identity comparison is enough.
                            return view == o;
                        }

                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            // Inflated without attaching, so the view can be filled first and then
                            // added to the container explicitly further down.
                            View item = CommonUtils.inflate(container, R.layout.pager_swap_question, container, false);
                            TextView question = (TextView) item.findViewById(R.id.question);
                            TextView publishTime = (TextView) item.findViewById(R.id.question_action);
                            SimpleDraweeView cover = (SimpleDraweeView) item.findViewById(R.id.image);
                            // Guards against a position past the end of the list; such a page is
                            // still added, but it stays empty and has no click handler.
                            if (questionPosts.size() > position) {
                                final Post post = questionPosts.get(position);
                                if(post!=null) {
                                    question.setText(post.text);
                                    // TextUtils.isEmpty treats null and empty text alike, so the
                                    // time line is hidden in both cases.
                                    if (TextUtils.isEmpty(post.openTimeString)) {
                                        publishTime.setVisibility(View.GONE);
                                    } else {
                                        publishTime.setText(post.openTimeString);
                                        publishTime.setVisibility(View.VISIBLE);
                                    }
                                    // Only the first image's thumbnail is shown, stretched with
                                    // FIT_XY to fill the cover; without images the cover keeps its
                                    // layout default.
                                    if (!CommonUtils.isEmpty(post.imageList)) {
                                        cover.setImageURI(post.imageList.get(0).thumb);
                                        cover.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
                                    }
                                }
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A null post stays on its page with no text and ignores
                                        // taps.
                                        if(post==null){
                                            return ;
                                        }
                                        // A category 18 post with a url goes to CommonUtils.openTaobaoLink along with
                                        // whether subCategory is 1. Every other post opens the
                                        // swap screen for that post.
                                        if(post.postCategory==18&&post.url!=null){
                                            CommonUtils.openTaobaoLink(Application.getInstance(),
                                                    post.url,post.subCategory==1);
                                        }else {
                                            PostSwapActivity.startPostSwap(view.getContext(), post);
                                        }
                                    }
                                });
                            }
                            // The adapter must add the page to the container itself; destroyItem
                            // below removes that same view.
                            container.addView(item);
                            return item;
                        }

                        @Override
                        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                            container.removeView((View) object);
                        }
                    });
                    // Without this removal, each rebuild would leave an old listener attached that
                    // still walks the previous list.
                    if (pageListener != null) {
                        pager.removeOnPageChangeListener(pageListener);
                    }
                    pageListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Only SETTLING is handled, so dots are recoloured when a scroll
                            // starts settling on a page, not while it is being dragged.
                            switch (state) {
                                case ViewPager.SCROLL_STATE_SETTLING:
                                    // Walks one dot per post, marking the pager's current item
                                    // selected and the rest plain. For example, with 3 posts and
                                    // current item 1, dot 1 gets sp_guide_round_selected and dots
                                    // 0 and 2 get sp_guide_round.
                                    for (int x = 0; x < questionPosts.size(); x++) {
                                        if (x != pager.getCurrentItem()) {
                                            indicators.getChildAt(x)
                                                    .setBackgroundResource(R.drawable.sp_guide_round);
                                        } else {
                                            indicators.getChildAt(x)
                                                    .setBackgroundResource(R.drawable.sp_guide_round_selected);
                                        }
                                    }
                                    break;
                            }
                        }
                    };
                    pager.addOnPageChangeListener(pageListener);
                }
            }
        });
    }

}
