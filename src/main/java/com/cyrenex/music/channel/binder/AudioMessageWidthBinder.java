/*
 * Sets an audio message's duration label and widens the space before it in proportion to the
 * clip's length, up to 60 seconds. It recomputes both whenever the presenter reports a new
 * "durationInSecond" value.
 */
package com.cyrenex.music.channel.binder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.record.presenter.AudioPresenter;

public class AudioMessageWidthBinder extends CompositeBinder {

    public AudioMessageWidthBinder(TextView durationView, AudioPresenter presenter) {
        presenter.addPropertyChangeListener("durationInSecond", new PropertyListener() {
            @Override
            public void propertyChanged() {
                long seconds = presenter.getDurationInSecond();

                // The label is the raw second count followed by a double-quote mark, for example
                // 42 becomes 42".
                durationView.setText(seconds + "\"");
                // 2 units per second, capped at 60 seconds, on top of a base of 15
                float width = Math.min(seconds, 60) * (120 / 60f) + 15;
                // The value is in dp, so it is turned into pixels with the application's display
                // metrics before it is used as a margin.
                int margin = CommonUtils.dpToPx(Application.getInstance(), width);

                // The view's layout params must be LinearLayout params or null; any other type
                // makes this cast throw.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) durationView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.leftMargin = margin;
                // Setting the params back on the view is what makes the new margin take effect in
                // the layout.
                durationView.setLayoutParams(layoutParams);
            }
        });
    }
}
