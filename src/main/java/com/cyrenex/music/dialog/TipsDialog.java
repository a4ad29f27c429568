package com.cyrenex.music.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;

/**
 * Tip with an image and the text textRes; the confirm button closes it. Subclasses change the
 * image or the text in initContent.
 */
public class TipsDialog extends android.app.Dialog {
    @BindView(R.id.confirm)
    View mConfirm;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.image)
    ImageView imageView;

    private final int textRes;

    public TipsDialog(@NonNull Context context, int textRes) {
        super(context, R.style.Theme_Dialog_Pop_Common);
        this.textRes = textRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_tips);
        ButterKnife.bind(this);
        initContent();
        mConfirm.setOnClickListener(new TipsDialogCloseListener(this));
    }

    /**
     * Sets the tip text; runs once, after the views are bound.
     */
    protected void initContent() {
        mContent.setText(textRes);
    }
}
