/*
 * Looks up the edit card's views in an inflated layout and stores each one in a field of
 * MineFMCardEditBinder. That binder can then drive the photo list, avatar, name, description,
 * singer tags, sex, date, star sign, region and related labels. All lookups run once, in the
 * constructor, and must finish before the target reads any of those fields.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class MineFMCardEditBinder_ViewBinding
  implements Unbinder
{
  /**
   * Runs on the UI thread, and every id must exist under paramView. Utils.findRequiredViewAsType
   * and Utils.findRequiredView throw IllegalStateException naming the quoted field when a view is
   * missing, and the typed lookup also fails when the view is not of the given class.
   */
  @UiThread
  public MineFMCardEditBinder_ViewBinding(MineFMCardEditBinder paramMineFMCardEditBinder, View paramView)
  {
    paramMineFMCardEditBinder.mPhotoList = Utils.findRequiredViewAsType(paramView, R.id.photo_list, "field 'mPhotoList'", RecyclerView.class);
    paramMineFMCardEditBinder.mAvatar = Utils.findRequiredViewAsType(paramView, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    paramMineFMCardEditBinder.mName = Utils.findRequiredViewAsType(paramView, R.id.name, "field 'mName'", TextView.class);
    paramMineFMCardEditBinder.mDesc = Utils.findRequiredViewAsType(paramView, R.id.desc, "field 'mDesc'", TextView.class);
    paramMineFMCardEditBinder.mSingers = Utils.findRequiredViewAsType(paramView, R.id.singers, "field 'mSingers'", FlowTagLayout.class);
    paramMineFMCardEditBinder.mSync = Utils.findRequiredViewAsType(paramView, R.id.sync, "field 'mSync'", TextView.class);
    // mSingersEmpty, mWallMustEdit and mSexContainer use the untyped lookup, so they are stored as
    // plain View and accept any widget with the matching id.
    paramMineFMCardEditBinder.mSingersEmpty = Utils.findRequiredView(paramView, R.id.singers_empty, "field 'mSingersEmpty'");
    paramMineFMCardEditBinder.mWallMustEdit = Utils.findRequiredView(paramView, R.id.wall_must_edit, "field 'mWallMustEdit'");
    paramMineFMCardEditBinder.mTipWall = Utils.findRequiredViewAsType(paramView, R.id.tips_wall, "field 'mTipWall'", TextView.class);
    paramMineFMCardEditBinder.mSexText = Utils.findRequiredViewAsType(paramView, R.id.sex_text, "field 'mSexText'", TextView.class);
    paramMineFMCardEditBinder.mSex = Utils.findRequiredViewAsType(paramView, R.id.sex, "field 'mSex'", ImageView.class);
    paramMineFMCardEditBinder.mSexContainer = Utils.findRequiredView(paramView, R.id.sex_container, "field 'mSexContainer'");
    paramMineFMCardEditBinder.mDate = Utils.findRequiredViewAsType(paramView, R.id.date, "field 'mDate'", TextView.class);
    // The star setting only has to be some ViewGroup, so any container type in the layout
    // satisfies this lookup.
    paramMineFMCardEditBinder.mStarSetting = Utils.findRequiredViewAsType(paramView, R.id.star_setting, "field 'mStarSetting'", ViewGroup.class);
    paramMineFMCardEditBinder.mStar = Utils.findRequiredViewAsType(paramView, R.id.star, "field 'mStar'", SimpleDraweeView.class);
    paramMineFMCardEditBinder.mStarDesc = Utils.findRequiredViewAsType(paramView, R.id.star_desc, "field 'mStarDesc'", TextView.class);
    paramMineFMCardEditBinder.mRegion = Utils.findRequiredViewAsType(paramView, R.id.region, "field 'mRegion'", TextView.class);
    paramMineFMCardEditBinder.mSexual = Utils.findRequiredViewAsType(paramView, R.id.sexual, "field 'mSexual'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
