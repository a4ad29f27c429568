/*
 * Binds a group header row by injecting its title text and divider line. It then adds a child
 * binder that updates both from the presenter's text and line flag.
 */
package com.cyrenex.music.dialog.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

public class PopMenuGroupBinder extends CompositeBinder {

    @BindView(R.id.text)
    TextView mTextView;

    @BindView(R.id.line)
    View mLine;

    public PopMenuGroupBinder(View view, final PopMenuPresenter presenter) {
        ButterKnife.bind(this, view);

        // The same presenter serves as both the base presenter and the pop menu presenter.
        add(new GroupTextBinder(this, presenter, presenter));
    }
}
