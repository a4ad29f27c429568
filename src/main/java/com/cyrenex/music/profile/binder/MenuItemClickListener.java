/*
 * Acts on a choice from the picture menu opened by MenuClickListener: item 1 removes the current
 * picture from the photo list by its item id, and item 2 shows that picture enlarged over the
 * activity's window.
 */
package com.cyrenex.music.profile.binder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.widget.PicturesEnlargeView;

class MenuItemClickListener implements PopMenuDialog.OnMenuClickListener {
    final MenuClickListener listener;

    MenuItemClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        if (which == 1) {
            listener.presenter.removeByItemId(listener.picturePresenter.getPicture().getItemId());
        } else if (which == 2) {
            ViewGroup decorView = (ViewGroup) ((Activity) listener.binder.mSimpleDraweeView.getContext()).getWindow().getDecorView();
            PicturesEnlargeView enlargeView = new PicturesEnlargeView(decorView.getContext(), decorView, listener.picturePresenter.getPicture());
            enlargeView.show(listener.binder.mSimpleDraweeView);
        }
        // Runs for every index, including unhandled ones such as 0, so the menu always closes.
        dialog.dismiss();
    }
}
