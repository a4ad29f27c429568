/*
 * Shows one of six level icons for a voice reading, scaled against the value given to setMaxVoice,
 * which must be set before readings arrive.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrenex.music.R;

public class AudioRecordVoiceView extends AppCompatImageView {

    private final int[] voiceIcons = new int[]{
            R.drawable.ic_audio_record_voice_1,
            R.drawable.ic_audio_record_voice_2,
            R.drawable.ic_audio_record_voice_3,
            R.drawable.ic_audio_record_voice_4,
            R.drawable.ic_audio_record_voice_5,
            R.drawable.ic_audio_record_voice_6
    };

    /**
     * Scale for readings. At 0, a positive reading scales to Infinity and the clamp then picks the
     * last icon.
     */
    private int maxVoice;

    public AudioRecordVoiceView(Context context) {
        super(context);
    }

    public AudioRecordVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentVoice(int currentVoice) {
        // The reading becomes a fraction of maxVoice times six icons. For example, maxVoice 60 and
        // reading 25 give 0.4167 * 6 = 2.5, which truncates to index 2.
        float percent = currentVoice * 1.0f / maxVoice;
        int iconIndex = (int)(percent * voiceIcons.length);
        // A reading of maxVoice or more yields 6 or higher and is clamped to index 5.
        if (iconIndex >= voiceIcons.length) {
            iconIndex = voiceIcons.length - 1;
        }
        setImageResource(voiceIcons[iconIndex]);
    }

    public void setMaxVoice(int maxVoice) {
        this.maxVoice = maxVoice;
    }
}
