/*
 * Fills the nine view fields of MineFMCardPreviewBinder from an inflated layout: avatar, name,
 * description, song container, song name, mood, singer tags, photo wall and sex icon. Each lookup
 * is required, so the layout must contain every id.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class MineFMCardPreviewBinder_ViewBinding
  implements Unbinder
{
  /**
   * Takes the target binder and its root view. A missing id, or a view of the wrong class, makes
   * Utils.findRequiredViewAsType throw IllegalStateException with the quoted field description in
   * its message.
   */
  @UiThread
  public MineFMCardPreviewBinder_ViewBinding(MineFMCardPreviewBinder paramMineFMCardPreviewBinder, View paramView)
  {
    paramMineFMCardPreviewBinder.mName = Utils.findRequiredViewAsType(paramView, R.id.name, "field 'mName'", TextView.class);
    paramMineFMCardPreviewBinder.mDesc = Utils.findRequiredViewAsType(paramView, R.id.desc, "field 'mDesc'", TextView.class);
    paramMineFMCardPreviewBinder.mSongName = Utils.findRequiredViewAsType(paramView, R.id.song_name, "field 'mSongName'", TextView.class);
    paramMineFMCardPreviewBinder.mSongContainer = Utils.findRequiredViewAsType(paramView, R.id.song_container, "field 'mSongContainer'", ViewGroup.class);
    paramMineFMCardPreviewBinder.mSingers = Utils.findRequiredViewAsType(paramView, R.id.singers, "field 'mSingers'", FlowTagLayout.class);
    paramMineFMCardPreviewBinder.mMood = Utils.findRequiredViewAsType(paramView, R.id.mood, "field 'mMood'", TextView.class);
    paramMineFMCardPreviewBinder.mAvatar = Utils.findRequiredViewAsType(paramView, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    // The photo wall is bound as a FrameLayout, the container type that PhotoWallListBinder
    // receives in the preview binder.
    paramMineFMCardPreviewBinder.mPhotoWall = Utils.findRequiredViewAsType(paramView, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
    paramMineFMCardPreviewBinder.mSex = Utils.findRequiredViewAsType(paramView, R.id.sex, "field 'mSex'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
