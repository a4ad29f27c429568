/*
 * Shows one of eight level icons for a voice reading: setMaxVoice stores the scale and
 * setCurrentVoice maps each reading onto it, so setMaxVoice must be called before the first
 * reading.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrenex.music.R;

public class AudioPostVoiceView extends AppCompatImageView {

    private final int[] voiceIcons = new int[]{
            R.drawable.ic_voice_audio_post_00,
            R.drawable.ic_voice_audio_post_01,
            R.drawable.ic_voice_audio_post_02,
            R.drawable.ic_voice_audio_post_03,
            R.drawable.ic_voice_audio_post_04,
            R.drawable.ic_voice_audio_post_05,
            R.drawable.ic_voice_audio_post_06,
            R.drawable.ic_voice_audio_post_07,
    };

    /**
     * Upper bound of the scale. If it is 0, a positive reading divides to Infinity, which the int
     * cast turns into Integer.MAX_VALUE, so the last icon is shown.
     */
    private int maxVoice;

    public AudioPostVoiceView(Context context) {
        super(context);
    }

    public AudioPostVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPostVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentVoice(int currentVoice) {
        // The reading is scaled to a fraction of maxVoice and then to an icon slot. For example,
        // maxVoice 100 and reading 30 give 0.3 * 8 = 2.4, which truncates to index 2.
        float percent = currentVoice * 1.0f / maxVoice;
        int iconIndex = (int)(percent * voiceIcons.length);
        // A reading at or above maxVoice gives index 8 or more, so it is clamped to the last icon,
        // index 7.
        if (iconIndex >= voiceIcons.length) {
            iconIndex = voiceIcons.length - 1;
        }
        setImageResource(voiceIcons[iconIndex]);
    }

    public void setMaxVoice(int maxVoice) {
        this.maxVoice = maxVoice;
    }
}
