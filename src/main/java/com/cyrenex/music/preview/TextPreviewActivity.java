/*
 * Shows one string full-screen and closes on any tap. start puts the string under the "text"
 * extra, and initView shows it in the text view. Both the text and the root view send taps to
 * onBackPressed, which closes the screen with a fade-out.
 */
package com.cyrenex.music.preview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.base.IntentBuilder;

public class TextPreviewActivity extends BaseActivity {

    public static final void start(Context context, String text) {
        IntentBuilder builder = new IntentBuilder(TextPreviewActivity.class);
        builder.putString("text", text);
        builder.start(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_text_preview;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Making the root clickable lets taps outside the text reach the close listener set below.
        view.setClickable(true);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(getIntent().getStringExtra("text"));
        textView.setClickable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so it replaces the default exit animation: 0 means no enter animation
        // for the screen underneath, and this screen fades out.
        overridePendingTransition(0, R.anim.fade_out);
    }

}
