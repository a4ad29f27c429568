/*
 * Guide screen built from the ac_guide layout with a toolbar and three entries. prepareBinder
 * first binds the annotated views, then registers a toolbar binder and one click binder per entry
 * on the CompositeBinder it is given. Each click opens WebActivity on a fixed guide page, titled
 * with a string resource. No presenter is used, so updatePresenters does nothing.
 */
package com.cyrenex.music.guide;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.web.WebActivity;

public class GuideActivity extends BindingActivity {
   @BindView(R.id.guide_advance)
   View mGuideAdvance;
   @BindView(R.id.guide_fm)
   View mGuideFm;
   @BindView(R.id.guide_qa)
   View mGuideQuestion;
   @BindView(R.id.toolbar)
   WToolbar mWToolbar;

   @Override
   protected int getLayoutId() {
      return R.layout.ac_guide;
   }

   @Override
   protected void prepareBinder(View view, CompositeBinder compositebinder) {
      // This must run first: the binders below read mWToolbar and the three entry views, which
      // stay null until this call fills them.
      ButterKnife.bind(this, view);
      compositebinder.add(new ActivityToolbarBinder(this, this.mWToolbar));
      compositebinder.add(new ClickBinder(this.mGuideFm, new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            // The outer activity serves both as the start context and for the title lookup.
            GuideActivity activity = GuideActivity.this;
            WebActivity.start(activity, "http://guide-host.example/web/guide/guide4.html", activity.getString(R.string.guide_fm));
         }
      }));
      compositebinder.add(new ClickBinder(this.mGuideAdvance, new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            GuideActivity activity = GuideActivity.this;
            WebActivity.start(activity, "http://guide-host.example/web/guide/guide3_deeplink.html", activity.getString(R.string.guide_normal_question));
         }
      }));
      compositebinder.add(new ClickBinder(this.mGuideQuestion, new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            GuideActivity activity = GuideActivity.this;
            WebActivity.start(activity, "http://guide-host.example/web/guide/guide2_deeplink.html", activity.getString(R.string.guide_normal_action));
         }
      }));
   }

   @Override
   protected void updatePresenters() {
   }
}
