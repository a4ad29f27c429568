/*
 * Opens the source-link menu dialog on each click, with a new MenuItemCallback that keeps this
 * listener and the clicked view for handling the chosen item.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;

 class FeedMenuClickListener implements View.OnClickListener {

    final SongFeedMenuListener songFeedMenuListener;
    /**
     * Fixed at construction; SongFeedMenuListener installs a new listener whenever its property
     * fires.
     */
    final boolean isMine;

   FeedMenuClickListener(SongFeedMenuListener songFeedMenuListener, boolean isMine) {
        this.songFeedMenuListener = songFeedMenuListener;
       this.isMine = isMine;
   }

    @Override
    public void onClick(View v) {
        AtTextBinderHelper.createSourceLinkMenuDialog(v.getContext(),new
                MenuItemCallback(this,v), isMine).show();
    }
}
