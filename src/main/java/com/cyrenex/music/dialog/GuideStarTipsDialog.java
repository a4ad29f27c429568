/*
 * Tips dialog for the star guide that runs the base content setup, swaps in its own image, then
 * recolors the bracketed part of the text.
 */
package com.cyrenex.music.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.cyrenex.music.R;

public class GuideStarTipsDialog extends TipsDialog {

    public GuideStarTipsDialog(Context context) {
        super(context, R.string.guide_star_tips);
    }

    @Override
    protected void initContent() {
        super.initContent();

        imageView.setImageResource(R.drawable.ic_guide_star_tips);

        String text = mContent.getText().toString();
        Spannable spannable = new SpannableString(text);
        // The text must contain 「 followed by 」. The span runs from the first 「 through the first
        // 」 inclusive, so 1 is added to the end index.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#f8df1c")),
                text.indexOf("「"), text.indexOf("」") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.setText(spannable);
    }
}
