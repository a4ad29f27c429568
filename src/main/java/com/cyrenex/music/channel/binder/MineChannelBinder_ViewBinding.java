/*
 * Assigns the eight input-side and list views of MineChannelBinder from its layout via
 * findRequiredViewAsType, which throws IllegalStateException if any id is missing or holds another
 * class. It runs inside the ButterKnife.bind call at the top of the MineChannelBinder constructor,
 * so every field is set before the child binders are built.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MineChannelBinder_ViewBinding implements Unbinder {
  @UiThread
  public MineChannelBinder_ViewBinding(MineChannelBinder target, View source) {
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
    target.mRecordBar = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'mRecordBar'", RelativeLayout.class);
    target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'mInputBar'", LinearLayout.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    // This is the same list id that ChannelMessagesBinder_ViewBinding looks up on the same view,
    // so both binders hold one RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
