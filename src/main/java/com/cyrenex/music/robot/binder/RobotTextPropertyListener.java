/*
 * Renders a robot message's text into a text view whenever the listened property changes. Null or
 * empty text hides the view. Otherwise the view is shown, and if the message carries hashtag
 * spans, the text is built into a spannable whose tags use the robot highlight colour and pass
 * taps to HashTagClickListener.
 */
package com.cyrenex.music.robot.binder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.HashTag;
import com.cyrenex.music.model.HashTagTextModel;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.LinkTouchMovementMethod;

import java.util.List;

class RobotTextPropertyListener implements PropertyListener {

    final RobotMessagePresenter message;
    final TextView textView;

    RobotTextPropertyListener(RobotMessagePresenter message, TextView textView) {
        this.message = message;
        this.textView = textView;
    }

    @Override
    public void propertyChanged() {
        String m = message.getText();
        if (TextUtils.isEmpty(m)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            List<HashTag> spans = message.getSpans();
            // Spans are applied only when CommonUtils.isEmpty returns false for them; otherwise the text is set
            // plain.
            if (!CommonUtils.isEmpty(spans)) {
                HashTagTextModel textModel = new HashTagTextModel(m, spans);
                SpannableString spannableString = AtTextBinderHelper.buildHashTagSpans(textView.getContext(), textModel, textView.getResources()
                        .getColor(R.color.tc_robot_high_line_message), new HashTagClickListener(RobotTextPropertyListener.this));

                // The link movement method routes touches to the clickable spans, and the view's
                // own click and long-click handling is switched off.
                textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
                textView.setClickable(false);
                textView.setLongClickable(false);
                textView.setText(spannableString);
            } else {
                // The plain path sets the string directly; a movement method and clickability set
                // by an earlier spanned text on this view are not reset here.
                textView.setText(m);
            }
        }
    }

}
