/*
 * Butter Knife binding for GuideActivity: the constructor finds four views by id under the given
 * root and stores them in the activity's fields, and unbind clears them. Each lookup is required,
 * so a missing id fails at bind time.
 */
package com.cyrenex.music.guide;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class GuideActivity_ViewBinding implements Unbinder {
   private GuideActivity target;

   @UiThread
   public GuideActivity_ViewBinding(GuideActivity guideactivity, View view) {
      this.target = guideactivity;
      // Only the toolbar is cast to its type; the rest stay plain View.
      guideactivity.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
      guideactivity.mGuideFm = Utils.findRequiredView(view, R.id.guide_fm, "field 'mGuideFm'");
      guideactivity.mGuideAdvance = Utils.findRequiredView(view, R.id.guide_advance, "field 'mGuideAdvance'");
      guideactivity.mGuideQuestion = Utils.findRequiredView(view, R.id.guide_qa, "field 'mGuideQuestion'");
   }

   @Override
   public void unbind() {
      GuideActivity guideactivity = this.target;
      if (guideactivity != null) {
         // Clearing target first makes any second unbind throw.
         this.target = null;
         guideactivity.mWToolbar = null;
         guideactivity.mGuideFm = null;
         guideactivity.mGuideAdvance = null;
         guideactivity.mGuideQuestion = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
