/*
 * Binds one pop menu row. It injects the text and icon views and forwards a row click, with the
 * item's index and the dialog, to the optional click listener. It also adds a child binder that
 * keeps the text and icon in step with the presenter.
 */
package com.cyrenex.music.dialog.binder;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

public class PopMenuBinder extends CompositeBinder {

    @BindView(R.id.text)
    TextView mTextView;

    @BindView(R.id.icon)
    ImageView mIcon;

    public PopMenuBinder(View view, final PopMenuPresenter presenter, final DialogInterface dialog, final PopMenuDialog.OnMenuClickListener listener) {
        // Injection runs first, so mTextView and mIcon are set before the binders added below can
        // touch them.
        ButterKnife.bind(this, view);

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, clicks on the row do nothing.
                if (listener != null) {
                    listener.onMenuClick(presenter.getIndex(), dialog);
                }
            }
        }));
        add(new MenuItemBinder(this, presenter, presenter));
    }
}
