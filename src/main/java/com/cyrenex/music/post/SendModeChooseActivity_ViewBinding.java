/*
 * Looks up SendModeChooseActivity's eight view fields by id in a given root and clears them on
 * unbind.
 */
package com.cyrenex.music.post;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SendModeChooseActivity_ViewBinding implements Unbinder {
  private SendModeChooseActivity target;

  public SendModeChooseActivity_ViewBinding(SendModeChooseActivity target, View source) {
    this.target = target;

    // The first four are fetched as plain views; the title and description fields are also checked
    // to be TextViews. A missing id fails with an exception naming the field.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.finish = Utils.findRequiredView(source, R.id.finish, "field 'finish'");
    target.selectView1 = Utils.findRequiredView(source, R.id.select_container1, "field 'selectView1'");
    target.selectView2 = Utils.findRequiredView(source, R.id.select_container2, "field 'selectView2'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
  }

  @Override
  public void unbind() {
    SendModeChooseActivity target = this.target;
    // Unbinding twice throws, since target is nulled before the fields; after unbind the activity
    // must not touch these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.finish = null;
    target.selectView1 = null;
    target.selectView2 = null;
    target.title1 = null;
    target.title2 = null;
    target.desc1 = null;
    target.desc2 = null;
  }
}
