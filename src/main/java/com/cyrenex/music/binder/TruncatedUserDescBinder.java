/*
 * Shows a user's description in a TextView, hides its container when the description is empty, and
 * opens the full text in TextPreviewActivity on click. When the text would take more than two
 * lines at the computed width, it is cut to about one and a half lines' width and the trailing
 * ellipsis character is replaced with an expand icon. The line count comes from a StaticLayout
 * built from the TextView's own text settings, so it does not depend on the view having been laid
 * out yet.
 */
package com.cyrenex.music.binder;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.preview.TextPreviewActivity;

public class TruncatedUserDescBinder extends CompositeBinder {
    public TruncatedUserDescBinder(final UserPresenter presenter, final TextView textView, final View container) {
        presenter.addPropertyChangeListener("desc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                String desc = presenter.getDesc();
                if (TextUtils.isEmpty(desc)) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    // The full text is set first so the layout below measures it with the view's
                    // paint and settings.
                    textView.setText(desc);

                    // Subtracts 20 dp on each side from the screen width. For example, 1080 px
                    // with 20 dp = 60 px gives 960.
                    int windowWidth = CommonUtils.getScreenWidth(Application.getInstance())
                            - 2 * CommonUtils.dpToPx(Application.getInstance(), 20.0F);
                    // Compound padding (padding plus any compound drawables) is removed to get the
                    // width the text actually wraps in.
                    int availableTextWidth = windowWidth - textView.getCompoundPaddingLeft()
                            - textView.getCompoundPaddingRight();

                    final Layout layout;
                    // From API 23 the builder is used so break strategy and hyphenation match the
                    // TextView; older versions use the constructor, which takes none of those
                    // settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder bd = StaticLayout.Builder.obtain(textView.getText(), 0,
                                textView.getText().length(), textView.getPaint(), availableTextWidth)
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                                .setIncludePad(textView.getIncludeFontPadding())
                                .setBreakStrategy(textView.getBreakStrategy())
                                .setHyphenationFrequency(textView.getHyphenationFrequency());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            bd.setJustificationMode(textView.getJustificationMode());
                        }

                        // Ellipsize is copied only when it is set and the view has no key
                        // listener, that is, when the view is not editable.
                        if (textView.getEllipsize() != null
                                && textView.getKeyListener() == null) {
                            bd.setEllipsize(textView.getEllipsize())
                                    .setEllipsizedWidth(availableTextWidth);
                        }
                        layout = bd.build();
                    } else {
                        layout = new StaticLayout(textView.getText(), 0, textView.getText().length(),
                                textView.getPaint(), availableTextWidth, Layout.Alignment.ALIGN_NORMAL,
                                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(),
                                textView.getIncludeFontPadding(),
                                textView.getEllipsize(), availableTextWidth);
                    }

                    // With two lines or fewer, the full text set above stays as it is.
                    if(layout.getLineCount() > 2) {
                        // Ellipsizing at 1.5 times windowWidth (1440 px in the example above)
                        // keeps roughly one and a half lines of text.
                        String ellipsizedDesc = TextUtils.ellipsize(desc,
                                textView.getPaint(), windowWidth * 1.5F,
                                TextUtils.TruncateAt.END).toString();
                        // Text that fit without truncation stays plain; otherwise the ellipsis
                        // character itself is swapped for the expand icon.
                        if (ellipsizedDesc.endsWith("…")) {
                            SpannableString spannableString = new SpannableString(ellipsizedDesc);
                            ImageSpan imageSpan = new ImageSpan(textView.getContext(), R.drawable.ic_desc_expand, ImageSpan.ALIGN_BASELINE);
                            spannableString.setSpan(imageSpan, ellipsizedDesc.length() - 1, ellipsizedDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            textView.setText(spannableString);
                        }
                    }
                }
            }
        });

        add(new ClickBinder(textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the untruncated description from the presenter.
                TextPreviewActivity.start(textView.getContext(), presenter.getDesc());
            }
        }));
    }
}
