/*
 * Finds the loading layout, grid list, back button and finish button of the picture-history screen
 * and stores them in MineHistoryPostPicsBinder. Each id is required, and a missing view makes
 * construction throw IllegalStateException.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class MineHistoryPostPicsBinder_ViewBinding
  implements Unbinder
{
  @UiThread
  public MineHistoryPostPicsBinder_ViewBinding(MineHistoryPostPicsBinder paramMineHistoryPostPicsBinder, View paramView)
  {
    paramMineHistoryPostPicsBinder.mLoadingLayout = Utils.findRequiredViewAsType(paramView, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    paramMineHistoryPostPicsBinder.mRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // Back and finish are looked up untyped, so any view class works for them; they only get click
    // handling and an enabled state.
    paramMineHistoryPostPicsBinder.mBack = Utils.findRequiredView(paramView, R.id.back, "field 'mBack'");
    paramMineHistoryPostPicsBinder.mFinish = Utils.findRequiredView(paramView, R.id.finish, "field 'mFinish'");
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
